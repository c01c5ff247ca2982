/*
 * Holds one mutable record of each engine data kind for a document instance, and gives deep copy,
 * reset and value comparison over all of them. The records are public static nested classes with
 * public fields. The getters return the held objects themselves, so a change made through one is
 * seen by every later getter call. clone, clear and equals do not list the fields: they walk EV's
 * declared fields by reflection and act on each field whose type is a nested class of EV. copy and
 * same recurse the same way into nested records, arrays, Points and RectFs, so a new record kind
 * is covered just by adding its class and a field.
 */
package com.privenex.office.evengine;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The data the engine and the screens hand each other. The nested classes are plain records that
 * the engine fills or reads; one EV holds one record of each kind for the document instance in
 * use, and the getters hand out those records so a caller fills one in place and passes it on.
 * SetInterfaceHandleAddress keeps a copy (clone) per document instance and compares them (equals).
 */
public class EV implements Cloneable {

	/**
	 * Each field starts as a freshly built record, so a new EV never holds a null record. These
	 * fields are the only state that clone, clear and equals touch.
	 */
	BOOKMARK_LABEL mBookmarkLabel = new BOOKMARK_LABEL();
	BOOK_CLIP mBookClip = new BOOK_CLIP();
	BULLET_TYPE mBulletType = new BULLET_TYPE();
	BWP_CHART mBwpChart = new BWP_CHART();
	BWP_GRAP_ATTR_INFO mBwpGrapAttrInfo = new BWP_GRAP_ATTR_INFO();
	BWP_OP_INFO mBwpOpInfo = new BWP_OP_INFO();
	BWP_SPLITCELL_MAXNUM mBwpSplitcellMaxnum = new BWP_SPLITCELL_MAXNUM();
	CARET_INFO mCaretInfo = new CARET_INFO();
	CARET_POS mCaretPos = new CARET_POS();
	CELL_PROPERTY mCellProperty = new CELL_PROPERTY();
	CHART_FONTDATA mChartFontdata = new CHART_FONTDATA();
	CONFIG_INFO mConfigInfo = new CONFIG_INFO();
	DRAW_CELLLINE mDrawCellline = new DRAW_CELLLINE();
	DRAW_GRADIENTCOLOR_INFO mDrawGradientcolorInfo = new DRAW_GRADIENTCOLOR_INFO();
	DUALVIEW_POS mDualviewPos = new DUALVIEW_POS();
	EDITOR_OBJECT_POINTARRAY mEditorObjectPointarray = new EDITOR_OBJECT_POINTARRAY();
	FONT_INFO mFontInfo = new FONT_INFO();
	FRAME_DETECTION_AREA mFrameDetectionArea = new FRAME_DETECTION_AREA();
	GUIDES_INFO mGuidesInfo = new GUIDES_INFO();
	GUI_BORDER_EVENT mGuiBorderEvent = new GUI_BORDER_EVENT();
	GUI_SHEET_ALL_CHART_EVENT mGuiSheetAllChartEvent = new GUI_SHEET_ALL_CHART_EVENT();
	GUI_SHEET_CHART_AXESINFO_EVENT mGuiSheetChartAxesinfoEvent = new GUI_SHEET_CHART_AXESINFO_EVENT();
	GUI_SHEET_CHART_DATALABELINFO_EVENT mGuiSheetChartDatalabelinfoEvent = new GUI_SHEET_CHART_DATALABELINFO_EVENT();
	GUI_SHEET_CHART_EVENT mGuiSheetChartEvent = new GUI_SHEET_CHART_EVENT();
	GUI_SHEET_CHART_STYLEINFO_EVENT mGuiSheetChartStyleinfoEvent = new GUI_SHEET_CHART_STYLEINFO_EVENT();
	GUI_SHEET_CHART_TITLEINFO_EVENT mGuiSheetChartTitleinfoEvent = new GUI_SHEET_CHART_TITLEINFO_EVENT();
	HYPERLINK_INFO mHyperlinkInfo = new HYPERLINK_INFO();
	HeaderFooterOption mHeaderfooteroption = new HeaderFooterOption();
	INVALID_DRAW_INFO mInvalidDrawInfo = new INVALID_DRAW_INFO();
	MEMO_CMD_DATA mMemoCmdData = new MEMO_CMD_DATA();
	PAGE_DISPLAY_INFO mPageDisplayInfo = new PAGE_DISPLAY_INFO();
	PAPER_INFO mPaperInfo = new PAPER_INFO();
	PDF_ANNOT_ITEM mPdfAnnotItem = new PDF_ANNOT_ITEM();
	PROPERTIES mProperties = new PROPERTIES();
	RANGE mRange = new RANGE();
	RULERBAR_PAGE_INFO mRulerbarPageInfo = new RULERBAR_PAGE_INFO();
	SCREEN_INFO mScreenInfo = new SCREEN_INFO();
	SCROLLINFO_EDITOR mScrollinfoEditor = new SCROLLINFO_EDITOR();
	SECTION_INFO mSectionInfo = new SECTION_INFO();
	SET_PARAATT_INFO mSetParaattInfo = new SET_PARAATT_INFO();
	SHAPE_3D_FORMAT mShape3dFormat = new SHAPE_3D_FORMAT();
	SHAPE_3D_ROTATION mShape3dRotation = new SHAPE_3D_ROTATION();
	SHAPE_ARTISTIC_EFFECT mShapeArtisticEffect = new SHAPE_ARTISTIC_EFFECT();
	SHAPE_CROPPING mShapeCropping = new SHAPE_CROPPING();
	SHAPE_EFFECT mShapeEffect = new SHAPE_EFFECT();
	SHAPE_FILL mShapeFill = new SHAPE_FILL();
	SHAPE_GLOW mShapeGlow = new SHAPE_GLOW();
	SHAPE_LINE_COLOR mShapeLineColor = new SHAPE_LINE_COLOR();
	SHAPE_LINE_STYLE mShapeLineStyle = new SHAPE_LINE_STYLE();
	SHAPE_LOCATION mShapeLocation = new SHAPE_LOCATION();
	SHAPE_PICTURE_COLOR mShapePictureColor = new SHAPE_PICTURE_COLOR();
	SHAPE_PICTURE_CORRECTION mShapePictureCorrection = new SHAPE_PICTURE_CORRECTION();
	SHAPE_QUICK_STYLE mShapeQuickStyle = new SHAPE_QUICK_STYLE();
	SHAPE_REFLECTION mShapeReflection = new SHAPE_REFLECTION();
	SHAPE_SHADOW mShapeShadow = new SHAPE_SHADOW();
	SHAPE_SIZE mShapeSize = new SHAPE_SIZE();
	SHAPE_SOFTEDGE mShapeSoftedge = new SHAPE_SOFTEDGE();
	SHAPE_TEXTBOX mShapeTextbox = new SHAPE_TEXTBOX();
	SHEET_AUTOFILTER_CONTEXT mSheetAutofilterContext = new SHEET_AUTOFILTER_CONTEXT();
	SHEET_CELL_INFO mSheetCellInfo = new SHEET_CELL_INFO();
	SHEET_CF_INFO mSheetCfInfo = new SHEET_CF_INFO();
	SHEET_FORMAT_INFO mSheetFormatInfo = new SHEET_FORMAT_INFO();
	SHEET_HYPERLINK_INFO mSheetHyperlinkInfo = new SHEET_HYPERLINK_INFO();
	SHEET_INFO mSheetInfo = new SHEET_INFO();
	SLIDE_ANIMATION_INFO mSlideAnimationInfo = new SLIDE_ANIMATION_INFO();
	SLIDE_TRANSITION_INFO mSlideTransitionInfo = new SLIDE_TRANSITION_INFO();
	SUMMARY_DATA mSummaryData = new SUMMARY_DATA();
	TABLE_GUIDES mTableGuides = new TABLE_GUIDES();
	TABLE_STYLE_INFO mTableStyleInfo = new TABLE_STYLE_INFO();
	TOUCH_INFO mTouchInfo = new TOUCH_INFO();

