/*
 * Edits a large text file a block at a time. TextBufferManager holds the whole document and
 * CommandManager records undo, while the view's own text is normally the current block with its
 * previous and next blocks on either side. Edits reported to changedText are mapped from view
 * offsets to block-relative offsets and written to the buffer. Scrolling past a block edge slides
 * that window through loadNextBlock or loadPreBlock. Before each programmatic text or scroll
 * change, m_bEnableInsert and m_bEnableScroll are cleared so that the next change callback or
 * scroll event is skipped. The class also draws its own selection, handles, cursor and TTS
 * underline, runs the cut, copy, paste and More popups, and does opening, pasting and buffer
 * reloads on worker threads that post back through m_handler.
 */
package com.privenex.polarisoffice5.text.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.text.manager.CommandManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.polarisoffice5.text.manager.TextBufferManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The class is its own click listener for the items of the More popup, handled in onClick.
 * Constants used without qualification, such as SIZE_BLOCK, are inherited from the implemented
 * TEConstant interfaces.
 */
public class EditCtrl extends EditText implements View.OnClickListener, TEConstant.Size, TEConstant.Type,
		TEConstant.StringReference, TEConstant.Flag {
	
	private static final int SCROLL_END = 1;
	/**
	 * Index of the block treated as current. The view's text holds this block, with the previous
	 * block prepended when the index is above 0 and the next block appended when it is not the
	 * last.
	 */
	private int m_nCurBlock = 0;
	private boolean m_bChanged = false;
	/**
	 * When false, the next changedText call only sets this back to true and writes nothing to the
	 * buffer. Every programmatic setText, insert, append or delete of window text clears it first,
	 * so rebuilding the window is not recorded as an edit.
	 */
	private boolean m_bEnableInsert = true;
	/**
	 * These two are set after a slide toward the next or the previous block. changeBlock will not
	 * slide the opposite way while the other flag is set, and it resets both once a scroll stays
	 * inside the block. onDraw also reads them to restart a running fling.
	 */
	private boolean m_bNextBlockLoad = false;
	private boolean m_bPreBlockLoad = false;
	/**
	 * Chooses the popup width in getToastPopupType (0 gives 360, 1 gives 180, any other value 0).
	 * It also chooses which buttons setToastPopupEventListener leaves visible.
	 */
	private int m_nToastPopupState = 1;
	private int m_nTTSStart = 0;
	private int m_nTTSEnd = 0;
	/**
	 * Character range of the current block within the view's text, recomputed by setCurBlockBound.
	 * View offsets below the start belong to the previous block and offsets past the end belong to
	 * the next one.
	 */
	private int m_nBlockStartOffset = 0;
	private int m_nBlockEndOffset = 0;
	/**
	 * When false, onScrollChanged swallows exactly one call by setting this back to true.
	 * Programmatic scrolls and window rebuilds clear it so they do not trigger changeBlock.
	 */
	private boolean m_bEnableScroll = false;
	private boolean m_bSelStartDown = false;
	private boolean m_bSelEndDown = false;
	private boolean m_bShowCursor = false;
	private boolean m_bShowSoftKeyboard = true;
	private Activity m_ActParent = null;
	private CommandManager m_UndoRedoMgr = null;
	private GestureDetector m_GestureDetector = null;
	private ClipboardManager m_ClipboardMgr = null;
	private TextBufferManager m_BufferManager = null;
	/**
	 * Last scroll y inside the current window, as recorded by onScrollChanged, the block loads and
	 * scrollByThumb. It is the start point for flickProcess.
	 */
	private int m_nScrollY = 0;
	private Scroller m_Scroller = null;
	private Handler m_handler = null;
	/**
	 * Estimated height of the whole document and estimated absolute position, filled by
	 * calcScrollHeight and calcScrollPos; calcPosition turns them into a percentage.
	 */
	private int m_nScrollHeight = 0;
	private int m_nScrollPos = 0;
	/**
	 * Set on touch-down while a fling is still running, with m_nFlickStopPos holding its y at that
	 * moment. The first move after the scroller finishes then restarts it as a zero-length scroll
	 * anchored at that y.
	 */
	private boolean m_bFlickbStart = false;
	private int m_nFlickStopPos = 0;
	private ToastPopup m_ToastPopup = null;
	private ToastPopup m_morePopup = null;
	/**
	 * onCut and onCopy write to the clipboard only while this is 0.
	 */
	private int m_clipboardService = 0;
	private String m_pasteStrSamsung = null;
	/**
	 * scrollByThumb sets this false so that the next onDraw stops any fling and sets it back to
	 * true, instead of continuing the fling over the jump.
	 */
	private boolean m_bEnableDrawScroll = true;
	/**
	 * True while a progress thread is loading, pasting or reloading. During that time changedText
	 * ignores edits, changeBlock starts no second reload, and onScrollChanged skips the activity
	 * updates.
	 */
	private boolean m_bLoadingProgress = false;
	private boolean m_bHasText = false;
	private boolean m_bIsScrolling = false;
	private int m_drawSelectionTop = 0;
	private int m_drawSelectionBottom = 0;
	private boolean m_bUndoRedoFlag = false;
	private int m_theme = 0;
	/**
	 * Velocity of the last flickProcess call. In onDraw its sign gives the fling direction and its
	 * size scales the restarted fling after a block slide.
	 */
	private int m_nVelocityY = 0;
	private DictionaryPanelMain m_DictionaryPanel = null;
	private boolean m_isLoadingCanceled = false;
	private boolean m_bTTSDrawline = false;
	private Context mContext = null;
	/**
	 * Composition state. setComposingFlag sets m_bComposedText from outside. After the first
	 * composed change has been written as an ordinary edit, m_bNonFirstCompose routes later
	 * changes through processComposingText, which replaces text instead of inserting it.
	 */
	private boolean m_bComposedText =false;
	private boolean m_bNonFirstCompose = false;
	private boolean m_bBufferChanged = false;
	/**
	 * While true, bringPointIntoView does nothing, so caret moves during flings, thumb scrolls and
	 * block slides do not pull the view back.
	 */
	private boolean m_bFling = false;
	private View toastPopupView, morePopupView;
	private Rect toastpopupRect;
	private Handler toastHandler = new Handler();
	/**
	 * Set by drawSelection when a selection covers more than ten lines. The popup runnable then
	 * centres the popup between m_drawSelectionTop and m_drawSelectionBottom instead of placing it
	 * at the selection edge.
	 */
	private boolean m_bSelectMultiLine = false;
	/**
	 * Last popup position reported through m_ToastPopupListener, with x clamped to 0 or more. The
	 * More panel is placed relative to it.
	 */
	private int[] m_morepopupCoordinate;
	private boolean m_bIsLongTapEvent = false;
	/**
	 * Float.MIN_VALUE works as the "no earlier pinch distance" marker. It is reset after each
	 * applied pinch step so that the next pinch measures from scratch.
	 */
	private float m_LastDistance = Float.MIN_VALUE;
	private boolean m_bPinchScaleUp = false;
	/**
	 * Font sizes that pinch steps move through. The starting index 3 selects 12.
	 */
	private int[] m_fontSizePool = {8, 9, 10, 12, 14, 16};
	private int m_fontsizeIndex = 3;
	/**
	 * True from setFontSize until its posted runnable runs on the next handler turn. While it is
	 * true, scaleEvent moves the index but does not apply another size.
	 */
	private boolean m_bNowChangeFontsize = false;
	/**
	 * Result of getToastPopupType. Types 0 to 2 place the popup above the selection and 3 to 5
	 * below it, and showMorePanel picks its y formula from this value.
	 */
	private int m_popupType;
	private Rect m_rectLeftCursor;
	private Rect m_rectRightCursor;
	private ProgressDialog m_pd = null;
	/**
	 * Makes ILoadMFile run at most once per EditCtrl, however many OpenProgress threads run.
	 */
	private boolean mIsMFileLoaded = false;
	private boolean m_bBeginLoadData = true;
	/**
	 * Selection begin recorded on every DPAD_UP key press.
	 */
	public int nSelectionPos = 0;
	
	/**
	 * Only this constructor calls initialize and newInfo. The attribute constructors store the
	 * context only, so their owner must call initialize before anything that uses the undo
	 * manager, buffer, scroller or handler. The cast needs an Activity context.
	 */
	public EditCtrl(Context context) {
		super(context);
		
		mContext = context;
		initialize((Activity) context);
		newInfo();
		setEventListener();
	}
	
	public EditCtrl(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public EditCtrl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	/**
	 * Resets the view to an empty document. setFontColor(BLACK) lasts only if the stored theme is
	 * not 0, 1 or 2, because setBackgroundTheme sets its own text colour for those themes. The
	 * undo history is cleared last, so the changes made by the earlier steps do not remain in it.
	 * setCurBlock needs m_BufferManager, which initialize creates only for a TextEditorActivity
	 * parent.
	 */
	public void newInfo() {
		setFontSize(0);
		setFontColor(Color.BLACK);
		setBackgroundTheme(RuntimeConfig.getInstance().getIntPreference(m_ActParent, 22, 0));
		setSelection(0);
		m_bChanged = false;
		setText("");

		setCurBlock(0);
		m_UndoRedoMgr.clearCommand();
	}
	
	/**
	 * Builds the collaborators that the rest of the class uses, so it must run before text is
	 * loaded.
	 */
	public void initialize(final Activity actParent) {
		m_ActParent = actParent;
		m_UndoRedoMgr = new CommandManager(this);
		// Fetches the clipboard through the wrapper's static getSystemService on the parent
		// activity, not through the Context method.
		m_ClipboardMgr = (ClipboardManager) citrix.android.app.Activity.getSystemService(actParent, Context.CLIPBOARD_SERVICE);
		
		setEventListener();
		
		// With reverse marking, onDraw paints the selection before the text, so the platform
		// highlight is made transparent (0). Otherwise the selection is painted over the text and
		// the highlight is white.
		if(CMModelDefine.B.USE_TEXTMARK_REVERSE())
			setHighlightColor(0);
		else
			setHighlightColor(Color.WHITE);
		
		if (m_ActParent instanceof TextEditorActivity) {
			// Preference value 0 selects UTF-16LE. Any value n above 0 indexes the activity's
			// charset list at n-1, so 3 picks entry 2 and the default 1 picks the first entry.
			int encode = RuntimeConfig.getInstance().getIntPreference(m_ActParent, 23, 1);
			String encoding;
			if (encode == 0)
				encoding = "UTF-16LE";
			else {
				encoding = ((TextEditorActivity) m_ActParent).getCharsetList().get(encode - 1);
			}
			m_BufferManager = new TextBufferManager(encoding);
		}
		// The scroller serves both the TextView's own scrolling and the manual flings driven by
		// flickProcess and onDraw.
		m_Scroller = new Scroller(getContext());
		setScroller(m_Scroller);
		m_handler = new Handler();
		// Allocated once and reused by every popup listener callback.
		if (m_morepopupCoordinate == null)
			m_morepopupCoordinate = new int[2];
		
		toastHandlerInitialize();
	}
	
	/**
	 * Keeps the pinch index in step with a size chosen elsewhere. A size outside the pool, such as
	 * 11, leaves the index unchanged.
	 */
	public void setFontPoolSync(int nFontSize) {
		for (int i = 0; i < m_fontSizePool.length; i++) {
			if (nFontSize == m_fontSizePool[i]) {
				m_fontsizeIndex = i;
				break;
			}
		}
	}
	
	/**
	 * Runs from both the one-argument constructor and initialize, so that path builds the detector
	 * and listener twice, the second replacing the first. The listener stores the popup's final
	 * position for showMorePanel, clamping a negative x to 0.
	 */
	private void setEventListener() {
		m_GestureDetector = new GestureDetector(getContext(), new EditGestureDetector(EditCtrl.this));
		
		m_ToastPopupListener = new ToastPopup.ToastPopupListener() {
			@Override
			public void onToastPopupShowFinished(int nPosX, int nPosY) {
				if(nPosX < 0) {
					nPosX = 0;
				}
				m_morepopupCoordinate[0] = nPosX;
				m_morepopupCoordinate[1] = nPosY;
			}
		};
	}
	
	/**
	 * Moves one step through m_fontSizePool and clamps at both ends. From index 3 (12) a step up
	 * gives 4 (14). From index 5 a step up gives 6, which equals the pool length, so the index is
	 * set back to 5 and no size is applied; the same happens below 0. The size is applied only
	 * when m_bNowChangeFontsize is clear. The return value is always false.
	 */
	public boolean scaleEvent(boolean bScaleUp) {
		if (bScaleUp) {
			m_fontsizeIndex++;
		} else {
			m_fontsizeIndex--;
		}
		
		if (m_fontsizeIndex == m_fontSizePool.length) {
			m_fontsizeIndex = m_fontSizePool.length - 1;
		} else if (m_fontsizeIndex < 0) {
			m_fontsizeIndex = 0;
		} else {
			if (!m_bNowChangeFontsize) {
				setFontSize(m_fontSizePool[m_fontsizeIndex]);
				if(m_ActParent instanceof TextEditorActivity) {
					((TextEditorActivity) m_ActParent).onFontSizeChanged(m_fontSizePool[m_fontsizeIndex]);
				}
				// Fires the view's click listener. callOnClick is used from API 15 on and
				// performClick on older releases.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					callOnClick();
				} else {
					performClick();
				}
			}
			m_LastDistance = Float.MIN_VALUE;
		}
		
		return false;
	}
	
	/**
	 * Routes touches in order: pinch tracking, selection-handle hits, fling anchoring and popup
	 * placement, then the gesture detector, and finally EditText. In show mode 4 every touch is
	 * consumed at once.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean bScroll = false;

		final int pointerCount = ev.getPointerCount();
		final int action = ev.getActionMasked();
		// A popup queued by a delayed post is cancelled on any touch, except while a long tap is
		// in progress.
		if (!isLongTapEvent()) {
			removePopupCallback();
		}

		if(m_ActParent instanceof TextEditorActivity && ((TextEditorActivity)m_ActParent).getShowMode() == 4){
			return true;
		}
		
		setFocusableInTouchMode(true);

		//pinch event
		if (pointerCount == 2 && action == MotionEvent.ACTION_MOVE) {
			
			// Distance between the two pointers. For pointers at (0,0) and (30,40) it is 50. If
			// the next move measures 60, scale is +10 and the pinch counts as scaling up.
			final float x = ev.getX(1) - ev.getX(0);  
			final float y = ev.getY(1) - ev.getY(0);  
			
			final float distance = (float) Math.sqrt(x * x + y * y);  

			float scale = 0.0f;
			// The first two-finger move only records the distance, and scale stays 0, which counts
			// as scaling down.
			if (m_LastDistance == Float.MIN_VALUE) {
				m_LastDistance = distance;
			} else {
				scale = (distance - m_LastDistance);
				m_LastDistance = distance;
			}
			
			if (scale > 0) {
				// scale up
				m_bPinchScaleUp = true;
			} else {
				// scale down
				m_bPinchScaleUp = false;
			}
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			// The pinch is applied once, when a pointer lifts, in the direction of the last
			// measured move.
			bScroll = scaleEvent(m_bPinchScaleUp);
			
		} else {
		
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (bScroll) {
					setTTSSelection(0, 0);
				}
				
				// The start handle is tested only when there is a range. The end handle is tested
				// even without one, because drawCursor places the caret handle at the end bound.
				if (getSelectEnd() - getSelectBegin() > 0 && isFitTouchSelectionStart((int)ev.getX(), (int)ev.getY())) {
					m_bSelStartDown = true;
				}
				if (isFitTouchSelectionEnd((int)ev.getX(), (int)ev.getY())) {
					m_bSelEndDown = true;
				}
				
				// Records where a running fling was when the finger came down, for the anchoring
				// done on the next move.
				if (!m_Scroller.isFinished()) {
					m_bFlickbStart = true;
					m_nFlickStopPos = m_Scroller.getCurrY();
				}
				
				if (m_ToastPopup != null && m_ToastPopup.isShowing()) {
					dismissPopup();
				}
				
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				if (bScroll) {
					if(getActParent().getTTSManager().getTTSMode() == 1) {
						getActParent().getTTSManager().setTTSMode(0);
					}
					int curCaretPos = getCurrentTopCaret();
					setTTSSelection(curCaretPos, curCaretPos);
					textReadAndPlay(null, getResources().getString(R.string.te_tts_afterscroll), true);
					return true;
				}
				else if (isLongTapEvent()){
					   setIsLongTapEvent(false);
					   return true;
				}
				
				// After a scroll that ends with a selection whose value changed, the popup is
				// shown. If the drawn selection reaches outside the visible rectangle, the popup
				// goes at the centre of the display size; otherwise it goes at the touch point.
				// Only show mode 1 shows it.
				if (m_bIsScrolling && getSelectEnd() - getSelectBegin() != 0) {
					if (isSelectionChanged()) {
						
						setSelectionChanged(false);
						m_bIsScrolling = false;
						Rect rect = new Rect();
						getDrawingRect(rect);
						
						if (m_drawSelectionTop < rect.top || m_drawSelectionBottom > rect.bottom) {
							if(((TextEditorActivity)m_ActParent).getShowMode() == 1) {
								int[] displaySize;
								displaySize = getActParent().getDisplaySize();
								showToastPopup(displaySize[0], displaySize[1]);
							}
						} else {
							if(((TextEditorActivity)m_ActParent).getShowMode() == 1) {
								showToastPopup(ev.getX(), ev.getY());
							}
						}
					}
				}
				
				// Releases both handles so that drawSelectBound returns to the normal bitmaps on
				// the next draw.
				m_bSelStartDown = m_bSelEndDown = false;
				invalidate();
				
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// Once the interrupted fling has finished, a zero-length scroll at the recorded y
				// anchors the scroller there.
				if (m_Scroller.isFinished() && m_bFlickbStart) {
					m_Scroller.startScroll(0, m_nFlickStopPos, 0, 0);
					m_bFlickbStart = false;
				}
			}
			
			// The gesture detector gets the event first. If it does not consume it and no handle
			// is held, events other than UP go to EditText and UP is not passed on. While a handle
			// is held the event is reported as consumed.
			if (!(bScroll = m_GestureDetector.onTouchEvent(ev))) {
				if (!(m_bSelStartDown || m_bSelEndDown)) {
					
					if(ev.getAction() != MotionEvent.ACTION_UP) {
						bScroll = super.onTouchEvent(ev);
					} else {
						getSelectEnd();
						getSelectBegin();
					}
				} else {
					bScroll = true;
				}
			}
		}
		
		return bScroll;
	}
	
	/**
	 * Fills the chosen format string with the percentage from calcPosition.
	 */
	public String getCalcPositionString(boolean bAfterScroll){
		int scrollPercentage = calcPosition();
		if (bAfterScroll) {
			return String.format(getResources().getString(R.string.te_tts_afterscroll), scrollPercentage);
		} else {
			return String.format(getResources().getString(R.string.te_tts_percentage), scrollPercentage);
		}
	}
	
	public android.app.AlertDialog getAlertDialog() {
		return m_ad;
	}
	
	/**
	 * Scroll position as a percentage of the estimated document height. With m_nScrollPos 450 and
	 * m_nScrollHeight 1800 it returns 25. With height 0 the double division gives infinity or NaN,
	 * and the int cast turns these into Integer.MAX_VALUE or 0.
	 */
	public int calcPosition(){
		return (int) (((double)m_nScrollPos / (double)m_nScrollHeight)*100);
	}
	
	/**
	 * After a scroll only the position sentence is spoken. Otherwise the given text is spoken,
	 * followed by a newline and the position sentence.
	 */
	public void textReadAndPlay(TTSManager ttsManager, String ment, boolean bAfterScroll) {
		String tempMent = getCalcPositionString(bAfterScroll);
		
		if(bAfterScroll) {
			ttsManager.textReadAndPlay(tempMent);
		} else {
			ttsManager.textReadAndPlay(ment+"\n"+tempMent);
		}
	}
	
	public void setIsLongTapEvent(boolean bLongTap)
	{
		m_bIsLongTapEvent = bLongTap;
	}
	
	public boolean isLongTapEvent()
	{
		return m_bIsLongTapEvent;
	}
	
	public void setIsScrolling(boolean bScrolling){
		m_bIsScrolling = bScrolling;
	}
	
    /**
     * The override adds no menu items, so the view contributes nothing to a context menu.
     */
    @Override
	public void onCreateContextMenu(ContextMenu menu){
    }
    
    /**
     * On BACK release, a keyboard that is flagged as shown only has its flag cleared. Otherwise
     * any open toast or More popup is dismissed. In both cases the event still continues to the
     * superclass.
     */
    @Override
	public boolean dispatchKeyEventPreIme(KeyEvent event){
    	
    	if(event.getAction() == KeyEvent.ACTION_UP) {
    		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
    			
    			if(isShowSoftKey()){
    				setShowSoftKeyBoard(false);
    			} else {
					if(m_ToastPopup != null && m_ToastPopup.isShowing()) {
						m_ToastPopup.dismiss();
					}
					
					if(m_morePopup != null && m_morePopup.isShowing()) {
						m_morePopup.dismiss();
					}
					
    		   	}
    		}
    	}
    	
    	return super.dispatchKeyEventPreIme(event);
    }
    
    /**
     * Returns -1 when there is no layout yet or no selection, and also when the layout lookup
     * throws a NullPointerException.
     */
    public int getCurrentCursorLine() {
        int selectionStart = Selection.getSelectionStart(getText());
        Layout layout = getLayout();

        if (layout == null) {
            return -1;
        }
        if (selectionStart != -1) {
        	try {
        		return layout.getLineForOffset(selectionStart);
        	} catch (NullPointerException e) {
        		e.printStackTrace();
        		return -1;
        	}
        }
        return -1;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	return super.onKeyUp(keyCode, event);
    }
    
    /**
     * Handles navigation at block edges before EditText moves the caret. Keys that must not reach
     * EditText return early; every other key falls through to super.onKeyDown.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean bResult = false;
    	boolean bMeta = false;
    	
    	// bMeta is true when bit 0x00001000 of the meta state equals KeyEvent.META_CTRL_ON.
    	if((event.getMetaState() & 0x00001000) == KeyEvent.META_CTRL_ON)
    		bMeta = true;
    	
    	switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				// A long press counts only for device id 0. Together with a Ctrl press or a caret
				// on the first line, it moves focus to the action bar and returns without moving
				// the caret.
				if(event.getDeviceId() == 0) {
					if(event.isLongPress()) {
						bResult = true;
					}
				}
				nSelectionPos = getSelectBegin();
				if(getCurrentCursorLine() == 0) {
					getActParent().setActionbarFocus(true);
					return true;
				}
				
				if(bMeta || bResult) {
					getActParent().setActionbarFocus(true);
					return true;
				}
				dismissPopup();
				// At offset 0 of the view with earlier blocks present, the previous block is
				// brought in first, so the caret has text above it to move into.
				if(getSelectBegin() == 0 && getCurBlock() > 0) {
					loadPreBlock(true, true);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
                dismissPopup();
				// In show mode 4, down or right hands focus to the toolbar instead of moving the
				// caret.
				if(getActParent().getShowMode() == 4) {
					setFocusable(false);
					getActParent().setToolbarFocus();
				} else {
					// With the caret at the very end of the view's text and a later block present,
					// the next block is appended before the caret moves.
					if(getSelectBegin() == length() && getCurBlock() != getBlockCount()-1) {
						loadNextBlock(true, true);
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
                dismissPopup();
				if(getSelectBegin() == 0 && getCurBlock() > 0) {
					loadPreBlock(true, true);
				}
				break;
			case KeyEvent.KEYCODE_ALT_RIGHT:
			case KeyEvent.KEYCODE_ALT_LEFT:
				getActParent().setActionbarFocus(true);
				return bResult;
			case KeyEvent.KEYCODE_HEADSETHOOK:
				if(((TextEditorActivity)m_ActParent).getShowMode() == 4) {
					((TextEditorActivity)m_ActParent).onPlayPauseTTSButton();
					return true;
				}
				break;
			case KeyEvent.KEYCODE_MENU:
				// One vendor code skips opening the menu. For every other vendor, MENU focuses the
				// action bar and clicks its menu button.
				if(!CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
					getActParent().setActionbarFocus(true);
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
						getActParent().getMenuBtn().callOnClick();
					} else {
						getActParent().getMenuBtn().performClick();
					}
				}
				break;
			// Key code 221 starts a paste on a worker thread and returns false without EditText
			// seeing the key.
			case 221:
				new PasteProgress().start();
				return bResult;
			// TAB replaces the selection with a tab character as a single undo step, and EditText
			// never sees the key.
			case KeyEvent.KEYCODE_TAB:
				onTabKeyDown();
				return bResult;
			// Deleting ends any composition state, so the next change is written as an ordinary
			// edit.
			case KeyEvent.KEYCODE_DEL:
				if(m_bComposedText)
					m_bComposedText = false;
				if(m_bNonFirstCompose)
					m_bNonFirstCompose = false;
				
				if(isToastpopupShowing()||isMorepopupShowing()) {
					dismissPopup();
				}
				break;
			default:
				break;
		}
    	
    	bResult = super.onKeyDown(keyCode, event);
    	
		return bResult;
    }
    
    /**
     * Set on every selection change and cleared by onTouchEvent once it has shown a popup for that
     * change.
     */
    private boolean m_bSelectionchanged = false;
    
    public void setSelectionChanged(boolean isChanged) {
    	m_bSelectionchanged = isChanged;
    }
    
    public boolean isSelectionChanged() {
    	return m_bSelectionchanged;
    }
    
    /**
     * The redraw is needed because the selection, handles and cursor are drawn by this class in
     * onDraw.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        invalidate();
        setSelectionChanged(true);
    }
    
	/**
	 * The drawing order is: the selection, when reverse marking is on, then the text, then fling
	 * continuation, then the selection in normal mode, the handles, the cursor, and the TTS
	 * underline. Focus is requested on every draw unless the show mode is 2 or 3.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if( ! hasFocus()) {
			int showMode = ((TextEditorActivity)m_ActParent).getShowMode();

			if( showMode != 2 && showMode != 3 )
				requestFocus();
		}
		
		if (CMModelDefine.B.USE_TEXTMARK_REVERSE())
			drawSelection(canvas);

		super.onDraw(canvas);
		
		if(m_ActParent instanceof TextEditorActivity) {
			// After scrollByThumb, one draw stops the fling, so the jump is not carried on by
			// leftover momentum.
			if (!m_bEnableDrawScroll) {
				stopFling();
				m_bEnableDrawScroll = true;
			} else if (!m_Scroller.isFinished()) {
				int direction = 0;
				// When a block slide happened during a fling, the fling is restarted from the
				// current y with the velocity that is left. With a duration of 1000 ms, 400 ms
				// passed and a velocity of 3000, movedVecY is 600 × 3000 / 1000 = 1800.
				if ((m_bPreBlockLoad || m_bNextBlockLoad) && m_bFling) {
					int duration = m_Scroller.getDuration();
					int passedTime = m_Scroller.timePassed();
					int movedVecY = (duration - passedTime) * m_nVelocityY / duration;
					m_Scroller.startScroll(0, m_nScrollY, 0, 0);
					flickProcess(movedVecY);
				}
			
				if (m_nVelocityY < 0) {
					direction = -1;
				} else if(m_nVelocityY > 0) {
					direction = 1;
				}
				
				// onScrollChanged is forwarded only when the scroller has moved in the fling's
				// direction since m_nScrollY. This is what drives changeBlock while a fling is
				// running.
				if (direction < 0 && m_Scroller.getCurrY()-m_nScrollY < 0 || direction > 0 && m_Scroller.getCurrY()-m_nScrollY > 0) {
					onScrollChanged(0, m_Scroller.getCurrY(), 0, m_nScrollY);
				}
			}
		} else {
			m_bFling = false;
		}
		
		// View modes 1 and 2 hide the cursor and mark the keyboard as hidden on every draw.
		if(((TextEditorActivity) m_ActParent).getViewMode() == 1 ||
				((TextEditorActivity) m_ActParent).getViewMode() == 2){
			m_bShowCursor = false;
			m_bShowSoftKeyboard = false;
		}
		
		if (!CMModelDefine.B.USE_TEXTMARK_REVERSE())
			drawSelection(canvas);

		int showMode = ((TextEditorActivity)m_ActParent).getShowMode();

		// Handles are drawn except in show modes 2 and 3, the caret only in mode 1, and the TTS
		// underline only in mode 4, which also hides the keyboard.
		if( showMode != 2 && showMode != 3 )
			drawSelectBound(canvas);
		
		
		if(showMode == 1){
			drawCursor(canvas);
		}
		if(showMode == 4){
			if (isShowSoftKey()) {
				hideSoftKeyboard();
			}
			drawTTSSelection(canvas);
		}
	}
	
	/**
	 * Collapses the selection to its end and hides both cursors, so that no handles or popup
	 * remain when the document closes.
	 */
	public void prepareDocumentClose() {
		m_bShowCursor = false;
		dismissPopup();
		setSelection(getSelectEnd());
		setCursorVisible(false);
		invalidate();
	}
	
	public boolean getCursorStatus() {
		return m_bShowCursor;
	}

	public Rect getSelectboundRect(boolean bLeft) {
		return getSelectBoundRect(bLeft);
	}
	
	/**
	 * Builds a zero-width rectangle at the selection edge, raised 15 px at the top for the start
	 * handle or lowered 15 px at the bottom for the end handle, then shifted by the left padding.
	 * Example: x 120, line top 300, bottom 340, padding 25 gives a start rectangle of
	 * (145,285)-(145,340) and an end rectangle of (145,300)-(145,355). Without a layout the
	 * rectangle is all zeros.
	 */
	private Rect getSelectBoundRect(boolean bLeft) {
		Rect rect = new Rect();
		if (getLayout() != null) {
			int pos = 0;
			if (bLeft) {
				pos = getSelectBegin();
			} else {
				pos = getSelectEnd();
			}
			rect.top = getLineTopForOffset(pos, true);
			rect.bottom = getLineBottomForOffset(pos, true);
			rect.left = (int)getLayout().getPrimaryHorizontal(pos);
			rect.right = rect.left;
			if (bLeft) {
				rect.top -= 15;
			} else {
				rect.bottom += 15;
			}
			rect.offset(getTotalPaddingLeft(), 0);
			
			// On the first line the start handle is drawn flipped below the text, so the rectangle
			// moves down 15 px. At top 285 and bottom 340 that gives 300 and 355.
			if (bLeft){
				if (getLayout().getLineForOffset(getSelectBegin()) == 0){
					rect.top += 15;
					rect.bottom += 15;
				}
			}
			else{
				// On the last of several lines, once the view has scrolled, the end handle is
				// drawn flipped above, so the rectangle moves up 15 px.
				Rect DrawingRect = new Rect();
	  			getDrawingRect(DrawingRect);
				
				if (getLayout().getLineForOffset(getSelectEnd()) == getLineCount() - 1 && getLineCount() != 1 && DrawingRect.top !=0){
					rect.top -= 15;
					rect.bottom -= 15;
				}
			}
		}
		return rect;
	}
	
	/**
	 * Decodes four handle bitmaps on every draw and picks the pressed pair while either handle is
	 * held. A start handle on the first line and an end handle on the last line are flipped with
	 * makeReverseBitmap and drawn on the other side. All four decoded bitmaps are recycled before
	 * returning.
	 */
	private void drawSelectBound(Canvas canvas) {
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		int range = select_end - select_begin;
		
		if (range > 0) {
			canvas.save();
			Rect select_begin_rect = getSelectBoundRect(true);
			Rect select_end_rect = getSelectBoundRect(false);
			
			Bitmap begin_normal_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_txtselection_top_normal);
			Bitmap begin_press_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_txtselection_top_pressed);
			Bitmap end_normal_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_txtselection_bottom_normal);
			Bitmap end_press_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.touch_txtselection_bottom_pressed);
			
			if (!m_bSelStartDown && !m_bSelEndDown) {
				if (getLayout().getLineForOffset(getSelectBegin()) == 0){
					canvas.drawBitmap(makeReverseBitmap(begin_normal_bitmap),
							select_begin_rect.left - begin_normal_bitmap.getWidth() + 2, select_begin_rect.bottom - 15, null);	
						}
						else{
							canvas.drawBitmap(begin_normal_bitmap, select_begin_rect.left - begin_normal_bitmap.getWidth() + 2, select_begin_rect.top - begin_normal_bitmap.getHeight() + 15, null);
						}
				Rect DrawingRect = new Rect();
	  			getDrawingRect(DrawingRect);
				if (getLayout().getLineForOffset(getSelectEnd()) == getLineCount() - 1 && getLineCount() != 1 && DrawingRect.top !=0){
					canvas.drawBitmap(makeReverseBitmap(end_normal_bitmap), select_end_rect.left - 2, select_end_rect.top - end_normal_bitmap.getHeight() + 15, null);		
				}
				else{
					canvas.drawBitmap(end_normal_bitmap, select_end_rect.left - 2, select_end_rect.bottom - 15, null);	
						}
			} else {
				if (getLayout().getLineForOffset(getSelectBegin()) == 0){
					canvas.drawBitmap(makeReverseBitmap(begin_press_bitmap),
							select_begin_rect.left - begin_press_bitmap.getWidth() + 2, select_begin_rect.bottom- 15, null);	
						}
						else{
							canvas.drawBitmap(begin_press_bitmap, select_begin_rect.left - begin_press_bitmap.getWidth() + 2, select_begin_rect.top - begin_press_bitmap.getHeight() + 15, null);
						}
				Rect DrawingRect = new Rect();
	  			getDrawingRect(DrawingRect);
				if (getLayout().getLineForOffset(getSelectEnd()) == getLineCount() - 1 && getLineCount() != 1 && DrawingRect.top !=0){
					canvas.drawBitmap(makeReverseBitmap(end_press_bitmap), select_end_rect.left - 2, select_end_rect.top - end_press_bitmap.getHeight() + 15, null);		
				}
				else{
					canvas.drawBitmap(end_press_bitmap, select_end_rect.left - 2, select_end_rect.bottom - 15, null);
				}
			}
			begin_normal_bitmap.recycle();
			begin_press_bitmap.recycle();
			end_normal_bitmap.recycle();
			end_press_bitmap.recycle();
			canvas.restore();
		}
	}
	
	/**
	 * Paints one rectangle per selected line. The first line runs from the selection start to the
	 * right edge, the last line from the left edge to the selection end, and middle lines span the
	 * full width. It records the top of the first rectangle and the bottom of the last one for
	 * popup placement.
	 */
	private void drawSelection(Canvas c) {
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		int range = select_end - select_begin;
		
		if (range > 0) {
			c.save();
			int select_begin_line = getLayout().getLineForOffset(select_begin);
			int select_end_line = getLayout().getLineForOffset(select_end);
			int drawPadding = getTotalPaddingLeft();
			int drawPaddingY = getTotalPaddingTop();

			Paint p = new Paint();
			// The fill colour differs between the two marking modes. In reverse mode it is painted
			// under the text.
			if(!CMModelDefine.B.USE_TEXTMARK_REVERSE())
				p.setColor(0x4DD56108);
			else
				p.setColor(0xFFDEA27D);
			
			Rect selectionRect = new Rect();
			
			// select contents in multi-line
			if (select_begin_line != select_end_line) {
				int lineRange = 0;
				for (int i = select_begin_line; i <= select_end_line; i++) {
					if (i == select_begin_line) {
						selectionRect.left = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
						selectionRect.right = getWidth() - drawPadding;
						m_drawSelectionTop = getLayout().getLineTop(select_begin_line) + drawPaddingY;
					} else if(i == select_end_line) {
						selectionRect.left = drawPadding;
						selectionRect.right = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
					} else {
						selectionRect.left = drawPadding;
						selectionRect.right = getWidth() - drawPadding;
					}
					selectionRect.top = getLayout().getLineTop(i) + drawPaddingY;
					selectionRect.bottom = getLayout().getLineBottom(i) + drawPaddingY;
					c.drawRect(selectionRect, p);
					lineRange++;
				}
				// A selection of more than ten lines lets the popup runnable centre the popup
				// within the selection.
				if (lineRange > 10)
					m_bSelectMultiLine = true;
				else
					m_bSelectMultiLine = false;
			} else {
				selectionRect.left = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
				selectionRect.right = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
				selectionRect.top = getLayout().getLineTop(select_begin_line) + drawPaddingY;
				selectionRect.bottom = getLayout().getLineBottom(select_begin_line) + drawPaddingY;
				c.drawRect(selectionRect, p);
				m_bSelectMultiLine = false;
			}
			m_drawSelectionBottom = selectionRect.bottom;
			c.restore();
		}
	}
	
	/**
	 * Draws the caret only without a range, with the keyboard flagged as shown and the cursor flag
	 * set. It is a 3×46 filled bitmap stretched into the end-bound rectangle widened 2 px on each
	 * side, plus a centre handle that is flipped above the line when the caret sits on the last of
	 * several lines in a scrolled view.
	 */
	private void drawCursor(Canvas c) {
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		int range = select_end - select_begin;
		
		boolean reverse = false;
		Rect DrawingRect = new Rect();
  			getDrawingRect(DrawingRect);
		if (range == 0){
		 if (getLayout().getLineForOffset(getSelectBegin()) == getLineCount() - 1 && getLineCount() != 1 && DrawingRect.top !=0){
			 reverse = true;
		 }
		 else{
			 reverse = false;
		 }
		}
		
		if (range == 0 && isShowSoftKey() && m_bShowCursor) {
			c.save();
			
			Rect cursor_rect = getSelectBoundRect(false);
			Bitmap cursor_bitmap = Bitmap.createBitmap(3, 46, Bitmap.Config.RGB_565);
			Canvas cursor_bitmap_canvas = new Canvas(cursor_bitmap);
			cursor_bitmap_canvas.drawARGB(255, 89, 152, 207);
			
			Bitmap normal_bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.touch_txtselection_center_bottom_normal);
			Bitmap pressed_bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.touch_txtselection_center_bottom_pressed);
			Rect bitmapSrcRect = new Rect(0, 0, cursor_bitmap.getWidth(),cursor_bitmap.getHeight());
			cursor_rect.right += 2;
			cursor_rect.left -= 2;
			c.drawBitmap(cursor_bitmap, bitmapSrcRect, cursor_rect, null);
			cursor_bitmap.recycle();
			
			if (!m_bSelEndDown) {
				if (reverse){
					c.drawBitmap(makeReverseBitmap(normal_bitmap), cursor_rect.left - normal_bitmap.getWidth()/2 + 2, cursor_rect.top - normal_bitmap.getHeight() + 15, null);	
				}
				else{
					c.drawBitmap(normal_bitmap, cursor_rect.left - normal_bitmap.getWidth()/2 + 2, cursor_rect.bottom - 15, null);
				}
			} else {
				if (reverse){
					c.drawBitmap(makeReverseBitmap(pressed_bitmap), cursor_rect.left - pressed_bitmap.getWidth()/2 + 2, cursor_rect.top - pressed_bitmap.getHeight() + 15, null);	
				}
				else{
					c.drawBitmap(pressed_bitmap, cursor_rect.left - pressed_bitmap.getWidth()/2 + 2, cursor_rect.bottom - 15, null);
				}
			}
			normal_bitmap.recycle();
			pressed_bitmap.recycle();
			c.restore();
		}
	}
	/**
	 * Underlines the TTS range line by line and scrolls so that the underline stays inside the
	 * visible area minus 48 dp at the bottom. Above the top edge it scrolls up to the underline's
	 * estimated top, which is the bottom minus the line height times the line count. Below the
	 * reduced bottom it scrolls down.
	 */
	private void drawTTSSelection(Canvas c) {
		int select_begin = getTTSSelectStart();
		int select_end = getTTSSelectEnd();
		int range = select_end - select_begin;
		
		if (range > 0) {
			c.save();
			int select_begin_line = getLayout().getLineForOffset(select_begin);
			int select_end_line = getLayout().getLineForOffset(select_end);
			int drawPadding = getTotalPaddingLeft();
			int drawPaddingY = getTotalPaddingTop();
			
			int selectionBottomY = 0;
			int selectionLeftX = 0, selectionRightX = 0;
			Rect selectionRect = new Rect();
			Paint p = new Paint();
			p.setColor(0xFFDE0000);
			p.setStrokeWidth(2.0f);
			
			// select contents in multi-line
			if (select_begin_line != select_end_line) {
				int lineRange = 0;
				for (int i = select_begin_line; i <= select_end_line; i++) {
					if (i == select_begin_line) {
						selectionLeftX = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
						selectionRightX = getWidth() - drawPadding;
					} else if(i == select_end_line) {
						selectionLeftX = drawPadding;
						selectionRightX = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
					} else {
						selectionLeftX = drawPadding;
						selectionRightX = getWidth() - drawPadding;
					}
					selectionBottomY = getLayout().getLineBottom(i) + drawPaddingY;
					c.drawLine(selectionLeftX, selectionBottomY, selectionRightX, selectionBottomY, p);
					lineRange++;
				}
				getDrawingRect(selectionRect);
				selectionRect.bottom -= Utils.dipToPixel(getContext(), 48.0f);
				if (selectionRect.top > selectionBottomY - (getLineHeight() * lineRange)) {
					scrollTo(0, selectionBottomY - (getLineHeight() * lineRange));
				} else if (selectionBottomY > selectionRect.bottom){
					scrollTo(0, selectionBottomY - selectionRect.height() + getLineHeight() * lineRange);
				}
			} else {
				selectionLeftX = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
				selectionRightX = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
				selectionBottomY = getLayout().getLineBottom(select_begin_line) + drawPaddingY;
				getDrawingRect(selectionRect);
				selectionRect.bottom -= Utils.dipToPixel(getContext(), 48.0f);
				if (selectionRect.top > selectionBottomY - getLineHeight()) {
					scrollTo(0, selectionBottomY - getLineHeight());
				} else if (selectionBottomY > selectionRect.bottom) {
					// For a single line below the reduced bottom, the view scrolls so that the
					// underline sits 4 px (twice the 2 px stroke) above that edge, and the line is
					// drawn at that position.
					scrollTo(0, selectionBottomY - selectionRect.height() + (int)p.getStrokeWidth()*2);
					selectionBottomY = selectionRect.bottom - (int)p.getStrokeWidth()*2;
				}
				c.drawLine(selectionLeftX, selectionBottomY, selectionRightX, selectionBottomY, p);
			}
			c.restore();
		}
	}
	
	/**
	 * Returns a new bitmap flipped top to bottom by a (1,-1) scale. The source bitmap is left as
	 * it is.
	 */
	private Bitmap makeReverseBitmap(Bitmap srcBitmap) {
		Matrix matrixY = new Matrix();
		matrixY.postScale( 1.0f,-1.0f );
	
		return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrixY, false);
	}
	
	/**
	 * When the selected lines are at least as tall as the view, the superclass onPreDraw is
	 * skipped.
	 */
	@Override
	public boolean onPreDraw() {
		
		if (isSelectionOverBound() ) {
			return true;
		}
		
		return super.onPreDraw();
	}

	/**
	 * Each real scroll updates m_nScrollY and lets changeBlock slide the window. The activity
	 * updates are skipped while loading. In landscape every scroll hides the action bar.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		
		if (!m_bEnableScroll) {
			m_bEnableScroll = true;
			return;
		}
		
		m_nScrollY = t;
		changeBlock(t-oldt);
		
		if(m_ActParent instanceof TextEditorActivity && !getLoadingProgress()) {
			((TextEditorActivity)m_ActParent).setTitleText();
			((TextEditorActivity) m_ActParent).adjustEditScroll(m_nScrollY);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				((TextEditorActivity)m_ActParent).actionBarVisible(false);
			
			if(((TextEditorActivity)m_ActParent).getShowMode() != 4) {
				((TextEditorActivity)m_ActParent).setScrollThumbTimer();
			}
		}
	}
	
	/**
	 * Derives the current block's range in the view's text from the buffer's char counts. With 100
	 * chars in the previous block and 120 in the current one, the range is 100 to 220. A negative
	 * count is replaced by SIZE_BLOCK. For the last block the end is the view's length instead.
	 */
	private void setCurBlockBound() {
		if (m_nCurBlock != 0) {
			m_nBlockStartOffset = m_BufferManager.getBlockCharCount(m_nCurBlock-1);
			if (m_nBlockStartOffset < 0) {
				m_nBlockStartOffset = SIZE_BLOCK;
			}
			
			if (m_nCurBlock != m_BufferManager.getBlockCount()-1) {
				if (m_BufferManager.getBlockCharCount(m_nCurBlock) < 0) {
					m_nBlockEndOffset = m_nBlockStartOffset + SIZE_BLOCK;
				} else {
					m_nBlockEndOffset = m_nBlockStartOffset + m_BufferManager.getBlockCharCount(m_nCurBlock);
				}
			} else {
				m_nBlockEndOffset = length();
			}
		} else {
			m_nBlockStartOffset = 0;
			
			if (m_nCurBlock != m_BufferManager.getBlockCount()-1) {
				m_nBlockEndOffset = m_BufferManager.getBlockCharCount(m_nCurBlock);
				if (m_nBlockEndOffset < 0) {
					m_nBlockEndOffset = SIZE_BLOCK;
				}
			} else {
				m_nBlockEndOffset = length();
			}
		}
	}
	/**
	 * Slides the window when a scroll of more than 5 px in one direction shows space past the
	 * current block's edge. If the buffer has pending changes, it reloads the buffer on a progress
	 * thread instead and does not slide in that call. Smaller or in-bounds scrolls clear both
	 * slide flags.
	 */
	public void changeBlock(int scrollAmountY) {
		Rect visibleRect = new Rect();
		getDrawingRect(visibleRect);
		int currentBlockTop = getLineTopForOffset(m_nBlockStartOffset, true);
		int currentBlockBottom = getLineBottomForOffset(m_nBlockEndOffset, true);
		
		// A downward slide also needs a later block to exist and no upward slide just made.
		if( scrollAmountY > 5 && visibleRect.bottom > currentBlockBottom  && m_nCurBlock < m_BufferManager.getBlockCount()-1 && !m_bPreBlockLoad) {
			if(getBufferChanged()) {
				if(!getLoadingProgress())
					new LoadBufferProgress().start();
			} else {
				loadNextBlock(true, true);
			}
		} else if ( scrollAmountY < -5 && visibleRect.top < currentBlockTop && m_nCurBlock >= 0 && !m_bNextBlockLoad) {
			if(getBufferChanged()) {
				if(!getLoadingProgress())
					new LoadBufferProgress().start();
			} else {
				loadPreBlock(true, true);
			}
		} else  {
			m_bNextBlockLoad = m_bPreBlockLoad = false;
		}
	}
	
	/**
	 * Does nothing while the document is unchanged, empty and has no undo or redo history, so a
	 * new blank document is not marked dirty. Otherwise it stores the flag and switches the
	 * activity to show mode 1 unless it is in mode 2, 3 or 4.
	 */
	public void setChanged(boolean bChanged) {
		if(m_bChanged || (getText().length() != 0) || hasAnyUndoRedo()) {
			m_bChanged = bChanged;
			if (m_ActParent instanceof TextEditorActivity) {	
				if (((TextEditorActivity) m_ActParent).getShowMode() != 2 && ((TextEditorActivity) m_ActParent).getShowMode() != 3 
						&& ((TextEditorActivity) m_ActParent).getShowMode() != 4) {
					((TextEditorActivity) m_ActParent).setShowMode(1);
				}
			}
		}
	}
	
	public boolean hasAnyUndoRedo( )
	{
		return m_UndoRedoMgr.hasMoreRedo() || m_UndoRedoMgr.hasMoreUndo();
	}
	
	public boolean isChanged() {
		return m_bChanged;
	}
	
	/**
	 * Restores the caret and block stored for this path as "caret|block": "1532|2" gives caret
	 * 1532 and block 2. A caret that does not parse becomes 0. The encoding is forced to UTF-8 for
	 * ASC files. OpenProgress is created on this thread, where it shows its dialog, and then loads
	 * the file.
	 */
	public void setReadInfo(String strFilePath, String strEncoding) {
		int nCurLast = 0;
		SharedPreferences pref = citrix.android.app.Activity.getSharedPreferences(getActParent(), "textinfo", 0);
		String strTextInfo = pref.getString(strFilePath, "notexist");

		StringTokenizer stk = new StringTokenizer(strTextInfo, "|");

		// If stored data is available, process
		if (!strTextInfo.equals("notexist")) {
			try {
				nCurLast = Integer.parseInt(stk.nextToken());
				m_nCurBlock = Integer.parseInt(stk.nextToken());
			} catch (NumberFormatException e) {
				nCurLast = 0;
			}
		}

		if (((TextEditorActivity)m_ActParent).isASCFile()) {
			m_BufferManager.setLoadingEncoding("UTF-8");
		} else {
			m_BufferManager.setLoadingEncoding(strEncoding);
		}
		new OpenProgress(nCurLast, strFilePath).start();
	}

	/**
	 * nEncode counts from 1 into the detectable charsets this runtime supports, and 0 also picks
	 * the first. With nEncode 3 the name at index 2 is used.
	 */
	public void directReload(String strFilePath, int nEncode) {
		if (nEncode != 0)
			nEncode--;
			
		String[] namesStrings = CharsetDetector.getAllDetectableCharsets();
		List<String> encodings = new ArrayList<String>();

		for (int i = 0; i < namesStrings.length; i++) {
			if (Charset.isSupported(namesStrings[i])) {
				encodings.add(namesStrings[i]);
			} 
		}
		
		String encodingName = encodings.get(nEncode);
		m_BufferManager.setLoadingEncoding(encodingName);
		new OpenProgress(0, strFilePath).start();
	}
	
	public int getCurrentTopCaret() {
		int curCaretPos = -1;
		try {
			int paddingTop = getTotalPaddingTop();
			Rect rcVisibleRect = new Rect();
			getDrawingRect(rcVisibleRect);
			int curLine = 0;
			if (rcVisibleRect.top != 0) {
				curLine = getLayout().getLineForVertical(rcVisibleRect.top + paddingTop);
				++curLine;
			}
			curCaretPos = getLayout().getLineStart(curLine);
		} catch (NullPointerException e) {
		}
		return curCaretPos;
	}

	/**
	 * Removes any stored "caret|block" entry for the path and then lets the activity record the
	 * last display position.
	 */
	public void saveTextInfo(String strFilePath) {
		SharedPreferences pref = citrix.android.app.Activity.getSharedPreferences(getActParent(), "textinfo", 32768);
		SharedPreferences.Editor edit = pref.edit();

		if (!pref.getString(strFilePath, "notexist").equals("notexist")) {
			edit.remove(strFilePath);
			edit.commit();
		}
		
		((TextEditorActivity)m_ActParent).setLastDisplayPosition();
	}
	
	
	
	/**
	 * A temporary save wraps processSave with the temp-save flag. Only a real save clears undo
	 * history and composition state.
	 */
	public void saveProcess(String strName, boolean bFinish, boolean bSaveAs, boolean bTempSave) {
		if(bTempSave)
			m_BufferManager.setIsTempSave(true);
		
		m_BufferManager.processSave(strName, bFinish, bSaveAs);
		
		if(bTempSave)
			m_BufferManager.setIsTempSave(false);
		
		if(!bTempSave) {
			m_UndoRedoMgr.clearCommand();
			m_bComposedText = false;
			m_bNonFirstCompose = false;
		}
	}
	
	public int getCurBlock() {
		return m_nCurBlock;
	}
	
	/**
	 * Every block change goes through here, so the block bounds are always recomputed for the new
	 * index.
	 */
	public void setCurBlock(int curBlock) {
		m_nCurBlock = curBlock;
		
		this.setCurBlockBound();
	}
	
	public int getBlockCount() {
		return m_BufferManager.getBlockCount();
	}
	
	/**
	 * An index out of range becomes 0. Adjacent blocks slide the existing window. Any other block
	 * rebuilds the window from the buffer, places the caret at 0, and sets both slide flags so
	 * that changeBlock does not slide again right away.
	 */
	public void loadBlock(int curBlock, boolean isDocuview) {
		if (curBlock < 0 || curBlock >= m_BufferManager.getBlockCount()) {
			curBlock = 0;
		}

		if (curBlock == m_nCurBlock+1) {
			loadNextBlock(isDocuview, false);
			setSelection(0);
		} else if (curBlock == m_nCurBlock-1) {
			loadPreBlock(isDocuview, false);
			setSelection(0);
		} else {
			// Both setText and the neighbour inserts are programmatic, so the insert flag is
			// cleared before them.
			m_bEnableInsert = false;	
			setText(m_BufferManager.getBlockText(curBlock));
			setSelection(0);
			addBoundBlockText(curBlock);
			setCurBlock(curBlock);

			m_bPreBlockLoad = m_bNextBlockLoad = true;
			if (m_ActParent instanceof TextEditorActivity && isDocuview) {
	        	((TextEditorActivity)m_ActParent).setTitleText();
	        	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
						&& ((TextEditorActivity)m_ActParent).getShowMode() != 2 && ((TextEditorActivity)m_ActParent).getShowMode() != 3
						&& ((TextEditorActivity)m_ActParent).getShowMode() != 4)
	            	((TextEditorActivity)m_ActParent).setShowMode(1);
			}
		}
	}
	
	/**
	 * Slides the window one block forward while keeping the same text on screen. The scroll is
	 * taken relative to the old current block, which becomes the previous block and so the first
	 * block of the text. A caret that was past the old block end keeps its distance into the new
	 * block; otherwise it lands at the new block's start.
	 */
	public void loadNextBlock(boolean isDocuview, boolean calcScroll) {
		if (getSelectEnd()-getSelectBegin() != 0) {
			Toast.makeText(getContext(), R.string.te_changeblockselectedrange, Toast.LENGTH_LONG).show();
		}
		
		m_bEnableInsert = false;
		int curBlockTop = getLineTopForOffset(m_nBlockStartOffset, true);
		int relativeTopOffset = getScrollY() - curBlockTop;
		
		// How far the TTS end lies past the old block end. When positive it is added to the TTS
		// restart position in mode 4.
		int relativeTTSOffset = m_nTTSEnd - m_nBlockEndOffset;
		
		int relativeStartOffset = getSelectBegin() > m_nBlockEndOffset ? getSelectBegin() - m_nBlockEndOffset : 0;
		
		addBoundNextBlockText(m_nCurBlock+1);	
		setCurBlock(m_nCurBlock+1);
		
		int curStartOffset = m_nBlockStartOffset + relativeStartOffset;
		
		// If the computed caret is past the new text, it falls back to 0.
		try {
			setSelection(curStartOffset);
		} catch(IndexOutOfBoundsException e) {
			setSelection(0);
		}
		
		m_bEnableScroll = false;
		if (((TextEditorActivity)m_ActParent).getShowMode() == 4) {
			int selectionStart = getSelectBegin();
			if (relativeTTSOffset > 0) {
				selectionStart += relativeTTSOffset;
			}
			((TextEditorActivity)m_ActParent).getTTSManager().setTTSStartPos(selectionStart);
			setTTSSelection(selectionStart,selectionStart);
		}
		
		if (calcScroll) {
			scrollTo(0, relativeTopOffset);
			m_nScrollY = relativeTopOffset;
		}
		m_bNextBlockLoad = true;
		if (m_ActParent instanceof TextEditorActivity && isDocuview) {
        	((TextEditorActivity)m_ActParent).setTitleText();
        	if (citrix.android.content.Context.getResources(getContext()).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
					&& ((TextEditorActivity)m_ActParent).getShowMode() != 2 && ((TextEditorActivity)m_ActParent).getShowMode() != 3 
					&& ((TextEditorActivity)m_ActParent).getShowMode() != 4)
            	((TextEditorActivity)m_ActParent).setShowMode(1);
		}
		
		// Cleared again after the scrollTo above has used up the first skip, so the next
		// onScrollChanged is also swallowed.
		m_bEnableScroll = false;
	}
	
	/**
	 * Slides the window one block back. The caret keeps its distance from the block start, and the
	 * scroll grows by the top of the new current block, because a whole block was prepended above
	 * it. A negative caret offset is clamped to 0, and one past the text leaves the selection
	 * unchanged.
	 */
	public void loadPreBlock(boolean isDocuview, boolean calcScroll) {
		if (getSelectEnd() - getSelectBegin() != 0) {
			Toast.makeText(getContext(), R.string.te_changeblockselectedrange, Toast.LENGTH_LONG).show();
		}
		
		m_bFling = true;
		m_bEnableInsert = false;
		int nAbsoluteCurScrollY = getScrollY();
		
		// Caret distance from the block start before the slide. With the start at 100 and the
		// caret at 130 this is 30, applied again to the new start.
		int relativeOffset = getSelectEnd() - m_nBlockStartOffset;
		
		addBoundPreBlockText(m_nCurBlock-1);	
		setCurBlock(m_nCurBlock-1);
		
		int curStartOffset = m_nBlockStartOffset + relativeOffset;
		
		if (curStartOffset < length()) {
			if (curStartOffset < 0){
				curStartOffset = 0;
			}
			setSelection(curStartOffset);
		}
		
		m_bEnableScroll = false;
		if (calcScroll)
		{
			int curBlockTop = getLineTopForOffset(m_nBlockStartOffset, true);
			scrollTo(0, nAbsoluteCurScrollY + curBlockTop);
			m_nScrollY = nAbsoluteCurScrollY + curBlockTop;
		}

		m_bPreBlockLoad = true;
		if (m_ActParent instanceof TextEditorActivity && isDocuview) {
        	((TextEditorActivity)m_ActParent).setTitleText();
        	if (citrix.android.content.Context.getResources(getContext()).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
					&& ((TextEditorActivity)m_ActParent).getShowMode() != 2 && ((TextEditorActivity)m_ActParent).getShowMode() != 3 
					&& ((TextEditorActivity)m_ActParent).getShowMode() != 4)
            	((TextEditorActivity)m_ActParent).setShowMode(1);
		}
		
		m_bEnableScroll = false;
		m_bFling = true;
	}
	
	/**
	 * Entry point for text changes, with the insert flag gating programmatic ones. Equal counts
	 * are replacements, growth is an insert and shrinkage is a delete. If the pending changed
	 * length plus the delta reaches 3000, for example 2950 + 60, the buffer is reloaded on a
	 * progress thread first and the edit is applied afterwards.
	 */
	public void changedText(CharSequence s, int start, int before, int count) {
		if(m_bEnableInsert) {
			if(!getLoadingProgress()) {
				setChanged(true);
				// Recomputes the block bounds before the offsets are mapped, because earlier edits
				// change the char counts.
				setCurBlock(m_nCurBlock);
				
				if(m_bComposedText && m_bNonFirstCompose) {
					processComposingText(s, start, before, count);
				} else {
	
					if (count == before) 
					{
						String strBuffer = getText().toString().substring(start, start+count);
						replaceBuffer(m_nCurBlock, start, start+before, strBuffer); 
					} 
					else if (count > before) 
					{
						if((m_BufferManager.getBufferChangedLen() + (count-before)) >= 3000)
							new ChangeBufferProgress(true, s, start, before, count).start();
						else
							insertText(s, start, before, count);
					} 
					else 
					{
						if((m_BufferManager.getBufferChangedLen() + (before-count)) >= 3000)
							new ChangeBufferProgress(false, s, start, before, count).start();
						else
							deleteText(s, start, before, count);
					}
					
					// The first composed change is written as an ordinary edit, and later ones go
					// through processComposingText.
					if(m_bComposedText && !m_bNonFirstCompose)
						m_bNonFirstCompose = true;
				}
			}
		} else {
			m_bEnableInsert = true;
		}
	}
	
	/**
	 * Rewrites the buffer's copy of the overwritten range only when it differs from the new text.
	 */
	private void checkBeforeDiff(CharSequence s, int start, int before) {
		CharSequence rc = s.subSequence(start, start+before);
		String strBuffer = getSubBufferText(m_nCurBlock, start, start+before);

		if(strBuffer.compareTo(rc.toString()) != 0) {
			replaceBuffer(m_nCurBlock, start, start+before, rc.toString()); 
		}
	}
	
	/**
	 * Typing "ab" over one char at 10 (before 1, count 2) rewrites position 10 if needed and
	 * inserts the char at 11. If the view text grows past SIZE_BLOCK chars from the block start,
	 * the window moves on when the caret is past that point. It is rebuilt when the text is more
	 * than 6000 chars past the block end.
	 */
	public void insertText(CharSequence s, int start, int before, int count) {
		checkBeforeDiff(s, start, before);
		CharSequence rc2 = s.subSequence(start+before, start+count);
		insertBuffer(m_nCurBlock, start+before, count-before, rc2.toString());
		
		if (getText().length() > m_nBlockStartOffset + SIZE_BLOCK) {
			if(getSelectBegin() > m_nBlockStartOffset + SIZE_BLOCK - 1) {
				loadNextBlock(false, true);
			} else if (length() > m_nBlockEndOffset + 6000) {
				int curSelect = getSelectBegin();
				loadBlock(m_nCurBlock, false);
				setSelection(curSelect);
			}
		}
	}
	
	/**
	 * Removes the buffer range from start+count to start+before, so deleting 3 chars at 20 removes
	 * 20 to 23. A caret before the block start slides back one block. Text shorter than the block
	 * end rebuilds the window with the caret kept.
	 */
	public void deleteText(CharSequence s, int start, int before, int count) {
		String strBuffer = getSubBufferText(m_nCurBlock, start+count, start+before);
		deleteBuffer(m_nCurBlock, start+count, start+before, strBuffer);
		
		if (getSelectBegin() < m_nBlockStartOffset) {
			loadPreBlock(false, true);
		} else if (length() < m_nBlockEndOffset) {
			int curSelect = getSelectBegin();
			loadBlock(m_nCurBlock, false);
			
			setSelection(curSelect);
		}
	}
	
	/**
	 * Text size is twice the pool value in dp, so 12 gives 24 dp. The busy flag clears on the next
	 * handler turn.
	 */
	public void setFontSize(int nFontSize) {
		m_bNowChangeFontsize = true;
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, nFontSize*2);
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				m_bNowChangeFontsize = false;
			}
		});
	}
	
	/**
	 * Multiplies before dividing, so 7, 3, 2 gives 21 / 2 = 10. The int product can overflow
	 * before the division.
	 */
	private int multiDivide(int nParam1, int nParam2, int nDivider) {
		int mulResult = nParam1 * nParam2;
		mulResult /= nDivider;
		
		return mulResult;
	}
	
	public void setFontColor(int nFontColor) {
		setTextColor(nFontColor);
	}
	
	/**
	 * Themes 0 to 2 set a background and a matching text colour. Other values keep the current
	 * theme and colour. The 25 px side padding is applied in every case.
	 */
	public void setBackgroundTheme(int nTheme) {
		switch(nTheme) {
			case 0:
				m_theme = 0;
				setBackgroundResource(R.drawable.text_theme_01);
				setFontColor(getResources().getColor(R.color.te_textcolor_yellow));
				break;
			case 1:
				m_theme = 1;
				setBackgroundResource(R.drawable.text_theme_02);
				setFontColor(getResources().getColor(R.color.te_textcolor_lightgray));
				break;
			case 2:
				m_theme = 2;
				setBackgroundResource(R.drawable.text_theme_03);
				setFontColor(getResources().getColor(R.color.te_textcolor_black));
				break;
		}
		setPadding(25, 0, 25, 0);
	}
	
	public int getBackgroundTheme() {
		return m_theme;
	}
	
	/**
	 * Undo ends the composition run, so the next composed change is written as an ordinary edit.
	 * Redo sets the run flag back.
	 */
	public int undo() {
		if(m_bComposedText && m_bNonFirstCompose)
			m_bNonFirstCompose = false;
		
		return m_UndoRedoMgr.undo();
	}
	
	public int redo() {
		if(m_bComposedText && !m_bNonFirstCompose)
			m_bNonFirstCompose = true;
		
		return m_UndoRedoMgr.redo();
	}
	
	/**
	 * Loads the block that holds the file offset and places the caret at its position inside that
	 * block.
	 */
	public void undoRedoViewProcess(int index, int nPos) {
		m_bFling = false;
		int curBlockPos = m_BufferManager.getBlockIndexFromOffset(nPos);
		int blockOffset = m_BufferManager.getBlockOffsetFromOffset(nPos);
		
		loadBlock(curBlockPos, false);
		setSelection(m_nBlockStartOffset+blockOffset);
	}
	
	public boolean hasMoreUndo() {
		return m_UndoRedoMgr.hasMoreUndo();
	}
	
	public boolean hasMoreRedo() {
		return m_UndoRedoMgr.hasMoreRedo();
	}
	
	public void setToastPopupState(int nState) {
		m_nToastPopupState = nState;
	}
	
	public TextEditorActivity getActParent() {
		return (TextEditorActivity)m_ActParent;
	}
	
	// popup types 0-2 place the popup above the selection, 3-5 below it
	private int getToastPopupType(int[] xy) {
		// Chooses where the popup goes and writes its screen x and y into xy. A selection taller
		// than the view that covers the whole visible area gets centre placement (4). Otherwise
		// the popup goes above (0 to 2) when the selection bottom plus 221 passes the view height
		// minus 100 and the selection is not on the first line, and below (3 to 5) in all other
		// cases. The left and right variants apply when the selection centre is within a quarter
		// of the popup width of an edge.
		int width = 0;
		
		switch(m_nToastPopupState) {
			case 0:
				width = 360;
				break;
			case 1:
				width = 180;
				break;
		}
		
		int[] pos = new int[2];
		getLocationOnScreen(pos);
		
		Rect selection_rect = getSelectionRect();
		Rect drawing_rect = new Rect();
		getDrawingRect(drawing_rect);
		int xCenter = selection_rect.left + selection_rect.width()/2;
		selection_rect.bottom -= drawing_rect.top;
		selection_rect.top -= drawing_rect.top;
		
		if (getHeight() - 100 < selection_rect.height() && selection_rect.top < getScrollY() && selection_rect.bottom > getScrollY()+getHeight()) {
			xy[0] = (getWidth() - width)/2;
			xy[1] = getHeight()/2 + pos[1] + 55;
			return 4;
		}
		
		if((getHeight() - 100) < (selection_rect.bottom + 221) && getLayout().getLineForOffset(getSelectBegin()) != 0) {
			xy[0] = xCenter - width/2;
			xy[1] = selection_rect.top - 100 + pos[1] - 55;
			if(width/4 > xCenter){
				return 0;
			}else if(getWidth() - width/4 < xCenter){
				return 2;
			}
			return 1;
		}
		
		xy[0] = xCenter - width/2;
		xy[1] = selection_rect.bottom + pos[1] + 55;
		if(width/4 > xCenter){
			return 5;
		}else if(getWidth() - width/4 < xCenter){
			return 3;
		}
		
		return 4;
	}
	
	public int getShowMode(){
		return ((TextEditorActivity)m_ActParent).getShowMode();	
	}
	
	/**
	 * Built once by toastHandlerInitialize, posted by the show methods and removed by
	 * removePopupCallback.
	 */
	private Runnable m_toastRunnable = null;
	private void toastHandlerInitialize() {
		m_toastRunnable = new Runnable(){
			@Override
			public void run() {
				// Any open popup is dismissed and a new one is built from a fresh layout each
				// time.
				dismissPopup();
				LayoutInflater inflater = (LayoutInflater)citrix.android.app.Activity.getSystemService(m_ActParent, Context.LAYOUT_INFLATER_SERVICE);
				toastPopupView = inflater.inflate(R.layout.te_toastpopup, null);
				m_ToastPopup = new ToastPopup(EditCtrl.this);
				m_ToastPopup.setContentView(toastPopupView);
				m_ToastPopup.setListener(m_ToastPopupListener);

				int[] xy = new int[2];
				m_popupType = getToastPopupType(xy);
				
				Rect selection_rect = getSelectionRect();
				int popupHeight = getMeasuredHeight();
				
				// A selection at least as tall as the view puts the popup at half the view height.
				if ( ( selection_rect.bottom-selection_rect.top ) >= popupHeight) {
					xy[1] = popupHeight/2;
				}
				
				// Types 0 to 2 move the popup 50 px up and types 3 to 5 move it 50 px down.
				switch (m_popupType){
					case 0:
					case 1:
					case 2:
						xy[1] -= 50;
						break;
						
					case 3:
					case 4:
					case 5:
						xy[1] += 50;
						break;
				}
				
				if (m_bSelectMultiLine) {
					Rect rect = new Rect();
					getDrawingRect(rect);
					
					if (rect.top > m_drawSelectionTop) {
						xy[1] = (m_drawSelectionBottom - rect.top)/2;
					} else if (rect.bottom < m_drawSelectionBottom) {
						xy[1] = (m_drawSelectionTop - rect.top + rect.bottom)/ 2;
					} else {
						xy[1] = (m_drawSelectionBottom - rect.top + (m_drawSelectionTop - rect.top))/2;
					}
				}
				
				m_ToastPopup.showToastPopup(0, xy[0], xy[1]);
				setToastPopupEventListener(m_ToastPopup, toastPopupView);
			}
		};
	}
	
	public void removePopupCallback() {
		// Runnables posted to a Handler carry message what 0, so this detects a pending popup
		// post.
		if(toastHandler.hasMessages(0)) {
			toastHandler.removeCallbacks(m_toastRunnable);
		}
	}
	
	/**
	 * The popup's position comes from the runnable's own selection geometry. In show mode 1 the
	 * keyboard is shown first.
	 */
	public void showToastPopup(float fX, float fY) {
		if (getShowMode() == 1)
			showSoftKeyboard();
		toastHandler.post(m_toastRunnable);
	}
	
	/**
	 * The popup is delayed 650 ms, or shown at once when the keyboard is flagged as shown outside
	 * show mode 1.
	 */
	public void showDelayToastPopup() {
		int delay = 650;
		
		if (isShowSoftKey() && getShowMode() != 1) {
			delay = 0;
		}

		if (getShowMode() == 1)
			showSoftKeyboard();

		toastHandler.postDelayed(m_toastRunnable, delay);
	}
	
	public void showRectInfo(Rect rect) {
	}
	
	public boolean isToastpopupShowing() {
		return m_ToastPopup != null && m_ToastPopup.isShowing();
	}
	
	public boolean isMorepopupShowing() {
		return m_morePopup != null && m_morePopup.isShowing();
	}
	
	/**
	 * Hides the keyboard only when the More popup was open.
	 */
	public void dismissPopup() {
		if(m_ToastPopup != null && m_ToastPopup.isShowing())
			m_ToastPopup.dismiss();
		if(m_morePopup != null && m_morePopup.isShowing()) {
			m_morePopup.dismiss();
			hideSoftKeyboard();
		}
	}
	
	public void dismissPopupNotHideKeyboard() {
		if(m_ToastPopup != null && m_ToastPopup.isShowing())
			m_ToastPopup.dismiss();
		if(m_morePopup != null && m_morePopup.isShowing()) {
			m_morePopup.dismiss();
		}
	}
	
	/**
	 * Select-all is offered only for documents of at most three blocks, which is all the window
	 * can hold.
	 */
	public boolean isSelectAllSupport() {
		if(m_BufferManager.getBlockCount() > 3)
			return false;
		else
			return true;
	}
	
	public boolean isTextSelection() {
		int select_begin = getSelectEnd();
		int select_end = getSelectBegin();
		if (select_begin == select_end ) {
			return false;
		}

		return true;
	}
	
	public void doPaste() {
		new PasteProgress().start();
	}
	
	/**
	 * Sets button visibility in stages, each stage able to override the ones before it: support
	 * and empty-text checks, selection state, orientation, clipboard contents, and then the popup
	 * state. After that it installs the touch handlers.
	 */
	private void setToastPopupEventListener(final ToastPopup toastPopup, View toastPopupView) {
		final ImageView tvSelectAll = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.tvSelectAll);
		final ImageView tvCut = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.tvCut);
		final ImageView tvCopy = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.tvCopy);
		final ImageView tvPaste = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.tvPaste);
		final ImageView tvMore = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.tvMore);
		
		final ImageView ivSelectAll = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.ivSelectAll);
		final ImageView ivCut = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.ivCut);
		final ImageView ivCopy = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.ivCopy);
		final ImageView ivPaste = (ImageView)citrix.android.view.View.findViewById(toastPopupView, R.id.ivPaste);
		
		if(!isSelectAllSupport())
			tvSelectAll.setEnabled(false);
		
		if(getText().toString().equals("")) {
			tvSelectAll.setEnabled(false);
			if(m_nToastPopupState == 1) {
				if(getSelectEnd() - getSelectBegin() == 0) {
					tvMore.setVisibility(View.GONE);
				}
			}
		}
		
		if(getSelectEnd() - getSelectBegin() == 0) {
			tvCut.setVisibility(View.GONE);
			ivCut.setVisibility(View.GONE);
			tvCopy.setVisibility(View.GONE);
		} else {
			tvCut.setVisibility(View.VISIBLE);
			ivCut.setVisibility(View.VISIBLE);
			tvCopy.setVisibility(View.VISIBLE);
			ivCopy.setVisibility(View.VISIBLE);
			tvPaste.setVisibility(View.VISIBLE);
			ivPaste.setVisibility(View.VISIBLE);
			tvMore.setVisibility(View.VISIBLE);
		}
		
		// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. There the paste icon is hidden
		// while its label is shown.
		if (getResources().getConfiguration().orientation == 2 && tvPaste.getVisibility() == View.VISIBLE) {
			ivPaste.setVisibility(View.GONE);
		}		
		// In view mode 0, paste is hidden when the clipboard has no text or the check throws. In
		// state 1 the popup is dismissed if select-all is hidden too.
		if(((TextEditorActivity)m_ActParent).getViewMode() == 0) {
			try {
				if(!hasText()) {
					tvPaste.setVisibility(View.GONE);
					if(m_nToastPopupState == 1) {
						if(tvSelectAll.getVisibility() == View.GONE)
							toastPopup.dismiss();
					}
				}
			} catch(NullPointerException e) {
				tvPaste.setVisibility(View.GONE);
				if(m_nToastPopupState == 1) {
					if(tvSelectAll.getVisibility() == View.GONE)
						toastPopup.dismiss();
				}
			}
		}
		
		switch(m_nToastPopupState) {
			case 0:
				if(((TextEditorActivity)m_ActParent).getViewMode() == 1 || ((TextEditorActivity)m_ActParent).getViewMode() == 2) {
					tvCut.setVisibility(View.GONE);
					ivCut.setVisibility(View.GONE);
					tvPaste.setVisibility(View.GONE);
					ivPaste.setVisibility(View.GONE);
				} else {
					if(getShowMode() == 2 || getShowMode() == 3) {
						tvCut.setVisibility(View.GONE);
						ivCut.setVisibility(View.GONE);
						tvSelectAll.setVisibility(View.GONE);
						ivSelectAll.setVisibility(View.GONE);
						tvPaste.setVisibility(View.GONE);
						ivPaste.setVisibility(View.GONE);
					} else {
						tvCut.setVisibility(View.VISIBLE);
						ivCut.setVisibility(View.VISIBLE);
						tvSelectAll.setVisibility(View.VISIBLE);
						ivSelectAll.setVisibility(View.VISIBLE);
						if(hasText()) {
							tvPaste.setVisibility(View.VISIBLE);
						}
						ivPaste.setVisibility(View.VISIBLE);
					}
					tvCopy.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				tvCut.setVisibility(View.GONE);
				ivCut.setVisibility(View.GONE);
				
				if(getShowMode() == 2 || getShowMode() == 3 ) {
					tvSelectAll.setVisibility(View.GONE);
					ivSelectAll.setVisibility(View.GONE);
					tvPaste.setVisibility(View.GONE);
				} else {
					tvCopy.setVisibility(View.GONE);
					ivCopy.setVisibility(View.GONE);
				}
				
				if(tvMore.getVisibility() != View.VISIBLE)
					ivPaste.setVisibility(View.GONE);				
				break;
			}
		
		
		// Each button follows the same pattern. DOWN shows the pressed background, MOVE keeps it
		// only while inside the view, and UP runs the action only when released inside the
		// button's bounds.
		tvCut.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int paddingLeft = v.getPaddingLeft();
	    		int paddingRight = v.getPaddingRight();
				boolean bResult = true;
				Rect rect = new Rect();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tvCut.setBackgroundResource(R.drawable.bg_pressed);
					tvCut.setPadding(paddingLeft, 0, paddingRight, 0);
					
					break;
				case MotionEvent.ACTION_UP:
					tvCut.setBackgroundColor(Color.TRANSPARENT);
					v.getDrawingRect(rect);
			        bResult = rect.contains((int)event.getX(), (int)event.getY());
					if(bResult) {
						tvCut.playSoundEffect(SoundEffectConstants.CLICK);
						onCut();
						dismissPopup();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					v.getDrawingRect(rect);
					bResult = rect.contains((int)event.getX(), (int)event.getY());
					if(bResult)
						tvCut.setBackgroundResource(R.drawable.bg_pressed);
					else
						tvCut.setBackgroundColor(Color.TRANSPARENT);
					break;
				}
				return true;
			}
		});
		
		tvCopy.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				int paddingLeft = v.getPaddingLeft();
	    		int paddingRight = v.getPaddingRight();
				boolean bResult = true;
				Rect rect = new Rect();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tvCopy.setBackgroundResource(R.drawable.bg_pressed);
					tvCopy.setPadding(paddingLeft, 0, paddingRight, 0);
					break;
				case MotionEvent.ACTION_UP:
					tvCopy.setBackgroundColor(Color.TRANSPARENT);
					v.getDrawingRect(rect);
			        bResult = rect.contains((int)event.getX(), (int)event.getY());
					if(bResult) {
						tvCopy.playSoundEffect(SoundEffectConstants.CLICK);
						onCopy();
						dismissPopup();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					v.getDrawingRect(rect);
			        bResult = rect.contains((int)event.getX(), (int)event.getY());
					if(bResult)
						tvCopy.setBackgroundResource(R.drawable.bg_pressed);
					else
						tvCopy.setBackgroundColor(Color.TRANSPARENT);
					break;
				}
				return true;
			}
		});
		
		tvPaste.setOnTouchListener(new OnTouchListener() {
			Rect r = new Rect();
			boolean result = true;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
	    		int paddingLeft = v.getPaddingLeft();
	    		int paddingRight = v.getPaddingRight();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						tvPaste.setBackgroundResource(R.drawable.bg_pressed);
						tvPaste.setPadding(paddingLeft, 0, paddingRight, 0);
						break;
					case MotionEvent.ACTION_UP:
						tvPaste.setBackgroundColor(Color.TRANSPARENT);
						v.getDrawingRect(r);
				        result = r.contains((int)event.getX(), (int)event.getY());
						if(!result) {
							break;
						}
						// The popup is dismissed before the paste thread shows its own dialog.
						toastPopup.dismiss();
						tvPaste.playSoundEffect(SoundEffectConstants.CLICK);
						new PasteProgress().start();
						dismissPopup();
						// after pasting, refresh the pressed state the same way as a move event
					case MotionEvent.ACTION_MOVE:
						v.getDrawingRect(r);
				        result = r.contains((int)event.getX(), (int)event.getY());
						if(result)
							tvPaste.setBackgroundResource(R.drawable.bg_pressed);
						else
							tvPaste.setBackgroundColor(Color.TRANSPARENT);
						break;
				}
				return true;
			}
			
		});
		
		tvMore.setOnTouchListener(new OnTouchListener() {
			Rect r = new Rect();
			boolean result = true;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int paddingLeft = v.getPaddingLeft();
	    		int paddingRight = v.getPaddingRight();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tvMore.setBackgroundResource(R.drawable.bg_pressed);
					tvMore.setPadding(paddingLeft, 0, paddingRight, 0);
					break;
				case MotionEvent.ACTION_UP:
					tvMore.setBackgroundColor(Color.TRANSPARENT);
					v.getDrawingRect(r);
			        result = r.contains((int)event.getX(), (int)event.getY());
					if(result) {
						toastPopup.dismiss();
						((TextEditorActivity)m_ActParent).dismissPopup();
						tvMore.playSoundEffect(SoundEffectConstants.CLICK);
						showMorePanel(m_morepopupCoordinate[0], m_morepopupCoordinate[1]);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					v.getDrawingRect(r);
			        result = r.contains((int)event.getX(), (int)event.getY());
					if(result)
						tvMore.setBackgroundResource(R.drawable.bg_pressed);
					else
						tvMore.setBackgroundColor(Color.TRANSPARENT);
					break;
				}
				return true;
			}
			
		});
		
		// Selects the view's whole text, which is the loaded window, and then shows the popup
		// again for that selection.
		tvSelectAll.setOnTouchListener(new OnTouchListener() {
			Rect r = new Rect();
			boolean result = true;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int paddingLeft = v.getPaddingLeft();
	    		int paddingRight = v.getPaddingRight();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					tvSelectAll.setBackgroundResource(R.drawable.bg_pressed);
					tvSelectAll.setPadding(paddingLeft, 0, paddingRight, 0);
					break;
				case MotionEvent.ACTION_UP:
					tvSelectAll.setBackgroundColor(Color.TRANSPARENT);
					v.getDrawingRect(r);
			        result = r.contains((int)event.getX(), (int)event.getY());
					if(result) {
						toastPopup.dismiss();
						tvSelectAll.playSoundEffect(SoundEffectConstants.CLICK);
						setSelection(0, getText().length());
						dismissPopup();
						showToastPopup(0, 0);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					v.getDrawingRect(r);
					result = r.contains((int)event.getX(), (int)event.getY());
					if(result)
						tvSelectAll.setBackgroundResource(R.drawable.bg_pressed);
					else
						tvSelectAll.setBackgroundColor(Color.TRANSPARENT);
					break;
				}
				return true;
			}
		});
	}
	
	/**
	 * Tests whether a view-relative point, shifted by the scroll, falls within any line rectangle
	 * of the selection. Without a range it returns false.
	 */
	public boolean isFitSelectText(float x, float y) {
		boolean bResult = false;
		Rect rect = new Rect();
		getDrawingRect(rect);

		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		int range = select_end - select_begin;
		
		if (range > 0) {
			int select_begin_line = getLayout().getLineForOffset(select_begin);
			int select_end_line = getLayout().getLineForOffset(select_end);
			int drawPadding = getTotalPaddingLeft();
			int drawPaddingY = getTotalPaddingTop();
			
			Rect select_rect = new Rect();
			
			// select contents in multi-line
			if (select_begin_line != select_end_line) {
				for (int i = select_begin_line; i <= select_end_line; i++) {
					if (i == select_begin_line) {
						select_rect.left = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
						select_rect.right = getWidth() - drawPadding;
					} else if(i == select_end_line) {
						select_rect.left = drawPadding;
						select_rect.right = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
					} else {
						select_rect.left = drawPadding;
						select_rect.right = getWidth() - drawPadding;
					}
					select_rect.top = getLayout().getLineTop(i) + drawPaddingY;
					select_rect.bottom = getLayout().getLineBottom(i) + drawPaddingY;
					
					if(select_rect.contains(rect.left + (int) x, rect.top + (int) y)) {
						bResult = true;
						break;
					}
				}
			} else {
				select_rect.left = (int)getLayout().getPrimaryHorizontal(select_begin) + drawPadding;
				select_rect.right = (int)getLayout().getPrimaryHorizontal(select_end) + drawPadding;
				select_rect.top = getLayout().getLineTop(select_begin_line) + drawPaddingY;
				select_rect.bottom = getLayout().getLineBottom(select_begin_line) + drawPaddingY;
				bResult = select_rect.contains(rect.left + (int)x, rect.top + (int)y);
			}
		}

		return bResult;
	}
	
	/**
	 * Covers the selection from the top of its first line to the bottom of its last line. Sorting
	 * keeps left below right when a multi-line selection ends left of where it starts.
	 */
	private Rect getSelectionRect() {
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		Rect selectionRect = new Rect();
		
		selectionRect.left = selectionRect.right = selectionRect.top = selectionRect.bottom = 0;
		
		Layout l = getLayout();
		if(l != null) {
			selectionRect.top = getLineTopForOffset(select_begin, true);
			selectionRect.left = (int)l.getPrimaryHorizontal(select_begin);
			selectionRect.bottom = getLineBottomForOffset(select_end, true);
			selectionRect.right = (int)l.getPrimaryHorizontal(select_end);
			selectionRect.offset(getTotalPaddingLeft(), 0);
			selectionRect.sort();
		}
		
		return selectionRect;
	}
	
	private ToastPopup.ToastPopupListener m_ToastPopupListener;
	
	class PopupViewerSearchViewHolder {
		TextView tvMenuItem;
	}
	
	/**
	 * Reuses row views through a holder kept in the view tag, so inflating and lookups happen only
	 * for new rows.
	 */
	class PopupViewerSearchAdapter extends ArrayAdapter<String> {
		
		private Context mContext;
		private List<String> mDataList;
		private final int resId;

		public PopupViewerSearchAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);
			
			mContext = context;
			mDataList = objects;
			resId = textViewResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PopupViewerSearchViewHolder viewHolder = null;
			
			if (convertView == null) {
				
				LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(resId, null);
				
				viewHolder = new PopupViewerSearchViewHolder();
				viewHolder.tvMenuItem = (TextView)citrix.android.view.View.findViewById(convertView, R.id.popup_search_list_item_tv);
				
				convertView.setTag(viewHolder);
				
			} else {
				
				viewHolder = (PopupViewerSearchViewHolder)convertView.getTag();
			}
			
			String menuItem = mDataList.get(position);
			
			if (menuItem != null) {
				
				viewHolder.tvMenuItem.setText(menuItem);
			}
			
			return convertView;
		}
	}
	
	private AlertDialog m_ad = null;
	
	/**
	 * Builds the search list. The second entry is left out when CMModelDefine.isChina() is true,
	 * and the dictionary entry is added only when available, so the click listener maps indexes
	 * with the same test.
	 */
	public void OnSearchMenu() {

		PopupViewerSearchAdapter m_Adapter = null;
		List<String> m_mySearchMenuStrings = new ArrayList<String>();
		m_Adapter = new PopupViewerSearchAdapter(m_ActParent, R.layout.popup_search_list_item, m_mySearchMenuStrings);

		m_mySearchMenuStrings.add(citrix.android.app.Activity.getResources(m_ActParent).getString(R.string.dm_google));

		if (!CMModelDefine.isChina()) {
			m_mySearchMenuStrings.add(citrix.android.app.Activity.getResources(m_ActParent).getString(R.string.dm_wikipedia));
		}
		
		
		if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(m_ActParent) && CMModelDefine.Cylazo.isLoadComplete()) {
			m_mySearchMenuStrings.add(citrix.android.app.Activity.getResources(m_ActParent).getString( R.string.cm_dictionary_title ));
		}
		
		android.app.AlertDialog.Builder builder;

		if (Build.VERSION.SDK_INT >= 11) {
			builder = new android.app.AlertDialog.Builder(m_ActParent, CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new android.app.AlertDialog.Builder(m_ActParent);
		}

		builder.setTitle( R.string.popup_str_search );
		builder.setAdapter(m_Adapter, mOnClickListener);
		
		m_ad = builder.create();
		ListView listView = m_ad.getListView();
		String colorStr = getResources().getString(R.color.dlg_divideline_color);
		listView.setDivider(new ColorDrawable(Color.parseColor(colorStr)));
		listView.setDividerHeight(Utils.dipToPixel(m_ActParent, 0.5f));
		
		if (android.os.Build.VERSION.SDK_INT < 14)
			listView.setSelector(R.drawable.list_selector_cell_event);
		m_ad.setCanceledOnTouchOutside(false);
		
		m_ad.show();
	} 
	
	/**
	 * Index 1 means the dictionary entry when the second entry was left out, and a web lookup
	 * otherwise.
	 */
	DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Activity act = m_ActParent;
			switch (which) {
				case 0:
					if (act != null) {
						onSearch(getText().toString().substring(getSelectBegin(),getSelectEnd()), 0); 
					}
					break;
				case 1:
					if( CMModelDefine.isChina() ) {
						onSearch(getText().toString().substring(getSelectBegin(),getSelectEnd()), 2);
					} else {
						if (act != null) {
							// wikipedia search
							onSearch(getText().toString().substring(getSelectBegin(),getSelectEnd()), 1);
						}
					}
					break;
				case 2:
					// dic search
					onSearch(getText().toString().substring(getSelectBegin(),getSelectEnd()), 2);
					break;
			}
		}
	};

	/**
	 * The delete goes through the Editable, so changedText records it in the buffer and undo.
	 * setOneWord is called after it.
	 */
	public void onCut() {  
		String selectedString = getText().toString().substring(getSelectBegin(), getSelectEnd());
		switch (m_clipboardService) {
			case 0:
				citrix.android.text.ClipboardManager.setText(m_ClipboardMgr, selectedString);
				break;
			default:
				break;
		}
		getText().delete(getSelectBegin(), getSelectEnd());
		m_UndoRedoMgr.setOneWord();
		
		if(!CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
			Toast.makeText(mContext, getResources().getString(R.string.cut_has_done), Toast.LENGTH_SHORT).show();
	}
	
	public void onCopy() {
		String selectedString = getText().toString().substring(getSelectBegin(), getSelectEnd());
		switch (m_clipboardService) {
			case 0:
				citrix.android.text.ClipboardManager.setText(m_ClipboardMgr, selectedString);
				break;
			default:
				break;
		}
		Toast.makeText(mContext, getResources().getString(R.string.copy_has_done), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The delete and the insert are grouped into one undo action.
	 */
	private void onTabKeyDown() {
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		
		setUndoOneAction(true);
		getText().delete(select_begin, select_end);
		getText().insert(select_begin, String.format("%c", '\t'));
		setUndoOneAction(false);
	}
	
	/**
	 * Runs on the paste worker thread and writes only to the buffer, not to the view. It returns
	 * the file offset after the pasted text, or -1 for an empty clipboard. Pasting 10 chars at 40
	 * in block 0 returns 50. In later blocks the buffer's offset for the previous block is added.
	 */
	private int onPaste() {
		int nResult = -1;
		if(citrix.android.text.ClipboardManager.getText(m_ClipboardMgr) == null)
			return nResult;
		String pasteClip = citrix.android.text.ClipboardManager.getText(m_ClipboardMgr).toString();

		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();

		setUndoOneAction(true);
		if(select_end-select_begin > 0) {
			String strReserve = getSubBufferText(m_nCurBlock, select_begin, select_end);
			deleteBuffer(m_nCurBlock, select_begin, select_end, strReserve);
		}
		insertBuffer(m_nCurBlock, select_begin, pasteClip.length(), pasteClip);
		setUndoOneAction(false);
		m_UndoRedoMgr.setOneWord();
		
		if(m_nCurBlock == 0) {
			nResult = select_begin+pasteClip.length();
		} else {
			nResult = m_BufferManager.getBlockOffsetInFile(m_nCurBlock-1)+select_begin+pasteClip.length();
		}
		
		return nResult;
	}
	
	/**
	 * Works like onPaste for a given string, but without grouping the delete and insert into one
	 * undo action.
	 */
	private int onSamsungPaste(String strPaste) {
		int nResult = -1;
		
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();

		if(select_end-select_begin > 0) {
			String strReserve = getSubBufferText(m_nCurBlock, select_begin, select_end);
			deleteBuffer(m_nCurBlock, select_begin, select_end, strReserve);
		}

		insertBuffer(m_nCurBlock, select_begin, strPaste.length(), strPaste);
		m_UndoRedoMgr.setOneWord();

		if(m_nCurBlock == 0) {
			nResult = select_begin+strPaste.length();
		} else {
			nResult = m_BufferManager.getBlockOffsetInFile(m_nCurBlock-1)+select_begin+strPaste.length();
		}
		
		return nResult;
	}
	
	/**
	 * The constructor shows the dialog, so it must run on the UI thread. run pastes off that
	 * thread and posts the view refresh and dialog dismissal back.
	 */
	public class PasteProgress extends Thread {
		private ProgressDialog pd = null;
		private int pos;
		public PasteProgress(){
			pd = new ProgressDialog(getContext(), CMModelDefine.I.DIALOG_THEME());
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			pd.setMessage(getResources().getString(R.string.te_progressdialog_title_pasting));
			pd.show();
			setLoadingProgress(true);
		}
		
		@Override
		public void run() {
			pos = onPaste();
			m_handler.post(new Runnable(){
				@Override
				public void run() {
					if(pos != -1) {
						pasteViewProcess(pos);
					}
					pd.dismiss();
					setLoadingProgress(false);
				}});
		}
	}
	/**
	 * A new file is split at fixed SIZE_BLOCK boundaries, so pos / SIZE_BLOCK gives the block and
	 * the remainder gives the offset. Otherwise the buffer manager maps the offset. An offset past
	 * the text puts the caret at the end.
	 */
	private void pasteViewProcess(int pos) {
		int curBlockPos;
		int blockOffset;
		
		if(isNewFile()) {
			curBlockPos = pos/SIZE_BLOCK;
			blockOffset = pos%SIZE_BLOCK;
		} else {
			curBlockPos = m_BufferManager.getBlockIndexFromOffset(pos);
			blockOffset = m_BufferManager.getBlockOffsetFromOffset(pos);
		}
		
		loadBlock(curBlockPos, false);
		
		try {
			setSelection(m_nBlockStartOffset+blockOffset);
		} catch (IndexOutOfBoundsException e) {
			setSelection(getText().toString().length());
		}
		setChanged(true);
	}
	
	/**
	 * Also caches the answer in m_bHasText. Without a clipboard manager it returns false.
	 */
	public boolean hasText() {
		if(m_ClipboardMgr != null) {
			if(citrix.android.text.ClipboardManager.hasText(m_ClipboardMgr)) {
				m_bHasText = true;
				return true;
			} else {
				m_bHasText = false;
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Builds the More panel and places it next to the toast popup. With no range, sharing and
	 * search follow the SDK config and the TTS label reads "selected". TTS is hidden in container
	 * mode and in show modes 2 and 3.
	 */
	public void showMorePanel(int x, int y) {
		
		if(((TextEditorActivity)m_ActParent).getDictionaryPanelMain() != null && ((TextEditorActivity)m_ActParent).getDictionaryPanelMain().isShown())
			((TextEditorActivity)m_ActParent).getDictionaryPanelMain().hidePanel();
		
		LayoutInflater inflater = (LayoutInflater)citrix.android.app.Activity.getSystemService(m_ActParent, Context.LAYOUT_INFLATER_SERVICE);
		
		morePopupView = inflater.inflate(R.layout.te_morepopup, null);
		TextView tvmoreTTS = (TextView)citrix.android.view.View.findViewById(morePopupView, R.id.tvmoreTTS);
		TextView tvShare = (TextView)citrix.android.view.View.findViewById(morePopupView, R.id.tvShare);
		TextView tvSearch = (TextView)citrix.android.view.View.findViewById(morePopupView, R.id.tvSearch);
		ImageView ivmoreTTS = (ImageView)citrix.android.view.View.findViewById(morePopupView, R.id.ivmoreTTS);
		ImageView ivShare = (ImageView)citrix.android.view.View.findViewById(morePopupView, R.id.ivShare);
		
		tvmoreTTS.setOnClickListener(this);
		tvShare.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
		
		if(getSelectEnd() - getSelectBegin() == 0){
			tvmoreTTS.setText(citrix.android.app.Activity.getResources(m_ActParent).getString(R.string.te_tts_title_selected));
			if(!InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare)
				tvShare.setVisibility(View.GONE);
			if(!InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch)
				tvSearch.setVisibility(View.GONE);
			ivmoreTTS.setVisibility(View.GONE);
			ivShare.setVisibility(View.GONE);
		}
		if(Utils.isKnoxMode(citrix.android.content.Context.getApplicationContext(mContext))){
			tvmoreTTS.setVisibility(View.GONE);
			ivmoreTTS.setVisibility(View.GONE);
		}
		if(getShowMode() == 2 || getShowMode() == 3){
			tvmoreTTS.setVisibility(View.GONE);
			ivmoreTTS.setVisibility(View.GONE);
		}
		morePopupView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int width = morePopupView.getMeasuredWidth();
		int deviceWidth = getResources().getDisplayMetrics().widthPixels;
		
		if (getResources().getConfiguration().orientation == 2)
			deviceWidth = getResources().getDisplayMetrics().heightPixels;
		
		// The panel width is capped at 436 scaled by width/720, so a 1080-px device allows 654.
		int limitedWidth = resizePixelByWidth(deviceWidth, 436);
		
		m_morePopup = new ToastPopup(this);
	    
		m_morePopup.setContentView(morePopupView);
		if(width >= limitedWidth) {
			m_morePopup.setMorePopupWidth(limitedWidth);
		} else {
			m_morePopup.setMorePopupWidth(width);
		}
		
		int nGap = Utils.dipToPixel(getContext(), 2.5f);
		//more popup을 띄울 기준 좌표.
		toastPopupView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int toastPopupViewWidth = toastPopupView.getMeasuredWidth();
		int toastPopupViewHeight = toastPopupView.getMeasuredHeight();
		
		toastpopupRect = new Rect();
		toastpopupRect.top = y;
		toastpopupRect.left = x;
		toastpopupRect.right = toastpopupRect.left + toastPopupViewWidth;
		toastpopupRect.bottom = toastpopupRect.top + toastPopupViewHeight;
		morePopupView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int moreViewWidth = morePopupView.getMeasuredWidth();
		int moreViewHeight = morePopupView.getMeasuredHeight();
		Rect rect = new Rect();
		//more popup 좌표 계산 시작.
		rect.top = toastpopupRect.bottom + nGap;
		rect.left = toastpopupRect.left;
		rect.right = rect.left + moreViewWidth;
		rect.bottom = rect.top + moreViewHeight;
		
		
		// The x used is the selection left plus half the width difference when the selection is
		// wider, or minus it otherwise. A 300-px selection and a 200-px panel give left + 50.
		Rect popupRectOfScreen = getSelectionRect();
		int nWidthPopupRect = popupRectOfScreen.right - popupRectOfScreen.left;
		int nWidthOfMoreRect = rect.right - rect.left;
		
		int nBaseRectWidth = 0;
		nBaseRectWidth = (nWidthPopupRect > nWidthOfMoreRect) ? nWidthPopupRect : nWidthOfMoreRect;
		
		int nWidthDiff = 0;
		nWidthDiff = (nBaseRectWidth == nWidthPopupRect) ? nWidthOfMoreRect : nWidthPopupRect;
		int nCalcWidthDiff = (nBaseRectWidth - nWidthDiff)/2;
		
		int nCalcLeft = 0;
		nCalcLeft = (nBaseRectWidth == nWidthPopupRect) ? popupRectOfScreen.left+nCalcWidthDiff-nWidthOfMoreRect : popupRectOfScreen.left-nCalcWidthDiff-nWidthOfMoreRect;
		int yPos = y - (rect.bottom-rect.top) + toastPopupView.getMeasuredHeight()- nGap;
		
		// Above-type popups put the panel higher, using the panel height. Below-type popups put it
		// a gap below y. The range check picks the same values either way.
		if (m_popupType == 2 || m_popupType == 1 || m_popupType == 0) {
			if (getSelectEnd() - getSelectBegin() == 0) {
				m_morePopup.showToastPopup(2, nCalcLeft+nWidthOfMoreRect, yPos);
			} else {
				m_morePopup.showToastPopup(2, nCalcLeft+nWidthOfMoreRect, yPos);
			}
		} else {
			if (getSelectEnd() - getSelectBegin() == 0) {
				m_morePopup.showToastPopup(2, nCalcLeft+nWidthOfMoreRect, y+nGap);
			} else {
				m_morePopup.showToastPopup(2, nCalcLeft+nWidthOfMoreRect, y+nGap);
			}
		}
	}
	
	/**
	 * Mode 0 sends a web-search intent and shows a toast if no app handles it. Mode 1 opens a
	 * Wikipedia page in the locale's language, defaulting to "en". Mode 2 passes the keyword to
	 * the dictionary panel.
	 */
	private void onSearch(String selectedString, int mode) {
		 
		switch (mode) {
			case 0:
				Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
				try {
					intent.putExtra(SearchManager.QUERY, selectedString);
					citrix.android.content.Context.startActivity(getContext(), intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(mContext, getResources().getString(R.string.toastpopup_err_no_available_apps), Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				String language = citrix.android.content.Context.getResources(getContext()).getConfiguration().locale.getLanguage();
				if (language == null) {
					language = "en";
				}
				String term = selectedString.trim();
				String url = buildLookupUrl(term, language);
	
				Uri uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW, uri);
				citrix.android.content.Context.startActivity(getContext(), intent);
				break;
			case 2:
				//execute dictionary panel search keyword
				if(selectedString != null) {
					if(m_DictionaryPanel != null) {
						m_DictionaryPanel.setSearchKeyword(selectedString);
					}
				}
				break;
		}
	}
	
	/**
	 * With an empty selection the intent is sent without text. Extra flags are added only when the
	 * model config asks for them.
	 */
	private void onShare() {
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		
		try {
			intent.setType("text/plain");
			
			String selectedString = getText().toString().substring(getSelectBegin(), getSelectEnd());
		
			if(selectedString != null && selectedString.length() > 0) {
				
				if(CMModelDefine.Cylazo.isSendTextFileAsExtraText(getContext())) {
					intent.putExtra(CMModelDefine.Cylazo.getExtraAppName(), "PolarisOffice");
					intent.putExtra(CMModelDefine.Cylazo.getExtraTextKey(), true);
				}
				
				intent.putExtra(Intent.EXTRA_TEXT, selectedString);
			}
			
			if(m_ActParent instanceof TextEditorActivity)
				citrix.android.app.Activity.startActivity(m_ActParent, Intent.createChooser(intent, citrix.android.content.Context.getResources(getContext()).getString(R.string.popup_str_share)));
			
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(mContext, getResources().getString(R.string.toastpopup_err_no_available_apps), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	/**
	 * URLEncoder turns spaces into "+", which is then rewritten to "%20", so "new york" becomes
	 * "new%20york". Returns null if encoding throws.
	 */
	private String buildLookupUrl(String term, String language) {
		String fixedTerm = null;
		try {
			 fixedTerm = "http://"+language+".wikipedia.org/wiki/"+URLEncoder.encode(term, "UTF-8");
			 fixedTerm = fixedTerm.replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return fixedTerm;
	}
	
	/**
	 * The TTS mode is chosen by the item's label text, then TTS starts.
	 */
	@Override
	public void onClick(View v) {
		int nID = v.getId();
		if (nID == R.id.tvmoreTTS) {
			String ttsInfo = ((TextView)v).getText().toString();
			if(ttsInfo.equals(getResources().getString(R.string.te_tts_title_whole))){
				getActParent().setTTSMode(0);
			}else if(ttsInfo.equals(getResources().getString(R.string.te_tts_title_selected))){
				getActParent().setTTSMode(1);
			}
			((TextEditorActivity)m_ActParent).getTTSManager().onTTS();
			m_morePopup.dismiss();
		} else if (nID == R.id.tvShare) {
			m_morePopup.dismiss();
			onShare();
		} else if (nID == R.id.tvSearch) {
			m_morePopup.dismiss();
			OnSearchMenu();
		}
	}
	
	public void setTTSStartSelection(){
		int paddingTop = 0;
		paddingTop = getTotalPaddingTop();
		Rect rect = new Rect();
		getDrawingRect(rect);
		int caretPos = 0;
		if (rect.top > 0) {
			caretPos = getLayout().getLineForVertical(rect.top + paddingTop);
		}
		int curCaretPos = getLayout().getLineStart(caretPos);
		
		m_nTTSStart = curCaretPos;
		m_nTTSEnd = curCaretPos;
	}
	
	public void setTTSSelection(int nStart, int nEnd){
		m_nTTSStart = nStart;
		m_nTTSEnd = nEnd;
	}
	
	public int getTTSSelectStart(){
		return m_nTTSStart;
	}
	
	public int getTTSSelectEnd(){
		return m_nTTSEnd;
	}
	
	/**
	 * Selects the word around the touch, bounded by spaces and newlines. In "ab cd\nef" a touch at
	 * 4 finds a blank at 2 and a newline at 5, so 3 to 5 ("cd") is selected. With no later blank
	 * the text length is the end.
	 */
	public void setSelectWord(int nPx, int nPy){
		
		int nPos = getTouchOffset(nPx, nPy);
		int nAllLength = getText().length();
		
		int nPrevNewLine = getText().toString().lastIndexOf("\n",nPos-1);
		int nPrevBlank = getText().toString().lastIndexOf(" ",nPos-1);
		int nPrevRange = (nPrevNewLine > nPrevBlank) ? nPrevNewLine : nPrevBlank;
		
		int nEndNewLine = getText().toString().indexOf("\n",nPos);
		int nEndBlank = getText().toString().indexOf(" ",nPos);
		
		if(nEndBlank == -1){
			nEndBlank = getText().length();
		}
		
		int nEndRange = (nEndNewLine < nEndBlank && nEndNewLine != -1) ? nEndNewLine : nEndBlank;
		
		setSelection(nPrevRange+1,nEndRange);
		
	}
	/**
	 * Shifts view coordinates by the scroll and removes padding before asking the layout. Without
	 * a layout it returns 0.
	 */
	public int getTouchOffset(int nPx, int nPy) {
		
		int paddingTop = 0;
		int paddingLeft = 0;
		try {
			paddingTop = getTotalPaddingTop();
		}catch(NullPointerException e) {
			e.printStackTrace();
		}
		
		try {
			paddingLeft = getTotalPaddingLeft();
		}catch(NullPointerException e) {
			e.printStackTrace();
		}
		
		Rect rect = new Rect();
		this.getDrawingRect(rect);
		int line = 0;

		if(getLayout() != null) {
			line = this.getLayout().getLineForVertical(rect.top + nPy - paddingTop);
			int offset = this.getLayout().getOffsetForHorizontal(line, rect.left + nPx - paddingLeft);

			return offset;
		}else {
			return 0;
		}
	}
	/**
	 * The start handle's hit box reaches 76 px left of the bound and is 92 px wide and 95 px tall.
	 * It starts below the line on the first line and 80 px above the bound top elsewhere.
	 */
	public boolean isFitTouchSelectionStart(int x, int y) {
		boolean bReturn = false;
		Rect rect = new Rect();
		getDrawingRect(rect);
		int nIndex = 16;
		int nIndexX = 60;
		int nCursorHeight = 55;
		
		Rect r = getSelectBoundRect(true);
		Rect r2 = new Rect();
		r2.left = r.left - nIndex - nIndexX;	//overhang left side to decide if touched left cursor
		 
		Layout layout = getLayout();
		if(layout != null) {
			if (layout.getLineForOffset(getSelectBegin()) == 0)
				r2.top = r.bottom;
			else {
				r2.top = r.top - nCursorHeight + 15 - 40;	//controlled by 40px
			}
			r2.right = r2.left + 32 + nIndexX;	//overhang left & right side to decide if touched left cursor
			r2.bottom = r2.top + nCursorHeight + 40;	//controlled by 40px
			bReturn = r2.contains(rect.left + x, rect.top + y);
		}
		return bReturn;
	}
	
	
	/**
	 * The end handle's hit box extends 76 px each side and 95 px tall. It starts 80 px above the
	 * bound top on the last of several lines in a scrolled view, and 40 px above the bound bottom
	 * otherwise.
	 */
	public boolean isFitTouchSelectionEnd(int x, int y) {
		boolean bReturn = false;
		Rect rect = new Rect();
		getDrawingRect(rect);
		Rect r = getSelectBoundRect(false);
		Rect r2 = new Rect();
		r2.left = r.left - 16 - 60;	//overhang left side to decide if touched left cursor
		Rect DrawingRect = new Rect();
			getDrawingRect(DrawingRect);
		
		Layout layout = getLayout();
		if(layout != null) {
			if (layout.getLineForOffset(getSelectEnd()) == getLineCount() - 1 && getLineCount() != 1 && DrawingRect.top !=0)
				r2.top = r.top - 55 + 15 - 40;	//overhang top side to decide if touched right cursor
			else
				r2.top = r.bottom - 40;	//overhang bottom side to decide if touched right cursor
			r2.right = r.right + 16 + 60;	//overhang left & right side to decide if touched right cursor
			r2.bottom = r2.top + 55 + 40;	//overhang top & bottom side to decide if touched right cursor
			bReturn = r2.contains(rect.left + x, rect.top + y);
		}
		return bReturn;
	}
	
	public boolean isSelStartDown() {
		return m_bSelStartDown;
	}
	public boolean isSelEndDown() {
		return m_bSelEndDown;
	}
	
	/**
	 * Swaps which handle counts as held. With neither held, it marks the start handle as held.
	 */
	public void selDownChange(){
		if (m_bSelStartDown){
			m_bSelStartDown = false;
			m_bSelEndDown = true;
		} else {
			m_bSelStartDown = true;
			m_bSelEndDown = false;
		}
	}
	
	/**
	 * Clears the keyboard and cursor flags before hiding, so drawCursor stops at once. Returns
	 * false if hiding throws.
	 */
	public boolean hideSoftKeyboard() {
		boolean bReturn = false;
		
		try {
			m_bShowSoftKeyboard = false;
			m_bShowCursor = false;
			
			ImmManager aImmManager = new ImmManager(m_ActParent);
			aImmManager.hideForcedIme();
			aImmManager.removeKeyboardCallback();
			bReturn = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bReturn;
	}
	
	/**
	 * Refused while the dictionary panel is shown or outside view mode 0. Otherwise it closes the
	 * dictionary, sets both flags and redraws before forcing the keyboard.
	 */
	public boolean showSoftKeyboard() {

		boolean bReturn = false;

		if(m_DictionaryPanel != null && m_DictionaryPanel.isShown()) {	// check dictionary panel visible
			bReturn = false;
		} else if(((TextEditorActivity)m_ActParent).getViewMode() != 0) {
			bReturn = false;
		} else {
			try {
				hideDictionaryPanel();
				m_bShowSoftKeyboard = true;
				m_bShowCursor = true;
				invalidate();
				ImmManager aImmManager = new ImmManager(m_ActParent);
				aImmManager.showForcedIme();
				bReturn = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bReturn;
	}
	
	public boolean isShowSoftKey() {
		return m_bShowSoftKeyboard;
	}
	
	public void setShowSoftKeyBoard(boolean isShow){
		m_bShowSoftKeyboard = isShow;
	}
	
	public boolean isShowCursor(){
		return m_bShowCursor;
	}
	
	public void setShowCursor(boolean bShowCursor){
		m_bShowCursor = bShowCursor;
	}
	
	public boolean isTexteditorInstance() {
		return m_ActParent instanceof TextEditorActivity;
	}
	
	/**
	 * Maps a view range to its block. Below the block start it moves to the previous block, whose
	 * offsets match the view's because that block begins the text. Past the end it moves to the
	 * next block and subtracts the end: start 100, end 220, offset 250 gives the next block at 30.
	 * The end offset itself stays in the current block. Undo is recorded before the buffer
	 * changes.
	 */
	public void replaceBuffer(int nPos, int nStartOffset, int nEndOffset, String strBuffer) {
		if (nStartOffset < this.m_nBlockStartOffset) {
			--nPos;
		} else if (nStartOffset > this.m_nBlockEndOffset) {
			++nPos;
			nStartOffset -= m_nBlockEndOffset;
			nEndOffset -= m_nBlockEndOffset;
		} else {
			nStartOffset -= m_nBlockStartOffset;
			nEndOffset -= m_nBlockStartOffset;
		}
		
		m_UndoRedoMgr.replaceCommand(nPos, strBuffer, nStartOffset, nEndOffset-nStartOffset, false);
		m_BufferManager.replaceMemBuffer(strBuffer, nPos, nStartOffset, nEndOffset);
		
		setCurBlockBound();
	}
	
	/**
	 * Uses the same mapping as replaceBuffer. The bounds are recomputed afterwards because the
	 * char counts changed.
	 */
	public void insertBuffer(int nPos, int nOffset, int nCount, String strBuffer) {
		if (nOffset < this.m_nBlockStartOffset) {
			--nPos;
		} else if (nOffset > this.m_nBlockEndOffset) {
			++nPos;
			nOffset -= m_nBlockEndOffset;
		} else {		
			nOffset -= m_nBlockStartOffset;
		}

		m_UndoRedoMgr.addCommand(nPos, strBuffer, nOffset, nCount, false);
		m_BufferManager.insertMemBuffer(strBuffer, nPos, nOffset);
		
		setCurBlockBound();
	}
	
	/**
	 * An empty range records nothing and leaves the buffer alone.
	 */
	public void deleteBuffer(int nPos, int nStartOffset, int nEndOffset, String strBuffer) {
		if (nStartOffset != nEndOffset) {
			if (nStartOffset < this.m_nBlockStartOffset) {
				--nPos;
			} else if (nStartOffset > this.m_nBlockEndOffset) {
				++nPos;
				nStartOffset -= m_nBlockEndOffset;
				nEndOffset -= m_nBlockEndOffset;
			} else {
				nStartOffset -= m_nBlockStartOffset;
				nEndOffset -= m_nBlockStartOffset;
			}
			
			m_UndoRedoMgr.addCommand(nPos, strBuffer, nStartOffset, nEndOffset-nStartOffset, true);
			m_BufferManager.deleteMemBuffer(nPos, nStartOffset, nEndOffset);
			
			setCurBlockBound();
		}
	}
	
	/**
	 * Returns "" for an empty range, otherwise the mapped range read from the buffer.
	 */
	public String getSubBufferText(int nPos, int nStartOffset, int nEndOffset) {
		String strReturn;
		
		if (nStartOffset == nEndOffset) {
			strReturn = "";
		} else {
			if (nStartOffset < this.m_nBlockStartOffset) {
				--nPos;
			} else if (nStartOffset > this.m_nBlockEndOffset) {
				++nPos;
				nStartOffset -= m_nBlockEndOffset;
				nEndOffset -= m_nBlockEndOffset;
			} else {
				nStartOffset -= m_nBlockStartOffset;
				nEndOffset -= m_nBlockStartOffset;
			}
			
			strReturn = m_BufferManager.getSubBufferText(nPos, nStartOffset, nEndOffset);
		}
		
		return strReturn;
	}
	
	/**
	 * Returns the block together with its neighbours. The buffer is reloaded around the block when
	 * a neighbour is outside the loaded range. An index out of range gives "".
	 */
	public String getBlockBufferText(int nBlock) {
		String strReturn;
		if (nBlock < 0 || nBlock > this.getBlockCount()-1) {
			strReturn = "";
		} else {
			int nStart = m_BufferManager.getBufferBlockStart();
			int nEnd = m_BufferManager.getBufferBlockEnd();
			
			if ((nBlock > 0 && nBlock-1 < nStart) ||
				(nBlock < m_BufferManager.getBlockCount()-1 && nBlock+1 > nEnd)) {
				m_BufferManager.loadBuffer(nBlock);
			}
			
			int nBlockCharCount = m_BufferManager.getBlockCharCount(nBlock);
			strReturn = m_BufferManager.getSubBufferText(nBlock, 0, nBlockCharCount);
			
			if (nBlock > 0) {
				nBlockCharCount = m_BufferManager.getBlockCharCount(nBlock-1);
				strReturn = m_BufferManager.getSubBufferText(nBlock-1, 0, nBlockCharCount)+strReturn;
			}
			
			if (nBlock < m_BufferManager.getBlockCount()-1) {
				nBlockCharCount = m_BufferManager.getBlockCharCount(nBlock+1);
				strReturn += m_BufferManager.getSubBufferText(nBlock+1, 0, nBlockCharCount);
			}
		}

		return strReturn;
	}
	
	/**
	 * Takes offsets already relative to the block and records a delete followed by an insert, so
	 * both can be undone.
	 */
	public void replaceSubBuffer(int nPos, int nStartOffset, int nEndOffset, String strBuffer) {
		if (nStartOffset != nEndOffset) {
			setChanged(true);

			String strReserve = m_BufferManager.getSubBufferText(nPos, nStartOffset, nEndOffset);
			m_UndoRedoMgr.addCommand(nPos, strReserve, nStartOffset, strReserve.length(), true);
			m_UndoRedoMgr.addCommand(nPos, strBuffer, nStartOffset, strBuffer.length(), false);
			m_BufferManager.replaceMemBuffer(strBuffer, nPos, nStartOffset, nEndOffset);
		}
	}
	
	/**
	 * Writes without recording undo and without recomputing the block bounds.
	 */
	public void insertSubBuffer(int nPos, int nOffset, String strBuffer) {
		m_BufferManager.insertMemBuffer(strBuffer, nPos, nOffset);
	}
	
	public void deleteSubBuffer(int nPos, int nStartOffset, int nEndOffset) {
		if (nStartOffset != nEndOffset) {
			m_BufferManager.deleteMemBuffer(nPos, nStartOffset, nEndOffset);
		}
	}
	
	/**
	 * Each insert or append clears both flags first, so neither the change nor the scroll it
	 * causes is treated as user action.
	 */
	public void addBoundBlockText(int nPos) {
		if (nPos > 0) {
			m_bEnableInsert = false;
			m_bEnableScroll = false;
			getText().insert(0, m_BufferManager.getBlockText(nPos-1));
		}
		
		if (nPos < m_BufferManager.getBlockCount()-1) {
			m_bEnableInsert = false;
			m_bEnableScroll = false;
			getText().append(m_BufferManager.getBlockText(nPos+1));
		}
	}
	
	/**
	 * An edited document rebuilds the window from the buffer. Otherwise it slides: for block 3,
	 * the old first block 1 is deleted from the front and block 4 is appended, giving 2, 3, 4.
	 * Moving to block 1 deletes nothing.
	 */
	public void addBoundNextBlockText(int nPos) {
		if (m_bChanged) {
			setText(m_BufferManager.getBlockText(nPos));
			addBoundBlockText(nPos);
		} else {
			if (nPos > 1) {
				m_bEnableInsert = false;
				m_bEnableScroll = false;
				try {
					getText().delete(0, getBlockCharCount(nPos-2));
				} catch (IndexOutOfBoundsException e) {
					getText().delete(0, getText().length());
				}
			}
			
			if (nPos < m_BufferManager.getBlockCount()-1) {
				m_bEnableInsert = false;
				m_bEnableScroll = false;
				
				getText().append(m_BufferManager.getBlockText(nPos+1));
			}
		}
	}
	
	/**
	 * Unless edited, it trims the trailing block (nPos+2, when it exists) by keeping only the
	 * chars of nPos and nPos+1, then prepends nPos-1.
	 */
	public void addBoundPreBlockText(int nPos) {
		if (m_bChanged) {
			setText(m_BufferManager.getBlockText(nPos));
			addBoundBlockText(nPos);
		} else {
			if (nPos < m_BufferManager.getBlockCount()-2) {
				m_bEnableInsert = false;
				m_bEnableScroll = false;
				int nBlockCount = getBlockCharCount(nPos) + getBlockCharCount(nPos+1);
				int nTotalBlockCount = getText().length();
				getText().delete(nBlockCount, nTotalBlockCount);
			}
			
			if (nPos > 0) {
				m_bEnableInsert = false;
				m_bEnableScroll = false;
				
				getText().insert(0, m_BufferManager.getBlockText(nPos-1));
			}
		}
	}
	
	/**
	 * Estimates the height as lines per SIZE_BLOCK chars × line height minus 1, multiplied by the
	 * number of whole blocks, plus the remainder's lines. With 500 lines per block, a line space
	 * of 30 and 2.5 blocks, that is 500×30×2 plus the half block's lines. Near the end the loaded
	 * text is measured directly.
	 */
	public void calcScrollHeight() {
		int lineSpace = getLineHeight()-1;
		int scrollHeight = 0;
		if (this.length() < SIZE_BLOCK) {
			scrollHeight = getLineCount()*lineSpace;
		} else {
			scrollHeight = getLayout().getLineForOffset(SIZE_BLOCK)*lineSpace;
			int offsetHeight = 0;
			int totalTextLen = m_BufferManager.getTotalTextLen(false);
			
			if (m_nCurBlock >= getBlockCount()-2) {
				totalTextLen -= this.length();
				offsetHeight = getLineCount()*lineSpace;
			}
			
			int nDiv = totalTextLen/SIZE_BLOCK;
			int nMod = totalTextLen%SIZE_BLOCK;
			scrollHeight *= nDiv;
			scrollHeight += getLayout().getLineForOffset(nMod)*lineSpace;
			scrollHeight += offsetHeight;
		}
		
		m_nScrollHeight = scrollHeight;
	}
	
	public int getScrollHeight() {
		return m_nScrollHeight;
	}
	
	/**
	 * For block 0 the local scroll is the position. Later blocks add the estimated height of the
	 * text before the block.
	 */
	public void calcScrollPos(int nScrollY) {
		if (m_nCurBlock != 0) {
			int lineSpace = getLineHeight()-1;
			int scrollPosition = getLayout().getLineForOffset(SIZE_BLOCK)*lineSpace;
			
			int totalTextLen = getBlockOffsetInFile(m_nCurBlock-1);
			
			int nDiv = totalTextLen/SIZE_BLOCK;
			int nMod = totalTextLen%SIZE_BLOCK;
			scrollPosition *= nDiv;
			scrollPosition += nScrollY;
			scrollPosition += getLayout().getLineForOffset(nMod)*lineSpace;
			nScrollY = scrollPosition;
		}
		
		m_nScrollPos = nScrollY;
	}
	
	public int getScrollPos() {
		return m_nScrollPos;
	}
	
	/**
	 * Maps the thumb ratio to a char offset and its block. 50 of 200 gives 0.25, so with 40000
	 * chars it is offset 10000. Earlier blocks' height is subtracted and the result clamped to 0.
	 * A full thumb on the last block scrolls to the layout bottom.
	 */
	public void scrollByThumb(int curPos, int maxPos) {
		
		stopFling();
		m_bFling = true;
	
		float fRatio = (float)curPos / (float)maxPos;
		int curCaret = (int)((float)m_BufferManager.getTotalTextLen(true)*fRatio);
		int curBlockPos = m_BufferManager.getBlockIndexFromOffset(curCaret);
		
		if (curBlockPos != m_nCurBlock) {
			loadBlock(curBlockPos, true);
		}

		calcScrollHeight();
		int result = (int)((getScrollHeight()-getHeight())*fRatio);
		
		int lineSpace = getLineHeight()-1;
		int scrollAbsoluteHeight = getLayout().getLineForOffset(SIZE_BLOCK)*lineSpace;
		int totalTextLen = getBlockOffsetInFile(curBlockPos-1);
		int nDiv = totalTextLen/SIZE_BLOCK;
		int nMod = totalTextLen%SIZE_BLOCK;
		int currPos = result;
		currPos -= scrollAbsoluteHeight*nDiv;
		currPos -= getLayout().getLineForOffset(nMod)*lineSpace;
		result = currPos < 0 ? 0 : currPos;
		
		if (m_nCurBlock == getBlockCount()-1 && fRatio == 1.0f) {
			int padding = getTotalPaddingTop() + getTotalPaddingBottom();
			result = getLayout().getHeight()-(getHeight()-padding);
		}

		m_bEnableScroll = false;
		scrollTo(0, result);
		m_nScrollY = result;
		
		calcScrollPos(result);
		m_bEnableDrawScroll = false;
	}

	/**
	 * Only velocities of 1000 or more start a fling. The fling is bounded from the text top to its
	 * bottom minus the visible height.
	 */
	public void flickProcess(int velocityY) { 
		m_bFling = true;
		
		m_nVelocityY = velocityY;
		
		if (Math.abs(velocityY) >= 1000) {
			int minY = getLineTopForOffset(0, false);
			int maxY = getLineBottomForOffset(length(), false);
			int nPaddingTop = 0, nPaddingBottom = 0;
			try {
				nPaddingTop = getTotalPaddingTop();
				nPaddingBottom = getTotalPaddingBottom();
			} catch(NullPointerException e) {
				return;
			}
			maxY -= getHeight() - (nPaddingTop + nPaddingBottom);
			m_Scroller.fling(0, m_nScrollY, 0, velocityY, 0, 0, minY, maxY);
		}
	}
	
	/**
	 * Returns 0 without a layout.
	 */
	private int getLineTopForOffset(int offset, boolean hasPadding) {
		int nLine = 0;
		if (getLayout() != null) {
			nLine = getLayout().getLineForOffset(offset);
			nLine = getLayout().getLineTop(nLine);
			if (hasPadding) {
				nLine += getTotalPaddingTop();
			}
		}
		return nLine;
	}
	
	private int getLineBottomForOffset(int offset, boolean hasPadding) {
		int nLine = 0;
		if (getLayout() != null) {
			nLine = getLayout().getLineForOffset(offset);
			nLine = getLayout().getLineBottom(nLine);
			if (hasPadding) {
				nLine += getTotalPaddingTop();
			}
		}
		return nLine;
	}
	
	public boolean isFlingFinished() {
		return m_Scroller.isFinished();
	}
	
	/**
	 * Also clears m_bFling so that caret moves can scroll the view again.
	 */
	public void stopFling() {
		if (!m_Scroller.isFinished()) {
			m_Scroller.abortAnimation();
		}
		
		m_bFling = false;
	}
	
	/**
	 * When the selected lines are at least as tall as the view (for example 20 lines of 50 px
	 * against a 900-px view), it returns true. Without a layout it returns false.
	 */
	private boolean isSelectionOverBound() {
		boolean bResult = false;
		int select_begin = getSelectBegin();
		int select_end = getSelectEnd();
		
		int select_begin_line = 0, select_end_line = 0;
		try {
			select_begin_line = getLayout().getLineForOffset(select_begin);
			select_end_line = getLayout().getLineForOffset(select_end);
		} catch(NullPointerException e) {
			return bResult;
		}
		int lineRange = (select_end_line - select_begin_line + 1) * getLineHeight();
		
		Rect drawingRect = new Rect();
		getDrawingRect(drawingRect);
		
		if(drawingRect.height() <= lineRange)
			bResult = true;
		
		return bResult;
	}

	/**
	 * Relabels the open dialog only while it is showing.
	 */
	public void setOpenDialog(String strFilePath) {
		if(m_pd!=null && m_pd.isShowing()) {
			String strFile = strFilePath.substring(strFilePath.lastIndexOf("/")+1);
			m_pd.setTitle(strFile);
			m_pd.setMessage(citrix.android.content.Context.getResources(getContext()).getString(R.string.dm_progress_loading));
		}
	}
	
	public int getBlockStartOffset() {
		return m_nBlockStartOffset;
	}
	
	public int getBlockEndOffset() {
		return m_nBlockEndOffset;
	}
	
	public void setLoadingProgress(boolean bProgress) {
		m_bLoadingProgress = bProgress;
	}
	
	public boolean getLoadingProgress() {
		return m_bLoadingProgress;
	}
	
	public void setBeginLoadData(boolean bBegin) {
		m_bBeginLoadData = bBegin;
	}
	
	public void setUndoOneAction(boolean bAction) {
		m_UndoRedoMgr.setOneAction(bAction);
	}
	
	public boolean getEnableInsert() {
		return m_bEnableInsert;
	}
	
	public String getBlockText(int blockIdx) {
		return m_BufferManager.getBlockTextFromFile(blockIdx);
	}
	
	public void setUndoRedo(boolean bFlag) {
		m_bUndoRedoFlag = bFlag;
	}

	public boolean getUndoRedoFlag() {
		return m_bUndoRedoFlag;
	}
	
	
	/**
	 * Stores whether the buffer had pending changes before reloading around the current block.
	 */
	public void loadBuffer() {	
		m_bBufferChanged = m_BufferManager.getBufferChanged();
		m_BufferManager.loadBuffer(m_nCurBlock);
	}
	
	public boolean getBufferChanged() {
		return m_BufferManager.getBufferChanged();
	}
	
	/**
	 * New files always load as UTF-16LE.
	 */
	public void setIsNewFile(boolean isNewFile) {
		m_BufferManager.setIsNewFile(isNewFile);
		m_BufferManager.setLoadingEncoding("UTF-16LE");
	}
	
	public boolean isNewFile() {
		return m_BufferManager.isNewFile();
	}
	
	public DictionaryPanelMain setActivityForDicSearch(TextEditorActivity activity) {
		m_DictionaryPanel = new DictionaryPanelMain(activity);
		return m_DictionaryPanel;
	}
	
	public void hideDictionaryPanel() {
		if(m_DictionaryPanel != null) {
			m_DictionaryPanel.hidePanel();
		}
	}
	
	public void sendDictionaryMessage(String str) {
		if(m_DictionaryPanel != null && m_ActParent instanceof TextEditorActivity)
			((TextEditorActivity) m_ActParent).sendDictionaryMessage(str);
	}
	
	//return true when text is marked
	@SuppressWarnings("unused")
	private boolean isTextmark() {
		String strSrc = getText().toString().substring(getSelectionStart(), getSelectionEnd());

		if (strSrc != null && strSrc.length() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Selection start can exceed its end after a backward drag, so both getters order the two.
	 */
	public int getSelectBegin() {
		return Math.min(getSelectionStart(), getSelectionEnd());
	}

	public int getSelectEnd() {
		return Math.max(getSelectionStart(), getSelectionEnd());
	}
	
	public String getMarkedString() {
		return getText().toString().substring(getSelectBegin(), getSelectEnd());
	}
	
	/**
	 * Clearing composition also ends the current composition run.
	 */
	public void setComposingFlag(boolean bComposing){
		m_bComposedText = bComposing;
		if(!bComposing)
			m_bNonFirstCompose = false;
	}
	
	public boolean getComposingFlag() {
		return m_bComposedText;
	}
	
	public int getTempFileCount() {
		return m_BufferManager.getTempFileCount();
	}
	
	public int getBlockOffsetInBuffer(int nIdx) {
		return m_BufferManager.getBlockOffsetInBuffer(nIdx);
	}
	
	public int getBlockOffsetInFile(int nIdx) {
		return m_BufferManager.getBlockOffsetInFile(nIdx);
	}
	
	public int getBlockOffsetFromOffset(int nIdx) {
		return m_BufferManager.getBlockOffsetFromOffset(nIdx);
	}
	
	public int getBlockIndexFromOffset(int nIdx) {
		return m_BufferManager.getBlockIndexFromOffset(nIdx);
	}
	
	public int getBlockCharCount(int nIdx) {
		return m_BufferManager.getBlockCharCount(nIdx);
	}
	
	/**
	 * super still fills outAttrs, but its connection is replaced by EditableInputConnection.
	 */
	@Override	
	public InputConnection onCreateInputConnection(EditorInfo outAttrs){  
	    super.onCreateInputConnection(outAttrs);  
	    EditableInputConnection mEditableInputConnection = new EditableInputConnection(this);
	    outAttrs.initialCapsMode = mEditableInputConnection.getCursorCapsMode(getInputType()); 
	    return mEditableInputConnection;
	}
	
	/**
	 * During a composition run a change is written as a replacement. A committed newline ends the
	 * run and is inserted, and the same 3000-char threshold decides whether it goes through the
	 * progress thread.
	 */
	private void processComposingText(CharSequence s, int start, int before, int count) {

		String strBuffer = getText().toString().substring(start, start+count);
		
		if(strBuffer.compareTo("\n")==0 && count > before) {
			m_bComposedText = false;
			m_bNonFirstCompose = false;
			
			if((m_BufferManager.getBufferChangedLen() + (count-before)) >= 3000)
				new ChangeBufferProgress(true, s, start, before, count).start();
			else
				insertText(s, start, before, count);
		} else {
			replaceBuffer(m_nCurBlock, start, start+before, strBuffer);
		}
	}
	
	/**
	 * While m_bFling is set the view is not scrolled to show the caret.
	 */
	@Override
	public boolean bringPointIntoView(int offset) {
		if(m_bFling) {
			return true;
		}
		
		return super.bringPointIntoView(offset);
	}
	
	public void setFlingFlag(boolean bFlag) {
		m_bFling = bFlag;
	}
	
	public boolean isEnableScroll() {
		return m_bEnableScroll;
	}
	
	/**
	 * Shows the dialog on creation. run reloads the buffer off the UI thread, then posts the
	 * deferred insert or delete back to it.
	 */
	private class ChangeBufferProgress extends Thread {
		private ProgressDialog pd = null;
		private CharSequence s = null;
		private boolean insert = true;
		private int start;
		private int before;
		private int count;
		
		ChangeBufferProgress(boolean insert, CharSequence s, int start, int before, int count){
			this.insert = insert;
			this.s = s;
			this.start = start;
			this.before = before;
			this.count = count;
			pd = new ProgressDialog(getContext(), CMModelDefine.I.DIALOG_THEME());
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			pd.setMessage(getResources().getString(R.string.dm_progress_loading));
			pd.show();
			setLoadingProgress(true);
		}

		@Override
		public void run(){
			loadBuffer();
			m_handler.post(new Runnable(){
				public void run(){
					pd.dismiss();
					setLoadingProgress(false);
					if(insert)
						insertText(s, start, before, count);
					else
						deleteText(s, start, before, count);
				}});
		}
	}
	
	/**
	 * Scales a pixel value by width/720, so 436 at width 1080 gives 654.
	 */
	private int resizePixelByWidth(int width, int pixel) {
		return ( width * pixel ) / 720;
	}
	
	/**
	 * Reloads the buffer off the UI thread behind a non-cancelable dialog.
	 */
	private class LoadBufferProgress extends Thread {
		private ProgressDialog pd = null;
		
		LoadBufferProgress(){
			pd = new ProgressDialog(getContext(), CMModelDefine.I.DIALOG_THEME());
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			pd.setMessage(getResources().getString(R.string.dm_progress_loading));
			pd.show();
			setLoadingProgress(true);
		}

		@Override
		public void run(){
			loadBuffer();
			m_handler.post(new Runnable(){
				public void run(){
					pd.dismiss();
					setLoadingProgress(false);
				}});
		}
	}
	
	/**
	 * The constructor, on the UI thread, shows a cancelable dialog. Cancelling stops the buffer
	 * load, and dismissal inserts the thumbnail and shows the cursor unless the load was
	 * cancelled.
	 */
	private class OpenProgress extends Thread {
		private int nCurCaretPos = 0;
		String strFilePath = "";
		
		OpenProgress(int caretPos, String FilePath) {
			nCurCaretPos = caretPos;
			strFilePath = FilePath;
			String strFile = FilePath.substring(FilePath.lastIndexOf("/")+1);
			m_pd = ProgressDialog.show(getContext(), strFile,
					citrix.android.content.Context.getResources(getContext()).getString(R.string.dm_progress_loading));
			
			m_pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(!m_isLoadingCanceled){
						((TextEditorActivity)m_ActParent).insertThumbnail();
						m_bShowCursor = true;
					}
				}
			});
			
			m_pd.setCancelable(true);
			m_pd.setCanceledOnTouchOutside(false);
			m_pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					m_isLoadingCanceled = true;
					m_BufferManager.setStopFlag(true);
				}
			});
			setLoadingProgress(true);
		}

		@Override
		public void run() {
			// For memory-held files, up to 9000 bytes are read to pick the encoding: a 4000-byte
			// file reads 4000.
			if(InterfaceManager.getInstance().isMemoryOpen()) {
				int nSize = 9000;	// max bytes read for charset detection
				EvInterface evInterface = EvInterface.getInterface();
				
				if (!mIsMFileLoaded) {
					evInterface.ILoadMFile(this.strFilePath);
					mIsMFileLoaded = true;
				}
				
				int hMFile = evInterface.IOpenMFile(this.strFilePath, "r");
				int fLength = evInterface.IGetLengthMFile(hMFile);
				byte[] readBuffer = null;
				if (fLength <= nSize) {
					readBuffer = new byte[fLength];
				} else {
					readBuffer = new byte[nSize];
				}
				evInterface.IReadMFile(hMFile, readBuffer);

				int encodingIdx = RuntimeConfig.getInstance().getIntPreference(((TextEditorActivity)m_ActParent), 23, 0);
				String enco = ((TextEditorActivity)m_ActParent).getCharset(readBuffer, encodingIdx);
				m_BufferManager.setLoadingEncoding(enco);
				
				evInterface.ICloseMFile(hMFile);			
			}
			
			// If the buffer cannot be initialised the activity is finished.
			if(!m_BufferManager.initBufferFromFile(strFilePath)) {
				getActParent().finish();
			} else {
				m_handler.post(new Runnable() {
					public void run() {
						
						// A stored block past the end resets both the block and the caret to 0.
						if (m_nCurBlock >= m_BufferManager.getBlockCount()) {
							m_nCurBlock = 0;
							nCurCaretPos = 0;
						}
						m_BufferManager.loadBuffer(m_nCurBlock);
						String strBlockText = m_BufferManager.getBlockText(m_nCurBlock);
						// The insert flag stays on only for an empty last block with caret 0.
						// Otherwise setText is treated as programmatic.
						if(nCurCaretPos == 0 && m_nCurBlock == m_BufferManager.getBlockCount()-1 && strBlockText.equals(""))
							m_bEnableInsert = true;
						else
							m_bEnableInsert = false;
						
						setText(strBlockText);
						
						addBoundBlockText(m_nCurBlock);
						try {
							setSelection(nCurCaretPos);
						} catch (IndexOutOfBoundsException e){
							setSelection(0);
						}
						setCurBlockBound();
						stopFling();
						((TextEditorActivity)m_ActParent).setTitleText();
						setChanged(false);
						((TextEditorActivity)m_ActParent).returnLastDisplayPosition();
						m_pd.dismiss();
						// Posted again so that the size message appears after this load work has
						// finished.
						m_handler.post(new Runnable() {
							public void run() { 
								TextEditorActivity activity = (TextEditorActivity)m_ActParent;
								if(activity.isOver5mb())
									activity.showOver5mbMsg();
							}
						});
						setLoadingProgress(false);
						
						if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
							((TextEditorActivity)m_ActParent).checkStorageStatus(true);
						
						( ( TextEditorActivity ) m_ActParent ).onCloseOpenLoadingProgress();
					}
				});
			}
		}
	}
}
