/*
 * Declares callback contracts, grouped as nested interfaces, that a class implements so that code
 * holding a reference to it can push notifications and pull back bitmaps, strings or numbers. The
 * void methods pass their events as int, String, float and array arguments. The methods returning
 * Bitmap, String, int or int[] ask the implementer to produce data for the page, slide, chart or
 * size given in their arguments. No state or behaviour lives here, so each implementing class
 * decides how results are built and kept. Several nested interfaces declare identical signatures,
 * so a class implementing more than one of them satisfies each with a single method.
 */
package com.privenex.office.evengine;

import android.graphics.Bitmap;

public interface EvListener {

	/**
	 * Viewer 화면에 대한 Callback Interface<br>
	 * Document Load 및 이동 등에 대한 Callback을 받는다.<br>
	 * <br>
	 */
	public interface ViewerListener{
		/**
		 * Draw Thumnail Bitmap
		 */
		public void OnDrawGetPageThumbnail(int page);
		/**
		 * Width and height come in as arguments, so the implementer sizes the returned Bitmap to
		 * whatever the caller asks for each time rather than to a fixed size.
		 */
		public Bitmap GetPageThumbnailBitmap(int nPageNum, int nWidth, int nHeight);
		public void OnDrawThumbnailBitmap(int nPageNum);
		public Bitmap GetThumbnailBitmap(int nPageNum, int nWidth, int nHeight);
		public void OnDrawGetChartThumbnail(int nChartIndex);
		public Bitmap GetChartThumbnailBitmap(int nChartIndex, int nWidth, int nHeight);
		/**
		 * isLayer is a boolean, while most flags in these interfaces are passed as int values.
		 */
		public Bitmap GetBitmap(int left, int top, boolean isLayer);
		public void OnDrawBitmap(int width, int height);
		public void OnBFinalDrawBitmap(int isNotify);	// TRUE: notify draw bitmap every time
		public Bitmap GetPrintBitmap(int width, int height);
		/**
		 * OnLoadComplete also receives an int error value, so an implementer cannot treat every
		 * call as a clean success without reading it.
		 */
		public void OnLoadComplete(int error);
		public void OnLoadFail(int error);
		public void OnTotalLoadComplete();
		public void OnProgressStart(int pageOrSlideCount);
		public void OnProgress(int progress, int direction);
		public void OnCloseDoc();
		/**
		 * Callback for Statusbar 
		 */
		public void OnPageMove(int currentIndex, int total, int nPage);
		public void OnSearchMode(int searchMode, int firstRange, int lastRange, int foundCount);
		/**
		 * PdfViewerListener declares an OnEditCopyCut with five parameters of different types, so
		 * a class implementing both interfaces needs two overloads, and Java picks one by the
		 * argument types.
		 */
		public void OnEditCopyCut (int nReason, int data, int textEndPos, String text, String pointSum, int lastRange);
		public void OnPrintMode(String printMode);
		public void OnPrintedCount(int printedCount);
		public void OnPrintCompleted(int printCanceled);
		
		public void OnTextToSpeachString(String str);
		public void OnTerminate();
		/**
		 * EditorListener declares OnObjectPoints with this exact signature, so a class
		 * implementing both interfaces writes one method that serves both.
		 */
		public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY pPoint);
		
