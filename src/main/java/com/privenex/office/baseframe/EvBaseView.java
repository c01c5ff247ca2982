/*
 * Hosts a document engine's rendering and text input on an Android SurfaceView. The engine renders
 * into an off-screen RGB_565 bitmap from getBitmap; onDraw copies it to the surface and draws
 * header/footer labels, the gesture processor's overlay, a ruler guide and table guides on top. A
 * gesture processor chosen per document type in setModeType receives key, IME and surface events,
 * and most public getters delegate to it. Text input runs through a small Editable that mirrors
 * the text around the engine caret. initEditable fills it, the IME and key listener edit it, and
 * EvChangeWatcher passes each change and any background-color spans to the engine and the gesture
 * processor. surfaceChanged opens or creates the document on its first call and reports later size
 * changes.
 */
package com.privenex.office.baseframe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.text.method.TextKeyListener.Capitalize;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.baseframe.gestureproc.EvPDFGestureProc;
import com.privenex.office.baseframe.gestureproc.EvPptGestureProc;
import com.privenex.office.baseframe.gestureproc.EvRtfGestureProc;
import com.privenex.office.baseframe.gestureproc.EvSheetGestureProc;
import com.privenex.office.baseframe.gestureproc.EvViewGestureProc;
import com.privenex.office.baseframe.gestureproc.EvWordGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class EvBaseView extends SurfaceView implements SurfaceHolder.Callback, E.EV_DOCTYPE, E.EV_GUI_EVENT, E.EDVA_PAGE_INFO_TYPE, E.EV_DOCEXTENSION_TYPE, E.EV_PDF_SMOOTH_DEBUG, E.EV_STATUS {

	static final boolean DEBUG_EXTRACT = true;
	static final boolean USE_RENDER_THREAD = false;
	private final String LOG_CAT = "EvBaseView";
	/**
	 * Number of characters asked from the engine on each side of the caret when initEditable
	 * refills the buffer, exposed through getInitBufferSize.
	 */
	private final int BUFFER_SIZE = 100;

	/**
	 * Message codes for mHandler: one for a size mismatch, and two for the out-of-memory toasts
	 * posted when getBitmap or getPrintBitmap cannot allocate.
	 */
	protected static final int SCREEN_SIZE_MISMATCH = 0;
	private static final int HANDLE_CB_GET_PRINT_BITMAP = 1;
	private static final int HANDLE_CB_GET_BITMAP = 2;

	/**
	 * Set in setInit. drawHeaderFooter, getHeaderFooterStr and drawTableGuides return early while
	 * it is null, but surfaceChanged and surfaceCreated dereference it directly, so setInit must
	 * run before the surface appears.
	 */
	private EvBaseViewerActivity mActivity = null;

	/**
	 * False until the first surfaceChanged, which uses it to open the document once and to treat
	 * every later call as a resize.
	 */
	protected boolean bSurfaceCreated = false;
	protected int mEvEditModeType = 0;
	protected String mFilePath = null;
	protected String mTempPath = null;
	protected String mBookMarkPath = null;
	protected int mOpenType = 0;

	protected int m_eNewTemplatePPT = 0;

	/**
	 * mWidth and mHeight hold the size last reported to the gesture processor or requested by
	 * getBitmap. mOldWidth and mOldHeight keep the previous pair for OnSurfaceChanged.
	 */
	protected int 			mOldWidth = 0;
	protected int 			mOldHeight = 0;
	protected int 			mWidth = 0;
	protected int 			mHeight = 0;
	protected Bitmap 		mBitmap = null;
	protected Bitmap 		mPrintResultBitmap = null;
	protected SurfaceHolder	mSurfaceHolder;

	/**
	 * Allocation and recycle counts of mBitmap; they are only written to the log.
	 */
	static int alloc1 = 0;
	static int free1 = 0;

	public EvBaseGestureProc mGestureProc = null;
	protected EvChangeWatcher mChangeWatcher;
	/**
	 * Passed to the page-info timer calls and reset to 0xFFFF after each of them.
	 */
	public int mCallBackID = 0xffff;

	/**
	 * Shadow buffer holding a slice of the document text around the caret; the IME and key
	 * listener edit it in place of the engine text.
	 */
	protected Editable mEditable = null;
	protected EvInputConnection mIc = null;
	protected KeyListener mInput = null;

	/**
	 * Refreshed from checkComposing on each text change, and true while a composing span exists.
	 */
	protected boolean mbComposing = true;
	protected CharSequence mCompText = null;
	protected int mCompLen = 0;
	/**
	 * While true, the next onTextChanged is not forwarded to the gesture processor and resets the
	 * flag instead.
	 */
	protected boolean mbEditableClear = false;
	/**
	 * mbKeyProc is set on each key down, and mbForceClear on up, down and Enter. onKeyUp clears
	 * the buffer when force clear is set, and commitText and setComposingText reset both flags.
	 */
	public boolean mbKeyProc = false;
	protected boolean mbForceClear = false;
	protected boolean m_balreadyDo = false;

	protected boolean mbPrint = false;
	protected boolean mbPageLayoutChangingMode = false;

	protected boolean mbChangekeyboardtoPanel = false;

	/**
	 * Set by onSpanRemoved, together with the start and end, when a background-color span leaves
	 * the buffer. The next beforeTextChanged consumes it and resets the engine's composing back
	 * color.
	 */
	protected boolean mbRemoveBColor = false;
	protected int	mRemoveBColorS;
	protected int	mRemoveBColorE;
	/**
	 * Set when a background span at position 0 was removed by a deletion with the caret at 0. The
	 * next change with the caret past 0 clears it and resets the back color again.
	 */
	protected boolean mbDeletedFirstPos = false;
	/**
	 * Created lazily in onCreateInputConnection. Until then the batch-edit calls do not count and
	 * getBatchEditNesting returns 0.
	 */
	InputMethodState mInputMethodState;

	protected int[] offset = new int[2];
	/**
	 * Only stored and returned by its setter and getter.
	 */
	protected int mInterfaceHandleAddress = 0;
	/**
	 * Starts true, so surfaceChanged calls IInitialize only after setIsinit(false).
	 */
	protected boolean isInit = true;
	public boolean mbShowClipboard = false;

	/**
	 * A value above 0 makes onDraw draw the engine's table guide rectangles.
	 */
	public int mTableGuidesMode = 0;

	// Set by the screen for the one redraw a caret blink asks for (message 59).
	public boolean mIsCursorDraw = false;
	// Set when the surface of a sheet is created, so the next surfaceChanged runs even at the same size.
	protected boolean mbCallOnSurfaceChanged = false;

	/**
	 * Auto filter state of the sheet as checkOpAutoFilter2 last read it: 0 no filter, 1 filtered.
	 */
	public class AutoFilterOption {
		private int mAutoFilterState = 0;

		public int GetAutoFilterState() {
			return mAutoFilterState;
		}
	}

	public AutoFilterOption mOpAutoFilter_2 = new AutoFilterOption();

	/**
	 * Asks the engine whether a sheet filter is running; a missing interface counts as not
	 * filtered.
	 */
	public void checkOpAutoFilter2() {
		EvInterface docInterface = EvInterface.getInterface();
		mOpAutoFilter_2.mAutoFilterState = ( docInterface != null && docInterface.ISheetFilterIsRunning() ) ? 1 : 0;
	}

	/**
	 * Private IME command that updateCaretPos sends on one vendor build.
	 */
	final String CMD_IME_ACTION_INIT_COMPOSING = "imeAction:initComposing";

	public EvBaseView( Context context) {
		this(context, null);
	}

	public EvBaseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All constructors end here. The view registers itself as its own surface callback and accepts
	 * focus and clicks, so key and IME events reach it.
	 */
	public EvBaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		EvUtil.setInputMethodManager(null);

		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		bSurfaceCreated = false;
		mTableGuidesMode = 0;

		setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
		setLongClickable(true);

		// The buffer starts empty with the caret at 0, and the key listener capitalizes sentences.
		// clearEditable later picks the listener based on the character before the caret.
		if (mEditable == null) {
			mEditable = Editable.Factory.getInstance().newEditable("");
			Selection.setSelection(mEditable, 0);
		}

		if (mInput == null) {
			mInput = TextKeyListener.getInstance(false, Capitalize.SENTENCES);
		}

		// Attaches the change watcher and key listener to the new buffer, so edits from the first
		// key on reach EvChangeWatcher.
		setChangeWatcher();
	}

	/**
	 * The no-argument Handler binds to the constructing thread's looper, so the toasts and the
	 * OnSurfaceChanged call below run on that thread.
	 */
	protected final Handler mHandler = new Handler() {
		@Override public void handleMessage(Message msg) {

			switch(msg.what) {

				case EvBaseView.HANDLE_CB_GET_BITMAP: {

					// Posted 50 ms after getBitmap fails to allocate. The failure in
					// getPrintBitmap uses the next case, which shows the same text.
					Toast.makeText(getContext(), getResources().getText(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
					break;
				}

				case EvBaseView.HANDLE_CB_GET_PRINT_BITMAP: {

					Toast.makeText(getContext(), getResources().getText(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
					break;
				}

				// arg1 and arg2 carry the size the sender saw. Nothing happens unless a bitmap
				// exists and still differs from mWidth x mHeight when the message is handled.
				// Example: mWidth 1080 against a 720-wide bitmap proceeds, but a bitmap already
				// reallocated to 1080 makes the message a no-op.
				case EvBaseView.SCREEN_SIZE_MISMATCH: {
					if(mBitmap != null && mWidth != 0 && mHeight != 0 && (mWidth != mBitmap.getWidth() || mHeight != mBitmap.getHeight())) {

						try {
							CMLog.d(LOG_CAT, "Oops!! bitmap sizes are different mWidth=" + mWidth + " mHeight=" + mHeight + " bitmapW=" + mBitmap.getWidth() + " bitmapH=" + mBitmap.getHeight());
						} catch(NullPointerException e) {

						}

						// The gesture processor gets mWidth/mHeight as the old size and the
						// message's size as the new one.
						if(mGestureProc != null) {
							mGestureProc.OnSurfaceChanged(mWidth, mHeight, msg.arg1, msg.arg2);
						}
					}
				} break;

			}
			super.handleMessage(msg);
		}
	};

	public void checkScreen() {
		// Sends the current view size; the handler then compares mWidth/mHeight against the
		// bitmap.
		mHandler.sendMessage(mHandler.obtainMessage(SCREEN_SIZE_MISMATCH, getWidth(), getHeight()));
	}

	/**
	 * Pixel x of the vertical ruler guide. onDraw draws it only when the value is above 0, so -1
	 * and 0 hide it.
	 */
	private int mRulerGuideLinePosition = -1;
	public void setRulerGuideLinePosition(int nPosition) {
		mRulerGuideLinePosition = nPosition;
	}

	/**
	 * Any non-zero value makes onDraw add the header and footer labels.
	 */
	private int mHeaderFooterEditMode = 0;
	public void setHedaerFooterEditMode(int nMode) {
		mHeaderFooterEditMode = nMode;
	}

	/**
	 * Removes any earlier EvChangeWatcher before adding the current one, so repeated calls after
	 * each buffer reset never stack watchers that would each forward the same change. The spans
	 * cover the whole buffer with INCLUSIVE_INCLUSIVE flags, so they stretch over inserted text.
	 * This also holds when the buffer is empty and len is 0.
	 */
	public void setChangeWatcher() {

		int len = mEditable.length();

		if (mEditable instanceof Spannable) {

			Spannable span  = (Spannable) mEditable;

			EvChangeWatcher[] watchers = span.getSpans(0, span.length(), EvChangeWatcher.class);
			for (EvChangeWatcher watcher : watchers) {
				span.removeSpan(watcher);
			}

			if(mChangeWatcher == null)
				mChangeWatcher = new EvChangeWatcher();

			// Priority 100 is packed into the flags above SPAN_PRIORITY_SHIFT, which sets this
			// watcher's place in the buffer's priority ordering of spans.
			span.setSpan(mChangeWatcher, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE | (100 << Spannable.SPAN_PRIORITY_SHIFT));

			if (mInput != null) {
				span.setSpan(mInput, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
	}

	/**
	 * The activity must be both an EvBaseViewerActivity and an EvGestureCallback, or the casts
	 * throw ClassCastException. The paths and open type are only stored here and are read when the
	 * surface first changes; the gesture processor is built right away.
	 */
	public void setInit(Activity activity, int mode_type, String openFilePath, int docExtType, int OpenType, int aNewTemplatePPT, String aTempPath, String aBookMarkPath) {

		mFilePath = openFilePath;
		mTempPath = aTempPath;
		mBookMarkPath = aBookMarkPath;

		mOpenType = OpenType;
		m_eNewTemplatePPT = aNewTemplatePPT;

		mActivity = (EvBaseViewerActivity)activity;

		setModeType(activity, (EvGestureCallback)activity, docExtType, mode_type);
	}

	public void setPrintMode(boolean bset)
	{
		mbPrint = bset;
	}

	public boolean isPrintMode()
	{
		return mbPrint;
	}

	public void setPageLayoutChangeMode(Boolean bset)
	{
		mbPageLayoutChangingMode = bset;
	}

	public boolean isPageLayoutChangingMode() {
		return mbPageLayoutChangingMode;
	}

	/**
	 * 가상키보드에서 임의적으로 특정패널로 변경하기 위한 방법
	 * @param bset - true  : 변경패널
	 * 					  false : 복원
	 */
	public void setChangekeyboradtoPanel(boolean bset)
	{
		mbChangekeyboardtoPanel = bset;
	}

	public final KeyListener getKeyListener() {
		return mInput;
	}

	/**
	 * Handles no context menu item and reports every id as not consumed.
	 */
	public boolean onTextContextMenuItem(int id) {

		return false;
	}

	/**
	 * The old processor is finalized and the buffer refilled before the new one replaces it. Mode
	 * 1 builds the word processor, 2 the sheet one, 3 the presentation one and 37 the RTF one.
	 * Mode 6 builds the word processor only when USE_HWP_EDIT_SUPPORT() is true, else the view
	 * one. Any other mode chooses by extension type: 5, 20 or 38 give sheet, 6 gives PDF, and the
	 * rest give view. Example: mode 0 with extension 6 yields EvPDFGestureProc.
	 */
	public void setModeType(Activity activity, EvGestureCallback callbackListener, int docExtType, int mode_type) {

		mEvEditModeType = mode_type;
		// clearEditable reads the engine interface without a null check, so an interface must
		// exist whenever an earlier processor was set.
		if( mGestureProc != null ) {
			mGestureProc.Gesturefinalize();
			clearEditable();
		}

		switch(mode_type) {

		case 1:
			CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_WORD");
			mGestureProc = new EvWordGestureProc(activity, this, callbackListener);
			break;
		case 2:
			CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_SHEET");
			mGestureProc = new EvSheetGestureProc(activity, this, callbackListener);
			break;
		case 3:
			CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_PPT");
			mGestureProc = new EvPptGestureProc(activity, this, callbackListener);
			break;
		case 6:
			if ( CMModelDefine.B.USE_HWP_EDIT_SUPPORT() )
			{
				CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_WORD HWP");
				mGestureProc = new EvWordGestureProc(activity, this, callbackListener);
			}else {
				CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_VIEWMODE");
				mGestureProc = new EvViewGestureProc(activity, this, callbackListener);
			}
			break;
		case 37:
			CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_DOC_EXT_RTF");
			mGestureProc = new EvRtfGestureProc(activity, this, callbackListener);
			break;
		default:
			if (docExtType == 5 || docExtType == 20 || docExtType == 38) {
				CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_SHEET_VIEWMODE");
				mGestureProc = new EvSheetGestureProc(activity, this, callbackListener);
			} else if (docExtType == 6) {
				CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_PDF_VIEWMODE");
				mGestureProc = new EvPDFGestureProc(activity, this, callbackListener);
			} else {
				CMLog.d(LOG_CAT, "setModeTypeChanged = eEV_EDITOR_VIEWMODE");
				mGestureProc = new EvViewGestureProc(activity, this, callbackListener);
			}
			break;
		}

	}

	/**
	 * Page-info timers are stopped first because killPageInfo goes through mGestureProc, which is
	 * nulled last. The screen bitmap is recycled under mSyncObject, so it is not freed while
	 * onDraw or getBitmap holds the lock.
	 */
	public void destory() {

		killPageInfo();

		synchronized (mSyncObject) {

			if(mBitmap != null) {

				mBitmap.recycle();
				mBitmap = null;
			}
		}

		if(mPrintResultBitmap != null) {

			mPrintResultBitmap.recycle();
			mPrintResultBitmap = null;
		}

		if(mGestureProc != null) {
			mGestureProc.Gesturefinalize();
			mGestureProc = null;
		}
	}

	/**
	 * Lock shared by getBitmap, onDraw and destory around mBitmap.
	 */
	public Object mSyncObject = new Object();

	/**
	 * Returns the engine's target bitmap at exactly aScreenWidth x aScreenHeight, reallocating it
	 * when it is absent or a different size. Example: asking a 720x1280 bitmap for 1280x720
	 * recycles it and makes a new RGB_565 one. If mWidth/mHeight were 720x1280 they become
	 * 1280x720, and a size-mismatch message carries the new size.
	 */
	public Bitmap getBitmap(int aScreenWidth, int aScreenHeight, boolean isNotUsedSmoothRender) {

		synchronized (mSyncObject) {

			if (mBitmap == null || mBitmap.getWidth() != aScreenWidth || mBitmap.getHeight() != aScreenHeight) {

				// mWidth and mHeight are updated here, before the handler runs, so a later
				// surfaceChanged with this same size skips OnSurfaceChanged unless it is forced.
				if (mWidth != aScreenWidth || mHeight != aScreenHeight) {
					Message message = mHandler.obtainMessage();
					message.what = SCREEN_SIZE_MISMATCH;
					message.arg1 = aScreenWidth;
					mWidth = aScreenWidth;
					message.arg2 = aScreenHeight;
					mHeight = aScreenHeight;
					mHandler.sendMessage(message);
				}

				if (mBitmap != null) {

					mBitmap.recycle();
					CMLog.v("bitmap", "  recycled on EvBaseView");
					free1++;
					CMLog.v("bitmap test", "  recycled on EvBaseView ==" + free1);
					mBitmap = null;
				}

				// Out of memory leaves mBitmap null and returns it; an invalid size such as 0
				// returns null at once. In both cases the finally block runs before the return and
				// posts the not-enough-memory toast 50 ms later.
				try {
					mBitmap = Bitmap.createBitmap(aScreenWidth, aScreenHeight, Bitmap.Config.RGB_565);
					alloc1++;
					CMLog.v("bitmap test", "  create on EvBaseView ==" + alloc1);
				} catch (OutOfMemoryError oom) {
					mBitmap = null;
				} catch (IllegalArgumentException e) {
					mBitmap = null;
					return mBitmap;
				} finally {

					if (mBitmap == null) {
						mHandler.sendEmptyMessageDelayed(HANDLE_CB_GET_BITMAP, 50);
					}
				}
			}
		}
		return mBitmap;
	}	//////getBitmap()

	/**
	 * Same reallocation as getBitmap for the print result, but without the lock or size tracking.
	 * A failed allocation returns null and posts its toast. An IllegalArgumentException from an
	 * invalid size propagates to the caller.
	 */
	public Bitmap getPrintBitmap(int aScreenWidth, int aScreenHeight) {

		if (mPrintResultBitmap == null || mPrintResultBitmap.getWidth() != aScreenWidth ||
				mPrintResultBitmap.getHeight() != aScreenHeight) {

			if(mPrintResultBitmap != null) {
				mPrintResultBitmap.recycle();
				mPrintResultBitmap = null;
			}

			try {
				mPrintResultBitmap = Bitmap.createBitmap(aScreenWidth, aScreenHeight, Bitmap.Config.RGB_565);

			} catch (OutOfMemoryError oom) {
				mPrintResultBitmap = null;
			} finally {

				if (mPrintResultBitmap == null) {
					mHandler.sendEmptyMessageDelayed( HANDLE_CB_GET_PRINT_BITMAP, 50);
				}
			}
		}

		return mPrintResultBitmap;
	}	//////getPrintBitmap()


	protected Renderer mRenderThread = null;

	/**
	 * Draws one frame synchronously. The canvas is posted only if lockCanvas returned one, and a
	 * NullPointerException thrown while drawing is logged so that finally still posts the canvas.
	 */
	public void drawAllContents() {

		Canvas canvas = null;

		try {
			synchronized (mSurfaceHolder) {

				canvas = mSurfaceHolder.lockCanvas();
				if(canvas != null) {
					onDraw(canvas);
				}
			}
		} catch(NullPointerException e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param) {

		if( mGestureProc != null ) {
			mGestureProc.OnObjectPoints(param);
		}
	}

	/**
	 * Returns 0 when there is no gesture processor; GetObjCtrlEditInfo below does the same.
	 */
	public int GetObjCtrlType() {

		int ret = 0;

		if( mGestureProc != null ) {
			ret = mGestureProc.GetObjCtrlType();
		}

		return ret;
	}

	public int GetObjCtrlEditInfo() {

		int ret = 0;
		if( mGestureProc != null ) {
			ret = mGestureProc.GetObjCtrlEditInfo();
		}

		return ret;
	}

	/**
	 * Unlike the neighbouring getters, these three call mGestureProc without a null check, so
	 * setModeType must have run first.
	 */
	public EvObjectProc.OBJECT_INFO GetObjectInfo() {

		return mGestureProc.GetObjectInfo();
	}

	public EvObjectProc.OBJECT_RECT_INFO GetRectInfo() {

		return mGestureProc.GetRectInfo();
	}

	public EvObjectProc.OBJECT_MULTI_INFO GetMultiInfo() {

		return mGestureProc.GetMultiInfo();
	}

	/**
	 * Returns null when there is no gesture processor.
	 */
	public Point GetObjCtrlSize() {

		Point ret = null;

		if( mGestureProc != null ) {
			ret = mGestureProc.GetObjCtrlSize();
		}

		return ret;
	}

	/**
	 * Returns -1 when there is no gesture processor.
	 */
	public int GetObjCtrlSelIndex() {

		int ret = -1;

		if( mGestureProc != null ) {
			ret = mGestureProc.GetObjCtrlSelIndex();
		}

		return ret;
	}

	public int GetOpenType()	{ return mOpenType; }
	public void SetOpenType(int aOpenType) { mOpenType = aOpenType; }

	public void OnSheetAutoFilterIndexCellRect(int[] a_aRect) {

		if(mGestureProc != null) {
			mGestureProc.OnSheetAutoFilterIndexCellRect(a_aRect);
		}
	}

	public void OnSheetFormulaRangeRect(int a_nCount, int[] a_aRangeRect, int[] a_aCurRect) {

		if(mGestureProc != null) {
			mGestureProc.OnSheetFormulaRangeRect(a_nCount, a_aRangeRect, a_aCurRect);
		}
	}

	/*****************************************************************
	 * Render Event
	 ****************************************************************/
	@Override
	protected void onDraw(final Canvas canvas) {

		// Layers are drawn in order, later ones on top: engine bitmap, header/footer labels,
		// gesture overlay, ruler guide, table guides. The bitmap is drawn under mSyncObject and
		// skipped once recycled. setPageInfoTimer runs on every frame, passing mCallBackID and
		// resetting it.
		try {

				synchronized(mSyncObject) {

					if(mBitmap != null && !mBitmap.isRecycled()) {

						canvas.drawBitmap(mBitmap, 0, 0, null);
					}
				}

			if (mHeaderFooterEditMode != 0) {
				drawHeaderFooter(canvas);
			}

			setPageInfoTimer();

			if(mGestureProc != null) {
				mGestureProc.onDraw(canvas, this);
			}

			if (mRulerGuideLinePosition > 0) {
				drawRulerGuideLine(canvas);
			}

			if (mTableGuidesMode > 0) {
				drawTableGuides(canvas);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/**
	 * For each valid page with a header or footer area, tiles the divider bitmap across the page
	 * width at the area's boundary. It then draws a 9-patch label box holding the text from
	 * getHeaderFooterStr. The divider is decoded from resources on each call and recycled at the
	 * end.
	 */
	private void drawHeaderFooter(Canvas canvas) {
		EvInterface docInterface = EvInterface.getInterface();
		if (docInterface == null || mActivity == null) {
			return;
		}
		EV.PAGE_DISPLAY_INFO[] pagInfo = docInterface.IGetPageDisplayInfo();
		Bitmap drawLine = BitmapFactory.decodeResource(getResources(), R.drawable.img_divider_edit);
		int drawLineWidth = drawLine.getWidth();
		int drawLineHeight = drawLine.getHeight();
		Paint paint =new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.dipToPixel(mActivity, 12));

		for (int i = 0; i < pagInfo.length; i++) {
			if (pagInfo[i].isValidInfo() != true) {
				continue;
			}
			// The header line sits nPageHeaderBoundaryHeight below the page top. Tiles start at
			// the page's left edge and repeat until x reaches the right edge, so the last tile may
			// overhang. Example: a 25 px page with a 10 px tile draws at offsets 0, 10 and 20.
			if (pagInfo[i].nPageHeaderBoundaryHeight > 0) {
				int pref_drawStartPosX = pagInfo[i].nScreenPagePosX;
				int pref_drawStartPosY = pagInfo[i].nScreenPagePosY + pagInfo[i].nPageHeaderBoundaryHeight;
				int drawWidth = pref_drawStartPosX + pagInfo[i].nPageWidth; //한페이지 너비
				while (pref_drawStartPosX < drawWidth) {
					canvas.drawBitmap(drawLine, pref_drawStartPosX, pref_drawStartPosY, null);
					pref_drawStartPosX += drawLineWidth;
				}
				String headerStr = getHeaderFooterStr(pagInfo[i].nPageNum, true);
				Rect boundsRect = new Rect();
				paint.getTextBounds(headerStr, 0, headerStr.length(), boundsRect);
				int textWidth = Math.abs(boundsRect.right - boundsRect.left);
				int textHeight = Math.abs(boundsRect.bottom - boundsRect.top);

				// The box starts 6.5 dp in from the page edge and half a divider height below the
				// line. It is the text width plus 20 dp wide and 22.5 dp tall. The text is inset
				// 10 dp and centred vertically within 22 dp, with its baseline at the bottom of
				// its bounds.
				int boxPosX = pagInfo[i].nScreenPagePosX + Utils.dipToPixel(mActivity, 6.5f);
				int boxPosY = pagInfo[i].nScreenPagePosY + pagInfo[i].nPageHeaderBoundaryHeight + drawLineHeight/2;
				NinePatchDrawable headerBG = (NinePatchDrawable)getResources().getDrawable(R.drawable.bg_guide);
				headerBG.setBounds(boxPosX, boxPosY,
						boxPosX + textWidth + Utils.dipToPixel(mActivity, 20),
						boxPosY + Utils.dipToPixel(mActivity, 22.5f));
				headerBG.draw(canvas);
				canvas.drawText(headerStr,
						boxPosX + Utils.dipToPixel(mActivity, 10),
						boxPosY + ((Utils.dipToPixel(mActivity, 22) - textHeight) / 2) + textHeight, paint);
			}
			if (pagInfo[i].nPageFooterBoundaryHeight > 0) {
				int pref_drawStartPosX = pagInfo[i].nScreenPagePosX;
				// The footer line sits the footer height plus one divider height above the page
				// bottom.
				int pref_drawStartPosY = pagInfo[i].nScreenPagePosY - drawLine.getHeight() + pagInfo[i].nPageHeight - pagInfo[i].nPageFooterBoundaryHeight;
				int drawWidth = pref_drawStartPosX + pagInfo[i].nPageWidth; //한페이지 너비
				while (pref_drawStartPosX < drawWidth) {
					canvas.drawBitmap(drawLine, pref_drawStartPosX, pref_drawStartPosY, null);
					pref_drawStartPosX += drawLineWidth;
				}
				String footerStr = getHeaderFooterStr(pagInfo[i].nPageNum, false);
				Rect boundsRect = new Rect();
				paint.getTextBounds(footerStr, 0, footerStr.length(), boundsRect);
				int textWidth = Math.abs(boundsRect.right - boundsRect.left);
				int textHeight = Math.abs(boundsRect.bottom - boundsRect.top);

				int boxPosX = pagInfo[i].nScreenPagePosX + Utils.dipToPixel(mActivity, 6.5f);
				// The 22.5 dp footer box ends at the line's vertical middle, so it sits above the
				// line rather than below it.
				int boxPosY = drawLineHeight/2 + pref_drawStartPosY - Utils.dipToPixel(mActivity, 22.5f);
				NinePatchDrawable headerBG = (NinePatchDrawable)getResources().getDrawable(R.drawable.bg_guide);
				headerBG.setBounds(boxPosX, boxPosY,
						boxPosX + textWidth + Utils.dipToPixel(mActivity, 20),
						boxPosY + Utils.dipToPixel(mActivity, 22.5f));
				headerBG.draw(canvas);
				canvas.drawText(footerStr,
						boxPosX + Utils.dipToPixel(mActivity, 10),
						boxPosY + ((Utils.dipToPixel(mActivity, 22) - textHeight) / 2) + textHeight, paint);
			}
		}
		drawLine.recycle();
	}

	/**
	 * Builds a page's header or footer label from string resources. The parts are: an optional
	 * first, odd or even page prefix; the header or footer word; a section number when the
	 * document has more than one section; and a linked-to-previous note for the matching kind
	 * only. Returns an empty string when there is no interface or activity.
	 */
	public String getHeaderFooterStr(int aPage, boolean bIsHeader) {//true 머리말 넣기

		EvInterface docInterface = EvInterface.getInterface();
		String returnStr = "";
		if (docInterface == null || mActivity == null) {
			return returnStr;
		}
		EV.SECTION_INFO sectionInfo = docInterface.IGetSectionInfo(aPage);
		EV.HeaderFooterOption hfOption = docInterface.IGetHeaderFooterOption(aPage);

		// First-page takes precedence over odd/even. A prefix applies only when both the page flag
		// and the matching option are set, and at most one prefix is added.
		if (sectionInfo.bSectionFirstPage && hfOption.a_diffFirstPage) {
			returnStr = citrix.android.app.Activity.getString(mActivity, R.string.dm_first_page) + " ";
		} else if (sectionInfo.bSectionOddPage && hfOption.a_diffOddEvenPages) {
			returnStr = citrix.android.app.Activity.getString(mActivity, R.string.dm_odd_page) + " ";
		} else if (sectionInfo.bSectionEvenPage && hfOption.a_diffOddEvenPages) {
			returnStr = citrix.android.app.Activity.getString(mActivity, R.string.dm_even_page) + " ";
		}


		if(bIsHeader) {
			returnStr += citrix.android.app.Activity.getString(mActivity, R.string.dm_page_header);
		} else {
			returnStr += citrix.android.app.Activity.getString(mActivity, R.string.dm_page_footer);
		}

		if (sectionInfo.nTotalSectionNum > 1) {
			returnStr += " " + citrix.android.app.Activity.getString(mActivity, R.string.dm_hyphen) + " " +
					citrix.android.app.Activity.getString(mActivity, R.string.dm_section) + " " + sectionInfo.nSectionNum;
		}

		if (bIsHeader && hfOption.a_linkToPrevHeader != 0) { //머리말 일 때만 true
			returnStr += " " + citrix.android.app.Activity.getString(mActivity, R.string.dm_hyphen) + " " +
					citrix.android.app.Activity.getString(mActivity, R.string.dm_link_to_pre_header);
		}

		if (!bIsHeader && hfOption.a_linkToPrevFooter != 0) { //꼬리말 일 때만 true
			returnStr += " " + citrix.android.app.Activity.getString(mActivity, R.string.dm_hyphen) + " " +
					citrix.android.app.Activity.getString(mActivity, R.string.dm_link_to_pre_footer);
		}

		return returnStr;
	}

	/**
	 * Tiles the guide bitmap down the full view height, centred on mRulerGuideLinePosition.
	 * Example: a 4 px wide bitmap at position 100 starts each tile at x 98.
	 */
	private void drawRulerGuideLine(Canvas canvas) {
		int nHeight = this.getHeight();
		Bitmap guideLine = BitmapFactory.decodeResource(getResources(),R.drawable.img_guide);
		int pref_drawStartPosY = 0;
		int pref_drawStartPosX = mRulerGuideLinePosition - guideLine.getWidth()/2;
		int nBitmapHeight = guideLine.getHeight();
		while (pref_drawStartPosY < nHeight) {
			canvas.drawBitmap(guideLine, pref_drawStartPosX, pref_drawStartPosY, null);
			pref_drawStartPosY += nBitmapHeight;
		}
		guideLine.recycle();
	}

	/**
	 * Draws the row and column rectangles only when both have a non-zero left or right edge, as 5
	 * px strokes with a new Paint each frame.
	 */
	private void drawTableGuides(Canvas canvas) {
		EvInterface docInterface = EvInterface.getInterface();
		if (docInterface == null || mActivity == null) {
			return ;
		}

		EV.TABLE_GUIDES tableGuides = docInterface.IGetTableGuides();
		if ((tableGuides.a_row_left != 0 || tableGuides.a_row_right != 0) &&
			(tableGuides.a_col_left != 0 || tableGuides.a_col_right != 0))	{

			Paint paint =new Paint();

			paint.setStyle(Paint.Style.STROKE);
			paint.setARGB(255, 255, 113, 73);
			paint.setStrokeWidth(5f);

			canvas.drawRect(tableGuides.a_row_left, tableGuides.a_row_top, tableGuides.a_row_right, tableGuides.a_row_bottom, paint);
			canvas.drawRect(tableGuides.a_col_left, tableGuides.a_col_top, tableGuides.a_col_right, tableGuides.a_col_bottom, paint);

		}
	}


	/**
	 * Marks a key as in progress, then handles DEL specially. With text before the caret in the
	 * buffer, the key listener deletes there and the caret is synced; otherwise the gesture
	 * processor deletes in the document. Other keys go to the key listener first. When it consumes
	 * one, only left Alt/Shift, and Enter when the activity's doc type is 2, are also passed on.
	 * Unconsumed keys go to the gesture processor, then to the view.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(!isEnabled()) {
			return super.onKeyDown(keyCode, event);
		}

		CMLog.i(LOG_CAT, "=============================================");
		CMLog.e(LOG_CAT, "onKeyDown keyCode: " + keyCode);

		setKeyProc( true );
		setForceClear( false );

		if (event.getAction() == KeyEvent.ACTION_DOWN) {

			// Up, down and Enter only set force clear and then continue to the shared path below,
			// so onKeyUp resets the buffer after them.
			switch (keyCode) {

				//key강제clear=텍스트 초기화
				case KeyEvent.KEYCODE_DPAD_DOWN:
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_ENTER :
					setForceClear( true );
					break;
				case KeyEvent.KEYCODE_DEL :

					// endext is the caret in the buffer. At 0 nothing precedes it in the buffer,
					// so DEL is handed to the gesture processor.
					int endext = Selection.getSelectionEnd( getEditableText() );

					if (getEditableText().length() > 0 && endext > 0) {

						if (mInput != null) {

							CMLog.v(LOG_CAT, "mInput.onKeyDown1");

							if (mInput.onKeyDown(this, getEditableText(), keyCode, event)) {

								CMLog.v(LOG_CAT, "mInput.onKeyDown2");

								mGestureProc.updateCaretPos(true, true);
								return true;
							}
						}

					}
					else 	if( mGestureProc != null )
						return mGestureProc.onKeyDown(keyCode, event);

					// Reached when the buffer has text before the caret but the listener declined
					// the key, or when there is no gesture processor.
					return super.onKeyDown(keyCode, event);

			}
		}

		if( mInput != null ) {

			CMLog.e(LOG_CAT, "mInput.onKeyDown4");

			if (mInput.onKeyDown(this, getEditableText(), keyCode, event)) {

				CMLog.e(LOG_CAT, "mInput.onKeyDown5");

				if( mGestureProc != null ) {

					switch( keyCode ) {

						case KeyEvent.KEYCODE_ALT_LEFT :
						case KeyEvent.KEYCODE_SHIFT_LEFT :
							mGestureProc.onKeyDown(keyCode, event);
							break;

						case KeyEvent.KEYCODE_ENTER :
							if(mActivity.getDocType() == 2) {
								mGestureProc.onKeyDown(keyCode, event);
							}
							break;
					}
				}

				return true;
			}
		}

		if( mGestureProc != null ) {
			return mGestureProc.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Mirrors onKeyDown, except that Menu opens the action bar menu on all but one vendor build.
	 * Only the path that reaches the end clears the buffer after a force-clear key and resets both
	 * flags. Consumed keys leave the flags for commitText, setComposingText or the next key down.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if(!isEnabled()) {
			return super.onKeyUp(keyCode, event);
		}

		CMLog.i(LOG_CAT, "=============================================");
		CMLog.e(LOG_CAT, "onKeyUp keyCode: " + keyCode);

		if (event.getAction() == KeyEvent.ACTION_UP) {

			switch (keyCode) {
	            case KeyEvent.KEYCODE_MENU:		//메뉴키를 눌렀을 때
	            {
	            	if (!CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
						// getContext() must be an EvBaseViewerActivity here.
						MainActionBar mainActionBar = ((EvBaseViewerActivity)getContext()).getMainActionBar();
						ImageButton menubtn = mainActionBar.getActionBarMenu();

						if(menubtn != null) {
							mainActionBar.onClickActionBarMenu(menubtn);
						}
	            	}
					break;
	            }

				case KeyEvent.KEYCODE_DEL :

					// Unlike onKeyDown, this checks only that the buffer is non-empty, not the
					// caret position.
					if (getEditableText().length() > 0) {

						if (mInput != null) {
							CMLog.e(LOG_CAT, "mInput.onKeyUp1");
							if (mInput.onKeyUp(this, getEditableText(), keyCode, event)) {
								CMLog.e(LOG_CAT, "mInput.onKeyUp2");
								return true;
							}
						}
					}
					else 	if( mGestureProc != null )
						mGestureProc.onKeyUp(keyCode, event);

					return super.onKeyUp(keyCode, event);
			}
		}

		if( mInput != null ) {

			CMLog.v(LOG_CAT, "mInput.onKeyUp3");

			if (mInput.onKeyUp(this, getEditableText(), keyCode, event)) {

				CMLog.v(LOG_CAT, "mInput.onKeyUp4");

				if( mGestureProc != null ) {

					switch( keyCode ) {

						case KeyEvent.KEYCODE_ALT_LEFT:
						case KeyEvent.KEYCODE_SHIFT_LEFT:
							mGestureProc.onKeyUp(keyCode, event);
							break;
					}
				}
				return true;
			}
		}

		if( mGestureProc != null )
			mGestureProc.onKeyUp(keyCode, event);

		if( isForceClear() ) {
			clearEditable();
		}

		setKeyProc( false );
		setForceClear( false );

		return super.onKeyUp(keyCode, event);

	}

	/**
	 * Reporting a text editor lets the IME attach to this view.
	 */
	@Override
	public boolean onCheckIsTextEditor() {

		return true;
	}

	/**
	 * Reuses one EvInputConnection for the view's life and creates the batch-edit state on the
	 * first call. Extract UI and the Enter action are turned off. When Utils.isICS() is true the
	 * fullscreen IME is also refused; otherwise ASCII is forced. The IME's initial selection is
	 * the buffer's current selection.
	 */
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

		if(mIc == null) {

			mIc = new EvInputConnection(this);
		}

		if (mInputMethodState == null) {

			mInputMethodState = new InputMethodState();
		}

		if(Utils.isICS()) {
			outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_NONE|EditorInfo.IME_FLAG_NO_ENTER_ACTION|EditorInfo.IME_FLAG_NO_FULLSCREEN;
		} else {
			outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_NONE|EditorInfo.IME_FLAG_NO_ENTER_ACTION|EditorInfo.IME_FLAG_FORCE_ASCII;
		}

		outAttrs.inputType = EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES | EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_NORMAL;
		outAttrs.initialSelStart = Selection.getSelectionStart(mEditable);
		outAttrs.initialSelEnd = Selection.getSelectionEnd(mEditable);

		return mIc;
	}

	public InputConnection getInputConnection() {
		return mIc;
	}

	public void onShowIme(boolean isShow) {

		if( mGestureProc != null ) {
			mGestureProc.onShowIme(isShow);
		}
	}

	/**
	 * Batch-edit nesting is forced back to 0 first, so unmatched begins cannot leave the count
	 * raised. The gesture processor then syncs the caret. On one vendor build the IME is also sent
	 * the initComposing private command.
	 */
	public void updateCaretPos() {
		ensureEndedBatchEdit();

		if( mGestureProc != null )
			mGestureProc.updateCaretPos(true, true);

		if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
			InputMethodManager imm = (InputMethodManager) citrix.android.content.Context.getSystemService( getContext(), Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.sendAppPrivateCommand(EvBaseView.this, CMD_IME_ACTION_INIT_COMPOSING, null);
			}
		}

	}

	/**
	 * Counts nesting only once InputMethodState exists, and always reports success.
	 */
	public boolean beginBatchEdit() {
		if (mInputMethodState != null) {
			mInputMethodState.mBatchEditNesting++;
			CMLog.v(LOG_CAT, "beginBatchEdit " + mInputMethodState.mBatchEditNesting);
		}
		return true;
	}

	/**
	 * Each end, nested or not, asks the gesture processor to update the caret with both flags
	 * false. The count can drop below 0 on unmatched ends.
	 */
	public boolean endBatchEdit() {

		if (mInputMethodState != null) {
			mInputMethodState.mBatchEditNesting--;
			CMLog.v(LOG_CAT, "endBatchEdit " + mInputMethodState.mBatchEditNesting);
		}

		if( mGestureProc != null ) {
			mGestureProc.updateCaretPos(false, false);
		}
		return true;
	}

	public boolean finishComposingText() {

		CMLog.i( LOG_CAT, "=============================================");
		CMLog.v(LOG_CAT, "finishComposingText");

		if( mGestureProc != null ) {
			return mGestureProc.finishComposingText();
		}

		return false;
	}

	/**
	 * restartInput makes the IME query onCreateInputConnection for this view again.
	 */
	public void restartInput() {
		InputMethodManager imm = (InputMethodManager) citrix.android.content.Context.getSystemService( getContext(), Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.restartInput(this);
		}
	}

	/**
	 * Only logs and resets the key flags, so text arriving from the IME is not treated as part of
	 * a key press; commitText does the same.
	 */
	public void setComposingText(CharSequence text, int nlen) {
		CMLog.i( LOG_CAT, "=============================================");
		CMLog.v( LOG_CAT, "setComposingText : " + text + " nlen : " + nlen);
		setKeyProc( false );
		setForceClear( false );
	}

	public void commitText(CharSequence text, int nlen) {
		CMLog.i( LOG_CAT, "=============================================");
		CMLog.v( LOG_CAT, "commitText : " + text + " nlen : " + nlen);
		setKeyProc( false );
		setForceClear( false );
	}

	public boolean isKeyProc() {
		return mbKeyProc;
	}

	public boolean isForceClear() {
		return mbForceClear;
	}

	public boolean isComposing() {
		return mbComposing;
	}

	public boolean isEditableClear() {
		return mbEditableClear;
	}

	public Editable getEditableText() {
		return mEditable;
	}

	public int getInitBufferSize() {
		return BUFFER_SIZE;
	}

	public void setPrevText(CharSequence text) {
		CMLog.v( LOG_CAT, "setPrevText : " + text);
		if( mGestureProc != null ) {
			mGestureProc.setPrevText(text);
		}
	}

	/**
	 * Replaces the whole buffer while the clear flag is set, so the resulting onTextChanged is not
	 * forwarded to the gesture processor.
	 */
	public void setEditableText(CharSequence text) {

		CMLog.v( LOG_CAT, "setEditableText : " + text);

		setEditableClear( true );
		mEditable.replace(0, mEditable.length(), text);
		setEditableClear( false );
	}

	/**
	 * Keeps only the text after the last tab of the text before the caret. Example: "ab<tab>cd"
	 * becomes "cd". A tab as the final character gives an empty string, and text without a tab is
	 * returned unchanged.
	 */
	public CharSequence getBNormalizeString(CharSequence str) {

		CMLog.i(LOG_CAT, "=============================================");
		CMLog.v(LOG_CAT, "getBNormalizeString str : " + EvUtil.stringToHexa(str.toString()));

		String tstr = str.toString();

		int size = tstr.length();

		if( size == 0 ) {
			tstr = "";
			return tstr;
		}

		int t = size - 1;
		// Scans backward, so the tab nearest the caret is found first; code point 9 is the tab
		// character.
		for(int i = t; i >= 0; i--) {

		    int in = tstr.codePointAt( i );

			if (in == 9) {

				if (i == t)
					tstr = "";
				else
					tstr = tstr.substring( i + 1, tstr.length() );

				CMLog.v(LOG_CAT, "getBNormalizeString t: " + t + " tstr2: " + EvUtil.stringToHexa(tstr));
				break;
			}
		}

		return tstr;
	}

	/**
	 * Cuts the text after the caret at its first tab, then drops one trailing line feed. Traced:
	 * "xy<tab>z" gives "x", since substring(0, i - 1) also drops the character before the tab.
	 * "ab.<tab>c" gives "a", two characters being dropped when a period precedes the tab and i >
	 * 1. A tab at index 0 leaves the text whole. "abc<LF>" gives "abc".
	 */
	public CharSequence getANormalizeString(CharSequence str) {

		CMLog.i( LOG_CAT, "=============================================");
		CMLog.v( LOG_CAT, "getANormalizeString str : " + EvUtil.stringToHexa(str.toString()));

		String tstr = str.toString();

		int size = tstr.length();

		if( size == 0 ) {
			tstr = "";
			return tstr;
		}

		int t = size - 1;
		for(int i = 0; i <= t; i++) {

		    int in = tstr.codePointAt( i );
			if (in == 9) {

				if (i == t)
					tstr = "";
				else {
					if (i > 0) {
						int in2 = tstr.codePointAt( i-1 );
						if (in2 == 0x002e && i > 1)
							tstr = tstr.substring( 0, i - 2);
						else
							tstr = tstr.substring( 0, i - 1);
					}
				}
				CMLog.v( LOG_CAT, "getANormalizeString t: " + t + " tstr2: " + EvUtil.stringToHexa(tstr) );
				break;
			}
		}

		if (tstr.length() > 0) {
		    int in = tstr.codePointAt( tstr.length() - 1 );
			if (in == 10) // LF
		    {
		    	tstr = tstr.substring( 0, tstr.length() - 1);
		    }
		}
		return tstr;
	}

	public void setKeyProc(boolean bset) {
		CMLog.v( LOG_CAT, "setKeyProc : " + bset );
		mbKeyProc = bset;
	}

	public void setForceClear(boolean bset) {
		CMLog.v( LOG_CAT, "setForceClear : " + bset );
		mbForceClear = bset;
	}

	public void setComposing(boolean bset) {

		CMLog.v( LOG_CAT, "setComposing : " + bset );

		mbComposing = bset;
	}

	public int getBatchEditNesting() {
		return mInputMethodState != null ? mInputMethodState.mBatchEditNesting : 0;
	}

	/**
	 * Resets nesting to 0 regardless of outstanding begins.
	 */
	public void ensureEndedBatchEdit() {
		if (mInputMethodState != null) {
			mInputMethodState.mBatchEditNesting = 0;
		}
	}

	public void setEditableClear(boolean bClear) {
		CMLog.v( LOG_CAT, "setEditableClear : " + bClear);
		mbEditableClear = bClear;
	}

	/**
	 * Refills the buffer from the engine with up to 100 characters before and after the caret,
	 * each side cut at tabs by the two normalizers. The two sides are joined with the caret
	 * between them. If nothing remains before the caret, the buffer is emptied even when text
	 * follows. The gesture processor is then told the new selection end.
	 */
	public void initEditable() {

		EvInterface docInterface = EvInterface.getInterface();

		String before = docInterface.IGetCaretBeforeString( getInitBufferSize());
		String after = docInterface.IGetCaretAfterString( getInitBufferSize() );
		String str = "";

		if (before != null && before.length() > 0) {

			CMLog.v( LOG_CAT, "before= " + before );
			CharSequence temp = getBNormalizeString( before );
			before = temp.toString();
			CMLog.v( LOG_CAT, "before= " + before );
			str = before;
		}

		if (after != null && after.length() > 0) {

			CMLog.v( LOG_CAT, "after= " + after );
			CharSequence temp = getANormalizeString( after );
			after = temp.toString();
			CMLog.v( LOG_CAT, "after= " + after );

			str += after;

		}

		// The flag makes the replace below skip gesture forwarding. onTextChanged clears it on the
		// first change it sees, and this method clears it again at the end.
		setEditableClear( true );

		if(str.length() > 0 && before != null && before.length() > 0) {

			mEditable.replace(0, mEditable.length(), str);

			int len = before.length();
			// Two action-bar edit values count as view mode; there the caret goes after the before
			// text with nothing selected.
			int viewMode =  ((EvBaseViewerActivity)getContext()).getMainActionBar().getOnEdit();
			boolean bViewMode = viewMode == 67108864 || viewMode == 134217728 ? true : false ;

			if(bViewMode) {
				Selection.setSelection(mEditable, before == null ? 0 : len);
			} else {
				// Outside view mode, an engine mark string selects that many characters ending at
				// the caret. Example: before text "hello" with mark "lo" selects 3 to 5; a mark
				// longer than the before text clamps the start to 0. An out-of-range selection
				// empties the buffer with the caret at 0.
				try {
					String marking = docInterface.IGetMarkString();
					if (marking != null) {
						if(marking.length() > 0) {
							int startpos = len - marking.length();
							if( startpos < 0 ) startpos = 0;
								Selection.setSelection( mEditable, startpos, len );
						} else {
							Selection.setSelection( mEditable, len );
						}
					}
					else
					{
						Selection.setSelection( mEditable, len );
					}

				} catch (IndexOutOfBoundsException e) {
					mEditable.clear();
					Selection.setSelection(mEditable, 0);
				}
			}
		}else {

			mEditable.clear();
			Selection.setSelection(mEditable, 0);
		}

		if( mGestureProc != null )
			mGestureProc.onUpdateSelection(Selection.getSelectionEnd(mEditable));

		setEditableClear( false );
		return;
	}

	/**
	 * Resets the buffer to the engine's text around the caret. After a newline, or with nothing
	 * before the caret, the listener capitalizes sentences; otherwise it capitalizes nothing. The
	 * watcher and listener spans are reattached because the listener instance may have changed,
	 * and then initEditable refills the text.
	 */
	public void clearEditable() {

		CMLog.i(LOG_CAT, "=============================================");
		CMLog.v(LOG_CAT, "clearEditable");

		EvInterface docInterface = EvInterface.getInterface();
		String before = docInterface.IGetCaretBeforeString(2);


		setEditableClear( true );

		TextKeyListener.clear(mEditable);
		if(before != null && before.length() > 0) {
			if( before.charAt( before.length() - 1 ) != '\n' )
				mInput = TextKeyListener.getInstance(false, Capitalize.NONE);
			else
				mInput = TextKeyListener.getInstance(false, Capitalize.SENTENCES);
		} else {
			mInput = TextKeyListener.getInstance(false, Capitalize.SENTENCES);
		}

		setChangeWatcher();

		initEditable();

		CMLog.v(LOG_CAT, "clearEditalbe selection= " + Selection.getSelectionEnd(mEditable) + " content= " +
				mEditable + " hexa= " + EvUtil.stringToHexa(mEditable.toString()));

	}

	/**
	 * Reports composing while getComposingSpanEnd returns a value above -1.
	 */
	public boolean checkComposing()
	{
        int spanEnd =  EvInputConnection.getComposingSpanEnd(getEditableText()) ;
		return spanEnd > -1 ? true : false;
	}

	public void cancelGesture()
	{
		if( mGestureProc != null  )
			mGestureProc.cancelGesture();
	}

	public void OnLoadComplete() {

		if( mGestureProc != null  )
			mGestureProc.OnLoadComplete();
	}

	public void openDocEx(String pwd) {

	}

	/**
	 * Offers each key down to the gesture processor before the IME sees it. Only keys it declines
	 * go on to the IME and then onKeyDown.
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {

		CMModelDefine.S.CURRENT_VENDOR().equals("FT03");

		if (mGestureProc != null && event.getAction() == KeyEvent.ACTION_DOWN && mGestureProc.onKeyDown(event.getKeyCode(), event)) {
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}

	/**
	 * Both timer calls pass the current mCallBackID once and then reset it to 0xFFFF, so an id set
	 * elsewhere applies to a single call.
	 */
	public void dismissPageInfoTimer() {
		if( mGestureProc != null )
			mGestureProc.dismissPageInfoTimer(mCallBackID);

		mCallBackID = 0xFFFF;
	}

	public void setPageInfoTimer() {
		if( mGestureProc != null )
			mGestureProc.setPageInfoTimer(mCallBackID );

		mCallBackID = 0xFFFF;
	}

	private void killPageInfo() {
		if( mGestureProc != null )
			mGestureProc.killPageInfoTimer();
	}

	public void setPageInfoText() {
		if( mGestureProc != null )
			mGestureProc.setPageInfoText();
	}

	/**
	 * The first call after creation sets engine display properties and loads the document at the
	 * surface size. Later calls pass real size changes, or a forced one, to the gesture processor
	 * unless printing. Every call then reports the size to a broadcast master or slave and redraws
	 * the surface. When layout-change mode is on, it also asks an editor activity to rebuild the
	 * page layout.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		CMLog.d(LOG_CAT, "surfaceChanged width=" + width + " height=" + height);

		if(!bSurfaceCreated) {

			bSurfaceCreated = true;

			EvInterface docInterface = EvInterface.getInterface();

			if(!isInit) {
				docInterface.IInitialize(width, height);
				isInit = true;
			}

			EV.PROPERTIES doc_prop = docInterface.IGetProperties();
			// Sets page edge width 0 and the colors from resources. If resources throw
			// NullPointerException, fixed fallback colors are used.
			doc_prop.byPageEdgeWidth = 0;

			Resources res = getResources();
			try {
			    doc_prop.dwBgColor = res.getColor(R.color.doc_bg_color);
			    doc_prop.dwEdgeColor = res.getColor(R.color.doc_edge_color);
			    doc_prop.dwOutlineColor = res.getColor(R.color.doc_outline_color);
			} catch (NullPointerException e) {
                e.printStackTrace();
                doc_prop.dwBgColor = 0xFFDADADA;
                doc_prop.dwEdgeColor = 0xFF000000;
                doc_prop.dwOutlineColor = 0xFF000000;
            }

			int extType = docInterface.getDocFileExtentionType(mFilePath);

			// Extension type 6 asks the engine for 20 thumbnail pages; every other type asks for
			// 100.
			if (6 == extType) {
				doc_prop.nMakeThumbnailPages = 20;
			} else {
				doc_prop.nMakeThumbnailPages = 100;
			}

			docInterface.ISetProperties(doc_prop);

			boolean isLandscape = (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
			int currentLocaleType = Utils.getCurrentLocaleType(getResources());

			MainActionBar actionBar = ((EvBaseViewerActivity)getContext()).getMainActionBar();

			// Open type 1 creates a new document, and the listed extension types get a savable
			// action bar first.
			if(mOpenType == 1) {

				if(extType == 2 || extType == 18 || extType == 1 || extType == 19 ||
						extType == 5 || extType == 20 )
				{
					if(null != actionBar )
					{
						actionBar.changeActionBarMode(true, true); // save 가능 하게
					}
				}

				docInterface.INewDocument(mFilePath, width, height, 32, m_eNewTemplatePPT, currentLocaleType, (isLandscape ? 1 : 0), mTempPath, mBookMarkPath);

				if( mGestureProc != null ) {
					mGestureProc.OnNewDocument();
				}

			}else if(mOpenType == 2 || mOpenType == 3) {	//template

				// Open types 2 and 3 open the file as a template and are both folded into type 2.
				// The action bar is savable only when the build has an editor.
				if(null != actionBar) {
					if(extType == 2 || extType == 18 || extType == 1 || extType == 19 ||
							extType == 5 || extType == 20 )
					{
						if( CMModelDefine.B.HAS_EDITOR() ) {

							actionBar.changeActionBarMode(true, true); 	// save 가능 하게
						}
						else
						{

							actionBar.changeActionBarMode(false, true); 	// read only
						}

					}
				}

				mOpenType = 2;

				docInterface.IOpen(mFilePath, width, height, 32, currentLocaleType, (isLandscape ? 1 : 0), mTempPath, mBookMarkPath);

				if( mGestureProc != null ) {
					mGestureProc.OnTemplateDocument();
				}
			}
			else
			{
				// Any other open type opens an existing file. With an editor build, the action
				// bar's first argument is the inverse of preference 135, which defaults to true;
				// without one it is false.
				if(null != actionBar) {
					boolean bValue = RuntimeConfig.getInstance().getBooleanPreference(getContext(), 135, true);
					boolean bReadOnly = CMModelDefine.B.HAS_EDITOR();
					if (bReadOnly == true) {
						actionBar.changeActionBarMode(!bValue, true);
					} else {
						actionBar.changeActionBarMode(false, true);
					}
				}

				docInterface.IOpen(mFilePath, width, height, 0, currentLocaleType, (isLandscape ? 1 : 0), mTempPath, mBookMarkPath);
			}

		} else {

			// mbCallOnSurfaceChanged forces this branch once even at an unchanged size, and is
			// cleared before the gesture call.
			if( mWidth != width || mHeight != height || mbCallOnSurfaceChanged ) {

				mbCallOnSurfaceChanged = false;
				mOldWidth = mWidth;
				mOldHeight = mHeight;

				mWidth = width;
				mHeight = height;

				if(!mbPrint)
	    			if(mGestureProc != null)
	    				mGestureProc.OnSurfaceChanged(mOldWidth, mOldHeight, mWidth, mHeight);
			}
		}

		// A master stores and sends its new resolution; a slave records it and restores its last
		// position.
		if(mActivity.isBroadcastMaster()) {
			BCConfig.setWidth(width);
			BCConfig.setHeight(height);
			ServerCommandManager.getInstance().sendResolution(width, height);
		}
		else if ( mActivity.isBroadcastSlave() ) {

			//Slave에서 변경된 해상도 정보를 갖도록 한다.
			ClientCommandManager.getInstance().setClientResolution(width, height);
			mActivity.setLastPosition();
		}

		drawAllContents();

		if(mbPageLayoutChangingMode && mActivity instanceof EvBaseEditorActivity) {

			((EvBaseEditorActivity)mActivity).changePageLayout();
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		CMLog.d(LOG_CAT, "surfaceCreated");

		// Seeds mWidth/mHeight from the view for later resize comparisons.
		mWidth = getWidth();
		mHeight = getHeight();

		if(mActivity.getDocType() == 2) {

			mbCallOnSurfaceChanged = true;
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		CMLog.d(LOG_CAT, "surfaceDestroyed");
		// Stops the page-info timers when the surface goes away.
		killPageInfo();
	}

	public void setActionMode(int aMode) {

		if(mGestureProc != null) {
			mGestureProc.setActionMode(aMode);
		}
	}

	public int getActionMode() {

		int ret = 0;

		if(mGestureProc != null) {
			ret = mGestureProc.getActionMode();
		}

		return ret;
	}

	/**
	 * Mirrors each buffer change into the engine and the gesture processor. Background-color spans
	 * are sent as composing back colors. Removed spans are remembered by onSpanRemoved so that
	 * beforeTextChanged can reset them.
	 */
	private class EvChangeWatcher implements TextWatcher, SpanWatcher {

		public EvChangeWatcher() {	}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,  int after) {

			EvInterface docInterface = EvInterface.getInterface();

			int sel = Selection.getSelectionEnd( s );

			if( mbRemoveBColor ==  true ) {

				mbRemoveBColor = false;

				// Example: a span 0..1 removed with the caret at 0 gives e = 0, while any caret
				// past 0 or span end past 1 turns e into -1. Only e = 0 with the caret at 0 and a
				// deletion (count > after) sets mbDeletedFirstPos.
				int e = mRemoveBColorE -1;

				if( sel > 0 || e > 0 )
					e = -1;

				if( sel == 0 && e == 0 && count > after ) {
					mbDeletedFirstPos = true;
				}

				// Resets the back color for the removed range with no colors (-1, -1), passing e
				// as the final argument.
				docInterface.ISetCompBackColor(mRemoveBColorS, mRemoveBColorE, 0, 0, -1, -1, 0 ,0 , e);

				}
			else if( sel > 0 && mbDeletedFirstPos ) {
				// After a start-of-buffer deletion, the first change with the caret past 0 clears
				// the flag and resets with final argument -1.
				mbDeletedFirstPos = false;
				docInterface.ISetCompBackColor(0, 0, 0, 0, -1, -1, 0 ,0 , -1);
			}
			else if( mbDeletedFirstPos != true ) {

				// Otherwise, a one-for-one replacement at index 0 resets with final argument 0
				// when the caret is at 0, and -1 when it is at 1.
				if( sel == 0 && start == 0 && count == 1 && after ==1 )
					docInterface.ISetCompBackColor(0, 0, 0, 0, -1, -1, 0 ,0 , 0);
				else if( sel == 1 && start == 0 && count == 1 && after ==1 ) {
					docInterface.ISetCompBackColor(0, 0, 0, 0, -1, -1, 0 ,0 , -1);
				}
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,  int count) {

			CMLog.i( LOG_CAT, "=============================================");

			// Closes any open popup menu of the gesture processor on each text change.
			if (mGestureProc != null ) {
				if( mGestureProc.mPopupMenu != null && mGestureProc.mPopupMenu.isShowing() ) {
					mGestureProc.mPopupMenu.dismissAll();
				}

			}

			CMLog.e( LOG_CAT, "onTextChanged start=" + start + " before=" + before +
					" after=" + count + ": " + EvUtil.stringToHexa(s.toString()) );

			if(s instanceof Spannable) {

				Spannable span = (Spannable)s;

				// Collects each background span's start, end and color. Two spans are sent with
				// offsets relative to the change start. One span is sent with absolute offsets and
				// convertRGB(-1), which is 0xFFFFFF, as the second color. Any other count sends
				// nothing. Example: spans 3..5 and 5..7 with start 3 become 0..2 and 2..4.
				BackgroundColorSpan[] spans = span.getSpans(0, span.length(), BackgroundColorSpan.class);

				int len = spans.length;
				int[] s1 = new int[len];

				int[] e1 = new int[len];
				int[] c1 = new int[len];

				int i = 0;
				for( BackgroundColorSpan span2: spans ) {
					s1[i] = span.getSpanStart(span2);
					e1[i] = span.getSpanEnd(span2);
					c1[i] = span2.getBackgroundColor();
					CMLog.v( LOG_CAT, "add bspan start=" + s1[i] +
							" end=" + e1[i] +
							" color=" + span2.getBackgroundColor() );
					i++;

				}

				int sel = Selection.getSelectionEnd(span);
				EvInterface docInterface = EvInterface.getInterface();
				if( len == 2 ) {
					docInterface.ISetCompBackColor(s1[0] - start, e1[0]-start, s1[1]- start, e1[1]-start, convertRGB(c1[0]), convertRGB(c1[1]), 1, 0 , sel);
				}
				else if( len == 1 ) {

					docInterface.ISetCompBackColor(s1[0], e1[0], 0, 0, convertRGB(c1[0]), convertRGB(-1), 1, 0 , sel);

				}
			}

			// Composing state is refreshed before forwarding, so the gesture processor receives
			// the current value.
			setComposing( checkComposing() );

			if( !isEditableClear() ) {

				if( mGestureProc != null ) {
					mGestureProc.onTextChanged(mbComposing, s, start, before, count);
				}

				// After a committed change or a force-clear key, a buffer that became empty or
				// grew past 500 characters is refilled from the engine.
				if (!isComposing() || (isKeyProc() && isForceClear())) {

					int len = getEditableText().length();

					if (len == 0 || len > 500) {
						CMLog.v(LOG_CAT, "mEditable clear");
						clearEditable();
					}
				}
			} else {
				// A change made while the clear flag is set only resets the flag, so only the
				// first change of such a batch is skipped.
				CMLog.v( LOG_CAT, "mEditable clear reset" );
				setEditableClear( false );
			}

		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void onSpanChanged(Spannable buf,Object what, int s, int e, int st, int en) {

			CMLog.v(LOG_CAT,"onSpanChanged s="+s+" e="+e+ " st="+st + " en="+en +
					" what=" + what + ": " + buf);
		}

		@Override
		public void onSpanAdded(Spannable buf, Object what, int s, int e) {

			CMLog.v(LOG_CAT,"onSpanAdded s="+s+" e="+e +
					" what=" + what + ": " + buf);
		}

		@Override
		public void onSpanRemoved(Spannable buf, Object what, int s, int e) {

			CMLog.v(LOG_CAT,"onSpanRemoved s="+s+" e="+e + " what=" + what +  ": " + buf);
			// remember the removed background span so beforeTextChanged can reset it in the engine
			if( what instanceof BackgroundColorSpan) {
				BackgroundColorSpan b = (BackgroundColorSpan)what;
				CMLog.e( LOG_CAT, "remove bspan start=" + s +
						" end=" + e +
						" color=" + b.getBackgroundColor() );

				mbRemoveBColor = true;
				mRemoveBColorS = s;
				mRemoveBColorE = e;
			}
		}
	}

	  /**
	   * Returns the bitmap without locking mSyncObject. The two size getters below return
	   * mWidth/mHeight, which getBitmap and surfaceChanged update, not the bitmap's own size.
	   */
	  public Bitmap getPrivateBitmap() {

		  return mBitmap;
	  }

	  public int getBitmapWidth() {

		  return mWidth;
	  }

	  public int getBitmapHeight() {

		  return mHeight;
	  }

	  /**
	   * Stores the mode and redraws at once, so the guides appear or disappear immediately.
	   */
	  public void setTableGuides(int aMode) {

		  mTableGuidesMode = aMode;
		  drawAllContents();
	  }

	/**
	 * Holds the batch-edit nesting count used by beginBatchEdit, endBatchEdit and
	 * ensureEndedBatchEdit.
	 */
	class InputMethodState {

		int mBatchEditNesting;

		public InputMethodState() { }
	}

	public void setInterfaceHandleAddress(int address) {
		mInterfaceHandleAddress = address;
	}

	public int getInterfaceHandleAddress() {
		return mInterfaceHandleAddress;
	}

	/**
	 * Passing false makes the next first-time surfaceChanged call IInitialize with the surface
	 * size.
	 */
	public void setIsinit(boolean aIsInit) {
		isInit = aIsInit;
	}

	/**
	 * Returns false when there is no gesture processor.
	 */
	public boolean onBackPressed() {

		boolean ret = false;

		if(mGestureProc != null) {
			ret = mGestureProc.onBackPressed();
		}

		return ret;
	}

	/**
	 * Ignored until onCreateInputConnection has created the connection, and the getter reports
	 * false until then.
	 */
	public void setDisableTextInput(boolean aState) {
		if(mIc != null) {
			mIc.setDisableTextInput(aState);
		}
	}

	public boolean getDisableTextInput() {
		return mIc != null ? mIc.getDisableTextInput() : false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Draws the view to its surface every 10 ms while running, holding the surface holder lock
	 * during each frame. setRunning(false) ends the loop after the current frame.
	 */
	class Renderer extends Thread {

		private boolean _run = false;
		private SurfaceHolder _surfaceHolder;
		private EvBaseView _view;

		Renderer(SurfaceHolder surfaceHolder, EvBaseView view) {
			_surfaceHolder = surfaceHolder;
			_view = view;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override public void run() {

			Canvas canvas;
            while (_run) {

            	canvas = null;
                try {
                    canvas = _surfaceHolder.lockCanvas(null);
                    synchronized(_surfaceHolder) {

                    	_view.onDraw(canvas);
                    }
                } finally {

                    if (canvas != null) {
                        _surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }

                try {
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
		}
	}

	/**
	 * Swaps the red and blue bytes and drops alpha: 0xFF112233 becomes 0x332211, and -1 becomes
	 * 0xFFFFFF.
	 */
	public int convertRGB(int rgb) {
		return (rgb&0x0000ff)<<16 |
			   (rgb&0x00ff00) <<0 |
			   (rgb&0xff0000) >>16;
	}
}
