/*
 * Forwards document requests from the screens to the Native member, one method per request, with
 * arguments and return values passed through as given. It also runs the engine's stepping timer on
 * an Android Handler. OnTimerStart binds mTimerHandler to a looper and posts mTimerTask. Each run
 * of that task on the handler's looper calls Native.ITimer once, and it posts itself again while
 * that call returns true and the handler is still on the same looper; OnTimerStop removes the
 * pending posts. mTimerHandler is the only field that changes after construction, and it is read
 * and written under this object's monitor. The forwarding methods take no lock and store nothing,
 * so every call reaches the engine afresh.
 */
package com.privenex.office.evengine;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

/**
 * The engine interface the screens use: every request is handed to the engine through EvNative,
 * and the engine's answers come back through the listeners registered here. The engine does its
 * work in steps driven by a timer that it starts and stops through OnTimerStart/OnTimerStop; the
 * timer runs on the looper of the thread that started it, so every listener callback arrives on
 * that thread.
 */
public class EvCompInterfaceMsg extends EvInterface {

	/**
	 * Handler the timer posts through, bound to one looper. OnTimerStart replaces it when called
	 * from a thread with a different looper, and no code here sets it back to null. It starts as
	 * null, so nothing ticks until the first OnTimerStart. Every read and write happens inside a
	 * synchronized method or block on this object, so a thread switching the timer and the looper
	 * thread running the task see the same reference.
	 */
	private Handler mTimerHandler = null;

	/** One engine step per tick; the engine says whether more steps are waiting. */
	private final Runnable mTimerTask = new Runnable() {
		// A run ends one of three ways. It returns at once when it is not on the current handler's
		// looper. It does one engine step and stops when Native.ITimer returns false. It queues
		// itself again when that returns true. Handler.post puts the repost at the back of the
		// looper's queue, so other messages waiting on that thread are handled between two engine
		// steps instead of being starved by a tight loop.
		@Override
		public void run() {
			// Drops a tick still queued on an older looper after OnTimerStart moved the timer, and
			// a direct call from a thread with no looper. Only the chain on the current handler's
			// looper goes on stepping the engine.
			if (currentTimerHandler() == null)
				return;
			// The engine step runs outside the monitor. Threads calling OnTimerStart or
			// OnTimerStop wait only for the short checks in this class, not for the length of a
			// step.
			if (Native.ITimer()) {
				// The handler is looked up again after the step because OnTimerStart may have
				// moved the timer to another looper while Native.ITimer was running. The repost
				// happens only if this thread's looper still owns the handler, which keeps two
				// chains from ticking on two loopers at once.
				synchronized (EvCompInterfaceMsg.this) {
					Handler handler = currentTimerHandler();
					if (handler != null)
						handler.post(this);
				}
			}
		}
	};

	/**
	 * Returns mTimerHandler only when its looper is the calling thread's looper, otherwise null.
	 * For example, with the handler on the main looper, a call from a worker thread that has its
	 * own looper gets null, and a call from the main thread gets the handler. On a thread without
	 * a looper, Looper.myLooper() is null and can never equal a handler's looper, so the result is
	 * null there too.
	 */
	private synchronized Handler currentTimerHandler() {
		Handler handler = mTimerHandler;
		// The field is copied to a local first, so the null test and the looper comparison both
		// look at the same reference.
		return handler != null && handler.getLooper() == Looper.myLooper() ? handler : null;
	}

	/**
	 * Hands AppDir to EvInterface unchanged. No Handler is created here; the first OnTimerStart
	 * creates it, so building this object needs no looper on the constructing thread.
	 */
	public EvCompInterfaceMsg(String AppDir) {
		super(AppDir);
	}

	/** The timer runs on the looper of the thread starting it, or the main one if it has none. */
	@Override
	synchronized void OnTimerStart() {
		Looper looper = Looper.myLooper();
		if (looper == null)
			looper = Looper.getMainLooper();
		// A new Handler is made only when there is none yet or it sits on a different looper.
		// Repeated starts from one thread reuse the same Handler.
		if (mTimerHandler == null || mTimerHandler.getLooper() != looper) {
			// Before the timer moves to a new looper, ticks still queued on the old handler are
			// removed, so the old thread stops stepping the engine. A tick already executing there
			// is stopped instead by the looper check in the task.
			if (mTimerHandler != null)
				mTimerHandler.removeCallbacks(mTimerTask);
			mTimerHandler = new Handler(looper);
		}
		// Removing before posting keeps repeated starts from piling up queued ticks. Two starts in
		// a row from one thread leave one queued run of the task in this handler, not two.
		mTimerHandler.removeCallbacks(mTimerTask);
		mTimerHandler.post(mTimerTask);
	}

	/**
	 * Removes queued ticks only. The handler is kept, so a later start on the same looper reuses
	 * it. A run already inside Native.ITimer is not interrupted by this method.
	 */
	@Override
	synchronized void OnTimerStop() {
		// Before any OnTimerStart the field is still null, and stopping does nothing.
		if (mTimerHandler != null)
			mTimerHandler.removeCallbacks(mTimerTask);
	}

	/**
	 * All six listeners travel in one Native call, and this class keeps no reference to any of
	 * them. A null passed for one of them is not filtered out here.
	 */
	@Override
	public void ISetListener(EvListener.ViewerListener viewerListener, EvListener.EditorListener editorListener, EvListener.WordEditorListener wordEditorListener, EvListener.PptEditorListener pptEditorListener,
		  EvListener.SheetEditorListener sheetEditorListener, EvListener.PdfViewerListener pdfViewerListener) {
		Native.SetListener(viewerListener, editorListener, wordEditorListener, pptEditorListener, sheetEditorListener, pdfViewerListener);
	}

	/**
	 * Registered by its own call, separate from the six in ISetListener and from
	 * ISetPdfAnnotListener. Nothing on the Java side links these registrations, so setting one
	 * leaves the others as they were here.
	 */
	@Override
	public void ISetPrintListener(EvListener.PrintListener printListener) {
		Native.SetPrintListener(printListener);
	}

	@Override
	public void ISetPdfAnnotListener(EvListener.PdfAnnotListener pdfAnnotListener) {
		Native.SetPdfAnnotListener(pdfAnnotListener);
	}

	/**
	 * Returns the engine's string directly, with no cache and no null replaced by an empty string.
	 * Each call asks the engine again, and IGetPDFAuthor below works the same way.
	 */
	@Override
	public String IGetPDFTitle() {
		return Native.IGetPDFTitle();
	}

	@Override
	public String IGetPDFAuthor() {
		return Native.IGetPDFAuthor();
	}

	/**
	 * Returns nothing itself. The caller's PAPER_INFO reference goes to Native as it is, without a
	 * copy, and ISetPaperInfo further down takes the same type together with a mode.
	 */
	@Override
	public void IGetPaperInfo(EV.PAPER_INFO paperInfo) {
		Native.IGetPaperInfo(paperInfo);
	}

	@Override
	public void IGetRulerbarImage(int a_nPage, int a_nVal) {
		Native.IGetRulerbarImage(a_nPage, a_nVal);
	}

	@Override
	public void IInsertShapeStyle(int arg_nShapeType, int arg_nShapeSubType) {
		Native.IInsertShapeStyle(arg_nShapeType, arg_nShapeSubType);
	}

	/**
	 * The int array goes across by reference, with no length or null check here. The int result
	 * comes back unchanged.
	 */
	@Override
	public int IGetSheetTextboxRectInfo(int[] array) {
		return Native.IGetSheetTextboxRectInfo(array);
	}

	/**
	 * Each call fetches a fresh EV.PROPERTIES from the engine. ISetProperties takes the same type,
	 * so a caller can read one object, change it and send it back.
	 */
	@Override
	public EV.PROPERTIES IGetProperties() {
		return Native.IGetProperties();
	}

	@Override
	public EV.HYPERLINK_INFO IGetHyperLinkInfo_Editor() {
		return Native.IGetHyperLinkInfo_Editor();
	}

	/**
	 * Getter and setter share the same currentBookmark index. Neither checks it against
	 * IGetBookmarkCount_Editor or any range in this class.
	 */
	@Override
	public EV.BOOKMARK_LABEL IGetBookmarkLabel(int currentBookmark) {
		return Native.IGetBookmarkLabel(currentBookmark);
	}

	@Override
	public void ISetBookmarkLabel(EV.BOOKMARK_LABEL bookmarkLabel, int currentBookmark) {
		Native.ISetBookmarkLabel(bookmarkLabel, currentBookmark);
	}

	/**
	 * The no-argument form does not call the positioned one with a default. Each overload reaches
	 * its own Native method, so which section it describes is left to the engine.
	 */
	@Override
	public EV.SECTION_INFO IGetSectionInfo() {
		return Native.IGetSectionInfo();
	}

	@Override
	public EV.SECTION_INFO IGetSectionInfo(int pos) {
		return Native.IGetSectionInfo(pos);
	}

	@Override
	public void IGetRulerbarPgInfo(EV.RULERBAR_PAGE_INFO rulerbarInfo) {
		Native.IGetRulerbarPgInfo(rulerbarInfo);
	}

	@Override
	public void IInsertShape(int shapeMode) {
		Native.IInsertShape(shapeMode);
	}

	@Override
	public void ISetFrameGroup(int a_nGroupID) {
		Native.ISetFrameGroup(a_nGroupID);
	}

	/**
	 * All nine arguments, the password string among them, pass straight to Native. This class
	 * keeps neither the path nor the password once the call returns.
	 */
	@Override
	public void INewDocument(String filePath, int a_nDocType, int a_nDocExtType, int a_nWidth, int a_nHeight, int a_nPads, int a_nOffice_Version, String a_bkFilePath, String a_pwd) {
		Native.INewDocument(filePath, a_nDocType, a_nDocExtType, a_nWidth, a_nHeight, a_nPads, a_nOffice_Version, a_bkFilePath, a_pwd);
	}

	@Override
	public void IGetMultiSelectPointInfo(int a_TableMode, int[] a_pnValue) {
		Native.IGetMultiSelectPointInfo(a_TableMode, a_pnValue);
	}

	@Override
	public void IGetChartThumbnail(int a_nWidth, int a_nHeight, int screenType) {
		Native.IGetChartThumbnail(a_nWidth, a_nHeight, screenType);
	}

	@Override
	public void IReDraw() {
		Native.IReDraw();
	}

	@Override
	public void ISetTextWrapType(int arg_nTextWrapType) {
		Native.ISetTextWrapType(arg_nTextWrapType);
	}

	@Override
	public void ISetPageMode(int a_nPageMode) {
		Native.ISetPageMode(a_nPageMode);
	}

	@Override
	public void ISetPenSize(int a_nPenSize) {
		Native.ISetPenSize(a_nPenSize);
	}

	@Override
	public void ISetPenColor(int a_nPenColor) {
		Native.ISetPenColor(a_nPenColor);
	}

	@Override
	public void ISetPenTransparency(int a_nPenTransparency) {
		Native.ISetPenTransparency(a_nPenTransparency);
	}

	@Override
	public int IGetSortRange(EV.RANGE range, int page) {
		return Native.IGetSortRange(range, page);
	}

	@Override
	public void ISetScreenMode(int a_nMode) {
		Native.ISetScreenMode(a_nMode);
	}