		/**
		 * Resource의 string command값을 요청하기 위한 Callback
		 * <pre>
		 * return string message
		 *     R_TYPE_TPL_PATH return template path
		 *                          if return empty string then use original template      
		 * </pre>
		 * @param resType resource type
		 * @return String return value for reply
		 * 		EV.R_TYPE_TPL_PATH return template path
		 * 		                          if return empty string then use original template
		 */
		public String OnGetResID(int resType);
		
	}
	
	/**
	 * Editor 화면에 대한 Callback Interface<br>
	 * <br>
	 */
	public interface EditorListener{
		public void OnHidAction(int eev_hid_action);
		public void OnCoreNotify(int msg);
		public void OnCoreNotify2(int msg, int msg2);
		public void OnSpellCheck(String text, int textUnitPos, int modifyEndPos, 
						int center_x, int center_y, int icon_size, int active, int templateMode);
		/**
		 * OnSaveDoc(int) has the same signature in EditorListener, PdfViewerListener,
		 * PrintListener and PptEditorListener. A single implementation answers all four, so the
		 * call alone does not show which interface it came through.
		 */
		public void OnSaveDoc(int bOk);
		public void OnFlick(int nRetData);
		public void OnEditOrViewMode(int bEditMode, int mode_type);
		public void OnInsertTableMode();
		public void OnInsertFreeformShapes();
		public void OnBookMarkEditorMode();
		public void OnIMEInsertMode();
		public void OnUndoOrRedo(boolean isUndo, int nAction, int nPage1, int nPage2);
		public void OnNewDoc(int bOk);
		public void OnPptInsertchart(int nPPTChartStatus);
		public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY pPoint);
	}
	
	/**
	 * Preview 모드에 대한 Callback Interface<br>
	 */
	public interface PreviewListener{
		public void OnExitPreviewMode(int arg1);
		public void OnRenewBookmarkList();
		public void OnDrawPreviewBitmap();
		public Bitmap OnGetPreviewBitmap(int arg1, int arg2);
	}
	
	/**
	 * Word Editor 에 대한 Callback Interface<br>
	 */
	public interface WordEditorListener{
		public void OnPaperLayoutMode();
		public void OnWordInsertStringMode();
		public void OnWordOneSelectCellMode();
		public void OnWordMultiSelectCellMode();
		public void OnWordCellDeleteMode();
		public void OnWordCellInsertMode();
		public void OnWordMemoViewMode(String author, int modifyDate);
		/**
		 * The only Bitmap request in this interface, sized from height and sizePortion instead of
		 * a width and height pair.
		 */
		public Bitmap OnGetRulerbarBitmap(int height, int sizePortion); 
		public void OnWordPageLayout();
		public void onRefNote(int type);
	}
	
	public interface PdfViewerListener{
		public void OnEditCopyCut (int nReason, int data, String text, String fileName, int modifyEndPos);
		public void OnPDFHyperLink(String url, int nPageIndex, int reflow_flag, int width, int height);
		public void OnReceiveAnnot();
		public void OnReceiveNextAnnot(int index, int pageIndex, int bVerticalScroll, int width, String StartPos, float height, float vposFlags, float hposFlags,
			float docSize, int docEndSize, int rectwidth, int rectheight);
		public void OnReceivePrevAnnot(int index, int pageIndex, int bVerticalScroll, int width, String StartPos, float height,float vposFlags, float hposFlags,
				float docSize, int docEndSize, int rectwidth, int rectheight);
		public void OnSetCurrAnnot(int annot, int bShow, int color, int linktype, float sel_left, float sel_top, float sel_right, float sel_bottom, String link,
				int page, int x, int y, int sel_flag);
		public void OnSetNextAnnot(int annot, int bShow, int color, int linktype, float sel_left, float sel_top, float sel_right, float sel_bottom, String link,
				int page, int x, int y, int sel_flag);
		public void OnSetPrevAnnot(int annot, int bShow, int color, int linktype, float sel_left, float sel_top, float sel_right, float sel_bottom, String link,
				int page, int x, int y, int sel_flag);
		public void OnSelectAnnots(int annot, int bSelect, int left, int top);
		public void OnPDFIdleStatus();
		public void OnPDFPageRendered(int nPageIndex);
		public void OnSaveDoc(int nRet);
		public void OnSingleTap(int x, int y);
		public void printAnnot();
	}
	
	public interface PrintListener{
		public void OnSaveDoc(int nResult);
	}
	
	public interface PdfAnnotListener{
		/**
		 * Returns an int count for the page index, the only method in these interfaces whose
		 * result is a plain number.
		 */
		public int OnPDFAnnotationCount(int nPageIndex);
	}
	
	/**
	 * Like PrintListener and PdfAnnotListener, this interface has one abstract method, so Java
	 * accepts a lambda or method reference as its implementation.
	 */
	public interface LicenseKeyListener{
		public void OnGetEncryptedData(String data);
	}
	
	public interface PptEditorListener{
		public void OnPptSlideexInsert();
		public void OnPptSlidenoteStart();
		public void OnPptOnDrawSlidenote(int width);
		public void OnPptDrawSlidesBitmap(int slideidx);
		/**
		 * The caller passes a slide index, a page index, a boolean and a name along with the size,
		 * so the implementer has to choose the Bitmap from all of them, not from the slide index
		 * alone.
		 */
		public Bitmap OnPptGetSlidesBitmap(int nWidth, int nHeight, int slideidx, int nPageIndex, boolean bFG, String name);
		public Bitmap OnPptGetSlidenoteBitmap(int nWidth, int nHeight);
		public void OnPptSlideDelete();
		public void OnPptSlideShowDrawBitmap();
		public void OnPptSlideShowEffectEnd(int effEnd);
		public Bitmap OnPptSlideShowGetBitmap(int slidenum, int direction);
		public void OnPptSlideMoveNext();
		public void OnPptSlideMovePrev();
		public void OnSaveDoc(int nResult);
	}
		
	public interface SheetEditorListener{
		public void OnSheetSort(int result);
		public void OnSheetEdit(int value1, int value2);
		public void OnSetSheetScrollIInfo(int value1, int value2, int direction, int scrollRange, int pixelSum);
		/**
		 * Pairs with OnSetSheetScrollIInfo, but the returned int[] has no length fixed by the
		 * signature, so the caller and the implementer must agree on how many entries it holds and
		 * in what order.
		 */
		public int[] OnGetSheetScrollIInfo();
		public void OnSetNameBoxText(String value);
		public void OnSetFormulaFieldText(String value);
		public String OnGetFormulaFieldText();
		public void OnSetFormulaFieldSelection(int value1, int value2);
		/**
		 * Counterpart of OnSetFormulaFieldSelection, which passes two ints. The length of the
		 * returned array is not enforced by the type.
		 */
		public int[] OnGetFormulaFieldSelection();
		public void OnSheetDynamicLoading(int totalRange);
		public void OnSheetChart(int value);
		public void OnSheetPartialLoad(int totalRange);
		public void OnSheetEditBlock();
		public void OnSheetCircularReferenceWarning();
		public void OnSheetFunction(int value1, int value2, int value3);
		/**
		 * value2, value3 and value4 look like parallel arrays, but Java does not check that their
		 * lengths match. int array[] is C-style syntax and means the same as int[] array.
		 */
		public void OnSheetAutoFilterMenu(int value1, String[] value2, boolean[] value3, boolean[] value4, int uannot, int array[]);
		public void OnSheetAutoFilterIndexCellRect(int[] coords);
		public void OnSheetMemoNavigate(int value);
		public void OnSheetInputField(int left, int top);
		/**
		 * size arrives next to the coords and colors arrays. Nothing in the signature ties it to
		 * their lengths, so the implementer must not index past either array.
		 */
		public void OnSheetFormulaRangeRect(int size, int[] coords, int[] colors);
		public void OnSheetFocus();
		public void OnSheetAutoFilterStatusChanged(int state);
		public void OnSheetAutoFilterStartStateCallBack(int state);
		public void OnSheetPivotTableInDocument(boolean result, boolean makeable, int cursorrectarry);
		public String OnGetSystemDate(int year, int month, int day);
		/**
		 * second is a double, so fractional seconds reach the implementer, while year, month, day,
		 * hour and minute are whole ints.
		 */
		public String OnGetSystemTime(int hour, int minute, double second);
		/**
		 * Four separate int arrays carry the point and size values and their org counterparts,
		 * with no lengths fixed by the signature.
		 */
		public void OnSheetAutoFilterContext(int[] point, int[] size, int[] orgpoint, int[] orgsize);
		public void OnSheetProtection(int option);
		public void OnSetFormulaSelectionEnabled(int enabled);
		public void OnSetDataRange(int value1, int value2, int value3, int value4);	
	}
}
