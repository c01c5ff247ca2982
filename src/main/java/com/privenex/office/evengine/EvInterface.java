/*
 * Connects the app to a native document engine through one shared instance, created on first
 * request as an EvCompInterfaceMsg. It passes heap, locale, macro, in-memory file and listener
 * calls straight to an EvNative object, and it declares the document, sheet, slide and PDF
 * operations as abstract methods for the concrete subclass to implement. Java-side engine state
 * lives in one current EV object. When several native interface handles are in use,
 * InterfaceVector holds an InterfaceBundle for each handle with its own EV snapshot, path and temp
 * folder, and SetInterfaceHandleAddress swaps the current EV for the snapshot of the handle being
 * activated. Only the String constructor creates Ev, Native and InterfaceVector, so every method
 * that uses them needs an instance built that way.
 */
package com.privenex.office.evengine;

import android.graphics.Bitmap;
import android.graphics.Rect;

import citrix.android.util.Log;

import java.util.Vector;

/**
 * <pre>
 *  EvInterface : 실제 엔진과의 연결에 사용되는 Interface
 * </pre>
 */
public abstract class EvInterface implements E,
												E.EV_DOCTYPE,
												E.EV_DOCEXTENSION_TYPE
{

	/**
	 * Shared instance: it stays null until getInterface(String) first runs. The no-argument
	 * getInterface() only reads it and never creates it.
	 */
	protected static EvInterface mInterface			= null;		// instance 일단 생성자가 protected
	/**
	 * Heap size kept on the Java side, 64 until ISetHeapSize changes it. IInitialize pushes this
	 * value to native again, so a size set before initialization is also applied at that point.
	 */
	protected int mHeapSize							= 64;
	/**
	 * Set true by OnInitComplete whatever error code that callback receives, and set false by
	 * OnFinalizeComplete; isInit reads it.
	 */
	protected boolean mbInit						= false;	// 엔진 init 상태..
	@SuppressWarnings("unused")
	protected boolean HasAppDirInfo					= false;
	@SuppressWarnings("unused")
	protected int mbSuspend							= 0;
	/**
	 * Holds the last mode passed to ISetEditorMode_Editor; this class only writes it.
	 */
	protected int mEditorMode						= 0;
	/**
	 * Kept apart from the handle that EvNative holds. getJNIInterfaceHandleValue asks native for
	 * its current handle, while this field only changes through setNativeInterfaceHandle, so the
	 * two can differ.
	 */
	protected int mNativeInterfaceHandle			= 0;
	/**
	 * Raw Vector scanned in order by both SearchInterfaceVectorbyArg overloads. Each element is
	 * cast to InterfaceBundle, so any other element type would throw ClassCastException during a
	 * search.
	 */
	protected Vector InterfaceVector				= null;
	/**
	 * Current engine state. SetInterfaceHandleAddress can replace this reference with a clone and
	 * IClose clears it, so a reference taken earlier through EV() may no longer be the current
	 * object after a handle switch.
	 */
	protected EV Ev;
	/**
	 * Native bridge. It is built with this instance and the app directory, and nearly every
	 * concrete method here forwards to it.
	 */
	protected EvNative Native;

	/**
	 * Only stored and returned by the two accessors below; nothing else in this class reads it.
	 */
	protected boolean isUseExtBitmap				= false;

	/**
	 * Leaves Ev, Native and InterfaceVector null, so any inherited method that uses them would
	 * throw NullPointerException on an instance built this way.
	 */
	protected EvInterface() {
	}

	/**
	 * Creates a fresh EV, a native bridge that receives this instance, and an empty bundle list.
	 * HasAppDirInfo records only whether AppDir was non-null, not its value.
	 */
	protected EvInterface(String AppDir) {
		HasAppDirInfo = (AppDir!=null) ? true : false;
		Ev = new EV();
		Native = new EvNative(this,AppDir);
		InterfaceVector = new Vector();

	}

	/**
	 * <pre>
	 * 중계 객체를 얻기 위한 static 함수
	 * </pre>
	 *
	 * @return EvInterface 중계 객체
	 */
	public static EvInterface getInterface() {
		// Returns null until getInterface(String) has created the shared instance; it never
		// creates one itself.
		EvInterface ei = null ;
		try {
			if (mInterface != null)
				ei = mInterface;
		} catch(Exception e) {
			// If this block throws, the stack trace is printed and the app then kills its own
			// process, so no caller ever sees an exception from this method.
			e.printStackTrace();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		return ei;
	}

	/**
	 * Creates the instance lazily on the first call. Later calls ignore applicationInfo and return
	 * the same object, so only the first argument ever reaches the constructor.
	 */
	public static EvInterface getInterface(String applicationInfo) {
		if (mInterface == null) {
			mInterface = new EvCompInterfaceMsg(applicationInfo);
		}
		return mInterface;
	}

	public void setUseExtBitmap(boolean flag)
	{
		isUseExtBitmap = flag;
	}

	public boolean getUseExtBitmap()
	{
		return isUseExtBitmap;
	}

	/**
	 * Returns the current EV reference; after a handle switch or IClose it refers to different or
	 * cleared state.
	 */
	public EV EV() {
		return Ev;
	}

	/**
	 * Maps a file name to an int code using only the text after the last dot, compared
	 * case-insensitively.
	 */
	public int getDocFileExtentionType(String filename) {

		// Default result: it is returned unchanged when the name has no dot or the extension
		// matches none of the branches below.
		int docType = 255;

		// extension 을 소문자로 비교
		int nPos = filename.lastIndexOf('.');
		// lastIndexOf gives -1 when there is no dot, so "notes" skips the checks and returns 255.
		// Only the last dot counts, so "a.docx.pdf" is treated as ".pdf" and gives 6.
		if(nPos >= 0) {
			// 문서 유형을 체크한다.
			String sExt = filename.substring(nPos).toLowerCase(java.util.Locale.ROOT);

			// The extension keeps its leading dot and is lower-cased with Locale.ROOT, so
			// "Report.DOCX" becomes ".docx" and returns 18. A Turkish default locale would
			// lower-case "I" to a dotless i, and ".TIF" would then miss its match. A dot in a
			// folder name, as in "dir.v2/file", gives ".v2/file", which matches nothing.
			if ( sExt.compareTo(".doc") == 0) {
				// ".doc" and ".dot" share code 2. Later branches pair other extensions the same
				// way (.docx/.dotx, .ppt/.pot, .xls/.xlt and others), while .pps gets its own
				// code.
				docType = 2;
			} else if ( sExt.compareTo(".dot") == 0) {
				docType = 2;
			} else if ( sExt.compareTo(".docx") == 0) {
				docType = 18;
			} else if ( sExt.compareTo(".dotx") == 0) {
				docType = 18;
			} else if (sExt.compareTo(".ppt") == 0) {
				docType = 1;
			} else if (sExt.compareTo(".pot") == 0) {
				docType = 1;
			} else if (sExt.compareTo(".pps") == 0) {
				docType = 39;
			} else if (sExt.compareTo(".pptx") == 0) {
				docType = 19;
			} else if (sExt.compareTo(".potx") == 0) {
				docType = 19;
			} else if (sExt.compareTo(".ppsx") == 0) {
				docType = 40;
			} else if (sExt.compareTo(".xls") == 0) {
				docType = 5;
			} else if (sExt.compareTo(".xlt") == 0) {
				docType = 5;
			} else if (sExt.compareTo(".xlsx") == 0) {
				docType = 20;
			} else if (sExt.compareTo(".xltx") == 0) {
				docType = 20;
			} else if (sExt.compareTo(".csv") == 0) {
				// ".csv" gets its own code, 38, instead of the .xls code 5.
				docType = 38;
			} else if (sExt.compareTo(".pdf") == 0) {
				docType = 6;
			} else if (sExt.compareTo(".txt") == 0) {
				// ".txt" and ".text" both give 12.
				docType = 12;
			} else if (sExt.compareTo(".text") == 0) {
				docType = 12;
			} else if (sExt.compareTo(".hwp") == 0) {
				docType = 3;
			} else if ( sExt.compareTo(".rtf") == 0) {
				docType = 37;
			} else if (sExt.compareTo(".jpg") == 0) {
				// ".jpg" and ".jpeg" get different codes, 21 and 22, unlike the extension pairs
				// above.
				docType = 21;
			} else if (sExt.compareTo(".jpeg") == 0) {
				docType = 22;
			} else if (sExt.compareTo(".bmp") == 0) {
				docType = 23;
			} else if (sExt.compareTo(".gif") == 0) {
				docType = 24;
			} else if (sExt.compareTo(".png") == 0) {
				docType = 25;
			} else if (sExt.compareTo(".tif") == 0) {
				docType = 26;
			} else if (sExt.compareTo(".tiff") == 0) {
				docType = 27;
			} else if (sExt.compareTo(".wmf") == 0) {
				docType = 28;
			} else if (sExt.compareTo(".emf") == 0) {
				docType = 29;
			} else if (sExt.compareTo(".wbmp") == 0) {
				// ".wbmp" gets 30. The ".pcx" and ".dib" branches below reuse 23, the code for
				// ".bmp".
				docType = 30;
			} else if (sExt.compareTo(".pcx") == 0) {
				docType = 23;
			} else if (sExt.compareTo(".dib") == 0) {
				docType = 23;
			}
		}

		// Only the first matching branch assigns a value, and since every extension string in the
		// chain is different, at most one branch can match.
		return docType;
	}

	/**
	 * Linear scan by path using equals. It returns the first bundle whose path matches, so with
	 * duplicate paths the earliest entry wins, and it returns null when none matches or the list
	 * is empty.
	 */
	protected InterfaceBundle SearchInterfaceVectorbyArg(String Path){
		InterfaceBundle Collectinfo = null;
		for(int i=0; i < InterfaceVector.size(); i++){
			if(((InterfaceBundle)InterfaceVector.elementAt(i)).getPath().equals(Path)){
				Collectinfo = (InterfaceBundle)InterfaceVector.elementAt(i);
				break;
			}
		}
		return Collectinfo;
	}

	/**
	 * Linear scan by native handle value. As with the path search, the first match wins and null
	 * means no bundle has that handle.
	 */
	protected InterfaceBundle SearchInterfaceVectorbyArg(int Address){
		InterfaceBundle Collectinfo = null;
		for(int i=0; i < InterfaceVector.size(); i++){
			if(((InterfaceBundle)InterfaceVector.elementAt(i)).getHandle() == Address){
				Collectinfo = (InterfaceBundle)InterfaceVector.elementAt(i);
				break;
			}
		}
		return Collectinfo;
	}

	/**
	 * Font file names come straight from native; nothing is cached here.
	 */
	public String[] getFontFileList(){
		return Native.GetFontFileList();
	}

	/**
	 * Updates the Java-side copy first so that IGetInitialHeapSize and a later IInitialize both
	 * use this value, then forwards it to native right away.
	 */
	public void ISetHeapSize(int a_nHeapSize) {
		mHeapSize = a_nHeapSize;
		Native.ISetHeapSize(a_nHeapSize);
	}

	public void ISetLocale(int a_nLocale) {
		Native.ISetLocale(a_nLocale);
	}

	/**
	 * Returns the value stored here, which is the default 64 or the last ISetHeapSize argument;
	 * native is not queried.
	 */
	public int IGetInitialHeapSize() {
		return mHeapSize;
	}

	/** Multi Instance */
	public int IInitInterfaceHandleAddress() {
		// Returns whatever handle value native produces; no InterfaceBundle is created for it
		// here.
		return Native.IInitInterfaceHandle();
	}

	public void deleteInterfaceHandle(int interfaceHandleAddress) {
		Native.IDeleteInterfaceHandle(interfaceHandleAddress);
	}

	/**
	 * Switches the active native handle and carries Java state across the switch. First the
	 * outgoing handle's bundle receives a clone of the current Ev. Then, if native accepts the new
	 * handle, that handle's temp folder is set and its saved EV is cloned into Ev. Example with
	 * bundles for handles A and B, A active: Ev is stored into A's bundle, native switches to B,
	 * and Ev becomes a clone of B's saved EV.
	 */
	public void SetInterfaceHandleAddress(int InterfaceHandleAddress) {
		// Looks up the bundle for the handle native still reports as current, before any switch
		// happens.
		InterfaceBundle Collectinfo = SearchInterfaceVectorbyArg(Native.IGetInterfaceHandleValue());
		// Writes Ev.clone() into that bundle only when EV.equals reports a difference. The lookup
		// runs a second time on the same handle to get the bundle that receives the clone.
		if(Collectinfo != null && !Ev.equals(Collectinfo.getEv()))SearchInterfaceVectorbyArg(Native.IGetInterfaceHandleValue()).setEv(Ev.clone());
		// The switch can be refused. In that case Ev and the temp folder stay as they were, but
		// the outgoing bundle has already been updated in the step above.
		if(Native.ISetInterfaceHandle(InterfaceHandleAddress)){
			Collectinfo = SearchInterfaceVectorbyArg(InterfaceHandleAddress);
			// A handle that native accepts but that has no bundle in InterfaceVector keeps the
			// current Ev and temp folder unchanged.
			if(Collectinfo != null){

				// Points native at the new handle's temp folder before the Java state changes.
				Native.setTempFolder(Collectinfo.getTempPath(), InterfaceHandleAddress);
				if(!Ev.equals(Collectinfo.getEv())){
					// Ev becomes a clone of the bundle's EV rather than the bundle's own object,
					// so later edits to Ev go to that clone. They reach the bundle only when a
					// later switch stores Ev back.
					Ev = Collectinfo.getEv().clone();
				}
			}
		}
		// Logs the requested handle and then prints the current call stack by throwing and
		// catching an exception. This step changes no state, and it runs whether or not the switch
		// succeeded.
		Log.e("CitrixTest", "CitrixTest InterfaceHandleAddress = "+InterfaceHandleAddress);
		try{
			throw new Exception();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the value last set through setNativeInterfaceHandle, or 0 if it was never set.
	 */
	public int getNativeInterfaceHandle() {
		return mNativeInterfaceHandle;
	}

	public void setNativeInterfaceHandle(int Address) {
		mNativeInterfaceHandle = Address;
	}

	/**
	 * Asks native for its current handle. SetInterfaceHandleAddress uses the same call to find the
	 * bundle it is switching away from.
	 */
	public int getJNIInterfaceHandleValue() {
		return Native.IGetInterfaceHandleValue();
	}

	// Macro
	public void IMacroInit() {
		// The macro methods below pass their arguments straight to native and keep no state here.
		Native.IMacroInit();
	}

	public void IMacroRelease() {
		Native.IMacroRelease();
	}

	public void IMacroRecording_Start(String a_sMacroName, String a_sFileName) {
		Native.IMacroRecording_Start(a_sMacroName, a_sFileName);
	}

	public void IMacroRecording_Stop() {
		Native.IMacroRecording_Stop();
	}

	public void IMacroBindFiles(String a_sBindFileName, String a_sMacroFileName) {
		Native.IMacroBindFiles(a_sBindFileName, a_sMacroFileName);
	}

	/**
	 * The M-file methods from here on are thin pass-throughs to native. The int fp or nFp they
	 * take is the value IOpenMFile returns, and ICloseMFile releases it.
	 */
	public boolean ILoadMFile(final String filePath) {
		return Native.ILoadMFile(filePath);
	}

	/**
	 * Returns the bytes native produces for the requested key size; nothing is cached or checked
	 * here.
	 */
	public byte[] IGetSecretKey(final int nKeySize) {
		return Native.IGetSecretKey(nKeySize);
	}

	public void ISaveMFile(final String filePath, final boolean bDeleteBefore, final boolean bpreload) {
		Native.ISaveMFile(filePath, bDeleteBefore, bpreload);
	}

	public void IReleaseMFileManager() {
		Native.IReleaseMFileManager();
	}

	public byte[] IGetMFileData(final String filePath) {
		return Native.IGetMFileData(filePath);
	}

	/**
	 * Returns native's result unchanged. The amount read and the error values are defined by
	 * native, not here.
	 */
	public int IReadMFile(int fp, final byte[] buf) {
		return Native.IReadMFile(fp, buf);
	}

	public int IWriteMFile(int fp, final byte[] str, final int length) {
		return Native.IWriteMFile(fp, str, length);
	}

	public int ISeekMFile(int fp, final int offset, final int origin) {
		return Native.ISeekMFile(fp, offset, origin);
	}

	public int ITellMFile(int fp) {
		return Native.ITellMFile(fp);
	}

	public void IRemoveMFile(final String filePath) {
		Native.IRemoveMFile(filePath);
	}

	/**
	 * Argument order differs from ITransferToMFile: destination first here, source first there.
	 */
	public void ITransferFromMFile(int nDestFP, int nSrcFP, final int nDestPos, final int nSrcPreLen) {
		Native.ITransferFromMFile(nDestFP, nSrcFP, nDestPos, nSrcPreLen);
	}

	public void ITransferToMFile(int nSrcFp, final int nSrcPos, final int nDestLen, int nDestFp) {
		Native.ITransferToMFile(nSrcFp, nSrcPos, nDestLen, nDestFp);
	}

	public int IGetLengthMFile(int nFp) {
		return Native.IGetLengthMFile(nFp);
	}

	public void ITruncateMFile(int fp, final int nOffset) {
		Native.ITruncateMFile(fp, nOffset);
	}

	public int IOpenMFile(final String filePath, final String mode) {
		return Native.IOpenMFile( filePath, mode);
	}

	public void ICloseMFile(final int nFp) {
		Native.ICloseMFile(nFp);
	}

	/**
	 * Listener getters return what native currently holds. After IClose has cleared the listeners,
	 * what they return depends on native.
	 */
	public EvListener.ViewerListener IGetDvLister() {
		return Native.GetDvListener();
	}

	public EvListener.EditorListener IGetEvLister() {
		return Native.GetEvListener();
	}

	public EvListener.WordEditorListener IGetEvWLister() {
		return Native.GetEvWListener();
	}

	public EvListener.PptEditorListener IGetEvPLister() {
		return Native.GetEvPListener();
	}

	public EvListener.SheetEditorListener IGetEvSLister() {
		return Native.GetEvSListener();
	}

	public EvListener.PdfViewerListener IGetEvPDFLister() {
		return Native.GetEvPDFListener();
	}

	/**
	 * Reports mbInit; it is package-private, so only code in this package can read it.
	 */
	boolean isInit() {
		return mbInit;
	}

	/**
	 * Marks the engine initialized no matter which error code arrives.
	 */
	void OnInitComplete(int argEEV_ERROR_CODE) {
		mbInit = true;
	}

	void OnFinalizeComplete() {
		mbInit = false;
	}

	/**
	 * Only records the mode; nothing is sent to native.
	 */
	void ISetEditorMode_Editor(int argEV_EDITMODETYPE) {

		mEditorMode = argEV_EDITMODETYPE;
	}

	/**
	 * <pre>
	 * 에디터 초기화 시 호출된다.
	 * </pre>
	 *
	 * @param a_nWidth
	 *            LCD 가로 크기(pixel)
	 * @param a_nHeight
	 *            LCD 세로 크기(pixel)
	 */
	public void IInitialize(int a_nWidth, int a_nHeight) {

		// Width and height are ignored. The only effect is to push the stored heap size to native
		// again.
		Native.ISetHeapSize(mHeapSize);
	}

	/**
	 * Detaches all six engine listeners, the print listener and the PDF annotation listener
	 * through Native first, then clears Ev. mbInit, the native handle and InterfaceVector are left
	 * unchanged.
	 */
	public void IClose() {

		Native.SetListener(null, null, null, null, null, null);
		Native.SetPrintListener(null);
		Native.SetPdfAnnotListener(null);

		// 종료 시 Ev 에 남아있는 데이터 정보를 정리한다.
		Ev.clear();
	}

	// 아무 동작도 하지 않는다.
	public void IScreenCaptureModeOnOff(int a_bOn) {
	}

	/**
	 * Pen marking coordinates go straight to native without changes.
	 */
	public void ISetMarkingByPen(int a_nStartX,
								 int a_nStartY,
								 int a_nEndX,
								 int a_nEndY)
	{
		Native.ISetMarkingByPen(a_nStartX, a_nStartY, a_nEndX, a_nEndY);
	}

	/**
	 * Reads from the current Ev, so after a handle switch the data comes from the EV cloned from
	 * that handle's bundle.
	 */
	public EV.MEMO_CMD_DATA getMemoCmdData() {
		return Ev.getMemoCmdData();
	}

	/**
	 * Abstract operations begin here. EvCompInterfaceMsg is created with new in
	 * getInterface(String), so it has to implement every abstract method declared in this class.
	 */
	public abstract String IGetPDFTitle();
	public abstract String IGetPDFAuthor();
	public abstract void IGetPaperInfo(EV.PAPER_INFO paperInfo);
	public abstract void IGetRulerbarImage(int a_nPage, int a_nVal);
	public abstract void IInsertShapeStyle(int arg_nShapeType, int arg_nShapeSubType);
	public abstract int IGetSheetTextboxRectInfo(int[] array);
	public abstract EV.PROPERTIES IGetProperties();
	public abstract EV.HYPERLINK_INFO IGetHyperLinkInfo_Editor();
	public abstract EV.BOOKMARK_LABEL IGetBookmarkLabel(int currentBookmark);
	public abstract void ISetBookmarkLabel(EV.BOOKMARK_LABEL bookmarkLabel, int currentBookmark);
	public abstract EV.SECTION_INFO IGetSectionInfo();
	public abstract EV.SECTION_INFO IGetSectionInfo(int pos);
	public abstract void IGetRulerbarPgInfo(EV.RULERBAR_PAGE_INFO rulerbarInfo);
	public abstract void IInsertShape(int shapeMode);
	public abstract void ISetFrameGroup(int a_nGroupID);

	/**
	 * Takes both a document type and an extension type, like IOpen below, plus a path and a
	 * password.
	 */
	public abstract void INewDocument(String filePath, int a_nDocType, int a_nDocExtType, int a_nWidth, int a_nHeight, int a_nPads, int a_nOffice_Version, String a_bkFilePath, String a_pwd);

	public abstract void IGetMultiSelectPointInfo(int a_TableMode, int[] a_pnValue);

	public abstract void IGetChartThumbnail(int a_nWidth, int a_nHeight, int screenType);

	/**
	 * Declared here with no body; the subclass decides when and how the engine redraws.
	 */
	public abstract void IReDraw();
	public abstract void ISetTextWrapType(int arg_nTextWrapType);
	public abstract void ISetPageMode(int a_nPageMode);
	public abstract void ISetPenSize(int a_nPenSize);
	public abstract void ISetPenColor(int a_nPenColor);
	public abstract void ISetPenTransparency(int a_nPenTransparency);
	public abstract int IGetSortRange(EV.RANGE range, int page);
	public abstract void ISetScreenMode(int a_nMode);
	public abstract int IGetBWPCellStatusInfo();
	public abstract int IGetBWPProtectStatusInfo();
	public abstract String IGetCommentText();
	public abstract String IGetMarkString();
	public abstract void INoMarginView();
	/**
	 * Same type, size and password arguments as INewDocument, but with a viewer pads value instead
	 * of a version.
	 */
	public abstract void IOpen(String a_szFullPathFileName, int a_nDocType, int a_nDocExtType,
		  int a_nWidth, int a_nHeight, int a_nPadsViewer, String a_bkFilePath, String a_pwd);
	public abstract void IOpenEx(String a_szFullPath, String a_nStartCell, String a_nCell);
	public abstract void IScroll(int a_nMoveX, int a_nMoveY, int a_nViewMode, int a_nPageIndex, int a_nDirection);
	public abstract void ISetLineShape(int a_nSubCmd, int a_nStyle, int a_nWeight, int a_nline);
	public abstract int IGetTextMarkRectInfo(short[] sInfoBuf, int nBufLen);
	public abstract void IClearFrameSet();
	public abstract void IChartStyleInfo(int a_ChartShape, int a_nItem);
	public abstract void IChartTitleInfo(int a_ChartShape, int a_Field, boolean a_bAutoTitle, boolean a_bOverlay, boolean a_bAlign, boolean a_bSize);
	public abstract void ISetCompBackColor(int BackMode, int Color1, int Color2, int Color3, long Color4, long Color5, int BackValue, int GradDirection, int BackTemplateIndex);
	public abstract void IChartChangeDataRange(boolean bChange);
	public abstract void IGetPageToBitmap(int nOffset, int bEmfTransformEnable, int bDither);
	public abstract void ISetFormCopyPaste(int a_setMode);

	public abstract void ISetTableProperty(int a_setMode, int a_setPosition, int a_setLineStyle, int a_setLineThick, int a_setLineColor, int a_setBGMode, boolean a_setAutoFit);
	public abstract void ISetTableDrawMode();
	public abstract void ISetTableEreaseMode();
	public abstract void ISetTableCancleMode();
	public abstract void ISetTableStyleInfo(int a_nStyleValue, int a_nConditionValue, int a_nMask);

	public abstract void IChartAxesInfo(int a_ChartShape, char[] pTitleInfo2, char[] pTitleInfo3, int[] value,  char[] pCode, double[] source, int[] length, char pCode2);
	public abstract void IChartDataLabelInfo( int a_ChartShape, int a_format, int a_pos, int a_position,  int a_separator, int a_applysel);
	public abstract void IChartChangeDataRangeEnd();
	public abstract EV.BWP_CHART IGetBwpChart();
	public abstract void ISetBwpChart(int BWPInitState, int BWPInitCount, String[] BWPInitValue, String[] BWPInitStringValue, String[] BWPOuterStringValue,
									  int BWPInputCell, int BWPWeekInitState, int BWPSubWeek, String strAutoGroup, String strDayColName, String strWeekColName,
									  int nRowGroups, int nColGroups, int nColType, int nColName);
	public abstract void IChartFontInfo(String FontFace, float FontSize);
	public abstract void ISheetClear(int a_ClearCmd);
	public abstract int IIsPenDataForFreeDraw();
	public abstract void IDeletePenDataForFreeDraw();
	public abstract void IPDFSaveAnnot();
	public abstract void IGetVideoRect(Rect rect);
	public abstract void ISetFillColor(int color);
	/**
	 * Takes both a file name and a Bitmap, with a flag for GIF input; IVideoInsert further down
	 * takes the same flag.
	 */
	public abstract void IImageInsert(String a_fileName, Bitmap bm, int mode, int mode2, boolean is_gif_file);
	public abstract EV.HYPERLINK_INFO IGetHyperLinkInfoEx(int pos, int size);
	public abstract EV.GUIDES_INFO IGetGuides();
	public abstract void ISetCroppingMode(int a_bMode, int a_nAttr);
	public abstract void IGetImgToPDF(String[] a_FileNames, String a_SaveFileName);
	public abstract EV.INVALID_DRAW_INFO IGetInvalidRect_Editor();
	public abstract boolean IGetAutoResizeFlag();
	public abstract String IGetSeparateMarkString_Editor();
	public abstract void IInfraPenAllErase();
	public abstract void ISetInfraPenShow(boolean bVisible);
	public abstract void ISetInfraPenDrawMode(int nPenIndex);
	public abstract int IGetLineSpaceUnitChange(int source);
	public abstract void ISetCellProperty(int type1, int type2, int type3, int value1, int value2, boolean bEnable);
	public abstract boolean ISetPDFBgColor(int nColor);
	public abstract boolean IGetIsSlideHide(int arg_nIndex);
	public abstract void ISetSlideHide(int arg_nIndex, boolean isSlideHide);
	public abstract void ISetClearAllPen();
	public abstract void ISetTemplateShape(int type, int idx);
	public abstract void ISetPPTChartBorder(int nValue, boolean bValue);
	public abstract boolean IGetPPTChartBorder(int nValue);
	public abstract void ISetPPTChartEffect(int nValue);
	public abstract void ISetPPTChartShowHideData(boolean bValue);
	public abstract void ISetPPTChartRowColChange();
	public abstract void ISetPPTSlideGLSync();
	public abstract boolean ICheckVideoObjInGroupShape();
	public abstract int IGetSlideLayout(int arg_nIndex);

	/**
	 * Returns the font attributes as an EV.FONT_INFO; the subclass supplies the result.
	 */
	public abstract EV.FONT_INFO IGetFontAttInfo_Editor();
	/**
	 * Per-handle record kept in InterfaceVector. It is an inner class, so each instance is tied to
	 * its enclosing EvInterface. Only mEv changes after construction.
	 */
	class InterfaceBundle {
		protected EV mEv;
		protected int mAddress;
		protected String mPath;
		protected String mTempPath;

		/**
		 * Path and temp path are stored as given. SearchInterfaceVectorbyArg(String) matches on
		 * the path, and SetInterfaceHandleAddress passes the temp path to native.
		 */
		public InterfaceBundle(EV inEv, int address, String inPath, String inTempPath) {
			mEv = inEv;
			mAddress = address;
			mPath = inPath;
			mTempPath = inTempPath;
		}

		public String getPath() {
			return mPath;
		}

		public String getTempPath() {
			return mTempPath;
		}

		/**
		 * This is the value SearchInterfaceVectorbyArg(int) compares against a native handle.
		 */
		public int getHandle() {
			return mAddress;
		}

		public EV getEv() {
			return mEv;
		}

		/**
		 * Accepts Object and casts it to EV, so passing anything else throws ClassCastException.
		 * SetInterfaceHandleAddress passes it the result of Ev.clone().
		 */
		public void setEv(Object clone) {
			mEv = (EV)clone;
		}
	}


	//===============================================//
	//                                               //
	// Document - Editer                             //
	//                                               //
	//===============================================//

	public abstract int IIsContinuePageView_Editor();
	/**
	 * Only declared here; it does not read mEditorMode, which is set by ISetEditorMode_Editor.
	 */
	public abstract int IGetEditorMode_Editor();
	public abstract int IsStartOfSentence_Editor();
	public abstract void IIndentation(int mode);
	public abstract EV.SET_PARAATT_INFO IGetParaAttInfo_Editor();
	/**
	 * ISetParaAttributeMask below repeats these parameters and adds background, around, border and
	 * mask arguments.
	 */
	public abstract void ISetParaAttribute(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent,
			int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set);
	public abstract void ISetParaAttributeMask(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent,
			int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set,
			int a_pa_nbackcolor, int a_pa_naround, int a_pa_nborder, boolean a_bMask);
	public abstract long IGetEditStauts_Editor();
	public abstract int IGetCompatibilityModeVersion();
	public abstract void ISetSavePenDraw(boolean bSavePenDraw);
	public abstract void IParagraphAlign(int paragraphMode);
	public abstract void IZoomInOut(int nCurDocType, int nPageNo);
	public abstract void ISetViewMode(int nViewMode);
	public abstract int IGetViewOption();
	public abstract void IGetTouchInfo(EV.TOUCH_INFO touchInfo);
	public abstract void IGetTouchInfoEX(EV.TOUCH_INFO touchInfo);
	public abstract void IFlick(int a_nHISX, int a_nHISY);

	public abstract String IGetTouchString(int nX, int nY);
	public abstract boolean IHasDocComments();
	public abstract void IGetNextCommentText();
	public abstract void IGetPrevCommentText();


	/**
	 * ISetPrintEx further down takes these same first five arguments plus paths and range options.
	 */
	public abstract void ISetPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy,
			String a_szFileNameOfPrintInfo, int a_nDocType);
	public abstract void ISetPrintMode();
	public abstract void IPDFMapRectToView(
			int a_nLeft, int  a_nTop, int  a_nRight, int  a_nBottom, int a_nDocType, int a_nPage, int[] rect);
	public abstract boolean IHasPDFText();
	public abstract void IPDFMapRectToViewEX(int a_nDocType, int[] rect);
	public abstract void IGetPageThumbnail(int nOffset, int nWidth, int nHeight, int bEmfTransformEnable,
			String ImageSavePath, int screenType);
	public abstract void IGetPDFAnnotationCount();
	public abstract void IGetPDFAnnotationListItem(int a_nIndex, EV.PDF_ANNOT_ITEM pdfListItem);
	public abstract void IGotoAnnotation(int a_nIndex, int a_nPage, int a_nType, int a_nID,
			float a_fStartX, float a_fStartY, float a_fCurrentX, float a_fCurrentY, boolean a_bMuliPoint);
	/**
	 * Takes a long root value; the list call below takes the same root and a count, which suggests
	 * getting the count first to size the array.
	 */
	public abstract int IGetPDFBookmarkCount(long a_hRoot);
	public abstract void IGetPDFBookmarkList(long a_hRoot, int a_nListCount, EV.PDF_BOOKMARK_LIST_ITEM[] pBookmarkList);
	public abstract void IGotoPDFBookmark(long a_hItem);
	public abstract void IStopFlicking();

	public abstract void ITextPlay(int a_nMode, int a_nPg, int a_nPos, int a_nNum);
	public abstract void IFindWordNextByPos( int a_x, int a_y);
	public abstract void IFindWordStart(int caretarea, int a_nCaretCharEnd);
	public abstract void IFindWordStop();
	public abstract void IFindWordNext(int a_nMode);
	public abstract void ISelectAll();
	/**
	 * ISelectAll and ISellectAll are two separate abstract methods, so the subclass has to
	 * implement both.
	 */
	public abstract void ISellectAll();
	public abstract void ISetPrintEx(int a_nStartPage, int a_nEndPage, int a_nPrintCopy,
			String a_szFileNameOfPrintInfo, int a_nDocType, String workPath, String fontPath, int a_nPrintRangeType,
			int PageFitToPrintable, int PageFitToSelectPrinter, int a_nPrintSheetRangeType);
	public abstract void ISetPreview(int a_nScreenWidth, int a_nScreenHeight, String DataPath);
	public abstract void ISetPreviewTimerCB();
	public abstract void IExitPreview();
	public abstract void IEditPageRedrawBitmap();

	public abstract void IThumbnail(int a_nScreenType, int a_nItemIndex, int a_nPageNo, int a_nAlign, int a_nWidth);
	public abstract void IPivotScreen(int a_nPage, int a_nViewMode, int a_nViewOption);
	public abstract void IPopupOffset(int a_nIsInsert, int a_nType, int a_offset,int a_Page , int a_nZoomRatio);

	/**
	 * This has two overloads, with and without an old page count.
	 */
	public abstract int IIsPenDataForSlideShow();

	public abstract int IIsPenDataForSlideShow(int a_oldPages);
	public abstract void IStopSlideEffect();
	public abstract void IAnnotationShow(boolean bType);
	public abstract void IDeletePenDataForSlideShow();

	public abstract int IGetSlideBackgroundColor(int a_nSlide);
	public abstract void ISetSlideBackgroundColor(int a_nSlide, int a_nColor);
	public abstract void ISetBorder(int a_nEdit_Status, int a_nCell_Status, int a_nTable_Mode, int size_x,
			int size_y, int nBoxIndex, int line_attr, int thickness, int offset, int color, int drawmode, boolean isCancel);
	public abstract void IExportPDF(String a_sFilePath, int a_nImageCompress, int[] a_pOption);
	public abstract int ISetResetUndoData();
	public abstract void IPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy,
			String a_szFileNameOfPrintInfo);
	public abstract void IVideoInsert(String full_path_name, Bitmap bm, int Mode, int mode2, boolean decodable, String length, boolean is_gif_file);
	public abstract int IsInsertBookmark_Editor();
	public abstract void IGetSheetInfo(EV.SHEET_INFO sheetinfo, int page);
	public abstract void ISetSheetHyperLinkInfo(EV.SHEET_HYPERLINK_INFO sheetHyperLinkinfo);
	public abstract String[] IGetSheetNameList();
	public abstract void ISheetShowHideRowCol(int a_nIndex, int a_nSize, int a_SelType);
	public abstract void ISheetSetRowColSize(int a_nIndex, int a_nSize, int a_SelType);
	public abstract void ISheetSort(int a_nRow, int a_nCol, int a_Count, int a_Selection);
	public abstract boolean ISheetGetSortKeyInfo(short[] sInfoBuf);
	public abstract void ISheetInsertRows(int a_nIndex, int a_nSize, int a_SelType);
	public abstract void ISheetInsertColumns(int a_nIndex, int a_nSize, int a_SelType);
	public abstract void ISetSheetScreenFirstSelection();
	public abstract void ISpellCheckScreen(boolean bCheck);
	public abstract void ISheetInsertCell(int s, int t);
	public abstract void ISheetAutoFilterMenuListUpdate(int col);
	public abstract void ISheetFilterCommand(int col, int cmd, String text);
	public abstract void ISetObjDelete();
	public abstract void ISheetFormat(int mergeback, int align, int fontalign, int rotate, int format,
			int decimal, int colorindex, int colorvalue, int systemcolor, boolean addindent);

	public abstract int ISpellCheckWrong(String markstring, int x, int sn, int cn, int word, int leftsize, int wrongindex,int nPageNo);
	public abstract void IReplaceWrongSpell(String a_wrongstring, String a_newstring);
	public abstract String IGetWrongSpell(int index, int cnt);
	/**
	 * Takes a count and a position along with the string; the exact meaning of both is left to the
	 * subclass.
	 */
	public abstract void IInsertString(String a_lStrBuf, final int a_nCount,final int a_nX, int isPaste);
	public abstract int IGetSheetPrintTotalPage(int s, int t, int firstPage, int Sheet, int FitToPagesWide, int FitToPagesTall, int Option);
	public abstract void ISetObjTextEdit();

	public abstract void ISheetPageBreak();
	public abstract void ISheetFixFrame();
	public abstract void ISetObjResize(int nWidth, int nHeight);
	public abstract void ISetObjPos(int nType);
	public abstract void IHyperLink(int a_nIdx, int a_nLastWord, int a_nOption);
	public abstract void IHyperLinkEnd();

	public abstract void IHyperlinkEditor(String a_szUrlAddr,String document);
	public abstract void ISheetBorder(EV.SHEET_FORMAT_INFO sheetFormatInfo);

	public abstract EV.DRAW_GRADIENTCOLOR_INFO IGetGradientDrawColorInfo(EV.DRAW_GRADIENTCOLOR_INFO gradientDrawcolorInfo);

	public abstract void ISetSortRange(EV.RANGE range);

	public abstract void ISheetFindReplace(String src, String tgt, int options);
	public abstract void IModifyPDFAnnotation(int a_nIndex, String szText, int a_nType);
	public abstract boolean IPDFUpdated();
	public abstract void ICreatePDFAnnotation(int annot_type);
	public abstract void ICaretMark(int type, int count);
	public abstract String IGetCaretBeforeString(int cnt);
	public abstract String IGetCaretAfterString(int cnt);
	public abstract void ICaretMove(int type, int count);
	public abstract boolean IDocumentModified_Editor();

	public abstract EV.CARET_POS IGetCaretPos();
	public abstract boolean IsLassoViewMode_Editor();
	public abstract void ISetPenPosition(int[] a_pnX, int[] a_pnY, int[] a_pnXPos, int[] a_pnYPos, int a_nLen);
	public abstract void ISetSummaryData(int sectionNum, String title, String subject, String author);
	public abstract void ICaretShow(int a_bShow);
	public abstract void ICharInput();
	public abstract boolean ICanCellDelete_Editor();

	public abstract void ICellEdit(int currentSheetPos, int sheetMode);
	public abstract int IGetApplyCellCount();

	public abstract void ICellInsertDelete(int insertflag, int count);
	public abstract EV.CELL_PROPERTY IGetCellProperty_Editor();
	public abstract EV.DRAW_CELLLINE IGetDrawCellLine_Editor();
	public abstract EV.SCROLLINFO_EDITOR IGetScrollInfo_Editor();
	public abstract boolean IHasPDFAnnots();
	public abstract EV.BWP_OP_INFO IGetBWPOpInfo_Editor();
	public abstract EV.BWP_GRAP_ATTR_INFO IGetBWPGrapAttrInfo_Editor();
	public abstract int IGetBWPChartStyle();
	public abstract void IBookmarkEditor( int a_nStatus, String text);

	public abstract void ISheetWrap();
	public abstract void ICellMergeSeparate(int line, int mcount, int vcount);
	public abstract int IIsItalicAttr();
	public abstract int IGetBookmarkCount_Editor();
	public abstract String IGetBookmarkInfo_Editor(int cnt);
	public abstract void IRemoveBookMark(String bookmarkname);
	public abstract EV.GUI_BORDER_EVENT IGetBorderProperty();
	public abstract void ISheetDrawFormulaRange(boolean Draw, boolean FormulaText);
	public abstract void ISheetFocus();
	public abstract void ISheetSetFormulaRangeColor(int[] pValue);
	public abstract void IDrawExtBitmap(int color, int resultSet, int fcsPic);

	/**
	 * IClose detaches listeners by calling Native.SetListener directly, not through this method.
	 */
	public abstract void ISetListener(EvListener.ViewerListener viewerListener, EvListener.EditorListener editorListener, EvListener.WordEditorListener wordEditorListener, EvListener.PptEditorListener pptEditorListener,
		  EvListener.SheetEditorListener sheetEditorListener, EvListener.PdfViewerListener pdfViewerListener);
	public abstract void IInputChar(int key);
	public abstract void ISheetFilter();

	public abstract void ISetAutoFilterButtonConfiguration(String filterlistList, String filterString);
	public abstract boolean ISheetFilterIsRunning();
	public abstract EV.SHEET_CF_INFO ISheetGetCFInfo();
	public abstract void ISheetEditCF(EV.RANGE cfRange, int CFIndex, int cmd, int valueLength, char[] value);
	public abstract void ISheetFunction(int a_nFuncMode);
	public abstract void ISheetRecalculate();
	public abstract void ISheetSetAutoFormula(int type);
	public abstract void ISheetSetAlignment(int alignMode, int alignValue);
	public abstract void ISheetProtection();
	public abstract void ICanExtendSortRange();
	public abstract void ISheetMerge();

	public abstract int IGetCurrentSheetIndex();
	public abstract int IGetColumn();
	public abstract void ISetColumn(int nRedrawFlag, int nNewColumns);
	public abstract void ISetMultiSelect(int nMulti);
	public abstract boolean IIsComplexColumn();
	public abstract boolean IPageModified_Editor(int a_nDocLen);
	public abstract String IGetEncryptedData();
	public abstract void IInsertTextBox(boolean b);

	public abstract void IShapeInsertEx(int left, int top, int width, int height, int startPage, int shapeIndex, int shapeType);
	/**
	 * Returns an int result for a product key; the meaning of the result is set by the subclass.
	 */
	public abstract int ICheckLicense(String sProductKey);
	public abstract EV.CONFIG_INFO IGetConfig();

	/**
	 * Declared without a body; the subclass decides its effect, and the method does not touch
	 * mbInit here.
	 */
	public abstract void IFinalize();
	public abstract void EvUnLoadEA();
	public abstract int IGetUseFontCount();
	public abstract String[] IGetUseFontNames();

	public abstract int IGetSystemFontCount();
	public abstract String[] IGetSystemFontNames();
	public abstract int IGetFontStyle();

	public abstract void ISetFontStyle( int fontStyle );
	public abstract EV.DUALVIEW_POS IGetDualViewPosForSlideShow(int a_nMainCurPage,int a_nSubCurPage);

	public abstract void ISetMemoView(int type, int layoutTop, int layoutHeight);

	public abstract void IRotateFrame(int angle);

	public abstract int IGetTopUndoDataInfo();
	public abstract int IGetTopRedoDataInfo();
	public abstract void IRedoUndo(int option);

	public abstract void IRotatePage(int page, int angle);
	public abstract boolean IIsNextEffect();
	public abstract int IGetShapeStyleNum();
	public abstract void ISetShapeStyleNum(int styleNum);

	public abstract void ICellEqualWidthHeight(int type);
	public abstract int ISetBookClip(EV.BOOK_CLIP BookClip);
	public abstract void IGetBookClipName(int index, EV.BOOK_CLIP BookClip);
	public abstract int IGetBookClipCount(EV.BOOK_CLIP BookClip);
	public abstract void IDeleteBookClip(EV.BOOK_CLIP BookClip);
	public abstract void IApplyBookClip(EV.BOOK_CLIP BookClip);
	public abstract void IChangeDisplay(int mode);

	public abstract void IHIDAction(int firstFinger, int secondFinger, int type, int intervaltime, int posX, int posY);

	public abstract String IGetVideoPath();

	public abstract boolean IGetSlideShowSetting();

	public abstract boolean ISetSlideShowSetting(boolean a_bSetting);

	public abstract EV.SCREEN_INFO IGetScreenPos();

	public abstract void ITempSaveDocument(String a_szFilePath);
	public abstract void ISaveBookMark();
	public abstract void ISetReplace(String a_szFindString, int a_nCaseSensitive,
    		int a_nMatchingWordsOnly, int a_nNumberOfMatchedString,
    		String a_szReplaceString, int a_nReplaceAll);
	public abstract void IChangeScreen(final int	a_nNextPage,
			final int	a_nPrevPage,
			final int		a_ePreviewType);

	public abstract void IBookMarkOnOff( int a_nStatus);
	public abstract void IApplyBookMark();
	public abstract void IRemoveAllBookMark();

	// slideshow
	public abstract void ISetSlideShowEffect(int a_nSlide, int a_nEffectType, int a_nOption, int a_nSpeed, int a_nDuration, int a_nAdvance, int a_nApplyAll);
	public abstract EV.SUMMARY_DATA IGetSummaryData();
	/**
	 * A second ISlideShow overload further down adds a dual view flag; both must be implemented.
	 */
	public abstract void ISlideShow(int a_nStartPage, int a_nWidth, int a_nHeight, int a_nMode, int a_nOption, boolean a_bLoop);
	public abstract void ISlideCopy(int a_nSlide);
	public abstract void ISlideCut(int a_nSlide);
	public abstract void ISlidePaste(int a_nSlide);
	public abstract int IGetSlideAnimationList_Count();
	public abstract EV.SLIDE_ANIMATION_INFO IGetAnimationInfo(int a_nIndex);
	public abstract void ISetSlideAnimationAdd(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat);
	public abstract void ISetAnimationDelete(int nNum);
	public abstract void ISetAnimationMove(int nNum1, int nNum2);
	public abstract void ISheetSetTextboxText(String strText, int nColor);
	public abstract int IGetTextWrapType();
	public abstract void ISlideObjStartEx(int a_nX, int a_nY, float a_fZoom, int a_nType, boolean a_bMulti);
	public abstract void ISlideObjStart(int a_nType, int a_nX, int a_nY);
	public abstract void ISlideObjInsert(int a_nType, int a_nX, int a_nY);
	public abstract void ISlideManage(int a_nCmd, int a_nSlide, int a_nTarget);
	public abstract void ISlideAddMove(int a_nCmd, int a_nFrom, int a_nTo);
	public abstract void ISlideNote(int a_nCmd, int a_nSlide, int a_nOption);
	public abstract void ISheetInsertCommentText(String comment);
	public abstract void ISheetDeleteCommentText();
	public abstract void ISlideNoteInput(int a_nSlide, String a_sNote, int a_nLength);
	public abstract void IBulletNumbering(int a_nBulletType, int a_nEvNumberingType, int a_bAutoNumber);
	public abstract int IGetDocType();
	public abstract int IGetSheetCount();
	public abstract String IGetSlideNoteString_Editor(int a_lPageIndex);
	public abstract boolean IIsSlideShow();
	public abstract int IIsLastSlideShow(boolean a_bChkTransitionEffects);
	public abstract void ISetFontAttribute(final String a_bfontKey,
										   final int    a_bFntName,
										   final int     a_bFntAttr,
										   final int     a_nFntSize,
										   final int     a_nFntColor,
										   final int     a_nHighlightColor,
										   final int     a_nVerticalAlign,
										   final int    a_bFntUnderline,
										   final int    a_bFntStrikeThrough,
										   final int    a_nCharKinds,
										   final boolean   a_bModify);
	// Zoom Info
	public abstract void ISetZoom(int isChangePageWidth, int nScreenWidth, int nScreenHeight, int nBitmapWidth, int nBitmapHeight,
			int nBeginOffsetX, int nBeginOffsetY, int nCurOffsetX, int nCurOffsetY, int bResizeBitmap, int bipdUseScreenCapture);

	public abstract boolean ISheetIsClipboardData();
	public abstract EV.SHEET_CELL_INFO IGetCellInfo();
	public abstract void ISheetSetColor(int cmd);
	public abstract void ISheetSetTextboxEditMode( int a_Param );
	public abstract EV.GUI_SHEET_ALL_CHART_EVENT IGetAllChartInfo();
	public abstract boolean ISheetIsTextBox();
	public abstract String ISheetGetTextBoxText();
	public abstract boolean IGetCurrentTableMaxRowColInfo_Editor(int[] a_Info);
	public abstract EV.SHAPE_QUICK_STYLE IGetShapeQuickStyleInfo();
	public abstract EV.SHAPE_FILL IGetShapeFillInfo();
	public abstract EV.SHAPE_LINE_COLOR IGetShapeLineColorInfo();
	public abstract EV.SHAPE_LINE_STYLE IGetShapeLineStyleInfo();
	public abstract EV.SHAPE_SHADOW IGetShapeShadowInfo();
	public abstract EV.SHAPE_REFLECTION IGetShapeReflectionInfo();
	public abstract EV.SHAPE_GLOW IGetShapeGlowInfo();
	public abstract EV.SHAPE_SOFTEDGE IGetShapeSoftEdgeInfo();
	public abstract EV.SHAPE_3D_FORMAT IGetShape3DFormatInfo();
	public abstract EV.SHAPE_3D_ROTATION IGetShape3DRotationInfo();
	public abstract EV.SHAPE_PICTURE_CORRECTION IGetShapePictureCorrectionInfo();
	public abstract EV.SHAPE_PICTURE_COLOR IGetShapePictureColorInfo();
	public abstract EV.SHAPE_ARTISTIC_EFFECT IGetShapeArtisticEffectInfo();
	public abstract EV.SHAPE_CROPPING IGetShapeCroppingInfo();
	public abstract EV.SHAPE_SIZE IGetShapeSizeInfo();
	public abstract EV.SHAPE_LOCATION IGetShapeLocationInfo();
	public abstract void ISetShapeProperty(int type, EV.SHAPE_QUICK_STYLE shapeQuickStyle, EV.SHAPE_FILL shapeFill, EV.SHAPE_LINE_COLOR shapeLineColor, EV.SHAPE_LINE_STYLE shapeLineStyle, EV.SHAPE_SHADOW shapeShadow, EV.SHAPE_REFLECTION shapeReflection, EV.SHAPE_GLOW shapeGlow, EV.SHAPE_SOFTEDGE shapeSoftEdge, EV.SHAPE_3D_FORMAT shape3DFormat, EV.SHAPE_3D_ROTATION shape3DRotation, EV.SHAPE_PICTURE_CORRECTION shapePictureCorrection, EV.SHAPE_PICTURE_COLOR shapePictureColor, EV.SHAPE_ARTISTIC_EFFECT shapeArtisticEffect, EV.SHAPE_CROPPING shapeCropping, EV.SHAPE_SIZE shapeSize, EV.SHAPE_LOCATION shapeLocation, EV.SHAPE_TEXTBOX shapeTextbox);
	public abstract void ISetShapeEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, int reflectionIndex, int glowIndex, int softEdgeIndex, int previewMode, boolean previewReset);
	public abstract void ISetChartStyle(int nIndex);
	public abstract void ISetChartEffect(int nProp);
	public abstract void ISetShadowStyle(int nIndex);
	public abstract void ISetImageEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, boolean previewReset);
	public abstract boolean IGetIsValidateScreenSlides();
	public abstract boolean IIsSlideShowing();
	public abstract void ISetSlideAnimation(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat);
	public abstract int IGetObjectCount();
	public abstract void ISetFindModeChange(int mode);

	public abstract EV.CHART_FONTDATA IGetChartFontData();
	public abstract EV.GUI_SHEET_CHART_EVENT IGetChartInfo();
	public abstract void ISheetInputField(int type);
	public abstract void ISheetInsertAllChart(int chartMode, int gridf, EV.RANGE chartRange, int showTab, String chartTitle, String chartTitleAxisX,
		  String chartTitleAxisY, int nTotalLegend, int nResizeSize, boolean bFixFrame, boolean nsnapOnCell);
	public abstract void ISheetInsertChart(int gridLine, EV.RANGE dataRange, int switchRowCol, String ChartName, String ChartTitle, String ChartTitleAxisX, int TotalLegend, int ResizeSize, boolean snapOnCell, boolean sheetProtect, boolean dragAndDrop, int IconSizeType, boolean IsRibbonMode, boolean isNewCreateType);

	public abstract EV.GUI_SHEET_CHART_DATALABELINFO_EVENT IGetChartDataLabelInfo();
	public abstract EV.GUI_SHEET_CHART_STYLEINFO_EVENT IGetChartStyleInfo();
	public abstract EV.GUI_SHEET_CHART_TITLEINFO_EVENT IGetChartTitleInfo();
	public abstract EV.GUI_SHEET_CHART_AXESINFO_EVENT IGetChartAxesInfo();

	/**
	 * Takes a path and a temp path, the same two strings that an InterfaceBundle stores.
	 */
	public abstract boolean AddOpendFileList(String filePath, String tempPath);
	public abstract boolean CheckOpenedFileList(String filePath);
	public abstract boolean DeleteOpenedFileList(String filePath);
	public abstract void ICancel();
	public abstract void IChangeCase(int caseType);
	public abstract void IChangeViewMode(int a_nViewMode, int a_nScreenWidth, int a_nScreenHeight, int a_nBitmapWidth, int a_nBitmapHeight, int a_nRedraw);
	public abstract void ICharInsert(int a_nMode, int a_nChar, int a_nCount);
	public abstract void ICreatePDFStickyNote(int a_nX, int a_nY);
	public abstract void ICreateTable(int a_nRows, int a_nCols, int a_nColor, int a_nStyle);
	public abstract void IEditDocument(int a_nMode, int a_nPos, String a_sText);
	public abstract EV.BWP_SPLITCELL_MAXNUM IGetBWPSplitCellMaxNum_Editor();
	public abstract EV.BULLET_TYPE IGetBulletType_Editor();
	public abstract EV.CARET_INFO IGetCaretInfo_Editor();
	public abstract int IGetCellMarkRectInfo(short[] sInfoBuf, int nBufLen);
	public abstract int IGetCellType();
	public abstract int IGetChartEffect();
	public abstract int IGetEditorMode();
	public abstract EV.SHEET_FORMAT_INFO IGetFormatInfo();
	public abstract EV.FRAME_DETECTION_AREA IGetFrameDetectionArea();
	/**
	 * This has two overloads: one with no argument and one that takes a section index.
	 */
	public abstract EV.HeaderFooterOption IGetHeaderFooterOption();
	public abstract EV.HeaderFooterOption IGetHeaderFooterOption(int a_nSection);
	public abstract boolean IGetHyperLinkInfo_Enable();
	public abstract int IGetInfraPenDrawMode();
	public abstract void IGetMasterSlideImage(int a_nWidth, int a_nHeight);
	public abstract int IGetObjectType(int a_nX, int a_nY);
	public abstract boolean IGetPDFProtectStatusInfo();
	public abstract EV.PAGE_DISPLAY_INFO[] IGetPageDisplayInfo();
	public abstract EV.SHAPE_EFFECT IGetShapeEffect(int a_nType);
	public abstract EV.SHAPE_TEXTBOX IGetShapeTextBoxInfo();
	public abstract EV.SHEET_HYPERLINK_INFO IGetSheetHyperLinkInfo();
	public abstract void IGetSlideAreaForSlideShow(Rect rect);
	public abstract EV.SLIDE_TRANSITION_INFO IGetSlideShowEffect(int a_nSlide);
	public abstract int IGetSlideShowPlay(int a_nX, int a_nY);
	public abstract String IGetSlideShowVideoInfo(int a_nX, int a_nY, Rect rect);
	public abstract EV.TABLE_GUIDES IGetTableGuides();
	public abstract int IGetTableMode();
	public abstract EV.TABLE_STYLE_INFO IGetTableStyleInfo();
	public abstract void IGetTextToSpeachString(int a_nMode);
	public abstract boolean IIsNoneEffect(int a_nType, int a_nPage);
	public abstract boolean IIsPDFSaveAble();
	public abstract boolean IIsSupportFocusTextToSpeach();
	public abstract boolean IIsWaitingFlag();
	public abstract boolean IIsWaitingStatus();
	public abstract void IMemo(int a_nCmd, String a_sText, int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nColor);
	/**
	 * Takes the same EV.MEMO_CMD_DATA type that getMemoCmdData returns from the current Ev.
	 */
	public abstract boolean IMemoCommand(int a_nCmd, EV.MEMO_CMD_DATA memoCmdData);
	public abstract void IMovePage(int a_nType, int a_nPage);
	public abstract boolean IPDFGetExtBitmap(EV.TOUCH_INFO touchInfo);
	public abstract void IRemoveAllPDFAnnotation();
	public abstract void IRemovePDFAnnotation(int a_nIndex);
	/**
	 * This has two overloads, with and without an option value.
	 */
	public abstract void ISaveDocument(String a_szFilePath);
	public abstract void ISaveDocument(String a_szFilePath, int a_nOption);
	public abstract void ISaveThumbnailAt(int a_nPage, int a_nWidth, int a_nHeight, int a_nOffset, int a_nFormat, String a_szFilePath, int a_nScreenType);
	public abstract void IScrollAndFitToWidth(int a_nX, int a_nY, int a_nPage);
	public abstract void ISearchStart(String a_szFindString, int a_nCaseSensitive, int a_nMatchingWordsOnly, int a_nDirection, int a_nOption);
	public abstract void ISearchStop();
	public abstract void ISetColors(int a_nForeColor, int a_nBackColor, int a_nSelectColor);
	public abstract void ISetDrawCellLineProperty(int a_nStyle, int a_nThickness, int a_nColor, int a_nMode, boolean a_bEnable);
	public abstract void ISetForceDocumentModified(boolean a_bModified);
	public abstract void ISetFrameDetectionArea(EV.FRAME_DETECTION_AREA frameDetectionArea);
	public abstract void ISetGuides(int a_nType, boolean a_bShow);
	public abstract void ISetHaderFooterAction(int a_nAction, int a_nType, int a_nPosition);
	public abstract void ISetHaderFooterNavigation(int a_nDirection);
	public abstract void ISetHeaderFooterOption(int a_nSection, int a_nOption, boolean a_bDifferentFirst, boolean a_bDifferentOddEven);
	public abstract void ISetLineSpace(int a_nLineSpace);
	public abstract void ISetModeStatus(int a_nMode);
	public abstract void ISetMultiObjectAlign(int a_nAlign);
	public abstract void ISetObjectAttribute(int a_nType, int a_nFillColor, int a_nLineColor, int a_nLineWidth, int a_nLineStyle,
			int a_nWidth, int a_nHeight, int a_nX, int a_nY, int a_nRotation, boolean a_bModify);
	public abstract void ISetPageMap(int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nPage, int a_nZoom);
	public abstract void ISetPaperInfo(int a_nMode, EV.PAPER_INFO paperInfo);
	/**
	 * The PDF annotation listener IClose clears through Native.SetPdfAnnotListener is set through
	 * this method.
	 */
	public abstract void ISetPdfAnnotListener(EvListener.PdfAnnotListener pdfAnnotListener);
	public abstract void ISetPenMode(int a_nPenMode, boolean a_bDraw);
	/**
	 * The print listener IClose clears through Native.SetPrintListener is set through this method.
	 */
	public abstract void ISetPrintListener(EvListener.PrintListener printListener);
	public abstract void ISetProperties(EV.PROPERTIES properties);
	public abstract void ISetRefNote(int a_nType, int a_nNumberFormat);
	public abstract void ISetShapeStyle(int a_nStyle);
	public abstract void ISetSlideLayout(int a_nSlide, int a_nLayout);
	public abstract void ISetWebMode();
	public abstract void ISheetEdit(int a_nCmd, String a_sText, int a_nRow, int a_nCol, int a_nStartPos, int a_nEndPos);
	public abstract boolean ISheetIsObjClicked();
	public abstract boolean ISheetIsSameObjSelected();
	public abstract boolean ISheetIsWholeCols();
	public abstract int ISheetGetSelectState();
	public abstract boolean ISheetIsWholeRows();
	public abstract void IShowHideImage(int a_nShow);
	public abstract void ISlideShow(int a_nStartPage, int a_nWidth, int a_nHeight, int a_nMode, int a_nOption, boolean a_bLoop, boolean a_bDualView);
	public abstract void ISlideShowContinue();
	/**
	 * ISlideShowPlay has four overloads, combining position and loop arguments; all must be
	 * implemented.
	 */
	public abstract void ISlideShowPlay(int a_nMode);
	public abstract void ISlideShowPlay(int a_nMode, int a_nX, int a_nY);
	public abstract void ISlideShowPlay(int a_nMode, int a_nX, int a_nY, boolean a_bLoop);
	public abstract void ISlideShowPlay(int a_nMode, boolean a_bLoop);
	public abstract void IThreadSuspend(int a_nSuspend);
	public abstract boolean IsPenDrawFrameShow();
	public abstract int IsWebMode();

	/**
	 * Package-private timer hooks, so only code in this package can call them.
	 */
	abstract void OnTimerStart();
	abstract void OnTimerStop();

	/**
	 * The subclass decides where the listener is stored and when it is called.
	 */
	public abstract void setOnZoomChangeListener(OnZoomChangeListener listener);

	/**
	 * Single-method callback that receives the new zoom ratio as an int.
	 */
	public interface OnZoomChangeListener {
		void onZoomChanged(int zoomRatio);
	}
}