	@Override
	public int IGetBWPCellStatusInfo() {
		return Native.IGetBWPCellStatusInfo();
	}

	@Override
	public int IGetBWPProtectStatusInfo() {
		return Native.IGetBWPProtectStatusInfo();
	}

	@Override
	public String IGetCommentText() {
		return Native.IGetCommentText();
	}

	@Override
	public String IGetMarkString() {
		return Native.IGetMarkString();
	}

	@Override
	public void INoMarginView() {
		Native.INoMarginView();
	}

	/**
	 * Like INewDocument but without the office-version argument. This class itself neither opens
	 * the file nor checks that the path exists; the strings are handed over as given.
	 */
	@Override
	public void IOpen(String a_szFullPathFileName, int a_nDocType, int a_nDocExtType, int a_nWidth, int a_nHeight, int a_nPadsViewer, String a_bkFilePath, String a_pwd) {
		Native.IOpen(a_szFullPathFileName, a_nDocType, a_nDocExtType, a_nWidth, a_nHeight, a_nPadsViewer, a_bkFilePath, a_pwd);
	}

	/**
	 * The two cell arguments are strings and go on without being parsed or validated here.
	 */
	@Override
	public void IOpenEx(String a_szFullPath, String a_nStartCell, String a_nCell) {
		Native.IOpenEx(a_szFullPath, a_nStartCell, a_nCell);
	}

	@Override
	public void IScroll(int a_nMoveX, int a_nMoveY, int a_nViewMode, int a_nPageIndex, int a_nDirection) {
		Native.IScroll(a_nMoveX, a_nMoveY, a_nViewMode, a_nPageIndex, a_nDirection);
	}

	@Override
	public void ISetLineShape(int a_nSubCmd, int a_nStyle, int a_nWeight, int a_nline) {
		Native.ISetLineShape(a_nSubCmd, a_nStyle, a_nWeight, a_nline);
	}

	/**
	 * nBufLen travels beside sInfoBuf, and the two are not compared here, so keeping them
	 * consistent is up to the caller. The returned int comes back unchanged. IGetCellMarkRectInfo
	 * further down has the same shape.
	 */
	@Override
	public int IGetTextMarkRectInfo(short[] sInfoBuf, int nBufLen) {
		return Native.IGetTextMarkRectInfo(sInfoBuf, nBufLen);
	}

	@Override
	public void IClearFrameSet() {
		Native.IClearFrameSet();
	}

	@Override
	public void IChartStyleInfo(int a_ChartShape, int a_nItem) {
		Native.IChartStyleInfo(a_ChartShape, a_nItem);
	}

	@Override
	public void IChartTitleInfo(int a_ChartShape, int a_Field, boolean a_bAutoTitle, boolean a_bOverlay, boolean a_bAlign, boolean a_bSize) {
		Native.IChartTitleInfo(a_ChartShape, a_Field, a_bAutoTitle, a_bOverlay, a_bAlign, a_bSize);
	}

	/**
	 * Color4 and Color5 are long while Color1 to Color3 are int. Each is passed at its declared
	 * width, with no narrowing or packing done here.
	 */
	@Override
	public void ISetCompBackColor(int BackMode, int Color1, int Color2, int Color3, long Color4, long Color5, int BackValue, int GradDirection, int BackTemplateIndex) {
		Native.ISetCompBackColor(BackMode, Color1, Color2, Color3, Color4, Color5, BackValue, GradDirection, BackTemplateIndex);
	}

	@Override
	public void IChartChangeDataRange(boolean bChange) {
		Native.IChartChangeDataRange(bChange);
	}

	/**
	 * The two flags are ints, not booleans, and go across as given. The method returns nothing, so
	 * no bitmap comes back through its return value.
	 */
	@Override
	public void IGetPageToBitmap(int nOffset, int bEmfTransformEnable, int bDither) {
		Native.IGetPageToBitmap(nOffset, bEmfTransformEnable, bDither);
	}

	@Override
	public void ISetFormCopyPaste(int a_setMode) {
		Native.ISetFormCopyPaste(a_setMode);
	}

	@Override
	public void ISetTableProperty(int a_setMode, int a_setPosition, int a_setLineStyle, int a_setLineThick, int a_setLineColor, int a_setBGMode, boolean a_setAutoFit) {
		Native.ISetTableProperty(a_setMode, a_setPosition, a_setLineStyle, a_setLineThick, a_setLineColor, a_setBGMode, a_setAutoFit);
	}

	@Override
	public void ISetTableDrawMode() {
		Native.ISetTableDrawMode();
	}

	@Override
	public void ISetTableEreaseMode() {
		Native.ISetTableEreaseMode();
	}

	@Override
	public void ISetTableCancleMode() {
		Native.ISetTableCancleMode();
	}

	@Override
	public void ISetTableStyleInfo(int a_nStyleValue, int a_nConditionValue, int a_nMask) {
		Native.ISetTableStyleInfo(a_nStyleValue, a_nConditionValue, a_nMask);
	}

	/**
	 * Mixes arrays with a single char. Every array goes by reference, and none is checked for
	 * length or null here.
	 */
	@Override
	public void IChartAxesInfo(int a_ChartShape, char[] pTitleInfo2, char[] pTitleInfo3, int[] value, char[] pCode, double[] source, int[] length, char pCode2) {
		Native.IChartAxesInfo(a_ChartShape, pTitleInfo2, pTitleInfo3, value, pCode, source, length, pCode2);
	}

	@Override
	public void IChartDataLabelInfo(int a_ChartShape, int a_format, int a_pos, int a_position, int a_separator, int a_applysel) {
		Native.IChartDataLabelInfo(a_ChartShape, a_format, a_pos, a_position, a_separator, a_applysel);
	}

	@Override
	public void IChartChangeDataRangeEnd() {
		Native.IChartChangeDataRangeEnd();
	}

	@Override
	public EV.BWP_CHART IGetBwpChart() {
		return Native.IGetBwpChart();
	}

	/**
	 * The three String arrays and four strings go across by reference. BWPInitCount is not
	 * compared with the array lengths in this method, and nothing is stored. IGetBwpChart above
	 * reads back a BWP_CHART object, not these arguments.
	 */
	@Override
	public void ISetBwpChart(int BWPInitState, int BWPInitCount, String[] BWPInitValue, String[] BWPInitStringValue, String[] BWPOuterStringValue, int BWPInputCell, int BWPWeekInitState, int BWPSubWeek, String strAutoGroup, String strDayColName, String strWeekColName, int nRowGroups, int nColGroups, int nColType, int nColName) {
		Native.ISetBwpChart(BWPInitState, BWPInitCount, BWPInitValue, BWPInitStringValue, BWPOuterStringValue, BWPInputCell, BWPWeekInitState, BWPSubWeek, strAutoGroup, strDayColName, strWeekColName, nRowGroups, nColGroups, nColType, nColName);
	}

	@Override
	public void IChartFontInfo(String FontFace, float FontSize) {
		Native.IChartFontInfo(FontFace, FontSize);
	}

	@Override
	public void ISheetClear(int a_ClearCmd) {
		Native.ISheetClear(a_ClearCmd);
	}

	@Override
	public int IIsPenDataForFreeDraw() {
		return Native.IIsPenDataForFreeDraw();
	}

	@Override
	public void IDeletePenDataForFreeDraw() {
		Native.IDeletePenDataForFreeDraw();
	}

	@Override
	public void IPDFSaveAnnot() {
		Native.IPDFSaveAnnot();
	}

	/**
	 * Takes an android.graphics.Rect and returns nothing. The same Rect reference the caller
	 * passed is the one Native receives.
	 */
	@Override
	public void IGetVideoRect(Rect rect) {
		Native.IGetVideoRect(rect);
	}

	@Override
	public void ISetFillColor(int color) {
		Native.ISetFillColor(color);
	}

	/**
	 * The Bitmap is handed on without being recycled or kept here, so its lifetime stays with the
	 * caller as far as this class goes. IVideoInsert passes its Bitmap the same way.
	 */
	@Override
	public void IImageInsert(String a_fileName, Bitmap bm, int mode, int mode2, boolean is_gif_file) {
		Native.IImageInsert(a_fileName, bm, mode, mode2, is_gif_file);
	}

	@Override
	public EV.HYPERLINK_INFO IGetHyperLinkInfoEx(int pos, int size) {
		return Native.IGetHyperLinkInfoEx(pos, size);
	}

	/**
	 * ISetGuides further down takes a type and a visibility flag rather than this GUIDES_INFO
	 * object. Reading and setting guides therefore do not round-trip one object here.
	 */
	@Override
	public EV.GUIDES_INFO IGetGuides() {
		return Native.IGetGuides();
	}

	@Override
	public void ISetCroppingMode(int a_bMode, int a_nAttr) {
		Native.ISetCroppingMode(a_bMode, a_nAttr);
	}

	/**
	 * Takes several input file names and one output name. The array is passed as is, so an empty
	 * or null array reaches Native without being filtered.
	 */
	@Override
	public void IGetImgToPDF(String[] a_FileNames, String a_SaveFileName) {
		Native.IGetImgToPDF(a_FileNames, a_SaveFileName);
	}

	@Override
	public EV.INVALID_DRAW_INFO IGetInvalidRect_Editor() {
		return Native.IGetInvalidRect_Editor();
	}

	@Override
	public boolean IGetAutoResizeFlag() {
		return Native.IGetAutoResizeFlag();
	}

	@Override
	public String IGetSeparateMarkString_Editor() {
		return Native.IGetSeparateMarkString_Editor();
	}

	@Override
	public void IInfraPenAllErase() {
		Native.IInfraPenAllErase();
	}

	@Override
	public void ISetInfraPenShow(boolean bVisible) {
		Native.ISetInfraPenShow(bVisible);
	}

	@Override
	public void ISetInfraPenDrawMode(int nPenIndex) {
		Native.ISetInfraPenDrawMode(nPenIndex);
	}

	@Override
	public int IGetLineSpaceUnitChange(int source) {
		return Native.IGetLineSpaceUnitChange(source);
	}

	@Override
	public void ISetCellProperty(int type1, int type2, int type3, int value1, int value2, boolean bEnable) {
		Native.ISetCellProperty(type1, type2, type3, value1, value2, bEnable);
	}

	/**
	 * Unlike most setters here, it returns a boolean, and that value comes back unchanged so the
	 * caller can see the engine's answer.
	 */
	@Override
	public boolean ISetPDFBgColor(int nColor) {
		return Native.ISetPDFBgColor(nColor);
	}

	/**
	 * Getter and setter take the same slide index. Neither checks it against a slide count in this
	 * class.
	 */
	@Override
	public boolean IGetIsSlideHide(int arg_nIndex) {
		return Native.IGetIsSlideHide(arg_nIndex);
	}

	@Override
	public void ISetSlideHide(int arg_nIndex, boolean isSlideHide) {
		Native.ISetSlideHide(arg_nIndex, isSlideHide);
	}

	@Override
	public void ISetClearAllPen() {
		Native.ISetClearAllPen();
	}

	@Override
	public void ISetTemplateShape(int type, int idx) {
		Native.ISetTemplateShape(type, idx);
	}

	@Override
	public void ISetPPTChartBorder(int nValue, boolean bValue) {
		Native.ISetPPTChartBorder(nValue, bValue);
	}