	/**
	 * Returns the held record, not a copy: the caller reads or fills it in place, and it stays the
	 * held object until clear swaps in new records.
	 */
	public BOOK_CLIP getBookClip() {
		return mBookClip;
	}

	public CONFIG_INFO getConfigInfo() {
		return mConfigInfo;
	}

	public DRAW_GRADIENTCOLOR_INFO getGradientDrawInfo() {
		return mDrawGradientcolorInfo;
	}

	public MEMO_CMD_DATA getMemoCmdData() {
		return mMemoCmdData;
	}

	public PAPER_INFO getPaperInfo() {
		return mPaperInfo;
	}

	public PDF_ANNOT_ITEM getPdfAnnotationListItem() {
		return mPdfAnnotItem;
	}

	public RANGE getRange() {
		return mRange;
	}

	public RULERBAR_PAGE_INFO getRulerbarPgInfo() {
		return mRulerbarPageInfo;
	}

	public SCROLLINFO_EDITOR getScrollInfoEditor() {
		return mScrollinfoEditor;
	}

	public SHAPE_QUICK_STYLE getShapeQuickStyleInfo() {
		return mShapeQuickStyle;
	}

	public SHEET_AUTOFILTER_CONTEXT getSheetAutoFilterContext() {
		return mSheetAutofilterContext;
	}