	@Override
	public boolean IGetPPTChartBorder(int nValue) {
		return Native.IGetPPTChartBorder(nValue);
	}

	@Override
	public void ISetPPTChartEffect(int nValue) {
		Native.ISetPPTChartEffect(nValue);
	}

	@Override
	public void ISetPPTChartShowHideData(boolean bValue) {
		Native.ISetPPTChartShowHideData(bValue);
	}

	@Override
	public void ISetPPTChartRowColChange() {
		Native.ISetPPTChartRowColChange();
	}

	@Override
	public void ISetPPTSlideGLSync() {
		Native.ISetPPTSlideGLSync();
	}

	@Override
	public boolean ICheckVideoObjInGroupShape() {
		return Native.ICheckVideoObjInGroupShape();
	}

	@Override
	public int IGetSlideLayout(int arg_nIndex) {
		return Native.IGetSlideLayout(arg_nIndex);
	}

	@Override
	public EV.FONT_INFO IGetFontAttInfo_Editor() {
		return Native.IGetFontAttInfo_Editor();
	}

	@Override
	public int IIsContinuePageView_Editor() {
		return Native.IIsContinuePageView_Editor();
	}

	@Override
	public int IGetEditorMode_Editor() {
		return Native.IGetEditorMode_Editor();
	}

	@Override
	public int IsStartOfSentence_Editor() {
		return Native.IsStartOfSentence_Editor();
	}

	@Override
	public void IIndentation(int mode) {
		Native.IIndentation(mode);
	}

	@Override
	public EV.SET_PARAATT_INFO IGetParaAttInfo_Editor() {
		return Native.IGetParaAttInfo_Editor();
	}

	@Override
	public void ISetParaAttribute(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent, int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set) {
		Native.ISetParaAttribute(a_pa_set, a_pa_nLeftIndent, a_pa_nFirstIndent, a_pa_nRightIndent, a_pa_tb_set, a_pa_tb_left, a_pa_tb_center, a_pa_tb_right, a_pa_tb_noparaside, a_pa_dec_set);
	}

	@Override
	public void ISetParaAttributeMask(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent, int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set, int a_pa_nbackcolor, int a_pa_naround, int a_pa_nborder, boolean a_bMask) {
		Native.ISetParaAttributeMask(a_pa_set, a_pa_nLeftIndent, a_pa_nFirstIndent, a_pa_nRightIndent, a_pa_tb_set, a_pa_tb_left, a_pa_tb_center, a_pa_tb_right, a_pa_tb_noparaside, a_pa_dec_set, a_pa_nbackcolor, a_pa_naround, a_pa_nborder, a_bMask);
	}

	/**
	 * Returns a long at full width. A caller that stores it in an int keeps only the lower 32
	 * bits.
	 */
	@Override
	public long IGetEditStauts_Editor() {
		return Native.IGetEditStauts_Editor();
	}

	@Override
	public int IGetCompatibilityModeVersion() {
		return Native.IGetCompatibilityModeVersion();
	}

	@Override
	public void ISetSavePenDraw(boolean bSavePenDraw) {
		Native.ISetSavePenDraw(bSavePenDraw);
	}

	@Override
	public void IParagraphAlign(int paragraphMode) {
		Native.IParagraphAlign(paragraphMode);
	}

	@Override
	public void IZoomInOut(int nCurDocType, int nPageNo) {
		Native.IZoomInOut(nCurDocType, nPageNo);
	}

	@Override
	public void ISetViewMode(int nViewMode) {
		Native.ISetViewMode(nViewMode);
	}

	@Override
	public int IGetViewOption() {
		return Native.IGetViewOption();
	}

	@Override
	public void IGetTouchInfo(EV.TOUCH_INFO touchInfo) {
		Native.IGetTouchInfo(touchInfo);
	}

	@Override
	public void IGetTouchInfoEX(EV.TOUCH_INFO touchInfo) {
		Native.IGetTouchInfoEX(touchInfo);
	}

	@Override
	public void IFlick(int a_nHISX, int a_nHISY) {
		Native.IFlick(a_nHISX, a_nHISY);
	}

	@Override
	public String IGetTouchString(int nX, int nY) {
		return Native.IGetTouchString(nX, nY);
	}

	@Override
	public boolean IHasDocComments() {
		return Native.IHasDocComments();
	}

	/**
	 * Unlike IGetCommentText, neither this method nor IGetPrevCommentText returns anything. Any
	 * text they lead to does not come back through their return values.
	 */
	@Override
	public void IGetNextCommentText() {
		Native.IGetNextCommentText();
	}

	@Override
	public void IGetPrevCommentText() {
		Native.IGetPrevCommentText();
	}