	public SHEET_INFO getSheetInfo() {
		return mSheetInfo;
	}

	public TOUCH_INFO getTouchInfo() {
		return mTouchInfo;
	}

	/**
	 * Bookmark list items are handed out as arrays that the engine fills in one call, so each
	 * request gets a record of its own.
	 */
	public PDF_BOOKMARK_LIST_ITEM getPdfBookmarkListItem() {
		return new PDF_BOOKMARK_LIST_ITEM();
	}

	/** Drops every record held, leaving fresh empty ones in their place. */
	public void clear() {
		// Each record field gets a new instance from its no-argument constructor, so constructor
		// setup, such as the filled name slots of CHART_FONTDATA, runs again. Records handed out
		// earlier by the getters are no longer held, so writes to them after clear do not reach
		// this EV. A reflective failure is rethrown unchecked, and fields already replaced stay
		// replaced.
		try {
			for (Field f : EV.class.getDeclaredFields()) {
				if (isRecord(f.getType()))
					f.set(this, f.getType().getDeclaredConstructor().newInstance());
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A copy of every record held, so later changes to this EV do not reach the copy. */
	@Override
	public EV clone() {
		// The new EV's own fresh records are overwritten one by one with deep copies of this EV's
		// records. super.clone is not called, so the copy is built only through this field walk,
		// and a constructor failure inside copy surfaces as IllegalStateException.
		EV ev = new EV();
		try {
			for (Field f : EV.class.getDeclaredFields()) {
				if (isRecord(f.getType()))
					f.set(ev, copy(f.get(this)));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return ev;
	}

	/** True when both hold records with the same values. */
	public boolean equals(EV ev) {
		// Because the parameter is EV, this overloads equals(Object) rather than overriding it: a
		// call through an Object-typed reference, or a hash collection, still compares by
		// identity. Records are compared in field order, and the first difference returns false.
		if (ev == null)
			return false;
		try {
			for (Field f : EV.class.getDeclaredFields()) {
				if (isRecord(f.getType()) && !same(f.get(this), f.get(ev)))
					return false;
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return true;
	}

	private static boolean isRecord(Class<?> c) {
		// Binary names of nested classes use '$', so this matches EV's direct records and records
		// nested deeper, such as EV$SHAPE_FILL$PICTURE_TEXTURE_DETAIL. It does not match EV
		// itself, arrays, Strings, Points or Bitmaps.
		return c.getName().startsWith(EV.class.getName() + "$");
	}

	private static Object copy(Object o) throws IllegalAccessException {
		// Null stays null, so an empty array slot or an unset Bitmap comes through as null.
		if (o == null)
			return null;
		Class<?> c = o.getClass();
		// An array is rebuilt with the same component type and length, and each element is copied
		// recursively. For example, ptObjPoint of EDITOR_OBJECT_POINTARRAY becomes a new array of
		// 10 new EDIT_OBJECT_POINT records, each with its own Point. Elements of an int[] arrive
		// boxed and are stored back unboxed.
		if (c.isArray()) {
			int n = Array.getLength(o);
			Object a = Array.newInstance(c.getComponentType(), n);
			for (int i = 0; i < n; i++)
				Array.set(a, i, copy(Array.get(o, i)));
			return a;
		}
		// Point and RectF are mutable platform types outside EV, so each gets its own instance;
		// sharing them would let a change to the original move the copy's coordinates.
		if (o instanceof Point)
			return new Point((Point)o);
		if (o instanceof RectF)
			return new RectF((RectF)o);
		// Everything else is returned as the same object. Boxed primitives and Strings cannot
		// change, but a Bitmap such as pBitmapData ends up shared by the original and the copy.
		if (!isRecord(c))
			return o;
		Object r;
		try {
			// The constructor runs before the fields are overwritten, so any arrays it allocates
			// are replaced by the copied ones, and the copy keeps the source's array lengths.
			r = c.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		for (Field f : c.getDeclaredFields()) {
			// Static fields belong to the class, not to the record, so they are skipped. Primitive
			// fields are read boxed and written back unboxed by Field.set.
			if (!Modifier.isStatic(f.getModifiers()))
				f.set(r, copy(f.get(o)));
		}
		return r;
	}

	private static boolean same(Object a, Object b) throws IllegalAccessException {
		// The same reference, or two nulls, counts as equal at once.
		if (a == b)
			return true;
		// Values of different runtime classes never match, for example an int[] against a char[]
		// or a null against a record.
		if (a == null || b == null || a.getClass() != b.getClass())
			return false;
		Class<?> c = a.getClass();
		// Arrays match only with the same length and pairwise matching elements: char[2] {'a', 0}
		// against {'a', 1} differs at index 1.
		if (c.isArray()) {
			int n = Array.getLength(a);
			if (n != Array.getLength(b))
				return false;
			for (int i = 0; i < n; i++) {
				if (!same(Array.get(a, i), Array.get(b, i)))
					return false;
			}
			return true;
		}
		// Non-record values use their own equals: boxed numbers and Strings by value, and Point
		// and RectF by their coordinates. For float and double fields this is boxed equality,
		// where NaN matches NaN and 0.0 does not match -0.0.
		if (!isRecord(c))
			return a.equals(b);
		// A record matches when every instance field matches recursively, so records without
		// fields, such as BOOKMARK_LABEL, always match one another.
		for (Field f : c.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !same(f.get(a), f.get(b)))
				return false;
		}
		return true;
	}

	/**
	 * Holds no fields, so clone gives an empty new instance and equals finds nothing in it to
	 * differ.
	 */
	public static class BOOKMARK_LABEL {
	}

	public static class BOOK_CLIP {
		public String szClipName = "";
		public String szFilePath = "";
	}

	public static class BULLET_TYPE {
		public int nBulletMode;
		public int nBulletType;
	}

	public static class BWP_CHART {
		public boolean bExistHideCell;
		public boolean bPlotVisOnly;
		public int nBarType;
		public int nChartType;
		public int nDimension;
		public int nItemCnt;
		public int nLegend;
		public int nSerialCnt;
		/**
		 * The String arrays start with length 0 rather than null, so a fresh record can be looped
		 * over without a null check.
		 */
		public String[] serialData = new String[0];
		public String[] strItemName = new String[0];
		public String[] strSerialName = new String[0];
		public String szTitle = "";
		public String szXAxis = "";
		public String szYAxis = "";
	}

	public static class BWP_GRAP_ATTR_INFO {
		public int bReplacementAllowed;
		public int eObjectType;
		public int nShapeStyle;
		public int nShapeType;
	}

	public static class BWP_OP_INFO {
		public int nCaretMode;
		public int nStatusOP;
	}

	public static class BWP_SPLITCELL_MAXNUM {
	}

	public static class CARET_INFO {
		public int bCaret;
		public int nDirection;
		public int nHeight;
		public int nWidth;
		public int nX;
		public int nY;
	}

	public static class CARET_POS {
		public int nColPos;
		public int nParaPos;
	}

	public static class CELL_PROPERTY {
	}

	public static class CHART_FONTDATA {
		/**
		 * Six name slots, each set to an empty string by the constructor, so no slot of a fresh
		 * record is null; copy reruns this constructor and then replaces the array.
		 */
		public String[] fNames = new String[6];
		public float fRatio;

		public CHART_FONTDATA() {
			for (int i = 0; i < fNames.length; i++)
				fNames[i] = "";
		}
	}

	public static class CONFIG_INFO {
		public int nCurPage;
		public int nFitToWidthZoomValue;
		public int nMaxZoom;
		public int nMinZoom;
		public int nReflowState;
		public int nTotalPages;
		public int nZoomRatio;
	}

	public static class DRAW_CELLLINE {
	}

	public static class DRAW_GRADIENTCOLOR_INFO {
		public boolean bBright;
		public long lColor1;
		public long lColor3;
		public long lSelectedColor;
		public boolean bSupport;
		public long lColor2;
	}

	public static class DUALVIEW_POS {
	}

	public static class EDITOR_OBJECT_POINTARRAY {
		public int bClipEnable;
		public Point clipEnd = new Point();
		public Point clipStart = new Point();
		public int nAdjustHandleCnt;
		public int nAnimationOrderCnt;
		public int nConnectionPointCnt;
		public int nIsLineEndPointLock;
		public int nIsLineStartPointLock;
		public int nMultiObj;
		public int nObjPointCnt;
		public int nSmartGuidesCnt;
		/**
		 * The object arrays have fixed sizes: 10 slots for handle, connection and object points,
		 * and 6 for smart-guide starts and ends. The constructor fills every one of those slots
		 * with an object, while ptAnimationOrder and ptSmartGuidesType start as zeros. The count
		 * fields are plain ints that nothing here ties to the array lengths.
		 */
		public EDIT_OBJECT_POINT[] ptAdjustHandlePoint = new EDIT_OBJECT_POINT[10];
		public int[] ptAnimationOrder = new int[10];
		public EDIT_OBJECT_POINT[] ptConnectionPoint = new EDIT_OBJECT_POINT[10];
		public EDIT_OBJECT_POINT[] ptObjPoint = new EDIT_OBJECT_POINT[10];
		public EDIT_OBJECT_RANGE ptObjRange = new EDIT_OBJECT_RANGE();
		public Point[] ptSmartGuidesEnd = new Point[6];
		public Point[] ptSmartGuidesStart = new Point[6];
		public int[] ptSmartGuidesType = new int[6];

		public EDITOR_OBJECT_POINTARRAY() {
			for (int i = 0; i < ptAdjustHandlePoint.length; i++)
				ptAdjustHandlePoint[i] = new EDIT_OBJECT_POINT();
			for (int i = 0; i < ptConnectionPoint.length; i++)
				ptConnectionPoint[i] = new EDIT_OBJECT_POINT();
			for (int i = 0; i < ptObjPoint.length; i++)
				ptObjPoint[i] = new EDIT_OBJECT_POINT();
			for (int i = 0; i < ptSmartGuidesEnd.length; i++)
				ptSmartGuidesEnd[i] = new Point();
			for (int i = 0; i < ptSmartGuidesStart.length; i++)
				ptSmartGuidesStart[i] = new Point();
		}

		/**
		 * Each slot owns its own Point, so writing one slot's coordinates never moves another's.
		 */
		public static class EDIT_OBJECT_POINT {
			public Point point = new Point();
			public int nObjectType;
		}

		/**
		 * A record nested inside a record: copy and same reach it through the ptObjRange field and
		 * give the copy fresh Points.
		 */
		public static class EDIT_OBJECT_RANGE {
			public int eEditing;
			public Point editingEndPoint = new Point();
			public Point editingStartPoint = new Point();
			public Point endPoint = new Point();
			public int nMarkingRectCount;
			public int nObjectEditInfo;
			public int nObjectType;
			public Point sObjectSize = new Point();
			public Point startPoint = new Point();
			public Point startPointFromPage = new Point();
			public int nRotateAngle;
			public int nEditingAngle;
			public int bGroupEnabled;
			public boolean bDML;
			public boolean bSupport3D;
			public boolean b2007DocxVML;
			public boolean bSupport3DBevel;
			public boolean b3D;
			public boolean b3DBevel;
			public int bRotationEnabled;
			public int bPureImage;
			public int startMarkDirection;
			public int endMarkDirection;
		}
	}

	public static class FONT_INFO {
		public int nBColor;
		public int nFColor;
		public int nFSize;
		public int nFontAtt;
		public int nUColor;
		public int nUNum;
		public String szFontName = "";
	}

	public static class FRAME_DETECTION_AREA {
		public double m_dDeviceDIP;
		public double m_nAdjustHandleDetectionMargin;
		public double m_nCtrlBoxMargin;
		public double m_nFrameDetectionMargin;
		public double m_nRotCtrlBoxHeight;
		public double m_nSheetDetectionMargin;
		public double m_nVMLShapeHandlePosMargin;
	}

	public static class GUIDES_INFO {
	}

	public static class GUI_BORDER_EVENT {
		public int nBorderLeftColor;
		public int nBorderMask;
		public int nBorderStyle;
		public int nBorderWidth;
		public int nCellColor;
		public int nStyleID;
	}

	public static class GUI_SHEET_ALL_CHART_EVENT {
		public boolean bExternData;
		public boolean bPlotVisOnly;
		public int nChartStyle;
		public int nLegend;
		public int nMainType;
		public int nSeriesIn;
		public int nSubType;
		public String szTitle = "";
		public String szXAxis = "";
		public String szYAxis = "";
		public RANGE tRange = new RANGE();
	}

	public static class GUI_SHEET_CHART_AXESINFO_EVENT {
		public char[] bAxesInfo = new char[2];
		public char[] bExistAxes = new char[2];
		public char bHasMinusValue;
		public char[] bScaleInfo = new char[2];
		public double[] dLogBase = new double[2];
		public int[] nAlignment = new int[2];
		public int nChart;
		public int[] nUnitIndex = new int[2];
	}

	public static class GUI_SHEET_CHART_DATALABELINFO_EVENT {
		public int bEnableNumFmt;
		public int nChart;
		public int nDecPlaces;
		public int nFlag;
		public int nLabelPos;
		public int nNegativeType;
	}

	public static class GUI_SHEET_CHART_EVENT {
	}

	public static class GUI_SHEET_CHART_STYLEINFO_EVENT {
		public int nCharteffect;
	}

	public static class GUI_SHEET_CHART_TITLEINFO_EVENT {
		public boolean bPlotVisOnly;
		public boolean bShowChartBorder;
		public boolean bShowPlotBorder;
		public boolean bShowTitle;
		public int nChart;
		public int nChartStyle;
	}

	public static class HYPERLINK_INFO {
		public int bAutoHyper;
		public int bUse;
		public String szHyperLink = "";
		public String szHyperText = "";
	}

	public static class HeaderFooterOption {
		public boolean a_diffFirstPage;
		public boolean a_diffOddEvenPages;
		public int a_linkToPrevFooter;
		public int a_linkToPrevHeader;
	}

	public static class INVALID_DRAW_INFO {
	}

	public static class MEMO_CMD_DATA {
		public boolean bShow;
		public int nMemoId;
		public String strMemo = "";

		/** Empties the command data before the next memo command fills it. */
		public void clear() {
			// Resets to the values of a new record but keeps the same object, unlike EV.clear,
			// which swaps the record; a reference from getMemoCmdData therefore stays tied to this
			// EV.
			nMemoId = 0;
			bShow = false;
			strMemo = "";
		}
	}

	public static class PAGE_DISPLAY_INFO {
		public int nPageFooterBoundaryHeight;
		public int nPageHeaderBoundaryHeight;
		public int nPageHeight;
		public int nPageNum;
		public int nPageWidth;
		public int nScreenPagePosX;
		public int nScreenPagePosY;

		/** True once the engine has laid this page out on the screen. */
		public boolean isValidInfo() {
			// Both sizes must be positive: a fresh record (0 by 0) gives false, and width 800 with
			// height 0 still gives false.
			return nPageWidth > 0 && nPageHeight > 0;
		}
	}

	public static class PAPER_INFO {
		public int a_Bottom;
		public int a_Column;
		public int a_Left;
		public int a_MarginType;
		public int a_OrientationType;
		public int a_Right;
		public int a_SizeType;
		public int a_Top;
		public int a_bAllPage;
	}

	public static class PDF_ANNOT_ITEM {
		public int AnnotItem;
		public int nIndex;
		public int nLineStyle;
		public int nPageNum;
		public int nStyle;
		public int nSubType;
		public long nTime;
		public int nType;
		public String pText = "";
		/**
		 * Four floats, all zero in a fresh record; copy gives the clone its own array.
		 */
		public float[] rect = new float[4];
	}

	public static class PDF_BOOKMARK_LIST_ITEM {
		public long item;
		public String szTitle = "";
		public String szURL = "";
		public int nType;
		public boolean bHasChild;
	}

	public static class PROPERTIES {
		public int byPageEdgeWidth;
		public int dwBgColor;
		public int dwEdgeColor;
		public int dwOutlineColor;
		public int nMakeThumbnailPages;
	}

	public static class RANGE {
		public int nBottom;
		public int nCol1;
		public int nCol2;
		public int nLeft;
		public int nRight;
		public int nRow1;
		public int nRow2;
		public int nTop;
	}

	public static class RULERBAR_PAGE_INFO {
		public int nPageLeftLogical;
		public int nPageRightLogical;
		public int nPageRightPos;
		public int nReturn;
		public int nTextLeftPos;
		public int nTextRightPos;
	}

	public static class SCREEN_INFO {
		public int nWidth;
		public int nX;
		public int nY;
	}

	public static class SCROLLINFO_EDITOR {
		public int nCurPosX;
		public int nCurPosY;
		public int nHeight;
		public int nWidth;
	}

	public static class SECTION_INFO {
		public boolean bSectionEvenPage;
		public boolean bSectionFirstPage;
		public boolean bSectionOddPage;
		public int nSectionNum;
		public int nTotalSectionNum;
	}

	public static class SET_PARAATT_INFO {
		public int FirstLineValue;
		public int nHAlignType;
		public int nLeftMarginValue;
		public int nLineSpaceValue;
		public int nParaBottomValue;
		public int nParaTopValue;
		public int nRightMarginValue;
		public int nVAlignType;
	}

	public static class SHAPE_3D_FORMAT {
		public int nBackDepth;
		public float nBevelBottomHeight;
		public int nBevelBottomType;
		public float nBevelBottomWidth;
		public float nBevelTopHeight;
		public int nBevelTopType;
		public float nBevelTopWidth;
		public int nContourColor;
		public int nContourSize;
		public int nDepthColor;
		public int nSurfaceAngle;
		public int nSurfaceLight;
		public int nSurfaceMaterial;
	}

	public static class SHAPE_3D_ROTATION {
		public int n3DCameraType;
		public int nObjectPos;
		public int nPerspectiveAngle;
		public int nPreset;
		public float nXRotation;
		public float nYRotation;
		public float nZRotation;
	}

	public static class SHAPE_ARTISTIC_EFFECT {
	}

	public static class SHAPE_CROPPING {
		public int nCropSelector;
		public int nShape;
	}

	public static class SHAPE_EFFECT {
	}

	public static class SHAPE_FILL {
		public int nFillSelector;
		public int nGradientAngle;
		public int nGradientDirection;
		public long nGradientEndColor;
		public long nGradientStartColor;
		public int nGradientType;
		public int nPictureTransparency;
		public long nSolidColor;
		public int nSolidTransparency;
		/**
		 * Created along with the record, so stPictureTextureDetail is never null in a fresh
		 * SHAPE_FILL; its Bitmap starts null.
		 */
		public PICTURE_TEXTURE_DETAIL stPictureTextureDetail = new PICTURE_TEXTURE_DETAIL();

		public static class PICTURE_TEXTURE_DETAIL {
			public int nPictureTextureSelector;
			public int nPictureTextureType;
			/**
			 * copy hands this same Bitmap object to the clone, and same compares it with Bitmap's
			 * own equals.
			 */
			public Bitmap pBitmapData;
		}
	}

	public static class SHAPE_GLOW {
		public int nColor;
		public int nPreset;
		public int nSize;
		public int nTransparency;
	}

	public static class SHAPE_LINE_COLOR {
		public int nGradientDirection;
		public int nGradientPresetColors;
		public int nGradientStopNumbers;
		public int nGradientType;
		public int nLineColorSelector;
		public long nSolidColor;
		public int nSolidTransparency;
	}

	public static class SHAPE_LINE_STYLE {
		public int nCapType;
		public int nCompoundType;
		public int nDashType;
		public int nJoinType;
		public float nWidth;
		/**
		 * A nested record field, deep-copied along with its parent.
		 */
		public ARROW stArrow = new ARROW();

		public static class ARROW {
			public int nBeginType;
			public int nBeginSize;
			public int nEndType;
			public int nEndSize;
		}
	}

	public static class SHAPE_LOCATION {
	}

	public static class SHAPE_PICTURE_COLOR {
	}

	public static class SHAPE_PICTURE_CORRECTION {
		public int nBrightness;
		public int nContrast;
		public int nSoftenSharpen;
	}

	public static class SHAPE_QUICK_STYLE {
		public int nLinePreset;
		public int nPicturePreset;
		public int nQuickStyleFrameType;
		public int nShapePreset;
	}

	public static class SHAPE_REFLECTION {
		public int nBlur;
		public int nDistance;
		public int nPreset;
		public int nSize;
		public int nTransparency;
	}

	public static class SHAPE_SHADOW {
		public float nAngle;
		public float nBlur;
		public long nColor;
		public float nDistance;
		public int nPreset;
		public float nSize;
		public int nTransparency;
	}

	public static class SHAPE_SIZE {
		public boolean bFlip;
		public boolean bMirror;
		public int nHeight;
		public int nRotation;
		public int nRotationPreset;
		public int nWidth;
	}

	public static class SHAPE_SOFTEDGE {
		public int nPreset;
		public int nSize;
	}

	public static class SHAPE_TEXTBOX {
	}

	public static class SHEET_AUTOFILTER_CONTEXT {
		/**
		 * Four separate RANGE objects, so changing one range never changes another, and a clone
		 * gets four new ones.
		 */
		public RANGE tDataRange = new RANGE();
		public RANGE tFilterRange = new RANGE();
		public RANGE tIndexRange = new RANGE();
		public RANGE tStartRange = new RANGE();
	}

	public static class SHEET_CELL_INFO {
		/**
		 * FORMULA_ERR_INFO itself holds a RANGE, so copy and same descend two levels below
		 * SHEET_CELL_INFO here.
		 */
		public FORMULA_ERR_INFO oFormulaErrInfo = new FORMULA_ERR_INFO();
		public RANGE tActiveRange = new RANGE();
		public RANGE tEditTextRange = new RANGE();
		public RANGE tSelectedRange = new RANGE();
		public int wColWidth;
		public int wRowHeight;

		public static class FORMULA_ERR_INFO {
			public int nErrorType;
			public RANGE tIndicatorPos = new RANGE();
		}
	}

	public static class SHEET_CF_INFO {
		public float nAverageValue;
		public int nRuleType;
		public RANGE tCFRuleRange = new RANGE();
	}

	public static class SHEET_FORMAT_INFO {
		public int bBold;
		public int bDoubleUnderLine;
		public int bItalic;
		public int bSeparate;
		public int bStrikeout;
		public int bSubScript;
		public int bSuperScript;
		public int bUnderLine;
		public boolean bWrap;
		public int dwCellType;
		public int dwFillColor;
		public int dwFontColor;
		public int dwFontMask;
		public int nFontSize;
		public String szFontName = "";
		public int wAccounting;
		public int wCurrency;
		public int wDate;
		public int wDecimalPlaces;
		public int wFormat;
		public int wFraction;
		public int wHorizontalAlignment;
		public int wNegative;
		public int wTime;
		public int wVerticalAlignment;
	}

	public static class SHEET_HYPERLINK_INFO {
		public int nType;
		public String szHyperLink = "";
		public String szHyperText = "";
	}

	public static class SHEET_INFO {
		public int bArabic;
		public int bFreeze;
		public int bProtectSheet;
		public String szSheetName = "";
	}

	public static class SLIDE_ANIMATION_INFO {
		public int nAnimationType;
		public int nDirectionType;
		public int nPresetType;
		public int nShapesType;
		public int nSpokesType;
		public int nTriggerType;
		public int nVanishingPointType;
		public int nFrameId;
		public int nOrder;
	}

	public static class SLIDE_TRANSITION_INFO {
		public int bAdvTime;
		public int nAdvTime;
		public int nEffectType;
	}

	public static class SUMMARY_DATA {
		public int nPage;
		public int nWords;
		public String szAuthor = "";
		public String szModifiedBy = "";
		public String szTitle = "";
	}

	public static class TABLE_GUIDES {
		public int a_col_bottom;
		public int a_col_left;
		public int a_col_right;
		public int a_col_top;
		public int a_row_bottom;
		public int a_row_left;
		public int a_row_right;
		public int a_row_top;
	}

	public static class TABLE_STYLE_INFO {
		public int nStyleValue;
	}

	/**
	 * Six int fields, all zero in a fresh record and again after EV.clear, because clear installs
	 * a new TOUCH_INFO.
	 */
	public static class TOUCH_INFO {
		public int nHeight;
		public int nWidth;
		public int nX;
		public int nXOffset;
		public int nY;
		public int nYOffset;
	}
}