	/**
	 * ISetPrint, ISetPrintEx and IPrint are separate entries, and none of them calls another here.
	 * The extra paths and fit options of ISetPrintEx are not filled in for ISetPrint.
	 */
	@Override
	public void ISetPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy, String a_szFileNameOfPrintInfo, int a_nDocType) {
		Native.ISetPrint(a_nStartPage, a_nEndPage, a_nPrintCopy, a_szFileNameOfPrintInfo, a_nDocType);
	}

	@Override
	public void ISetPrintMode() {
		Native.ISetPrintMode();
	}

	/**
	 * The four edges go in as ints and the result array as int[]. No Rect object is built here,
	 * and the array length is not checked.
	 */
	@Override
	public void IPDFMapRectToView(int a_nLeft, int a_nTop, int a_nRight, int a_nBottom, int a_nDocType, int a_nPage, int[] rect) {
		Native.IPDFMapRectToView(a_nLeft, a_nTop, a_nRight, a_nBottom, a_nDocType, a_nPage, rect);
	}

	@Override
	public boolean IHasPDFText() {
		return Native.IHasPDFText();
	}

	@Override
	public void IPDFMapRectToViewEX(int a_nDocType, int[] rect) {
		Native.IPDFMapRectToViewEX(a_nDocType, rect);
	}

	@Override
	public void IGetPageThumbnail(int nOffset, int nWidth, int nHeight, int bEmfTransformEnable, String ImageSavePath, int screenType) {
		Native.IGetPageThumbnail(nOffset, nWidth, nHeight, bEmfTransformEnable, ImageSavePath, screenType);
	}

	@Override
	public void IGetPDFAnnotationCount() {
		Native.IGetPDFAnnotationCount();
	}

	@Override
	public void IGetPDFAnnotationListItem(int a_nIndex, EV.PDF_ANNOT_ITEM pdfListItem) {
		Native.IGetPDFAnnotationListItem(a_nIndex, pdfListItem);
	}

	@Override
	public void IGotoAnnotation(int a_nIndex, int a_nPage, int a_nType, int a_nID, float a_fStartX, float a_fStartY, float a_fCurrentX, float a_fCurrentY, boolean a_bMuliPoint) {
		Native.IGotoAnnotation(a_nIndex, a_nPage, a_nType, a_nID, a_fStartX, a_fStartY, a_fCurrentX, a_fCurrentY, a_bMuliPoint);
	}

	/**
	 * a_hRoot and a_hItem are long values passed through untouched; this class gives them no
	 * meaning. IGetPDFBookmarkList receives the count and array exactly as the caller gives them,
	 * with no check here that a_nListCount fits pBookmarkList.
	 */
	@Override
	public int IGetPDFBookmarkCount(long a_hRoot) {
		return Native.IGetPDFBookmarkCount(a_hRoot);
	}

	@Override
	public void IGetPDFBookmarkList(long a_hRoot, int a_nListCount, EV.PDF_BOOKMARK_LIST_ITEM[] pBookmarkList) {
		Native.IGetPDFBookmarkList(a_hRoot, a_nListCount, pBookmarkList);
	}

	@Override
	public void IGotoPDFBookmark(long a_hItem) {
		Native.IGotoPDFBookmark(a_hItem);
	}

	@Override
	public void IStopFlicking() {
		Native.IStopFlicking();
	}

	@Override
	public void ITextPlay(int a_nMode, int a_nPg, int a_nPos, int a_nNum) {
		Native.ITextPlay(a_nMode, a_nPg, a_nPos, a_nNum);
	}

	@Override
	public void IFindWordNextByPos(int a_x, int a_y) {
		Native.IFindWordNextByPos(a_x, a_y);
	}

	@Override
	public void IFindWordStart(int caretarea, int a_nCaretCharEnd) {
		Native.IFindWordStart(caretarea, a_nCaretCharEnd);
	}

	@Override
	public void IFindWordStop() {
		Native.IFindWordStop();
	}

	@Override
	public void IFindWordNext(int a_nMode) {
		Native.IFindWordNext(a_nMode);
	}

	/**
	 * ISelectAll and ISellectAll reach two different Native methods. Neither routes through the
	 * other here.
	 */
	@Override
	public void ISelectAll() {
		Native.ISelectAll();
	}

	@Override
	public void ISellectAll() {
		Native.ISellectAll();
	}

	/**
	 * Eleven arguments pass through in their declared order. The two fit values are ints, not
	 * booleans, and go across as given.
	 */
	@Override
	public void ISetPrintEx(int a_nStartPage, int a_nEndPage, int a_nPrintCopy, String a_szFileNameOfPrintInfo, int a_nDocType, String workPath, String fontPath, int a_nPrintRangeType, int PageFitToPrintable, int PageFitToSelectPrinter, int a_nPrintSheetRangeType) {
		Native.ISetPrintEx(a_nStartPage, a_nEndPage, a_nPrintCopy, a_szFileNameOfPrintInfo, a_nDocType, workPath, fontPath, a_nPrintRangeType, PageFitToPrintable, PageFitToSelectPrinter, a_nPrintSheetRangeType);
	}

	@Override
	public void ISetPreview(int a_nScreenWidth, int a_nScreenHeight, String DataPath) {
		Native.ISetPreview(a_nScreenWidth, a_nScreenHeight, DataPath);
	}

	@Override
	public void ISetPreviewTimerCB() {
		Native.ISetPreviewTimerCB();
	}

	@Override
	public void IExitPreview() {
		Native.IExitPreview();
	}

	@Override
	public void IEditPageRedrawBitmap() {
		Native.IEditPageRedrawBitmap();
	}

	@Override
	public void IThumbnail(int a_nScreenType, int a_nItemIndex, int a_nPageNo, int a_nAlign, int a_nWidth) {
		Native.IThumbnail(a_nScreenType, a_nItemIndex, a_nPageNo, a_nAlign, a_nWidth);
	}

	@Override
	public void IPivotScreen(int a_nPage, int a_nViewMode, int a_nViewOption) {
		Native.IPivotScreen(a_nPage, a_nViewMode, a_nViewOption);
	}

	@Override
	public void IPopupOffset(int a_nIsInsert, int a_nType, int a_offset, int a_Page, int a_nZoomRatio) {
		Native.IPopupOffset(a_nIsInsert, a_nType, a_offset, a_Page, a_nZoomRatio);
	}

	/**
	 * The two overloads reach two different Native overloads. The form without an argument does
	 * not supply a default a_oldPages here.
	 */
	@Override
	public int IIsPenDataForSlideShow() {
		return Native.IIsPenDataForSlideShow();
	}

	@Override
	public int IIsPenDataForSlideShow(int a_oldPages) {
		return Native.IIsPenDataForSlideShow(a_oldPages);
	}

	@Override
	public void IStopSlideEffect() {
		Native.IStopSlideEffect();
	}

	@Override
	public void IAnnotationShow(boolean bType) {
		Native.IAnnotationShow(bType);
	}

	@Override
	public void IDeletePenDataForSlideShow() {
		Native.IDeletePenDataForSlideShow();
	}

	/**
	 * Getter and setter take the same slide index. The color is a plain int in both directions,
	 * with no conversion in Java.
	 */
	@Override
	public int IGetSlideBackgroundColor(int a_nSlide) {
		return Native.IGetSlideBackgroundColor(a_nSlide);
	}

	@Override
	public void ISetSlideBackgroundColor(int a_nSlide, int a_nColor) {
		Native.ISetSlideBackgroundColor(a_nSlide, a_nColor);
	}

	@Override
	public void ISetBorder(int a_nEdit_Status, int a_nCell_Status, int a_nTable_Mode, int size_x, int size_y, int nBoxIndex, int line_attr, int thickness, int offset, int color, int drawmode, boolean isCancel) {
		Native.ISetBorder(a_nEdit_Status, a_nCell_Status, a_nTable_Mode, size_x, size_y, nBoxIndex, line_attr, thickness, offset, color, drawmode, isCancel);
	}

	@Override
	public void IExportPDF(String a_sFilePath, int a_nImageCompress, int[] a_pOption) {
		Native.IExportPDF(a_sFilePath, a_nImageCompress, a_pOption);
	}

	/**
	 * Returns the engine's int unchanged. Undo state itself is not held in this class;
	 * IGetTopUndoDataInfo and IGetTopRedoDataInfo also read it from Native.
	 */
	@Override
	public int ISetResetUndoData() {
		return Native.ISetResetUndoData();
	}

	@Override
	public void IPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy, String a_szFileNameOfPrintInfo) {
		Native.IPrint(a_nStartPage, a_nEndPage, a_nPrintCopy, a_szFileNameOfPrintInfo);
	}

	@Override
	public void IVideoInsert(String full_path_name, Bitmap bm, int Mode, int mode2, boolean decodable, String length, boolean is_gif_file) {
		Native.IVideoInsert(full_path_name, bm, Mode, mode2, decodable, length, is_gif_file);
	}

	@Override
	public int IsInsertBookmark_Editor() {
		return Native.IsInsertBookmark_Editor();
	}

	@Override
	public void IGetSheetInfo(EV.SHEET_INFO sheetinfo, int page) {
		Native.IGetSheetInfo(sheetinfo, page);
	}

	/**
	 * Takes the same SHEET_HYPERLINK_INFO type that IGetSheetHyperLinkInfo returns, so one object
	 * can be read, edited and written back; no copy is made here.
	 */
	@Override
	public void ISetSheetHyperLinkInfo(EV.SHEET_HYPERLINK_INFO sheetHyperLinkinfo) {
		Native.ISetSheetHyperLinkInfo(sheetHyperLinkinfo);
	}

	@Override
	public String[] IGetSheetNameList() {
		return Native.IGetSheetNameList();
	}

	@Override
	public void ISheetShowHideRowCol(int a_nIndex, int a_nSize, int a_SelType) {
		Native.ISheetShowHideRowCol(a_nIndex, a_nSize, a_SelType);
	}

	@Override
	public void ISheetSetRowColSize(int a_nIndex, int a_nSize, int a_SelType) {
		Native.ISheetSetRowColSize(a_nIndex, a_nSize, a_SelType);
	}

	@Override
	public void ISheetSort(int a_nRow, int a_nCol, int a_Count, int a_Selection) {
		Native.ISheetSort(a_nRow, a_nCol, a_Count, a_Selection);
	}

	@Override
	public boolean ISheetGetSortKeyInfo(short[] sInfoBuf) {
		return Native.ISheetGetSortKeyInfo(sInfoBuf);
	}

	@Override
	public void ISheetInsertRows(int a_nIndex, int a_nSize, int a_SelType) {
		Native.ISheetInsertRows(a_nIndex, a_nSize, a_SelType);
	}

	@Override
	public void ISheetInsertColumns(int a_nIndex, int a_nSize, int a_SelType) {
		Native.ISheetInsertColumns(a_nIndex, a_nSize, a_SelType);
	}

	@Override
	public void ISetSheetScreenFirstSelection() {
		Native.ISetSheetScreenFirstSelection();
	}

	@Override
	public void ISpellCheckScreen(boolean bCheck) {
		Native.ISpellCheckScreen(bCheck);
	}

	@Override
	public void ISheetInsertCell(int s, int t) {
		Native.ISheetInsertCell(s, t);
	}

	@Override
	public void ISheetAutoFilterMenuListUpdate(int col) {
		Native.ISheetAutoFilterMenuListUpdate(col);
	}

	@Override
	public void ISheetFilterCommand(int col, int cmd, String text) {
		Native.ISheetFilterCommand(col, cmd, text);
	}

	@Override
	public void ISetObjDelete() {
		Native.ISetObjDelete();
	}

	@Override
	public void ISheetFormat(int mergeback, int align, int fontalign, int rotate, int format, int decimal, int colorindex, int colorvalue, int systemcolor, boolean addindent) {
		Native.ISheetFormat(mergeback, align, fontalign, rotate, format, decimal, colorindex, colorvalue, systemcolor, addindent);
	}

	@Override
	public int ISpellCheckWrong(String markstring, int x, int sn, int cn, int word, int leftsize, int wrongindex, int nPageNo) {
		return Native.ISpellCheckWrong(markstring, x, sn, cn, word, leftsize, wrongindex, nPageNo);
	}

	@Override
	public void IReplaceWrongSpell(String a_wrongstring, String a_newstring) {
		Native.IReplaceWrongSpell(a_wrongstring, a_newstring);
	}

	@Override
	public String IGetWrongSpell(int index, int cnt) {
		return Native.IGetWrongSpell(index, cnt);
	}

	/**
	 * a_nCount is passed beside the string and is not compared with its length here.
	 */
	@Override
	public void IInsertString(String a_lStrBuf, int a_nCount, int a_nX, int isPaste) {
		Native.IInsertString(a_lStrBuf, a_nCount, a_nX, isPaste);
	}

	@Override
	public int IGetSheetPrintTotalPage(int s, int t, int firstPage, int Sheet, int FitToPagesWide, int FitToPagesTall, int Option) {
		return Native.IGetSheetPrintTotalPage(s, t, firstPage, Sheet, FitToPagesWide, FitToPagesTall, Option);
	}

	@Override
	public void ISetObjTextEdit() {
		Native.ISetObjTextEdit();
	}

	@Override
	public void ISheetPageBreak() {
		Native.ISheetPageBreak();
	}

	@Override
	public void ISheetFixFrame() {
		Native.ISheetFixFrame();
	}

	@Override
	public void ISetObjResize(int nWidth, int nHeight) {
		Native.ISetObjResize(nWidth, nHeight);
	}

	@Override
	public void ISetObjPos(int nType) {
		Native.ISetObjPos(nType);
	}

	@Override
	public void IHyperLink(int a_nIdx, int a_nLastWord, int a_nOption) {
		Native.IHyperLink(a_nIdx, a_nLastWord, a_nOption);
	}

	@Override
	public void IHyperLinkEnd() {
		Native.IHyperLinkEnd();
	}

	@Override
	public void IHyperlinkEditor(String a_szUrlAddr, String document) {
		Native.IHyperlinkEditor(a_szUrlAddr, document);
	}

	/**
	 * Takes the SHEET_FORMAT_INFO type that IGetFormatInfo returns. The object goes across by
	 * reference.
	 */
	@Override
	public void ISheetBorder(EV.SHEET_FORMAT_INFO sheetFormatInfo) {
		Native.ISheetBorder(sheetFormatInfo);
	}

	/**
	 * Takes and returns the same type, but it returns whatever Native returns. The code does not
	 * require the result to be the argument object.
	 */
	@Override
	public EV.DRAW_GRADIENTCOLOR_INFO IGetGradientDrawColorInfo(EV.DRAW_GRADIENTCOLOR_INFO gradientDrawcolorInfo) {
		return Native.IGetGradientDrawColorInfo(gradientDrawcolorInfo);
	}

	/**
	 * IGetSortRange above takes a RANGE plus a page and returns an int, while this setter takes
	 * only the RANGE. No range is remembered between the two calls in this class.
	 */
	@Override
	public void ISetSortRange(EV.RANGE range) {
		Native.ISetSortRange(range);
	}

	@Override
	public void ISheetFindReplace(String src, String tgt, int options) {
		Native.ISheetFindReplace(src, tgt, options);
	}

	@Override
	public void IModifyPDFAnnotation(int a_nIndex, String szText, int a_nType) {
		Native.IModifyPDFAnnotation(a_nIndex, szText, a_nType);
	}

	@Override
	public boolean IPDFUpdated() {
		return Native.IPDFUpdated();
	}

	@Override
	public void ICreatePDFAnnotation(int annot_type) {
		Native.ICreatePDFAnnotation(annot_type);
	}

	@Override
	public void ICaretMark(int type, int count) {
		Native.ICaretMark(type, count);
	}

	/**
	 * The before and after strings are fetched by two separate calls. Nothing here ties them to
	 * one caret position, so each reflects the engine's state when it runs.
	 */
	@Override
	public String IGetCaretBeforeString(int cnt) {
		return Native.IGetCaretBeforeString(cnt);
	}

	@Override
	public String IGetCaretAfterString(int cnt) {
		return Native.IGetCaretAfterString(cnt);
	}

	@Override
	public void ICaretMove(int type, int count) {
		Native.ICaretMove(type, count);
	}

	@Override
	public boolean IDocumentModified_Editor() {
		return Native.IDocumentModified_Editor();
	}

	@Override
	public EV.CARET_POS IGetCaretPos() {
		return Native.IGetCaretPos();
	}

	@Override
	public boolean IsLassoViewMode_Editor() {
		return Native.IsLassoViewMode_Editor();
	}

	/**
	 * Four arrays and one length. a_nLen is not compared with any of the array lengths here.
	 */
	@Override
	public void ISetPenPosition(int[] a_pnX, int[] a_pnY, int[] a_pnXPos, int[] a_pnYPos, int a_nLen) {
		Native.ISetPenPosition(a_pnX, a_pnY, a_pnXPos, a_pnYPos, a_nLen);
	}

	@Override
	public void ISetSummaryData(int sectionNum, String title, String subject, String author) {
		Native.ISetSummaryData(sectionNum, title, subject, author);
	}

	@Override
	public void ICaretShow(int a_bShow) {
		Native.ICaretShow(a_bShow);
	}

	@Override
	public void ICharInput() {
		Native.ICharInput();
	}

	@Override
	public boolean ICanCellDelete_Editor() {
		return Native.ICanCellDelete_Editor();
	}

	@Override
	public void ICellEdit(int currentSheetPos, int sheetMode) {
		Native.ICellEdit(currentSheetPos, sheetMode);
	}

	@Override
	public int IGetApplyCellCount() {
		return Native.IGetApplyCellCount();
	}

	@Override
	public void ICellInsertDelete(int insertflag, int count) {
		Native.ICellInsertDelete(insertflag, count);
	}

	@Override
	public EV.CELL_PROPERTY IGetCellProperty_Editor() {
		return Native.IGetCellProperty_Editor();
	}

	@Override
	public EV.DRAW_CELLLINE IGetDrawCellLine_Editor() {
		return Native.IGetDrawCellLine_Editor();
	}

	@Override
	public EV.SCROLLINFO_EDITOR IGetScrollInfo_Editor() {
		return Native.IGetScrollInfo_Editor();
	}

	@Override
	public boolean IHasPDFAnnots() {
		return Native.IHasPDFAnnots();
	}

	@Override
	public EV.BWP_OP_INFO IGetBWPOpInfo_Editor() {
		return Native.IGetBWPOpInfo_Editor();
	}

	@Override
	public EV.BWP_GRAP_ATTR_INFO IGetBWPGrapAttrInfo_Editor() {
		return Native.IGetBWPGrapAttrInfo_Editor();
	}

	@Override
	public int IGetBWPChartStyle() {
		return Native.IGetBWPChartStyle();
	}

	@Override
	public void IBookmarkEditor(int a_nStatus, String text) {
		Native.IBookmarkEditor(a_nStatus, text);
	}

	@Override
	public void ISheetWrap() {
		Native.ISheetWrap();
	}

	@Override
	public void ICellMergeSeparate(int line, int mcount, int vcount) {
		Native.ICellMergeSeparate(line, mcount, vcount);
	}

	@Override
	public int IIsItalicAttr() {
		return Native.IIsItalicAttr();
	}

	@Override
	public int IGetBookmarkCount_Editor() {
		return Native.IGetBookmarkCount_Editor();
	}

	@Override
	public String IGetBookmarkInfo_Editor(int cnt) {
		return Native.IGetBookmarkInfo_Editor(cnt);
	}

	/**
	 * Removes by name, while IRemoveAllBookMark further down takes no argument. Neither keeps a
	 * bookmark list on the Java side.
	 */
	@Override
	public void IRemoveBookMark(String bookmarkname) {
		Native.IRemoveBookMark(bookmarkname);
	}

	@Override
	public EV.GUI_BORDER_EVENT IGetBorderProperty() {
		return Native.IGetBorderProperty();
	}

	@Override
	public void ISheetDrawFormulaRange(boolean Draw, boolean FormulaText) {
		Native.ISheetDrawFormulaRange(Draw, FormulaText);
	}

	@Override
	public void ISheetFocus() {
		Native.ISheetFocus();
	}

	@Override
	public void ISheetSetFormulaRangeColor(int[] pValue) {
		Native.ISheetSetFormulaRangeColor(pValue);
	}

	@Override
	public void IDrawExtBitmap(int color, int resultSet, int fcsPic) {
		Native.IDrawExtBitmap(color, resultSet, fcsPic);
	}

	@Override
	public void IInputChar(int key) {
		Native.IInputChar(key);
	}

	@Override
	public void ISheetFilter() {
		Native.ISheetFilter();
	}

	@Override
	public void ISetAutoFilterButtonConfiguration(String filterlistList, String filterString) {
		Native.ISetAutoFilterButtonConfiguration(filterlistList, filterString);
	}

	@Override
	public boolean ISheetFilterIsRunning() {
		return Native.ISheetFilterIsRunning();
	}

	@Override
	public EV.SHEET_CF_INFO ISheetGetCFInfo() {
		return Native.ISheetGetCFInfo();
	}

	/**
	 * valueLength travels beside the char array and is not checked against value.length here.
	 */
	@Override
	public void ISheetEditCF(EV.RANGE cfRange, int CFIndex, int cmd, int valueLength, char[] value) {
		Native.ISheetEditCF(cfRange, CFIndex, cmd, valueLength, value);
	}

	@Override
	public void ISheetFunction(int a_nFuncMode) {
		Native.ISheetFunction(a_nFuncMode);
	}

	@Override
	public void ISheetRecalculate() {
		Native.ISheetRecalculate();
	}

	@Override
	public void ISheetSetAutoFormula(int type) {
		Native.ISheetSetAutoFormula(type);
	}

	@Override
	public void ISheetSetAlignment(int alignMode, int alignValue) {
		Native.ISheetSetAlignment(alignMode, alignValue);
	}

	@Override
	public void ISheetProtection() {
		Native.ISheetProtection();
	}

	@Override
	public void ICanExtendSortRange() {
		Native.ICanExtendSortRange();
	}

	@Override
	public void ISheetMerge() {
		Native.ISheetMerge();
	}

	@Override
	public int IGetCurrentSheetIndex() {
		return Native.IGetCurrentSheetIndex();
	}

	/**
	 * IGetColumn and ISetColumn share no Java-side state; the setter's redraw flag is an int
	 * passed as given.
	 */
	@Override
	public int IGetColumn() {
		return Native.IGetColumn();
	}

	@Override
	public void ISetColumn(int nRedrawFlag, int nNewColumns) {
		Native.ISetColumn(nRedrawFlag, nNewColumns);
	}

	@Override
	public void ISetMultiSelect(int nMulti) {
		Native.ISetMultiSelect(nMulti);
	}

	@Override
	public boolean IIsComplexColumn() {
		return Native.IIsComplexColumn();
	}

	/**
	 * a_nDocLen is passed through, and the boolean answer comes back unchanged.
	 * IDocumentModified_Editor above asks without any length.
	 */
	@Override
	public boolean IPageModified_Editor(int a_nDocLen) {
		return Native.IPageModified_Editor(a_nDocLen);
	}

	@Override
	public String IGetEncryptedData() {
		return Native.IGetEncryptedData();
	}

	@Override
	public void IInsertTextBox(boolean b) {
		Native.IInsertTextBox(b);
	}

	@Override
	public void IShapeInsertEx(int left, int top, int width, int height, int startPage, int shapeIndex, int shapeType) {
		Native.IShapeInsertEx(left, top, width, height, startPage, shapeIndex, shapeType);
	}

	/**
	 * The key string passes straight through, and the int result comes back unchanged. No result
	 * is remembered here, so each call asks the engine again.
	 */
	@Override
	public int ICheckLicense(String sProductKey) {
		return Native.ICheckLicense(sProductKey);
	}

	@Override
	public EV.CONFIG_INFO IGetConfig() {
		return Native.IGetConfig();
	}

	/**
	 * Leaves mTimerHandler alone, so ticks already posted stay queued; removing them is done by
	 * OnTimerStop. EvUnLoadEA below does not touch the timer either.
	 */
	@Override
	public void IFinalize() {
		Native.IFinalize();
	}

	@Override
	public void EvUnLoadEA() {
		Native.EvUnLoadEA();
	}

	@Override
	public int IGetUseFontCount() {
		return Native.IGetUseFontCount();
	}

	@Override
	public String[] IGetUseFontNames() {
		return Native.IGetUseFontNames();
	}

	@Override
	public int IGetSystemFontCount() {
		return Native.IGetSystemFontCount();
	}

	@Override
	public String[] IGetSystemFontNames() {
		return Native.IGetSystemFontNames();
	}

	/**
	 * Font style is read and set as a plain int. No value is cached between the getter and the
	 * setter.
	 */
	@Override
	public int IGetFontStyle() {
		return Native.IGetFontStyle();
	}

	@Override
	public void ISetFontStyle(int fontStyle) {
		Native.ISetFontStyle(fontStyle);
	}

	@Override
	public EV.DUALVIEW_POS IGetDualViewPosForSlideShow(int a_nMainCurPage, int a_nSubCurPage) {
		return Native.IGetDualViewPosForSlideShow(a_nMainCurPage, a_nSubCurPage);
	}

	@Override
	public void ISetMemoView(int type, int layoutTop, int layoutHeight) {
		Native.ISetMemoView(type, layoutTop, layoutHeight);
	}

	@Override
	public void IRotateFrame(int angle) {
		Native.IRotateFrame(angle);
	}

	@Override
	public int IGetTopUndoDataInfo() {
		return Native.IGetTopUndoDataInfo();
	}

	@Override
	public int IGetTopRedoDataInfo() {
		return Native.IGetTopRedoDataInfo();
	}

	@Override
	public void IRedoUndo(int option) {
		Native.IRedoUndo(option);
	}

	@Override
	public void IRotatePage(int page, int angle) {
		Native.IRotatePage(page, angle);
	}

	@Override
	public boolean IIsNextEffect() {
		return Native.IIsNextEffect();
	}

	/**
	 * IGetShapeStyleNum and ISetShapeStyleNum reach different Native methods from ISetShapeStyle
	 * further down. None of the three calls another here.
	 */
	@Override
	public int IGetShapeStyleNum() {
		return Native.IGetShapeStyleNum();
	}

	@Override
	public void ISetShapeStyleNum(int styleNum) {
		Native.ISetShapeStyleNum(styleNum);
	}

	@Override
	public void ICellEqualWidthHeight(int type) {
		Native.ICellEqualWidthHeight(type);
	}

	/**
	 * All five BOOK_CLIP calls take the caller's object by reference. ISetBookClip and
	 * IGetBookClipCount return the engine's int unchanged.
	 */
	@Override
	public int ISetBookClip(EV.BOOK_CLIP BookClip) {
		return Native.ISetBookClip(BookClip);
	}

	@Override
	public void IGetBookClipName(int index, EV.BOOK_CLIP BookClip) {
		Native.IGetBookClipName(index, BookClip);
	}

	@Override
	public int IGetBookClipCount(EV.BOOK_CLIP BookClip) {
		return Native.IGetBookClipCount(BookClip);
	}

	@Override
	public void IDeleteBookClip(EV.BOOK_CLIP BookClip) {
		Native.IDeleteBookClip(BookClip);
	}

	@Override
	public void IApplyBookClip(EV.BOOK_CLIP BookClip) {
		Native.IApplyBookClip(BookClip);
	}

	@Override
	public void IChangeDisplay(int mode) {
		Native.IChangeDisplay(mode);
	}

	@Override
	public void IHIDAction(int firstFinger, int secondFinger, int type, int intervaltime, int posX, int posY) {
		Native.IHIDAction(firstFinger, secondFinger, type, intervaltime, posX, posY);
	}

	@Override
	public String IGetVideoPath() {
		return Native.IGetVideoPath();
	}

	/**
	 * The setter returns a boolean passed back as is. The getter is a separate engine call, with
	 * no value stored in between.
	 */
	@Override
	public boolean IGetSlideShowSetting() {
		return Native.IGetSlideShowSetting();
	}

	@Override
	public boolean ISetSlideShowSetting(boolean a_bSetting) {
		return Native.ISetSlideShowSetting(a_bSetting);
	}

	@Override
	public EV.SCREEN_INFO IGetScreenPos() {
		return Native.IGetScreenPos();
	}

	@Override
	public void ITempSaveDocument(String a_szFilePath) {
		Native.ITempSaveDocument(a_szFilePath);
	}

	@Override
	public void ISaveBookMark() {
		Native.ISaveBookMark();
	}

	/**
	 * The six arguments go in one call. The two flags are ints, not booleans, and the strings are
	 * not checked for null or empty here.
	 */
	@Override
	public void ISetReplace(String a_szFindString, int a_nCaseSensitive, int a_nMatchingWordsOnly, int a_nNumberOfMatchedString, String a_szReplaceString, int a_nReplaceAll) {
		Native.ISetReplace(a_szFindString, a_nCaseSensitive, a_nMatchingWordsOnly, a_nNumberOfMatchedString, a_szReplaceString, a_nReplaceAll);
	}

	@Override
	public void IChangeScreen(int a_nNextPage, int a_nPrevPage, int a_ePreviewType) {
		Native.IChangeScreen(a_nNextPage, a_nPrevPage, a_ePreviewType);
	}

	@Override
	public void IBookMarkOnOff(int a_nStatus) {
		Native.IBookMarkOnOff(a_nStatus);
	}

	@Override
	public void IApplyBookMark() {
		Native.IApplyBookMark();
	}

	@Override
	public void IRemoveAllBookMark() {
		Native.IRemoveAllBookMark();
	}

	@Override
	public void ISetSlideShowEffect(int a_nSlide, int a_nEffectType, int a_nOption, int a_nSpeed, int a_nDuration, int a_nAdvance, int a_nApplyAll) {
		Native.ISetSlideShowEffect(a_nSlide, a_nEffectType, a_nOption, a_nSpeed, a_nDuration, a_nAdvance, a_nApplyAll);
	}

	@Override
	public EV.SUMMARY_DATA IGetSummaryData() {
		return Native.IGetSummaryData();
	}

	/**
	 * The six-argument form does not call the seven-argument ISlideShow further down with a
	 * default dual-view flag. Each reaches its own Native overload.
	 */
	@Override
	public void ISlideShow(int a_nStartPage, int a_nWidth, int a_nHeight, int a_nMode, int a_nOption, boolean a_bLoop) {
		Native.ISlideShow(a_nStartPage, a_nWidth, a_nHeight, a_nMode, a_nOption, a_bLoop);
	}

	@Override
	public void ISlideCopy(int a_nSlide) {
		Native.ISlideCopy(a_nSlide);
	}

	@Override
	public void ISlideCut(int a_nSlide) {
		Native.ISlideCut(a_nSlide);
	}

	@Override
	public void ISlidePaste(int a_nSlide) {
		Native.ISlidePaste(a_nSlide);
	}

	@Override
	public int IGetSlideAnimationList_Count() {
		return Native.IGetSlideAnimationList_Count();
	}

	@Override
	public EV.SLIDE_ANIMATION_INFO IGetAnimationInfo(int a_nIndex) {
		return Native.IGetAnimationInfo(a_nIndex);
	}

	@Override
	public void ISetSlideAnimationAdd(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat) {
		Native.ISetSlideAnimationAdd(a_nIndex, a_nType, a_nEffect, a_nDirection, a_nTrigger, a_nSpeed, a_nDelay, a_nRepeat);
	}

	@Override
	public void ISetAnimationDelete(int nNum) {
		Native.ISetAnimationDelete(nNum);
	}

	@Override
	public void ISetAnimationMove(int nNum1, int nNum2) {
		Native.ISetAnimationMove(nNum1, nNum2);
	}

	@Override
	public void ISheetSetTextboxText(String strText, int nColor) {
		Native.ISheetSetTextboxText(strText, nColor);
	}

	/**
	 * Pairs with ISetTextWrapType above. Both pass a plain int, and no value is kept between them
	 * here.
	 */
	@Override
	public int IGetTextWrapType() {
		return Native.IGetTextWrapType();
	}

	@Override
	public void ISlideObjStartEx(int a_nX, int a_nY, float a_fZoom, int a_nType, boolean a_bMulti) {
		Native.ISlideObjStartEx(a_nX, a_nY, a_fZoom, a_nType, a_bMulti);
	}

	@Override
	public void ISlideObjStart(int a_nType, int a_nX, int a_nY) {
		Native.ISlideObjStart(a_nType, a_nX, a_nY);
	}

	@Override
	public void ISlideObjInsert(int a_nType, int a_nX, int a_nY) {
		Native.ISlideObjInsert(a_nType, a_nX, a_nY);
	}

	@Override
	public void ISlideManage(int a_nCmd, int a_nSlide, int a_nTarget) {
		Native.ISlideManage(a_nCmd, a_nSlide, a_nTarget);
	}

	@Override
	public void ISlideAddMove(int a_nCmd, int a_nFrom, int a_nTo) {
		Native.ISlideAddMove(a_nCmd, a_nFrom, a_nTo);
	}

	@Override
	public void ISlideNote(int a_nCmd, int a_nSlide, int a_nOption) {
		Native.ISlideNote(a_nCmd, a_nSlide, a_nOption);
	}

	@Override
	public void ISheetInsertCommentText(String comment) {
		Native.ISheetInsertCommentText(comment);
	}

	@Override
	public void ISheetDeleteCommentText() {
		Native.ISheetDeleteCommentText();
	}

	/**
	 * a_nLength travels beside the note string and is not compared with its length here.
	 */
	@Override
	public void ISlideNoteInput(int a_nSlide, String a_sNote, int a_nLength) {
		Native.ISlideNoteInput(a_nSlide, a_sNote, a_nLength);
	}

	@Override
	public void IBulletNumbering(int a_nBulletType, int a_nEvNumberingType, int a_bAutoNumber) {
		Native.IBulletNumbering(a_nBulletType, a_nEvNumberingType, a_bAutoNumber);
	}

	@Override
	public int IGetDocType() {
		return Native.IGetDocType();
	}

	@Override
	public int IGetSheetCount() {
		return Native.IGetSheetCount();
	}

	@Override
	public String IGetSlideNoteString_Editor(int a_lPageIndex) {
		return Native.IGetSlideNoteString_Editor(a_lPageIndex);
	}

	@Override
	public boolean IIsSlideShow() {
		return Native.IIsSlideShow();
	}

	@Override
	public int IIsLastSlideShow(boolean a_bChkTransitionEffects) {
		return Native.IIsLastSlideShow(a_bChkTransitionEffects);
	}

	/**
	 * Several arguments that carry a b in their names are ints here, while a_bModify is a real
	 * boolean. Each goes across as declared.
	 */
	@Override
	public void ISetFontAttribute(String a_bfontKey, int a_bFntName, int a_bFntAttr, int a_nFntSize, int a_nFntColor, int a_nHighlightColor, int a_nVerticalAlign, int a_bFntUnderline, int a_bFntStrikeThrough, int a_nCharKinds, boolean a_bModify) {
		Native.ISetFontAttribute(a_bfontKey, a_bFntName, a_bFntAttr, a_nFntSize, a_nFntColor, a_nHighlightColor, a_nVerticalAlign, a_bFntUnderline, a_bFntStrikeThrough, a_nCharKinds, a_bModify);
	}

	/**
	 * Eleven int arguments, two of them used as flags, pass through in order. No screen or bitmap
	 * size is computed in Java.
	 */
	@Override
	public void ISetZoom(int isChangePageWidth, int nScreenWidth, int nScreenHeight, int nBitmapWidth, int nBitmapHeight, int nBeginOffsetX, int nBeginOffsetY, int nCurOffsetX, int nCurOffsetY, int bResizeBitmap, int bipdUseScreenCapture) {
		Native.ISetZoom(isChangePageWidth, nScreenWidth, nScreenHeight, nBitmapWidth, nBitmapHeight, nBeginOffsetX, nBeginOffsetY, nCurOffsetX, nCurOffsetY, bResizeBitmap, bipdUseScreenCapture);
	}

	@Override
	public boolean ISheetIsClipboardData() {
		return Native.ISheetIsClipboardData();
	}

	@Override
	public EV.SHEET_CELL_INFO IGetCellInfo() {
		return Native.IGetCellInfo();
	}

	@Override
	public void ISheetSetColor(int cmd) {
		Native.ISheetSetColor(cmd);
	}

	@Override
	public void ISheetSetTextboxEditMode(int a_Param) {
		Native.ISheetSetTextboxEditMode(a_Param);
	}

	@Override
	public EV.GUI_SHEET_ALL_CHART_EVENT IGetAllChartInfo() {
		return Native.IGetAllChartInfo();
	}

	@Override
	public boolean ISheetIsTextBox() {
		return Native.ISheetIsTextBox();
	}

	@Override
	public String ISheetGetTextBoxText() {
		return Native.ISheetGetTextBoxText();
	}

	@Override
	public boolean IGetCurrentTableMaxRowColInfo_Editor(int[] a_Info) {
		return Native.IGetCurrentTableMaxRowColInfo_Editor(a_Info);
	}

	/**
	 * This getter and the other shape getters down to IGetShapeLocationInfo each fetch a fresh
	 * object from the engine. Nothing is cached here.
	 */
	@Override
	public EV.SHAPE_QUICK_STYLE IGetShapeQuickStyleInfo() {
		return Native.IGetShapeQuickStyleInfo();
	}

	@Override
	public EV.SHAPE_FILL IGetShapeFillInfo() {
		return Native.IGetShapeFillInfo();
	}

	@Override
	public EV.SHAPE_LINE_COLOR IGetShapeLineColorInfo() {
		return Native.IGetShapeLineColorInfo();
	}

	@Override
	public EV.SHAPE_LINE_STYLE IGetShapeLineStyleInfo() {
		return Native.IGetShapeLineStyleInfo();
	}

	@Override
	public EV.SHAPE_SHADOW IGetShapeShadowInfo() {
		return Native.IGetShapeShadowInfo();
	}

	@Override
	public EV.SHAPE_REFLECTION IGetShapeReflectionInfo() {
		return Native.IGetShapeReflectionInfo();
	}

	@Override
	public EV.SHAPE_GLOW IGetShapeGlowInfo() {
		return Native.IGetShapeGlowInfo();
	}

	@Override
	public EV.SHAPE_SOFTEDGE IGetShapeSoftEdgeInfo() {
		return Native.IGetShapeSoftEdgeInfo();
	}

	@Override
	public EV.SHAPE_3D_FORMAT IGetShape3DFormatInfo() {
		return Native.IGetShape3DFormatInfo();
	}

	@Override
	public EV.SHAPE_3D_ROTATION IGetShape3DRotationInfo() {
		return Native.IGetShape3DRotationInfo();
	}

	@Override
	public EV.SHAPE_PICTURE_CORRECTION IGetShapePictureCorrectionInfo() {
		return Native.IGetShapePictureCorrectionInfo();
	}

	@Override
	public EV.SHAPE_PICTURE_COLOR IGetShapePictureColorInfo() {
		return Native.IGetShapePictureColorInfo();
	}

	@Override
	public EV.SHAPE_ARTISTIC_EFFECT IGetShapeArtisticEffectInfo() {
		return Native.IGetShapeArtisticEffectInfo();
	}

	@Override
	public EV.SHAPE_CROPPING IGetShapeCroppingInfo() {
		return Native.IGetShapeCroppingInfo();
	}

	@Override
	public EV.SHAPE_SIZE IGetShapeSizeInfo() {
		return Native.IGetShapeSizeInfo();
	}

	@Override
	public EV.SHAPE_LOCATION IGetShapeLocationInfo() {
		return Native.IGetShapeLocationInfo();
	}

	/**
	 * Takes one int and seventeen property objects. Each object type is also returned by one
	 * getter in this class, IGetShapeTextBoxInfo among them, so a caller can fetch, edit and pass
	 * them back. None is checked for null here.
	 */
	@Override
	public void ISetShapeProperty(int type, EV.SHAPE_QUICK_STYLE shapeQuickStyle, EV.SHAPE_FILL shapeFill, EV.SHAPE_LINE_COLOR shapeLineColor, EV.SHAPE_LINE_STYLE shapeLineStyle, EV.SHAPE_SHADOW shapeShadow, EV.SHAPE_REFLECTION shapeReflection, EV.SHAPE_GLOW shapeGlow, EV.SHAPE_SOFTEDGE shapeSoftEdge, EV.SHAPE_3D_FORMAT shape3DFormat, EV.SHAPE_3D_ROTATION shape3DRotation, EV.SHAPE_PICTURE_CORRECTION shapePictureCorrection, EV.SHAPE_PICTURE_COLOR shapePictureColor, EV.SHAPE_ARTISTIC_EFFECT shapeArtisticEffect, EV.SHAPE_CROPPING shapeCropping, EV.SHAPE_SIZE shapeSize, EV.SHAPE_LOCATION shapeLocation, EV.SHAPE_TEXTBOX shapeTextbox) {
		Native.ISetShapeProperty(type, shapeQuickStyle, shapeFill, shapeLineColor, shapeLineStyle, shapeShadow, shapeReflection, shapeGlow, shapeSoftEdge, shape3DFormat, shape3DRotation, shapePictureCorrection, shapePictureColor, shapeArtisticEffect, shapeCropping, shapeSize, shapeLocation, shapeTextbox);
	}

	/**
	 * Eleven arguments, ten ints and one boolean, pass through in order. ISetImageEffect below
	 * takes the first six of the same ints plus the boolean.
	 */
	@Override
	public void ISetShapeEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, int reflectionIndex, int glowIndex, int softEdgeIndex, int previewMode, boolean previewReset) {
		Native.ISetShapeEffect(type, fillMode, lineColorMode, lineColor, lineFillMode, shadowIndex, reflectionIndex, glowIndex, softEdgeIndex, previewMode, previewReset);
	}

	@Override
	public void ISetChartStyle(int nIndex) {
		Native.ISetChartStyle(nIndex);
	}

	@Override
	public void ISetChartEffect(int nProp) {
		Native.ISetChartEffect(nProp);
	}

	@Override
	public void ISetShadowStyle(int nIndex) {
		Native.ISetShadowStyle(nIndex);
	}

	@Override
	public void ISetImageEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, boolean previewReset) {
		Native.ISetImageEffect(type, fillMode, lineColorMode, lineColor, lineFillMode, shadowIndex, previewReset);
	}

	@Override
	public boolean IGetIsValidateScreenSlides() {
		return Native.IGetIsValidateScreenSlides();
	}

	@Override
	public boolean IIsSlideShowing() {
		return Native.IIsSlideShowing();
	}

	@Override
	public void ISetSlideAnimation(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat) {
		Native.ISetSlideAnimation(a_nIndex, a_nType, a_nEffect, a_nDirection, a_nTrigger, a_nSpeed, a_nDelay, a_nRepeat);
	}

	@Override
	public int IGetObjectCount() {
		return Native.IGetObjectCount();
	}

	@Override
	public void ISetFindModeChange(int mode) {
		Native.ISetFindModeChange(mode);
	}

	@Override
	public EV.CHART_FONTDATA IGetChartFontData() {
		return Native.IGetChartFontData();
	}

	@Override
	public EV.GUI_SHEET_CHART_EVENT IGetChartInfo() {
		return Native.IGetChartInfo();
	}

	@Override
	public void ISheetInputField(int type) {
		Native.ISheetInputField(type);
	}

	/**
	 * Both chart inserts take an EV.RANGE by reference along with titles and flags. Neither checks
	 * the range or the strings here.
	 */
	@Override
	public void ISheetInsertAllChart(int chartMode, int gridf, EV.RANGE chartRange, int showTab, String chartTitle, String chartTitleAxisX, String chartTitleAxisY, int nTotalLegend, int nResizeSize, boolean bFixFrame, boolean nsnapOnCell) {
		Native.ISheetInsertAllChart(chartMode, gridf, chartRange, showTab, chartTitle, chartTitleAxisX, chartTitleAxisY, nTotalLegend, nResizeSize, bFixFrame, nsnapOnCell);
	}

	@Override
	public void ISheetInsertChart(int gridLine, EV.RANGE dataRange, int switchRowCol, String ChartName, String ChartTitle, String ChartTitleAxisX, int TotalLegend, int ResizeSize, boolean snapOnCell, boolean sheetProtect, boolean dragAndDrop, int IconSizeType, boolean IsRibbonMode, boolean isNewCreateType) {
		Native.ISheetInsertChart(gridLine, dataRange, switchRowCol, ChartName, ChartTitle, ChartTitleAxisX, TotalLegend, ResizeSize, snapOnCell, sheetProtect, dragAndDrop, IconSizeType, IsRibbonMode, isNewCreateType);
	}

	@Override
	public EV.GUI_SHEET_CHART_DATALABELINFO_EVENT IGetChartDataLabelInfo() {
		return Native.IGetChartDataLabelInfo();
	}

	@Override
	public EV.GUI_SHEET_CHART_STYLEINFO_EVENT IGetChartStyleInfo() {
		return Native.IGetChartStyleInfo();
	}

	@Override
	public EV.GUI_SHEET_CHART_TITLEINFO_EVENT IGetChartTitleInfo() {
		return Native.IGetChartTitleInfo();
	}

	@Override
	public EV.GUI_SHEET_CHART_AXESINFO_EVENT IGetChartAxesInfo() {
		return Native.IGetChartAxesInfo();
	}

	/**
	 * The three opened-file-list calls keep no list on the Java side. Each boolean comes straight
	 * from the engine.
	 */
	@Override
	public boolean AddOpendFileList(String filePath, String tempPath) {
		return Native.AddOpendFileList(filePath, tempPath);
	}

	@Override
	public boolean CheckOpenedFileList(String filePath) {
		return Native.CheckOpenedFileList(filePath);
	}

	@Override
	public boolean DeleteOpenedFileList(String filePath) {
		return Native.DeleteOpenedFileList(filePath);
	}

	@Override
	public void ICancel() {
		Native.ICancel();
	}

	@Override
	public void IChangeCase(int caseType) {
		Native.IChangeCase(caseType);
	}

	@Override
	public void IChangeViewMode(int a_nViewMode, int a_nScreenWidth, int a_nScreenHeight, int a_nBitmapWidth, int a_nBitmapHeight, int a_nRedraw) {
		Native.IChangeViewMode(a_nViewMode, a_nScreenWidth, a_nScreenHeight, a_nBitmapWidth, a_nBitmapHeight, a_nRedraw);
	}

	@Override
	public void ICharInsert(int a_nMode, int a_nChar, int a_nCount) {
		Native.ICharInsert(a_nMode, a_nChar, a_nCount);
	}

	@Override
	public void ICreatePDFStickyNote(int a_nX, int a_nY) {
		Native.ICreatePDFStickyNote(a_nX, a_nY);
	}

	@Override
	public void ICreateTable(int a_nRows, int a_nCols, int a_nColor, int a_nStyle) {
		Native.ICreateTable(a_nRows, a_nCols, a_nColor, a_nStyle);
	}

	@Override
	public void IEditDocument(int a_nMode, int a_nPos, String a_sText) {
		Native.IEditDocument(a_nMode, a_nPos, a_sText);
	}

	@Override
	public EV.BWP_SPLITCELL_MAXNUM IGetBWPSplitCellMaxNum_Editor() {
		return Native.IGetBWPSplitCellMaxNum_Editor();
	}

	@Override
	public EV.BULLET_TYPE IGetBulletType_Editor() {
		return Native.IGetBulletType_Editor();
	}

	@Override
	public EV.CARET_INFO IGetCaretInfo_Editor() {
		return Native.IGetCaretInfo_Editor();
	}

	@Override
	public int IGetCellMarkRectInfo(short[] sInfoBuf, int nBufLen) {
		return Native.IGetCellMarkRectInfo(sInfoBuf, nBufLen);
	}

	@Override
	public int IGetCellType() {
		return Native.IGetCellType();
	}

	@Override
	public int IGetChartEffect() {
		return Native.IGetChartEffect();
	}

	@Override
	public int IGetEditorMode() {
		return Native.IGetEditorMode();
	}

	@Override
	public EV.SHEET_FORMAT_INFO IGetFormatInfo() {
		return Native.IGetFormatInfo();
	}

	/**
	 * Pairs with ISetFrameDetectionArea further down, which takes the same type. One object can be
	 * read, changed and sent back without a copy here.
	 */
	@Override
	public EV.FRAME_DETECTION_AREA IGetFrameDetectionArea() {
		return Native.IGetFrameDetectionArea();
	}

	/**
	 * The no-argument form does not call the section form with a default. Each overload reaches
	 * its own Native method.
	 */
	@Override
	public EV.HeaderFooterOption IGetHeaderFooterOption() {
		return Native.IGetHeaderFooterOption();
	}

	@Override
	public EV.HeaderFooterOption IGetHeaderFooterOption(int a_nSection) {
		return Native.IGetHeaderFooterOption(a_nSection);
	}

	@Override
	public boolean IGetHyperLinkInfo_Enable() {
		return Native.IGetHyperLinkInfo_Enable();
	}

	@Override
	public int IGetInfraPenDrawMode() {
		return Native.IGetInfraPenDrawMode();
	}

	@Override
	public void IGetMasterSlideImage(int a_nWidth, int a_nHeight) {
		Native.IGetMasterSlideImage(a_nWidth, a_nHeight);
	}

	@Override
	public int IGetObjectType(int a_nX, int a_nY) {
		return Native.IGetObjectType(a_nX, a_nY);
	}

	@Override
	public boolean IGetPDFProtectStatusInfo() {
		return Native.IGetPDFProtectStatusInfo();
	}

	/**
	 * Returns the engine's array as is. This class neither copies it nor replaces a null with an
	 * empty array.
	 */
	@Override
	public EV.PAGE_DISPLAY_INFO[] IGetPageDisplayInfo() {
		return Native.IGetPageDisplayInfo();
	}

	@Override
	public EV.SHAPE_EFFECT IGetShapeEffect(int a_nType) {
		return Native.IGetShapeEffect(a_nType);
	}

	@Override
	public EV.SHAPE_TEXTBOX IGetShapeTextBoxInfo() {
		return Native.IGetShapeTextBoxInfo();
	}

	@Override
	public EV.SHEET_HYPERLINK_INFO IGetSheetHyperLinkInfo() {
		return Native.IGetSheetHyperLinkInfo();
	}

	@Override
	public void IGetSlideAreaForSlideShow(Rect rect) {
		Native.IGetSlideAreaForSlideShow(rect);
	}

	@Override
	public EV.SLIDE_TRANSITION_INFO IGetSlideShowEffect(int a_nSlide) {
		return Native.IGetSlideShowEffect(a_nSlide);
	}

	@Override
	public int IGetSlideShowPlay(int a_nX, int a_nY) {
		return Native.IGetSlideShowPlay(a_nX, a_nY);
	}

	/**
	 * Takes touch coordinates and a Rect, and returns a String. The Rect reference passed in is
	 * the one Native receives.
	 */
	@Override
	public String IGetSlideShowVideoInfo(int a_nX, int a_nY, Rect rect) {
		return Native.IGetSlideShowVideoInfo(a_nX, a_nY, rect);
	}

	@Override
	public EV.TABLE_GUIDES IGetTableGuides() {
		return Native.IGetTableGuides();
	}

	@Override
	public int IGetTableMode() {
		return Native.IGetTableMode();
	}

	@Override
	public EV.TABLE_STYLE_INFO IGetTableStyleInfo() {
		return Native.IGetTableStyleInfo();
	}

	@Override
	public void IGetTextToSpeachString(int a_nMode) {
		Native.IGetTextToSpeachString(a_nMode);
	}

	@Override
	public boolean IIsNoneEffect(int a_nType, int a_nPage) {
		return Native.IIsNoneEffect(a_nType, a_nPage);
	}

	@Override
	public boolean IIsPDFSaveAble() {
		return Native.IIsPDFSaveAble();
	}

	@Override
	public boolean IIsSupportFocusTextToSpeach() {
		return Native.IIsSupportFocusTextToSpeach();
	}

	/**
	 * IIsWaitingFlag and IIsWaitingStatus reach different Native methods. Neither value is kept
	 * here.
	 */
	@Override
	public boolean IIsWaitingFlag() {
		return Native.IIsWaitingFlag();
	}

	@Override
	public boolean IIsWaitingStatus() {
		return Native.IIsWaitingStatus();
	}

	@Override
	public void IMemo(int a_nCmd, String a_sText, int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nColor) {
		Native.IMemo(a_nCmd, a_sText, a_nX, a_nY, a_nWidth, a_nHeight, a_nColor);
	}

	/**
	 * Unlike IMemo above, it returns a boolean and takes a MEMO_CMD_DATA object by reference
	 * instead of loose arguments.
	 */
	@Override
	public boolean IMemoCommand(int a_nCmd, EV.MEMO_CMD_DATA memoCmdData) {
		return Native.IMemoCommand(a_nCmd, memoCmdData);
	}

	@Override
	public void IMovePage(int a_nType, int a_nPage) {
		Native.IMovePage(a_nType, a_nPage);
	}

	@Override
	public boolean IPDFGetExtBitmap(EV.TOUCH_INFO touchInfo) {
		return Native.IPDFGetExtBitmap(touchInfo);
	}

	@Override
	public void IRemoveAllPDFAnnotation() {
		Native.IRemoveAllPDFAnnotation();
	}

	@Override
	public void IRemovePDFAnnotation(int a_nIndex) {
		Native.IRemovePDFAnnotation(a_nIndex);
	}

	/**
	 * The one-argument form does not call the two-argument form with a default option. Each
	 * overload reaches its own Native method.
	 */
	@Override
	public void ISaveDocument(String a_szFilePath) {
		Native.ISaveDocument(a_szFilePath);
	}

	@Override
	public void ISaveDocument(String a_szFilePath, int a_nOption) {
		Native.ISaveDocument(a_szFilePath, a_nOption);
	}

	/**
	 * Unlike IGetPageThumbnail above, this takes an explicit page and a format. Both return
	 * nothing and hand their path strings on unchecked.
	 */
	@Override
	public void ISaveThumbnailAt(int a_nPage, int a_nWidth, int a_nHeight, int a_nOffset, int a_nFormat, String a_szFilePath, int a_nScreenType) {
		Native.ISaveThumbnailAt(a_nPage, a_nWidth, a_nHeight, a_nOffset, a_nFormat, a_szFilePath, a_nScreenType);
	}

	@Override
	public void IScrollAndFitToWidth(int a_nX, int a_nY, int a_nPage) {
		Native.IScrollAndFitToWidth(a_nX, a_nY, a_nPage);
	}

	/**
	 * ISearchStart and ISearchStop are separate calls. Nothing in this class records that a search
	 * is running.
	 */
	@Override
	public void ISearchStart(String a_szFindString, int a_nCaseSensitive, int a_nMatchingWordsOnly, int a_nDirection, int a_nOption) {
		Native.ISearchStart(a_szFindString, a_nCaseSensitive, a_nMatchingWordsOnly, a_nDirection, a_nOption);
	}

	@Override
	public void ISearchStop() {
		Native.ISearchStop();
	}

	@Override
	public void ISetColors(int a_nForeColor, int a_nBackColor, int a_nSelectColor) {
		Native.ISetColors(a_nForeColor, a_nBackColor, a_nSelectColor);
	}

	@Override
	public void ISetDrawCellLineProperty(int a_nStyle, int a_nThickness, int a_nColor, int a_nMode, boolean a_bEnable) {
		Native.ISetDrawCellLineProperty(a_nStyle, a_nThickness, a_nColor, a_nMode, a_bEnable);
	}

	@Override
	public void ISetForceDocumentModified(boolean a_bModified) {
		Native.ISetForceDocumentModified(a_bModified);
	}

	@Override
	public void ISetFrameDetectionArea(EV.FRAME_DETECTION_AREA frameDetectionArea) {
		Native.ISetFrameDetectionArea(frameDetectionArea);
	}

	@Override
	public void ISetGuides(int a_nType, boolean a_bShow) {
		Native.ISetGuides(a_nType, a_bShow);
	}

	@Override
	public void ISetHaderFooterAction(int a_nAction, int a_nType, int a_nPosition) {
		Native.ISetHaderFooterAction(a_nAction, a_nType, a_nPosition);
	}

	@Override
	public void ISetHaderFooterNavigation(int a_nDirection) {
		Native.ISetHaderFooterNavigation(a_nDirection);
	}

	@Override
	public void ISetHeaderFooterOption(int a_nSection, int a_nOption, boolean a_bDifferentFirst, boolean a_bDifferentOddEven) {
		Native.ISetHeaderFooterOption(a_nSection, a_nOption, a_bDifferentFirst, a_bDifferentOddEven);
	}

	@Override
	public void ISetLineSpace(int a_nLineSpace) {
		Native.ISetLineSpace(a_nLineSpace);
	}

	@Override
	public void ISetModeStatus(int a_nMode) {
		Native.ISetModeStatus(a_nMode);
	}

	@Override
	public void ISetMultiObjectAlign(int a_nAlign) {
		Native.ISetMultiObjectAlign(a_nAlign);
	}

	@Override
	public void ISetObjectAttribute(int a_nType, int a_nFillColor, int a_nLineColor, int a_nLineWidth, int a_nLineStyle, int a_nWidth, int a_nHeight, int a_nX, int a_nY, int a_nRotation, boolean a_bModify) {
		Native.ISetObjectAttribute(a_nType, a_nFillColor, a_nLineColor, a_nLineWidth, a_nLineStyle, a_nWidth, a_nHeight, a_nX, a_nY, a_nRotation, a_bModify);
	}

	@Override
	public void ISetPageMap(int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nPage, int a_nZoom) {
		Native.ISetPageMap(a_nX, a_nY, a_nWidth, a_nHeight, a_nPage, a_nZoom);
	}

	@Override
	public void ISetPaperInfo(int a_nMode, EV.PAPER_INFO paperInfo) {
		Native.ISetPaperInfo(a_nMode, paperInfo);
	}

	@Override
	public void ISetPenMode(int a_nPenMode, boolean a_bDraw) {
		Native.ISetPenMode(a_nPenMode, a_bDraw);
	}

	/**
	 * No copy of properties is made here; the reference itself goes to Native.
	 */
	@Override
	public void ISetProperties(EV.PROPERTIES properties) {
		Native.ISetProperties(properties);
	}

	@Override
	public void ISetRefNote(int a_nType, int a_nNumberFormat) {
		Native.ISetRefNote(a_nType, a_nNumberFormat);
	}

	@Override
	public void ISetShapeStyle(int a_nStyle) {
		Native.ISetShapeStyle(a_nStyle);
	}

	/**
	 * Pairs with IGetSlideLayout above. Both use a plain int index and layout, with no checks in
	 * Java.
	 */
	@Override
	public void ISetSlideLayout(int a_nSlide, int a_nLayout) {
		Native.ISetSlideLayout(a_nSlide, a_nLayout);
	}

	@Override
	public void ISetWebMode() {
		Native.ISetWebMode();
	}

	@Override
	public void ISheetEdit(int a_nCmd, String a_sText, int a_nRow, int a_nCol, int a_nStartPos, int a_nEndPos) {
		Native.ISheetEdit(a_nCmd, a_sText, a_nRow, a_nCol, a_nStartPos, a_nEndPos);
	}

	@Override
	public boolean ISheetIsObjClicked() {
		return Native.ISheetIsObjClicked();
	}

	@Override
	public boolean ISheetIsSameObjSelected() {
		return Native.ISheetIsSameObjSelected();
	}

	@Override
	public boolean ISheetIsWholeCols() {
		return Native.ISheetIsWholeCols();
	}

	@Override
	public int ISheetGetSelectState() {
		return Native.ISheetGetSelectState();
	}

	@Override
	public boolean ISheetIsWholeRows() {
		return Native.ISheetIsWholeRows();
	}

	@Override
	public void IShowHideImage(int a_nShow) {
		Native.IShowHideImage(a_nShow);
	}

	/**
	 * Differs from the six-argument ISlideShow only by a_bDualView. It calls the matching
	 * seven-argument Native overload.
	 */
	@Override
	public void ISlideShow(int a_nStartPage, int a_nWidth, int a_nHeight, int a_nMode, int a_nOption, boolean a_bLoop, boolean a_bDualView) {
		Native.ISlideShow(a_nStartPage, a_nWidth, a_nHeight, a_nMode, a_nOption, a_bLoop, a_bDualView);
	}

	@Override
	public void ISlideShowContinue() {
		Native.ISlideShowContinue();
	}

	/**
	 * The four ISlideShowPlay overloads each reach a Native overload of the same shape. None fills
	 * in coordinates or the loop flag for another.
	 */
	@Override
	public void ISlideShowPlay(int a_nMode) {
		Native.ISlideShowPlay(a_nMode);
	}

	@Override
	public void ISlideShowPlay(int a_nMode, int a_nX, int a_nY) {
		Native.ISlideShowPlay(a_nMode, a_nX, a_nY);
	}

	@Override
	public void ISlideShowPlay(int a_nMode, int a_nX, int a_nY, boolean a_bLoop) {
		Native.ISlideShowPlay(a_nMode, a_nX, a_nY, a_bLoop);
	}

	@Override
	public void ISlideShowPlay(int a_nMode, boolean a_bLoop) {
		Native.ISlideShowPlay(a_nMode, a_bLoop);
	}

	/**
	 * The int flag goes only to Native. The Handler timer in this class is neither paused nor
	 * resumed by it.
	 */
	@Override
	public void IThreadSuspend(int a_nSuspend) {
		Native.IThreadSuspend(a_nSuspend);
	}

	@Override
	public boolean IsPenDrawFrameShow() {
		return Native.IsPenDrawFrameShow();
	}

	/**
	 * Returns an int rather than a boolean. ISetWebMode above takes no argument, so there is no
	 * matching setter value to compare with here.
	 */
	@Override
	public int IsWebMode() {
		return Native.IsWebMode();
	}

	/**
	 * Registered by its own call, separate from ISetListener, and no reference to the listener is
	 * kept here.
	 */
	@Override
	public void setOnZoomChangeListener(OnZoomChangeListener listener) {
		Native.setOnZoomChangeListener(listener);
	}
}
