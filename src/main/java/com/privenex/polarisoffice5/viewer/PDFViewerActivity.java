/*
 * Runs the PDF viewer screen: it takes the engine's callbacks (annotation data, taps, hyperlinks,
 * copied text, save results) and turns them into popups, the note editor, the properties panel and
 * toasts. The engine reports annotations through three reused AnnotItem slots (prevItem, currItem,
 * nextItem), which the prev/next buttons, the note editor, deleteAnnot and annotProperties then
 * read. Share and search actions set mMoreMenu and then ask the engine to copy the selection, so
 * OnEditCopyCut picks the follow-up. Saving goes through OnSave or the Save As screen, then
 * OnSaveDoc, which may upload to web storage, rename the title, or finish after a back-press save.
 */
package com.privenex.polarisoffice5.viewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;
import citrix.android.view.ViewGroup;

import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.actionbar.ActionBarPopupMenu;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.IUserConfig;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.PopupMenuWindow;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.panel.kit.CommonPanelColor;
import com.privenex.polarisoffice5.print.PrintActivity;
import com.privenex.polarisoffice5.viewer.pdfbookmark.PDFBookmarkActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Registers itself with the engine in setEvListener, so the engine calls the On* methods below on
 * this instance. It also implements the pen mode and smooth debug constant interfaces.
 */
public class PDFViewerActivity extends EvBaseViewerActivity implements
		EvListener.PdfViewerListener, E.EV_PEN_MODE, E.EV_PDF_SMOOTH_DEBUG
{
    /**
     * Values of mMoreMenu, which picks the follow-up action OnEditCopyCut runs when the engine
     * returns copied text; NO_MORE sends the text down the ordinary clipboard path.
     */
    private static final int NO_MORE = 0;
	private static final int MORE_TTS = 1;
	private static final int MORE_SHARE = 2;
	private static final int MORE_GOOGLE_SEARCH = 3;
	private static final int MORE_WIKI_SEARCH = 4;
	private static final int MORE_DIC_SEARCH = 5;
	/**
	 * Toast message code for mHandler; it shares that handler with ADUJUST_MARKER_THICKNESS (1),
	 * so the two codes must differ.
	 */
	private static final int HANDLE_CB_EDIT_COPY_CUT = 601;
	/**
	 * Checked only in the FT03 vendor branch of setDvfsLockIntent and releaseDvfsLockIntent;
	 * holding it, or the power saving setting being 0, lets the boost broadcasts go out.
	 */
	private static final String BOOST_PERMISSION = "com.sec.android.app.twdvfs.DVFS_BOOSTER_PERMISSION";
	/**
	 * Joined as prefix + language code + infix + encoded selection to build the wiki article
	 * address in OnEditCopyCut.
	 */
	private static final String Dictionary_URL_prefix_wiki = "http://";
	private static final String Dictionary_URL_infix_wiki = ".wikipedia.org/wiki/";

    /**
     * Mutable copy of one annotation as the engine reports it. The three slots are filled in place
     * by the OnSet*Annot callbacks and reused, not reallocated, on each report. rect keeps the
     * coordinates the engine sends; OnReceiveAnnot converts them with IPDFMapRectToView before
     * placing a popup.
     */
    class AnnotItem
    {
    	public int nPageNum;
    	public int nIndex;
    	public int nType;
    	public RectF rect = new RectF();
    	public String pText;
    	/**
    	 * Engine id of the annotation; modifyAnnot and deleteAnnot pass it back, and deleteAnnot
    	 * treats 0 as no single annotation.
    	 */
    	public int AnnotItem;
    	public int nStyle;
    	public int nColor;
    	/**
    	 * Only OnSetCurrAnnot fills this, so prevItem and nextItem keep the default 0 here.
    	 */
    	public int fillColor;
    	public int nThickness;
    }

    /**
     * String resource for the toast after a save or a sync result; 0 means no toast, because
     * OnSaveDoc and resultWebStorage show it only when it is above 0.
     */
    private int m_nErrMsgId = 0;
    /**
     * One Toast reused by onToastMessage, so a new message replaces the text of the current one
     * instead of stacking a second toast.
     */
    private Toast m_ToastMsg = null;
    protected Menu		mMenu = null;
    /**
     * Reflow state, flipped only by OnReflowText; OnSingleTap and OnAnnotationListEvent read it.
     */
    private Boolean 	mReflowText = false;
    private ImageButton mAnnotNextBtn = null;
    private ImageButton mAnnotPrevBtn = null;
    /**
     * Whether annotations are shown. Most paths change it and then push it with IAnnotationShow.
     * ctx_onResume applies it again on return unless the pen mode is 8 or an annotation is
     * current.
     */
    private Boolean 	mAnnotShow = false;
    private Boolean		mIsChangedToFindWithAnnot = false;
    /**
     * hideAnnot clears all three slots; dispatchTouchEvent, deleteAnnot, OnSelectAnnots and back
     * press clear only currItem.
     */
    private AnnotItem prevItem = null;
    private AnnotItem currItem = null;
    private AnnotItem nextItem = null;
    /**
     * Holds one of the NO_MORE..MORE_DIC_SEARCH values; each follow-up case in OnEditCopyCut
     * resets it to NO_MORE before acting.
     */
    private int			mMoreMenu = 0;
    /**
     * Last single-tap position, saved by OnSingleTap; addStickyNote creates the note at that
     * point.
     */
    private int			mPosX = 0;
    private int			mPosY = 0;
    /**
     * OnPDFHyperLink stores the link here and sets bClickHyperlink. If OnSingleTap runs while the
     * flag is set, it only clears the flag and skips its own popup. runHyperLink consumes the
     * stored link.
     */
    private String		mHyperlink = null;
    private Boolean		bClickHyperlink = false;

    private View mAnnotation = null;
    EditText mAnnotText = null;
    private WheelButton mThicknessWhellButton = null;
    /**
     * Message code that the thickness WheelButton sends to mHandler after annotProperties
     * registers it; handleMessage then applies the wheel value as the pen size.
     */
    private final int ADUJUST_MARKER_THICKNESS		= 1;
    /**
     * Thickness shown in the wheel; annotProperties resets it to 2 in pen mode 8, and otherwise
     * takes it from currItem.
     */
    private int mThickness = 2;
    private CommonPanelColor mColorSelection = null;

    private CommonPanelColor mFillColorSelection = null;
	private LinearLayout 	mAnnotProperty = null;

	/**
	 * Copy of the last pen mode set here through ISetPenMode. 0 is restored at the end of free
	 * draw. 8 lets OnSelectAnnots react and changes deleteAnnot and annotProperties. 13 makes
	 * OnReceiveAnnot open the note editor.
	 */
	int 				mPenMode = 0;
	/**
	 * 1 means continuous layout and 0 single-page; onStartBroadcast saves both layout and reflow
	 * values in the mLast* fields, and onEndBroadcast restores them.
	 */
	private int			mLayoutMode = 1;
	private int			mLastLayoutMode = 1;
	private boolean		mLastReflowText = false;
	/**
	 * Set by showSaveDialog. While true, OnReceiveAnnot, OnSingleTap, OnSelectAnnots and
	 * OnPDFHyperLink ignore engine events, and a successful OnSaveDoc finishes the activity. It is
	 * cleared on cancel, on a non-OK Save As result, after that finishing save, and in ctx_finish.
	 */
	private boolean		mIsBackPressSave = false;
	/**
	 * Target path of a pending Save As; OnSaveDoc and uploadWebStorage read it, then TitleRename
	 * makes it the open file path and resets it to null.
	 */
	private String		mFileSaveAs = null;
	private NfcAdapter	mNfcAdapter = null;
	private boolean		bHasText = false;
	private boolean		bLoadHasText = false;
	private int 		m_TouchCmdID = 0;

	private ActionBarPopupMenu mMenuPopup = null;

	private final String KEY_MAXIMUM_POWER_SAVING_MODE = "maximum_power_saving";

	/**
	 * True when the activity is rebuilt from saved state; OnLoadComplete then skips dialog 58.
	 */
	private boolean mbSavedInstance = false;

	/**
	 * Moves to the neighbour annotation last stored by OnSetPrevAnnot or OnSetNextAnnot. The first
	 * argument is 1 for previous and 2 for next, while printAnnot passes 0 and hideAnnot passes 3.
	 * The listener is bound lazily in those two callbacks.
	 */
	private View.OnClickListener btnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.annot_prev_btn)
			{
				mEvInterface.IGotoAnnotation(1, prevItem.nType, prevItem.nPageNum, prevItem.nIndex,
						prevItem.rect.left, prevItem.rect.top, prevItem.rect.right, prevItem.rect.bottom, false);
			}
			else if (id == R.id.annot_next_btn)
			{
				mEvInterface.IGotoAnnotation(2, nextItem.nType, nextItem.nPageNum, nextItem.nIndex,
						nextItem.rect.left, nextItem.rect.top, nextItem.rect.right, nextItem.rect.bottom, false);
			}
		}
	};

	/**
	 * Main-thread handler for the thickness wheel and for the delayed copy, cut and paste toasts;
	 * ctx_onDestroy removes its pending messages.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case ADUJUST_MARKER_THICKNESS:
				// Reads the wheel value, applies it as the pen size, then writes the same value
				// back into the wheel so its display matches what was applied.
				mThickness = mThicknessWhellButton.getIntData();
				mEvInterface.ISetPenSize(mThickness);
				mThicknessWhellButton.setData(mThickness, false);
				break;
			case HANDLE_CB_EDIT_COPY_CUT:
				// arg1 carries the string resource chosen by OnEditCopyCut; these toasts arrive 50
				// ms after they are posted.
				onToastMessage(msg.arg1);
				break;
			default:
				break;
			}
		}
	};

    /**
     * Sets the layout and looks up the note editor views and the clipboard helper before calling
     * super.ctx_onCreate, so mAnnotText and mClipBoard are set when the base class runs. mView is
     * used only after the super call.
     */
    @Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		mClipBoard = new EvClipboardHelper(this);

		mMoreMenu = NO_MORE;

		mAnnotation = findViewById(R.id.pdf_annot_view);
		// Forwards only down and up touches on the editAnnot container to the note EditText. Every
		// other action is consumed here and never reaches the editor.
		findViewById(R.id.editAnnot).setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_UP)
				{
					return mAnnotText.onTouchEvent(event);
				}
				return true;
			}
		});

		mAnnotText = ((EditText) findViewById(R.id.pdf_annot_edittext));

		super.ctx_onCreate(savedInstanceState);

		mView.setOnCreateContextMenuListener(this);
		// A non-null bundle means the activity was recreated; OnLoadComplete then skips its
		// not-saveable dialog.
		if(savedInstanceState != null)
		{
			mbSavedInstance = true;
		}
	}

	/**
	 * Releases the clipboard helper and drops every pending mHandler message, including delayed
	 * toasts and wheel updates, so none of them run after teardown.
	 */
	@Override
	protected void ctx_onDestroy()
	{
		if (mClipBoard != null)
		{
			mClipBoard.thisFinalize();
			mClipBoard = null;
		}
		mMoreMenu = NO_MORE;
		if(mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.ctx_onDestroy();
	}

	/**
	 * Applies the stored visibility again when the screen returns, for example after the
	 * annotation list. It is skipped in pen mode 8 or while currItem is set.
	 */
	@Override
	protected void ctx_onResume()
	{
		if(mEvInterface != null)
		{
            if (mPenMode != 8 && currItem == null) {
                mEvInterface.IAnnotationShow(mAnnotShow);
            }
		}
		super.ctx_onResume();
	}

	@Override
	protected void ctx_onStart()
	{
		// Paired with releaseDvfsLockIntent in ctx_onStop, so the enable broadcast is sent on each
		// start and the disable broadcast on each stop.
		setDvfsLockIntent();
		super.ctx_onStart();
	}

	@Override
	protected void ctx_onStop()
	{
		releaseDvfsLockIntent();
		super.ctx_onStop();
	}

	/**
	 * ActivityMsgProc calls this for message 48 with the KeyEvent. F1 and F12 act without
	 * modifiers, and the letter keys act only with Ctrl. Ctrl+C sends the same IEditDocument(1, 0,
	 * null) request that the run* methods use; with mMoreMenu at NO_MORE the returned text goes to
	 * the clipboard in OnEditCopyCut.
	 */
	protected void processShortCut(KeyEvent event)
	{
		// Ctrl is tested as a bit in the meta state, so Ctrl with Shift or Alt still counts.
		boolean bCtrl = ((event.getMetaState() & KeyEvent.META_CTRL_ON) != 0) ? true
				: false;

		switch (event.getKeyCode())
		{
		case KeyEvent.KEYCODE_F1:
			onHelp();
			break;
		case KeyEvent.KEYCODE_F12:
			OnSaveAsActivity();
			break;
		case KeyEvent.KEYCODE_S:
			if (bCtrl)
			{
				// Ctrl + S
				if(mEvInterface.IPDFUpdated() && mEvInterface.IIsPDFSaveAble())
				{
					OnSave();
				}
			}
			break;
		case KeyEvent.KEYCODE_A:
			if (bCtrl)
			{
				selectAll();
			}
			break;
		case KeyEvent.KEYCODE_C:
			if (bCtrl)
			{
				mEvInterface.IEditDocument(1, 0, null);
			}
			break;
		case KeyEvent.KEYCODE_P:
			// Print is skipped for the FT03 vendor code.
			if(bCtrl && !CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				OnPrintActivity();
			break;
		
		case KeyEvent.KEYCODE_F:
			if (bCtrl)
            {
                // Opens the find bar and hides the action bar; back press shows the action bar
                // again once FindBarClose succeeds.
                InitFindBar();
                FindBarShow(true);
                mMainActionBar.hide();
            }
			break;
		}
	}

    @Override
	public void setEvListener() {
        // Registers this activity in the first and last listener slots and leaves the other four
        // null.
        if (mEvInterface != null)
            mEvInterface.ISetListener(this, null, null, null, null, this);
	}

    @Override
	public void onCreateContextMenu (ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu (menu, view, menuInfo);

	}

    @Override
	public boolean onContextItemSelected (MenuItem item)
	{
		return super.onContextItemSelected (item);
	}

	/**
	 * Reapplies the note title and hint from resources after a locale change, then lets the base
	 * class refresh the rest.
	 */
	@Override
	public void onLocaleChange(int nLocale)
	{
        ((TextView)findViewById(R.id.pdf_annot_title)).setText(R.string.dm_pdf_note_title);
        mAnnotText.setHint(R.string.dm_pdf_note_title);
		super.onLocaleChange(nLocale);
	}
	/**
	 * Engine callback with the copied content; data wins over text when both are non-null, and
	 * empty content becomes one space. mMoreMenu, set by a run* method just before it requested
	 * the copy, picks the route: share chooser, web search, wiki page, dictionary message 888, or
	 * by default a toast and a clipboard update. Nothing happens when mClipBoard is null.
	 */
	@Override
	public void OnEditCopyCut(int caller, int nType, String text, String data, int nMode)
	{
		if (mClipBoard != null)
		{
			// Example: text "ab" with data null gives "ab"; text "ab" with data "x" gives "x";
			// both null gives " ".
			String content = "";
			if (text != null)
				content = text;
			if (data != null)
				content = data;

			// if content is null, blank data will be inserted.
			if (content.length() == 0)
				content = " ";

			switch(mMoreMenu)
			{
			case MORE_SHARE:
				mMoreMenu = NO_MORE;
				Intent intent = new Intent(Intent.ACTION_SEND);
				try
				{
					intent.setType("text/plain");

					if(content != null && content.length() > 0)
					{
						intent.putExtra(Intent.EXTRA_TEXT, content);
					}
					Activity.startActivity(this,
							Intent.createChooser(intent, Context.getResources(Activity.getApplicationContext(this)).getString(R.string.popup_str_share)));
				}
				catch (ActivityNotFoundException e)
				{
					e.printStackTrace();
					// The toast is posted through mHandler 50 ms later instead of being shown
					// directly.
					Message message = mHandler.obtainMessage();
					message.what = HANDLE_CB_EDIT_COPY_CUT;
					message.arg1 = R.string.toastpopup_err_no_available_apps;
					mHandler.sendMessageDelayed(message, 50);
				}
				break;
			case MORE_GOOGLE_SEARCH:
				mMoreMenu = NO_MORE;
			    Intent Googleintent = new Intent(Intent.ACTION_WEB_SEARCH);
			    try
			    {
			         Googleintent.putExtra(SearchManager.QUERY, content);
					 Activity.startActivity(this, Googleintent);
			    }
			    catch (ActivityNotFoundException e)
			    {
			          e.printStackTrace();
			    }
				break;
			case MORE_WIKI_SEARCH:
			{
				mMoreMenu = NO_MORE;
				String url = null;

				// Uses the language of the current resource locale as the wiki subdomain; a null
				// language falls back to "en".
				String lang_code = Activity.getResources(this).getConfiguration().locale.getLanguage();

				if(lang_code == null)
					lang_code = "en";

				
				if (content != null)
				{
					try {
						// URLEncoder turns spaces into +, which would be a literal plus in a URL
						// path, so each + is then replaced by %20. A real plus was already encoded
						// as %2B and stays. Example: "a b+c" encodes to "a+b%2Bc" and ends as
						// "a%20b%2Bc".
						url = Dictionary_URL_prefix_wiki + lang_code + Dictionary_URL_infix_wiki + URLEncoder.encode(content, "UTF-8");
                        url = url.replaceAll("\\+", "%20");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
					Uri WikiPedia_uri = Uri.parse(url);

					intent = new Intent(Intent.ACTION_VIEW, WikiPedia_uri);
					
					try
				    {
				          Activity.startActivity(this, intent);
				    }
				    catch (ActivityNotFoundException e)
				    {
				          e.printStackTrace();
				    }
				}
			}
			break;
			case MORE_DIC_SEARCH:
				mMoreMenu = NO_MORE;
				// The dictionary lookup is sent to messageHandler as message 888 with the content
				// as obj.
				Message dicsearch_msg = new Message();
				dicsearch_msg.what = 888;
				dicsearch_msg.obj = content;
				messageHandler.sendMessage(dicsearch_msg);
				break;
			default:
				// Except under the FT03 vendor code, nMode 0, 1 and 2 post a cut, copy or paste
				// toast 50 ms later, and mode 2 returns before the clipboard update. Any other
				// nMode, and every copy under FT03, skips the toast but still updates the
				// clipboard.
				if(!CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				{
					Message message = mHandler.obtainMessage();
	          	  	message.what = HANDLE_CB_EDIT_COPY_CUT;
					switch(nMode)
					{
						case 0:
							message.arg1 = R.string.cut_has_done;
							mHandler.sendMessageDelayed(message, 50);
							break;
						case 1:
							message.arg1 = R.string.copy_has_done;
							mHandler.sendMessageDelayed(message, 50);
							break;
						case 2:
							message.arg1 = R.string.paste_has_done;
							mHandler.sendMessageDelayed(message, 50);
							// no clipboard update after a paste
							return;
					}
				}
				// The helper gets the raw text and data, not the normalized content built above.
				mClipBoard.OnEditCopyCut(mEvInterface, caller, nType, text, data);
				break;
			}
		}
	}

	/**
	 * Each run* method sets mMoreMenu and then asks the engine to copy the selection; the text
	 * comes back in OnEditCopyCut, which performs the action. Without a clipboard helper neither
	 * step runs.
	 */
	public void runShare()
	{
		if (mClipBoard != null)
		{
			mMoreMenu = MORE_SHARE;
			mEvInterface.IEditDocument(1, 0, null);
		}
	}

	public void runGoogleSearch()
	{
		if (mClipBoard != null)
		{
			mMoreMenu = MORE_GOOGLE_SEARCH;
			mEvInterface.IEditDocument(1, 0, null);
		}
	}

	public void runWikipediaSearch()
	{
		if (mClipBoard != null)
		{
			mMoreMenu = MORE_WIKI_SEARCH;
			mEvInterface.IEditDocument(1, 0, null);
		}

	}

	public void runDictionarySearch()
	{
		if (mClipBoard != null)
		{
			mMoreMenu = MORE_DIC_SEARCH;
			mEvInterface.IEditDocument(1, 0, null);
		}
	}

	/**
	 * Creates annotation kind 2 from the selection, then OnAnnotationEvent toggles visibility. If
	 * the toggle left it hidden, the note editor has been closed and visibility is forced back on,
	 * so annotations always end up shown. Example: starting shown, the toggle hides them and this
	 * block shows them again.
	 */
	public void runCreateHighLight()
	{
		mEvInterface.ICreatePDFAnnotation(2);
		OnAnnotationEvent();
		if (mAnnotShow == false)
		{
			mAnnotShow = true;
			mEvInterface.IAnnotationShow(mAnnotShow);
		}
	}

	/**
	 * Same sequence as runCreateHighLight, with annotation kind 3.
	 */
	public void runCreateUnderline()
	{
		mEvInterface.ICreatePDFAnnotation(3);
		OnAnnotationEvent();
		if (mAnnotShow == false)
		{
			mAnnotShow = true;
			mEvInterface.IAnnotationShow(mAnnotShow);
		}
	}

	/**
	 * Same sequence as runCreateHighLight, with annotation kind 12.
	 */
	public void runCreateStrikeout()
	{
		mEvInterface.ICreatePDFAnnotation(12);
		OnAnnotationEvent();
		if (mAnnotShow == false)
		{
			mAnnotShow = true;
			mEvInterface.IAnnotationShow(mAnnotShow);
		}
	}

	/**
	 * Opens the bookmark screen and passes along the internal command type, as the other screens
	 * launched here do.
	 */
	public void onBookmarkMenu()
	{
		Intent intent = new Intent(PDFViewerActivity.this, PDFBookmarkActivity.class);
		intent.putExtra("INTCMD", getInternalCmdType());
		Activity.startActivity(this, intent);
	}

	/**
	 * Returns 1 for continuous and 0 for single-page, the local values set by the two layout
	 * methods below.
	 */
	public int getPageMode()
	{
		return mLayoutMode;
	}

	/**
	 * Acts only in continuous mode, so a second call does nothing. Local value 0 means engine page
	 * mode 2, and scrolling is turned off.
	 */
	public void onSingleLayout()
	{
		if (mLayoutMode == 1)
		{
			mLayoutMode = 0;
			isScroll(false);
			if (mEvInterface != null)
				mEvInterface.ISetPageMode(2);
		}
	}

	/**
	 * The reverse of onSingleLayout: it acts only from mode 0, turns scrolling on and sets engine
	 * page mode 1.
	 */
	public void onContinuousLayout()
	{
		if (mLayoutMode == 0)
		{
			mLayoutMode = 1;
			isScroll(true);
			if (mEvInterface != null)
				mEvInterface.ISetPageMode(1);
		}
	}

	@Override
	public boolean getReflowText()
	{
		return mReflowText;
	}

	public Boolean getAnnotShow() {
		return mAnnotShow;
	}
	
	/**
	 * Stores the flag only; getFindMode is the only reader in this class.
	 */
	public void setFindMode(boolean tof)
	{
		mIsChangedToFindWithAnnot = tof;
	}
	
	public boolean getFindMode()
	{
		return mIsChangedToFindWithAnnot;
	}
	
	public Boolean hasAnnots() 
	{
		return mEvInterface.IHasPDFAnnots();
	}
	
	public Boolean hasText() 
	{
		return true;
	}
	
	public void setPenMode(int penMode)
	{
		mPenMode = penMode;
	}	
	
	/**
	 * Returns true only if a popover existed. It is set to null so actionBarPopupWindow creates a
	 * new one next time, and a GC is requested after release.
	 */
	public boolean dismissMenuPopup()
    {
        boolean dismissed = false;
        if(mMenuPopup != null)
        {
            mMenuPopup.dismiss();
            mMenuPopup = null;
            System.gc();

            dismissed = true;
        }
        return dismissed;
    }

	// set popover item for freedraw - text
    private void setPopoverItemText()
    {
	    // Adds the highlight, underline and strikethrough items in that order. True is passed as
	    // the third argument only for the item whose pen mode matches mPenMode: 10, 11 or 12, the
	    // values mPopoverListener sets for these items.
	    if (mPenMode == 10) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_highlight, R.drawable.ico_pdf_highlight, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_highlight, R.drawable.ico_pdf_highlight, false, true);
	    }
	    
	    if (mPenMode == 11) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_underline, R.drawable.ico_pdf_underline_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_underline, R.drawable.ico_pdf_underline_popover, false, true);
	    }
	    
	    if (mPenMode == 12) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_strikethrough, R.drawable.ico_pdf_strikethrough_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_strikethrough, R.drawable.ico_pdf_strikethrough_popover, false, true);
	    }
    }
	/**
	 * Adds the rectangle, oval, arrow and line items. True is passed as the third argument only
	 * for the item matching mPenMode: 16, 17, 14 or 15 respectively, as mPopoverListener assigns
	 * them.
	 */
	private void setPopoverItemShape()
    {
	    if (mPenMode == 16) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_rectangle, R.drawable.ico_pdf_rectangle_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_rectangle, R.drawable.ico_pdf_rectangle_popover, false, true);
	    }
	    
	    if (mPenMode == 17) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_oval, R.drawable.ico_pdf_oval_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_oval, R.drawable.ico_pdf_oval_popover, false, true);
	    }
	    
	    if (mPenMode == 14) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_arrow, R.drawable.ico_pdf_arrow_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_arrow, R.drawable.ico_pdf_arrow_popover, false, true);
	    }
        
	    if (mPenMode == 15) {
	    	mMenuPopup.addMenu(R.id.popup_pdf_line, R.drawable.ico_pdf_line_popover, true, true);
	    } else {
	        mMenuPopup.addMenu(R.id.popup_pdf_line, R.drawable.ico_pdf_line_popover, false, true);
	    }

	}
	
	// set popover item (3: text, 4: shape)
    private void setPopoverItem(int parentCase)
    {
        // 3 fills text markup items and 4 fills shape items; any other value adds nothing.
        switch (parentCase)
        {
        case 3:
        	setPopoverItemText();
            break;
        case 4:
            setPopoverItemShape();
            break;
        }
    }

    /**
     * Works as a toggle: if the popover is showing, it is dismissed. Otherwise the existing
     * popover is reused with a new type and anchor, or one is created, and its items are filled.
     * It is shown through a post to the free-draw toolbar, and the runnable checks for null
     * because a dismiss before it runs would clear mMenuPopup. OnActionBarEvent always pairs case
     * 3 with the text button and case 4 with the shape button.
     */
    public void actionBarPopupWindow(int parentCase, View caller, int parentID)
    {
        if (mMenuPopup != null && mMenuPopup.isShowing())
        {
            dismissMenuPopup();
        }
        else
        {
            if (parentID == R.id.toolbar_freedraw_Text)
            {
            	if(mMenuPopup == null) {
            		mMenuPopup = new ActionBarPopupMenu(this, 3, caller, mPopoverListener);
            	} else {
            		mMenuPopup.setMenuType(3, caller);
            	}
            }
            else if (parentID == R.id.toolbar_freedraw_Shape)
            {
            	if(mMenuPopup == null) {
            		mMenuPopup = new ActionBarPopupMenu(this, 4, caller, mPopoverListener);
            	} else {
            		mMenuPopup.setMenuType(4, caller);
            	}
            }

            mMenuPopup.setOnDismissListener(mDismissListener);
            mMenuPopup.setOutsideTouchable(true);

            setPopoverItem(parentCase);

            mMainActionBar.getToolbarFreeDraw().post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mMenuPopup != null)
                        mMenuPopup.show();
                }
            });
        }
    }
    
    /**
     * After any dismiss, including one caused by an item click, the action bar syncs its free-draw
     * buttons to mPenMode, which mPopoverListener may have just changed.
     */
    PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener()
    {
        @Override
        public void onDismiss()
        {
            mMainActionBar.checkFreeDrawMode(mPenMode);
        }
    };

    /**
     * Each item sets the engine pen mode and copies it to mPenMode. Pen size 3 is then applied and
     * the popover closed on every click, including an id not listed.
     */
    private View.OnClickListener mPopoverListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
            case R.id.popup_pdf_strikethrough:
            	mEvInterface.ISetPenMode(12, true);
            	mPenMode = 12;
            	break;
            case R.id.popup_pdf_underline:
            	mEvInterface.ISetPenMode(11, true);
            	mPenMode = 11;
            	break;
            case R.id.popup_pdf_highlight:
            	mEvInterface.ISetPenMode(10, true);
            	mPenMode = 10;
            	break;
            case R.id.popup_pdf_rectangle:
            	mEvInterface.ISetPenMode(16, true);
            	mPenMode = 16;
            	break;
            case R.id.popup_pdf_oval:
            	mEvInterface.ISetPenMode(17, true);
            	mPenMode = 17;
            	break;
            case R.id.popup_pdf_arrow:
            	mEvInterface.ISetPenMode(14, true);
            	mPenMode = 14;
            	break;
            case R.id.popup_pdf_line:
            	mEvInterface.ISetPenMode(15, true);
            	mPenMode = 15;
            	break;
            }
            mEvInterface.ISetPenSize(3);

            dismissMenuPopup();
        }
    };
	
	/**
	 * Free draw always turns annotation display on, so strokes are visible while drawing.
	 */
	private void OnStartFreeDraw()
	{
		mAnnotShow = true;
		mEvInterface.IAnnotationShow(mAnnotShow);		
	}

	/**
	 * Puts the pen back to mode 0 and applies the stored visibility again without changing it.
	 */
	@Override
	public void OnEndFreeDraw()
	{
        mEvInterface.ISetPenMode(0, true);
        mPenMode = 0;
		mEvInterface.IAnnotationShow(mAnnotShow);
	}

	/**
	 * Handles result 21 from the colour picker; missing extras read as 0. Type 8 updates the fill
	 * colour panel and the engine fill colour. Any other type is a pen colour, with transparency
	 * reset to 100. currItem gets the new colour only outside pen mode 8.
	 */
	public void OnResultColorPickerActivity(Intent data) {
		int type = data.getIntExtra("color_type", 0);
		int color = data.getIntExtra("color_value", 0);
		
		mMainActionBar.mPanelEditMain.onChangeColorPicker(type, color);
		// type 8 is the fill color
		if(type == 8)
		{
			mFillColorSelection.updateRecentColor();
			mFillColorSelection.setColor(color, true);

	        if(currItem != null && mPenMode != 8)
	        	currItem.fillColor = color;

			mEvInterface.ISetFillColor(color);
		}
		else
		{
			mColorSelection.updateRecentColor();
			mColorSelection.setColor(color, true);

			mEvInterface.ISetPenColor(color);
	        if(currItem != null && mPenMode != 8)
	        	currItem.nColor = color;
	        mEvInterface.ISetPenTransparency(100);
		}
	}
 
    /**
     * While the properties panel is visible, a touch whose x and y fall outside the panel's global
     * visible rectangle closes it, clears currItem and applies visibility again. It returns true,
     * so that touch never reaches the document view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if(mAnnotProperty != null && mAnnotProperty.getVisibility() == View.VISIBLE)
        {
            Rect rc = new Rect();
            mAnnotProperty.getGlobalVisibleRect(rc);
            if(!rc.contains((int)ev.getX(), (int)ev.getY()))
            {
            	mAnnotProperty.setVisibility(View.GONE);
            	currItem = null;
                mEvInterface.IAnnotationShow(mAnnotShow);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    
	/**
	 * Content mode starts at 7 and gains bit 0x10000 when the file was opened normally (open type
	 * 0) in a savable directory, so 7 becomes 0x10007. If the directory is not savable, the
	 * suggested path moves to the folder in runtime preference 15, which defaults to external
	 * storage. The name is the broadcast room title plus the extension for type 7 for a broadcast
	 * slave, and otherwise the original name. The result returns as request 12.
	 */
	public void OnSaveAsActivity()
	{
		int nContentMode = 7;
		if(mView.GetOpenType() == 0 && FileUtils.isSavableDirectory(this, mstrOpenFilePath))
			nContentMode |= 0x10000;
		Intent i = new Intent(PDFViewerActivity.this, SaveAsActivity.class);
		String mszFilename = new String(mstrOpenFilePath);
		if (!FileUtils.isSavableDirectory(this, mstrOpenFilePath))
		{
			String mszPath = Environment.getExternalStorageDirectory().toString();
			RuntimeConfig info = RuntimeConfig.getInstance();
			mszPath = info.getStringPreference(this, 15, mszPath);

			if (isBroadcastSlave())
				mszFilename = mszPath + "/" + BroadcastInfo.getInstance().getRoomTitle()+FileUtils.getFileExtension(7, true);
			else
				mszFilename = mszPath + "/" + FileUtils.getFileName(mstrOpenFilePath);
		}
		// key_filename carries the extension type, not a name; the suggested path goes in
		// key_current_file.
		i.putExtra("key_filename", mDocExtensionType);
		i.putExtra("key_current_file", mszFilename);
		i.putExtra("key_content_mode", nContentMode);
		i.putExtra("key_save_menu", 0);

		// Sync extras are sent only when the file came from a sync service, which -1 marks as
		// absent.
		if(mSyncFileServiceType != -1)
		{
			i.putExtra("key_sync_file_path", mSyncFilePath);
			i.putExtra("key_sync_target_id", mSyncFileTargetId);
			i.putExtra("key_sync_storage_id", mSyncFileStorageId);
			i.putExtra("key_sync_service_type", mSyncFileServiceType);
		}

		i.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(i, 12);
	}

	/**
	 * Dialog 11, used by every save path here, is the save progress dialog; other ids go to the
	 * base class.
	 */
	@Override
	protected Dialog onCreateDialog(int id, final Bundle args)
	{
		Dialog dialog = null;
		switch (id)
		{
		case 11:
			dialog = DlgFactory.getInstance().createSaveProgressDlg(
					PDFViewerActivity.this);
			break;
		default:
			dialog = super.onCreateDialog(id, args);
		}
		return dialog;
	}
	/**
	 * Shows dialog 11 and locks orientation; OnSaveDoc's non-email branch undoes both. mbIsSavedAs
	 * and mFileSaveAs tell OnSaveDoc and TitleRename about the new path. bSaveMemo picks save mode
	 * 2, otherwise 0. The opened-file list switches to the new path right away, before the engine
	 * reports the outcome.
	 */
	public void OnSaveAsDocument(String toPath, boolean bSaveMemo)
	{
		showDialog(11);

		lockScreenOrientation();

		mbSaveing = true;
		mbIsSavedAs = true;

		mFileSaveAs = toPath;
		if(bSaveMemo)
			mEvInterface.ISaveDocument(toPath, 2);
		else
			mEvInterface.ISaveDocument(toPath, 0);

		mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
		mEvInterface.AddOpendFileList(toPath, mTempPath);
	}
	public void onMediaDBBroadCast(String fileName)
	{
		Context.sendBroadcast(Activity.getApplicationContext(this), new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
						+ fileName)));
	}
	/**
	 * After a Save As, the title, the open path and the extension type switch to the new file and
	 * mFileSaveAs is reset. After a plain save the title is shown again only when the standard UI
	 * flag is on and the engine reports no pending changes.
	 */
	private void TitleRename()
	{
		if (mFileSaveAs != null)
		{
			mMainActionBar.setTitle(FileUtils.getFileName(mFileSaveAs));
			mstrOpenFilePath = mFileSaveAs;
			mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);
			mMainActionBar.showTitle(true);
			mFileSaveAs = null;
		}
		else
		{
            if(CMModelDefine.B.USE_STANDARD_UI() && !mEvInterface.IPDFUpdated())
            	mMainActionBar.showTitle(true);
		}
	}
	
	/**
	 * Engine save result. While sending e-mail, codes 1 and -19 continue the send and any other
	 * code ends it. Otherwise the saving state is cleared, the progress dialog closed, orientation
	 * unlocked, and the code mapped to a toast: -1 memory, -17 write error, -16 and -18 storage
	 * full, 32 truncated, 48 no toast, anything else unknown. Codes 1 and -19 take the success
	 * path and show no toast.
	 */
	@Override
	public void OnSaveDoc(int nvalue)
	{
		if(mbSendingEMail)
		{
			// Both branches send the same message 3 for dialog 11, which closes the progress
			// dialog shown by the save paths.
			messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
			switch(nvalue)
			{
			case -19:
			case 1:
				onSendEMail(false, 0);
				break;
			default :
				onSendEMailEnd();
				break;
			}
		}
		else
		{
			mbSaveing = false;

			messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
			unlockScreenOrientation();
			onAfterSaved();
			switch (nvalue)
			{
			case -1:
				if(CMModelDefine.S.CURRENT_VENDOR().equals("FV05"))
					m_nErrMsgId = R.string.cm_not_enough_memory_htc;
				else
					m_nErrMsgId = R.string.cm_not_enough_memory;
				break;
			case -17:
				m_nErrMsgId = R.string.cm_err_file_write;
				break;
			case -19:
			case 1:
				// The upload runs first, while mFileSaveAs still holds the Save As path that
				// uploadWebStorage reads.
				if(mSaveWebStorage == true) {
					uploadWebStorage();
				}
				mCheckOriginalKeep = false;
				// The thumbnail is requested for the Save As target when there was one, otherwise
				// for the open file.
				mstrRequestThumbnailPath = mstrOpenFilePath;
				if (mbIsSavedAs)
					mstrRequestThumbnailPath = mFileSaveAs;

                if(InterfaceManager.getInstance().isMemoryOpen() == true)
                    mEvInterface.ISaveMFile(mstrRequestThumbnailPath, mbIsSavedAs, false);
                // No thumbnail is requested when the save was started to finish the activity.
                if (mbSaveAndFinish == false)
                	mRequestThumbnailOnSave = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					if (mbIsSavedAs)
						onMediaDBBroadCast(mFileSaveAs);
					else
						onMediaDBBroadCast(mstrOpenFilePath);
				}
				// mbIsSavedAs is reset before TitleRename, which keys on mFileSaveAs, so that
				// field must still hold the new path when TitleRename runs.
				mbIsSavedAs = false;
				mMainActionBar.showFileName(true);
				TitleRename();
				// Only local files are added to the recent list here; synced files are added in
				// resultWebStorage with their sync details.
				if(mstrOpenFilePath != null && mSyncFileServiceType == -1)
					RecentFileManager.getInstance().InsertFileInfoToDB(this, mstrOpenFilePath);
				// After any successful save the file counts as normally opened, so OnSave and
				// OnSaveAsActivity treat it as directly savable.
				mView.SetOpenType(0);
				m_nErrMsgId = 0;
				// A save started from the back-press dialog ends the activity; finish is posted so
				// the rest of this callback completes first.
				if(mIsBackPressSave) {
					mIsBackPressSave = false;
					new Handler().post(new Runnable()
					{
						@Override
						public void run()
						{
							finish();
						}
					});
				}
				break;
			case -16:
			case -18:
				m_nErrMsgId = R.string.dm_storage_not_enough;
				break;
			case 32:
				m_nErrMsgId = R.string.dm_open_document_truncated;
				break;
			case 48:
				m_nErrMsgId = 0;
				break;
			default:
				m_nErrMsgId = R.string.fm_err_unknown;
				break;
			}

		    if(m_nErrMsgId > 0)
		    {
			    onToastMessage(m_nErrMsgId);
		    }

		}
	}

	/**
	 * Builds the shared toast on first use and later only changes its text, centring it each time.
	 */
	private void onToastMessage(int nMsgId)
    {
	    if(m_ToastMsg == null)
	    {
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(PDFViewerActivity.this), nMsgId, Toast.LENGTH_SHORT);
	    }
	    else
	    {
	        m_ToastMsg.setText(nMsgId);
	    }
	    m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
	    m_ToastMsg.show();
    }

    /**
     * The base class handles the result first. On OK, request 12 (Save As) either stores the
     * returned sync details and flags an upload, or clears every sync field, and then saves to
     * key_new_file; request 21 is the colour picker. On any other result, request 12 ends a
     * back-press save, and a broadcast slave whose document changed or whose master ended
     * finishes. Request 50 reaches resultWebStorage only when its code is not RESULT_OK.
     */
    @Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
				case 12:
				{
					mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);

					if(mSyncFileServiceType != -1)
					{
						mSyncFilePath = data.getStringExtra("key_sync_file_path");
						mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
						mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
						mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);

						// Both flags make OnSaveDoc upload after a successful save and make
						// uploadWebStorage send the Save As path.
						mSaveWebStorage = true;
						mSaveAsWebStorage = true;
					}
					else
					{
						mSyncAbsolutePath = null;
						mSyncFilePath = null;
						mSyncFileId = null;
						mSyncFileTargetId = null;
						mSyncFileStorageId = null;
						mSyncFileServiceType = -1;
					}

					OnSaveAsDocument(data.getStringExtra("key_new_file"), false);
					break;
				}
				case 21:
				{
					OnResultColorPickerActivity(data);
					break;
				}
			}
		}
		else
		{
			switch(requestCode)
			{
			case 12:
				mIsBackPressSave = false;
				if (isBroadcastSlave())
				{
					if (m_bBroadcastChange || m_bBroadcastMasterEnd)
					{
						finish();
					}
				}
				break;
			case 50:
				resultWebStorage(resultCode, data);
				break;
			}
		}
	}

	/**
	 * Shows dialog 11 before sending. If onSendEMail returns true, the dialog is closed right away
	 * with the same message OnSaveDoc uses.
	 */
	public void onEmailSendDialog()
	{
		showDialog(11);
		if(onSendEMail(false, 7))
			messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
	}

	/**
	 * Starts printing as request 15; this class has no result handling for that code.
	 */
	public void OnPrintActivity()
	{
		Intent i = new Intent(PDFViewerActivity.this, PrintActivity.class);
		i.putExtra("key_filename", mstrOpenFilePath);
		i.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(i, 15);
	}

	/**
	 * A synced file is saved in place and flagged for upload. A normally opened local file in a
	 * savable directory, with mCheckOriginalKeep false, is saved in place unless it is encrypted.
	 * Every other case, encrypted files included, goes through Save As.
	 */
	public void OnSave()
	{
		if(mSyncFilePath != null && mSyncFileStorageId != null) // web storage save
		{
			mSaveWebStorage = true;
			showDialog(11);
			mEvInterface.ISaveDocument(mstrOpenFilePath);
		}
		else
		{
			getWindow().setSoftInputMode(18);
			if(mView.GetOpenType() == 0 && FileUtils.isSavableDirectory(this,  mstrOpenFilePath) && mCheckOriginalKeep == false)
			{
				if(bEncryptDoc)
				{
					OnSaveAsActivity();
				}else
				{
					showDialog(11);
					mEvInterface.ISaveDocument(mstrOpenFilePath);
				}

			}
			else
				OnSaveAsActivity();
		}
	}

	/**
	 * Maps action bar ids to viewer actions; ids not listed here go to the base class. The pen ids
	 * 277, 274, 278 and 279 set pen modes 1, 13, 8 and 0, each with pen size 3. Mode 13 makes
	 * OnReceiveAnnot open the note editor.
	 */
	@Override
	public void       OnActionBarEvent(int id)
	{
		switch (id)
		{
            case 1:
                OnSave();
                break;
		    case 3:
		        OnSaveAsActivity();
				break;
            case 81:
                super.OnActionBarEvent(id);
                break;
            case 88:
                onEmailSendDialog();
                break;
			case 56:
                // Annotations are hidden before reflow is toggled, and they are not turned back on
                // when reflow ends.
                mAnnotShow = false;
                mEvInterface.IAnnotationShow(mAnnotShow);
                OnReflowText();
                mMainActionBar.updateActionBarIcon();
                break;
            case 49:
                OnStartFreeDraw();
                break;
            case 84:
                OnEndFreeDraw();
                break;
            case 276:
            	actionBarPopupWindow(4, ViewGroup.findViewById(getMainActionBar().getActionBarView(), R.id.toolbar_freedraw_Shape), R.id.toolbar_freedraw_Shape);
            	break;
            case 275:
            	actionBarPopupWindow(3, ViewGroup.findViewById(getMainActionBar().getActionBarView(), R.id.toolbar_freedraw_Text), R.id.toolbar_freedraw_Text);
            	break;
            case 277:
                mEvInterface.ISetPenMode(1, true);
                mPenMode = 1;
                mEvInterface.ISetPenSize(3);
            	break;
            case 274:
                mEvInterface.ISetPenMode(13, true);
                mPenMode = 13;
                mEvInterface.ISetPenSize(3);
                break;
            case 278:
				mEvInterface.ISetPenMode(0, true);
				// The pen is first put in mode 0 and then in mode 8.
				mEvInterface.ISetPenMode(8, true);
				mPenMode = 8;
				mEvInterface.ISetPenSize(3);
				break;
            case 279:
				mEvInterface.ISetPenMode(0, true);
				mPenMode = 0;
				mEvInterface.ISetPenSize(3);
				break;
			default:
				super.OnActionBarEvent(id);
				break;
		}
	}

    /**
     * Flips mReflowText and runs onReflow in both directions.
     */
    private void OnReflowText()
    {
        if (mReflowText)
        {
            mReflowText = false;
            onReflow();
        }
        else
        {
            mReflowText = true;
            onReflow();
        }
    }

    /**
     * Toggles visibility; hiding also closes an open note editor and restores the full view size.
     */
    public void OnAnnotationEvent()
	{
		mAnnotShow = !mAnnotShow;
		mEvInterface.IAnnotationShow(mAnnotShow);
		if (!mAnnotShow)
		{
            hideAnnot(true);
		}
	}

	/**
	 * Sets mAnnotShow but does not send it to the engine here. ctx_onResume applies it when the
	 * list closes, unless the pen mode is 8 or currItem is set.
	 */
	public void  OnAnnotationListEvent()
	{
		if (!mReflowText)
			mAnnotShow = true;
		else
			mAnnotShow = false;

		Intent i = new Intent(this, PDFAnnotListActivity.class);
		i.putExtra("INTCMD", getInternalCmdType());
		Activity.startActivity(this, i);
	}

	@Override
	public void OnReceivePrevAnnot(int nPageNum, int nIndex, int nType, int nStyle, String pText, float left, float top, float right, float bottom, int AnnotItem, int nColor, int nThickness)
	{
	}


	@Override
	public void OnReceiveNextAnnot(int nPageNum, int nIndex, int nType, int nStyle, String pText, float left, float top, float right, float bottom, int AnnotItem, int nColor, int nThickness)
	{
	}
	/**
	 * Copies the report into the reused prevItem, without fillColor. The prev button is bound on
	 * first use and disabled when the reported page number is 0.
	 */
	@Override
    public void OnSetPrevAnnot(int nPageNum, int nIndex, int nType, int nStyle, float left, float top, float right, float bottom, String strString, int annotItemId, int nColor, int nThickness, int fillColor)
	{
		if (prevItem == null)
		{
			prevItem = new AnnotItem();
		}
		prevItem.nPageNum = nPageNum;
		prevItem.nIndex = nIndex;
		prevItem.nType = nType;
		prevItem.rect.left = left;
		prevItem.rect.right = right;
		prevItem.rect.top = top;
		prevItem.rect.bottom = bottom;
		prevItem.pText = strString;
		prevItem.AnnotItem = annotItemId;
		prevItem.nStyle = nStyle;
		prevItem.nColor = nColor;
		prevItem.nThickness = nThickness;

		if (mAnnotPrevBtn == null)
		{
			mAnnotPrevBtn = (ImageButton)findViewById(R.id.annot_prev_btn);
			mAnnotPrevBtn.setOnClickListener(btnClickListener);
		}
		if (nPageNum == 0)
			mAnnotPrevBtn.setEnabled(false);
		else
			mAnnotPrevBtn.setEnabled(true);
	}

	/**
	 * Fills currItem, including fillColor, which annotProperties and the colour handlers read.
	 */
	@Override
    public void OnSetCurrAnnot(int nPageNum, int nIndex, int nType, int nStyle, float left, float top, float right, float bottom, String strString, int annotItemId, int nColor, int nThickness, int fillColor)
	{
		  if (currItem == null) {
			  currItem = new AnnotItem();
		  }
		  currItem.nPageNum = nPageNum;
		  currItem.nIndex = nIndex;
		  currItem.nType = nType;
		  currItem.rect.left = left;
		  currItem.rect.right = right;
		  currItem.rect.top = top;
		  currItem.rect.bottom = bottom;
		  currItem.pText = strString;
		  currItem.AnnotItem = annotItemId;
		  currItem.nStyle = nStyle;
		  currItem.nColor = nColor;
		  currItem.fillColor = fillColor;
		  currItem.nThickness = nThickness;
	}

	/**
	 * Mirrors OnSetPrevAnnot for the next button.
	 */
	@Override
    public void OnSetNextAnnot(int nPageNum, int nIndex, int nType, int nStyle, float left, float top, float right, float bottom, String strString, int annotItemId, int nColor, int nThickness, int fillColor)
	{
		if (nextItem == null) {
			nextItem = new AnnotItem();
		}
		nextItem.nPageNum = nPageNum;
		nextItem.nIndex = nIndex;
		nextItem.nType = nType;
		nextItem.rect.left = left;
		nextItem.rect.right = right;
		nextItem.rect.top = top;
		nextItem.rect.bottom = bottom;
		nextItem.pText = strString;
		nextItem.AnnotItem = annotItemId;
		nextItem.nStyle = nStyle;
		nextItem.nColor = nColor;
		nextItem.nThickness = nThickness;

		if (mAnnotNextBtn == null)
		{
			mAnnotNextBtn = (ImageButton)findViewById(R.id.annot_next_btn);
			mAnnotNextBtn.setOnClickListener(btnClickListener);
		}
		if (nPageNum == 0)
			mAnnotNextBtn.setEnabled(false);
		else
			mAnnotNextBtn.setEnabled(true);
	}

	/**
	 * Ignored during broadcast, during a back-press save and while the find bar is visible. Styles
	 * 15, 26, 27, 28 and 29 set the flag passed to the popup. The rect is mapped into view
	 * coordinates in point[0..3]. In pen mode 13 a style 26 annotation opens the note editor
	 * directly instead, and the pen drops to mode 0.
	 */
	@Override
	public void OnReceiveAnnot()
	{
		if (m_bBroadcastMode || mIsBackPressSave || (mFindBar != null && mFindBar.getVisibility() != View.GONE))
		{
			return;
		}

		Boolean tof = false;
		if (currItem.nStyle == 15
				|| currItem.nStyle == 27
				|| currItem.nStyle == 28
				|| currItem.nStyle == 29
				|| currItem.nStyle == 26)
			tof = true;

		EvBaseView v = ((EvBaseView)findViewById(R.id.EvBaseView));
		PopupMenuWindow pop = v.mGestureProc.mPopupMenu;

		int[] point = new int[4];
		mEvInterface.IPDFMapRectToView(currItem.nPageNum,(int)currItem.rect.left, (int)currItem.rect.top, (int)currItem.rect.right, (int)currItem.rect.bottom, currItem.nType, point);
		if(mPenMode == 13 && currItem.nStyle == 26)
		{
			printAnnot();
			mPenMode = 0;
            mMainActionBar.checkFreeDrawMode(mPenMode);
		}
		else
			pop.recievePdfAnnot(point[0], point[1], point[2], point[3], tof);
	}

	/**
	 * Uses the same guards as OnReceiveAnnot. A tap right after a hyperlink callback only clears
	 * the flag. Any other tap forgets the stored link, saves the position for addStickyNote, and
	 * shows the tap popup with false in reflow mode and true otherwise.
	 */
	@Override
	public void OnSingleTap(int x, int y)
	{
		if (m_bBroadcastMode || mIsBackPressSave || (mFindBar != null && mFindBar.getVisibility() != View.GONE))
		{
			return;
		}

		if (bClickHyperlink)
			bClickHyperlink = false;
		else
		{
			if (mHyperlink != null)
				mHyperlink = null;
			EvBaseView v = ((EvBaseView)findViewById(R.id.EvBaseView));
			PopupMenuWindow pop = v.mGestureProc.mPopupMenu;

			mPosX = x;
			mPosY = y;
			if (getReflowText())
				pop.recievePdfSingleTap(x, y, false);
			else
				pop.recievePdfSingleTap(x, y, true);
		}
	}

	/**
	 * Reacts only in pen mode 8. currItem is cleared first so deleteAnnot and annotProperties take
	 * their pen mode 8 paths.
	 */
	@Override
	public void  OnSelectAnnots(int left, int top, int right, int bottom)
	{
		if (m_bBroadcastMode || mIsBackPressSave || (mFindBar != null && mFindBar.getVisibility() != View.GONE))
		{
			return;
		}

		if (mPenMode == 8 )
		{
			currItem = null;
			EvBaseView v = ((EvBaseView)findViewById(R.id.EvBaseView));
			PopupMenuWindow pop = v.mGestureProc.mPopupMenu;

			pop.recievePdfSelectAnnots(left, top, right, bottom);
		}
	}

	/**
	 * Sends the edited note text to the engine only when it differs from the stored text, keeping
	 * the annotation's colour, and then updates the stored text.
	 */
	public void modifyAnnot()
	{
		if (mAnnotText.getText().toString().compareTo(currItem.pText) != 0)
		{
			mEvInterface.IModifyPDFAnnotation(currItem.AnnotItem, mAnnotText.getText().toString(), currItem.nColor);
			currItem.pText = mAnnotText.getText().toString();
		}
	}

	/**
	 * With no current annotation, or one with id 0, nothing is removed except in pen mode 8, where
	 * id 0 is sent; that is the state OnSelectAnnots leaves. Visibility is applied again in every
	 * case.
	 */
	public void deleteAnnot()
	{
		if (currItem == null || currItem.AnnotItem == 0)
		{
            if(mPenMode == 8) {
                mEvInterface.IRemovePDFAnnotation(0);
            }
		}
		else {
            mEvInterface.IRemovePDFAnnotation(currItem.AnnotItem);
            currItem = null;
		}

        mEvInterface.IAnnotationShow(mAnnotShow);

	}

	/**
	 * Shows the properties panel and lays it out by style. 26 shows colour only, with the fill
	 * anchor visible but no fill panel. 28, 29 and 7 show colour, fill and thickness. Everything
	 * else shows colour and thickness. The wheel is set up once with the range 4 to 22. In pen
	 * mode 8 thickness starts at 2 and colours are not loaded from currItem.
	 */
	public void annotProperties()
	{
        mAnnotProperty = (LinearLayout) findViewById(R.id.pdf_annot_property);
        mAnnotProperty.setVisibility(View.VISIBLE);

		if (mThicknessWhellButton == null)
		{
			mThicknessWhellButton = (WheelButton) findViewById(R.id.ThicknessButton);
			mThicknessWhellButton.initLayout(Activity.getApplicationContext(PDFViewerActivity.this), 4, 22);
			mThicknessWhellButton.addHandler(mHandler, ADUJUST_MARKER_THICKNESS);
		}

		mColorSelection = (CommonPanelColor) findViewById(R.id.ColorSelection);
		mFillColorSelection = (CommonPanelColor) findViewById(R.id.FillColorSelection);

        if (currItem != null && currItem.nStyle == 26)
		{
			mThicknessWhellButton.setVisibility(View.GONE);
			findViewById(R.id.anchor_pdf_pen).setVisibility(View.GONE);
			findViewById(R.id.anchor_pdf_fill).setVisibility(View.VISIBLE);
			findViewById(R.id.anchor_pdf_annot_thickness).setVisibility(View.GONE);

            mColorSelection.setType(18);
			mFillColorSelection.setVisibility(View.GONE);
		}
		else if (currItem != null && (currItem.nStyle == 28 ||
				currItem.nStyle == 29 ||
				currItem.nStyle == 7))
		{
			mThickness = currItem.nThickness;
			findViewById(R.id.anchor_pdf_fill).setVisibility(View.VISIBLE);
			mFillColorSelection.setVisibility(View.VISIBLE);
			mFillColorSelection.setType(8);
			findViewById(R.id.anchor_pdf_pen).setVisibility(View.VISIBLE);
			mThicknessWhellButton.setVisibility(View.VISIBLE);
			findViewById(R.id.anchor_pdf_annot_thickness).setVisibility(View.VISIBLE);
			mThicknessWhellButton.addIntData(ADUJUST_MARKER_THICKNESS, 12, 12, 1, mThickness, -1, true);

            mColorSelection.setType(18);
		}
		else
		{
            if (mPenMode == 8)
				mThickness = 2;
			else
				mThickness = currItem.nThickness;

			mThicknessWhellButton.setVisibility(View.VISIBLE);
			findViewById(R.id.anchor_pdf_pen).setVisibility(View.VISIBLE);
			findViewById(R.id.anchor_pdf_fill).setVisibility(View.GONE);
			mFillColorSelection.setVisibility(View.GONE);

			findViewById(R.id.anchor_pdf_annot_thickness).setVisibility(View.VISIBLE);
			mThicknessWhellButton.addIntData(ADUJUST_MARKER_THICKNESS, 12, 12, 1, mThickness, -1, true);
            mColorSelection.setType(18);
		}
		// The fill label follows the fill panel, so it shows only for styles 28, 29 and 7.
		findViewById(R.id.pdf_annot_fill_label).setVisibility(mFillColorSelection.getVisibility());

        if (mPenMode != 8)
        {
	        mColorSelection.setColor(currItem.nColor, false);
	        mFillColorSelection.setColor(currItem.fillColor, false);
        }

        // For style 26 a colour change edits the annotation directly. Otherwise it becomes the pen
        // colour, with transparency 0 for colour 0 and 100 for any other colour, and currItem is
        // updated when set.
        mColorSelection.setOnChangeColorHandler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{
				int color = mColorSelection.getColor();

				if (currItem != null && currItem.nStyle == 26)
				{
					currItem.nColor = color;
					mEvInterface.IModifyPDFAnnotation(currItem.AnnotItem, currItem.pText, currItem.nColor);
				}
				else
				{
					if(color == 0)
					{
						mEvInterface.ISetPenTransparency(0);
					}
					else
					{
						mEvInterface.ISetPenTransparency(100);
					}
					if (currItem != null)
					{
						currItem.nColor = color;
					}
					mEvInterface.ISetPenColor(color);
				}
				return true;
			}
		});

		mFillColorSelection.setOnChangeColorHandler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{
				int color = mFillColorSelection.getColor();
				currItem.fillColor = color;
				mEvInterface.ISetFillColor(color);
				return true;
			}
		});
	}

	/**
	 * Creates the note at the last tap position saved by OnSingleTap and makes sure annotations
	 * are visible.
	 */
	public void addStickyNote() {
			mEvInterface.ICreatePDFStickyNote(mPosX, mPosY);

			mAnnotShow = true;
			mEvInterface.IAnnotationShow(mAnnotShow);
	}

	public void selectAll() {
		mEvInterface.ISelectAll();
	}

	/**
	 * Closes any gesture popup, loads currItem's text into the note editor and shows it, then asks
	 * the engine to go to that annotation with mode 0.
	 */
	@Override
	public void printAnnot()
	{
		EvBaseView v = ((EvBaseView)findViewById(R.id.EvBaseView));
		PopupMenuWindow pop = v.mGestureProc.mPopupMenu;
		if (pop.isShowing())
			pop.dismissAll();

		mAnnotText.setText(currItem.pText);
		mAnnotation.setVisibility(View.VISIBLE);
		// shrink the document view so the note editor fits beside it
		mEvInterface.IChangeScreen(0, v.getWidth() - mAnnotation.getWidth(), v.getHeight() - mAnnotation.getHeight());
		mEvInterface.IGotoAnnotation(0, currItem.nType, currItem.nPageNum, currItem.nIndex, currItem.rect.left, currItem.rect.top, currItem.rect.right, currItem.rect.bottom, false);
	}

	/**
	 * Acts only while the note editor is visible. Text edits are saved first, because the three
	 * slots are cleared afterwards. The engine gets mode 3, and the full view size comes back only
	 * when bChangeScreen is true.
	 */
	public void hideAnnot(boolean bChangeScreen)
	{
		if (mAnnotation != null && mAnnotation.getVisibility() == View.VISIBLE)
		{
			modifyAnnot();
			mAnnotation.setVisibility(View.GONE);
			prevItem = null;
			currItem = null;
			nextItem = null;
			mEvInterface.IGotoAnnotation(3, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, false);
			if (bChangeScreen)
				mEvInterface.IChangeScreen(0, findViewById(R.id.EvBaseView).getWidth(), findViewById(R.id.EvBaseView).getHeight());
		}
	}

	/**
	 * Message 3 hides the note keyboard, creates the dictionary panel on first use when the
	 * feature is on, and closes the note editor; in pen mode 13 the view size is left as it is.
	 * Message 9 closes panels and popups and then calls the base class. Message 48 handles
	 * shortcuts. Message 3 does not reach the base class, and the method returns 1 for every
	 * message.
	 */
	@Override
	public int ActivityMsgProc(int msg, int param1, int param2, int param3, int param4, Object obj)
	{
		switch (msg)
		{
        case 3:
	        {
				if(mAnnotText != null) EvUtil.hideIme(this, mAnnotText.getWindowToken());
				if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) 
				{
					if (m_DictionaryPanel == null) {
						m_DictionaryPanel = new DictionaryPanelMain(this);
					}
					if (mMainActionBar != null) {
						m_DictionaryPanel.setActionbarHeight(mMainActionBar.getHeight());
					}
				}
	            if (mAnnotation != null && mAnnotation.getVisibility() == View.VISIBLE)
	            {
	            	if (mPenMode != 13)
	            		hideAnnot(true);
	            	else
	            		hideAnnot(false);
	            }
			}
	        break;
         case 9:
		 {
			if (mMainActionBar != null)
			{
				if ( mMainActionBar.hidePanel() )
				{
					getScreenView().setChangekeyboradtoPanel(true);
				}
				PopupMenuWindow pop = getScreenView().mGestureProc.mPopupMenu;
				if (pop.isShowing())
				{
					pop.dismissAll();
				}
			}
			if (m_DictionaryPanel != null)
			{
				m_DictionaryPanel.hidePanel();
			}
           super.ActivityMsgProc(msg, param1, param2, param3, param4, obj);
          }
           break;
         case 48:
	          processShortCut((KeyEvent) obj);
	          break;
          default:
            super.ActivityMsgProc(msg, param1, param2, param3, param4, obj);
            break;
		}
		return 1;
	}

	/**
	 * Works only when hyperlinks are enabled, and unlike the other callbacks it does not check
	 * broadcast mode. The link is stored for runHyperLink and the hyperlink popup is shown at the
	 * given rect.
	 */
	@Override
	public void OnPDFHyperLink(String strString, int left, int top, int right, int bottom)
	{
		if(CMModelDefine.B.USE_HYPERLINK())
		{
			if (mIsBackPressSave || (mFindBar != null && mFindBar.getVisibility() != View.GONE))
			{
				return;
			}

				mHyperlink = strString;
				bClickHyperlink = true;
				EvBaseView v = ((EvBaseView)findViewById(R.id.EvBaseView));
				PopupMenuWindow pop = v.mGestureProc.mPopupMenu;

				pop.recievePdfHyperLink(left, top, right, bottom);
		}
	}

	/**
	 * Returns false only when hyperlinks are enabled and no link is stored. http and https links
	 * open with ACTION_VIEW and mailto links with ACTION_SENDTO. The link is cleared before the
	 * start, so a failed start still drops it. Links with any other scheme stay stored.
	 */
	public boolean runHyperLink()
	{
		if(CMModelDefine.B.USE_HYPERLINK())
		{
            if(mHyperlink == null)
                return false;

				if( mHyperlink.startsWith("http://") || mHyperlink.startsWith("https://") )
				{
					Intent i = new Intent(Intent.ACTION_VIEW);
					try
					{
						i.setData(Uri.parse(mHyperlink));
						mHyperlink = null;
						Activity.startActivity(this, i);
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
					}
				}
				else if(mHyperlink.startsWith("mailto:"))
				{
					Intent i = new Intent(Intent.ACTION_SENDTO);
					try
					{
						i.setData(Uri.parse(mHyperlink));
						mHyperlink = null;
						Activity.startActivity(this, i);
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
					}
				}
		}
		return true;
	}

	/**
	 * Clears the back-press save flag so later engine callbacks are no longer ignored.
	 */
	@Override
	public void ctx_finish()
	{
        mIsBackPressSave = false;
		super.ctx_finish();
	}

	/**
	 * Back press closes the first open layer in this order: popover, note editor, dictionary,
	 * free-draw toolbar, properties panel, gesture popup, action bar panel, find bar. With nothing
	 * open it offers to save when the user config allows it and the engine has saveable changes,
	 * or in broadcast mode when m_bBroadcastSave is set. Otherwise the default back runs.
	 */
	@Override
    public void ctx_onBackPressed()
    {
        if(mAnnotText!=null)	// dismiss the keyboard of the note editor
        	EvUtil.hideIme(this, mAnnotText.getWindowToken());
        if(mMenuPopup != null)
        {
            dismissMenuPopup();
        }
        else if(mAnnotation != null && mAnnotation.getVisibility() == View.VISIBLE)
        {
            modifyAnnot();	/* modify annotation and hide */
            hideAnnot(true);
        }
        else if(m_DictionaryPanel != null && m_DictionaryPanel.isShown() == true )
        {
            m_DictionaryPanel.hidePanel();
        }
        else if(mMainActionBar != null && mMainActionBar.getToolbarFreeDraw() != null
            && mMainActionBar.getToolbarFreeDraw().getVisibility() == View.VISIBLE)
        {
            OnEndFreeDraw();
            mMainActionBar.hideAnnotDrawToolbar();
            mEvInterface.ISetPenMode(0, true);
            mEvInterface.IAnnotationShow(mAnnotShow);

        }
        else if(mAnnotProperty != null && mAnnotProperty.getVisibility() == View.VISIBLE)
        {
        	mAnnotProperty.setVisibility(View.GONE);
        	currItem = null;
            mEvInterface.IAnnotationShow(mAnnotShow);
        }
        else if(getScreenView().mGestureProc.mPopupMenu.isShowing())
        {
            getScreenView().mGestureProc.mPopupMenu.dismissAll();
        }
        else if(mMainActionBar != null && mMainActionBar.getPanelMain() != null && mMainActionBar.getPanelMain().isShown() == true)
        {
            mMainActionBar.getPanelMain().hidePanel();
        }
        else if (FindBarClose())

        {
        	mMainActionBar.show();
        }
        else
        {
		    final IUserConfig user_config = InterfaceManager.getInstance().getSdkInterface().mIUserConfig;
		    if(!user_config.bReadOnly && user_config.bSave && mEvInterface != null && mEvInterface.IPDFUpdated() && mEvInterface.IIsPDFSaveAble())
		    {
                showSaveDialog();
		    }
		    else if(m_bBroadcastMode)
		    {
		        if(m_bBroadcastSave)
		        {
		        	showSaveDialog();
		        }
		        else
		        	super.ctx_onBackPressed();
		    }
		    else
		    	super.ctx_onBackPressed();
        }
    }

    /**
     * Sets mIsBackPressSave before showing. Save sets mbSaveAndFinish and calls OnSave, unless
     * finish was already called, and a successful OnSaveDoc then finishes. Discard finishes at
     * once. A broadcast slave whose document changed or whose master ended gets a dialog that
     * cannot be cancelled and has no Cancel button; otherwise Cancel or back clears the flag.
     */
    public void showSaveDialog()
    {
        mIsBackPressSave = true;

        AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11)
			builder = new AlertDialog.Builder(PDFViewerActivity.this, CMModelDefine.I.DIALOG_THEME());
		else
			builder = new AlertDialog.Builder(PDFViewerActivity.this);
	    builder.setMessage(R.string.dm_save_changes_conform)
	           .setPositiveButton(R.string.cm_btn_save, new DialogInterface.OnClickListener() {
	        	   public void onClick(DialogInterface dialog, int whichButton) {
	        		   if (!mbFinishCalled)
	        		   {
	        			   mbSaveAndFinish = true;
	        			   OnSave();
	        		   }
	        	   }
	           })
	           .setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener()
	           {
	        	   public void onClick(DialogInterface Dlg, int whichButton)
				   {
					   finish();
				   }
	           });
	    AlertDialog dialog = builder.create();
		if ( isBroadcastSlave() && ( m_bBroadcastChange || m_bBroadcastMasterEnd ) )
		{
        	dialog.setCancelable(false);
		}
		else
		{
        	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, Activity.getString(PDFViewerActivity.this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface Dlg, int whichButton) 
        		{ 
        			mIsBackPressSave = false;
                	if ( isBroadcastSlave() ) // slave broadcast end request
    				{
                		if ( m_bBroadcastChange || m_bBroadcastMasterEnd )
                        {
    						finish();
                        }
    				}
        		}
        	}); 
        	dialog.setOnCancelListener(
        			new DialogInterface.OnCancelListener() {
        				@Override
        				public void onCancel(DialogInterface dialog) {
        					mIsBackPressSave = false; 
                        	if ( isBroadcastSlave() ) // slave broadcast end request
        					{
                        		if ( m_bBroadcastChange || m_bBroadcastMasterEnd )
                                {
        							finish();
                                }
        					}
        				}	
        			});
		}
        dialog.setCanceledOnTouchOutside(false);
        if ( isBroadcastSlave() )
        	dialog.setMessage(m_bBroadcastChange ?
        			          Activity.getString(PDFViewerActivity.this, R.string.bc_msg_change_document) + "\n" + Activity.getString(PDFViewerActivity.this, R.string.bc_msg_change_document_save) :
        			          Activity.getString(PDFViewerActivity.this, R.string.bc_msg_save_confirm));
	    
		// Each button is null-checked before its text is limited to one line ending in an
		// ellipsis.
		Button btn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		if ( btn != null )
		{
			btn.setSingleLine();
			btn.setEllipsize(TextUtils.TruncateAt.END);
		}
		
		btn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		if ( btn != null )
		{
		    btn.setSingleLine();
		    btn.setEllipsize(TextUtils.TruncateAt.END);
		}
		
		btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if ( btn != null )
		{
			btn.setSingleLine();
			btn.setEllipsize(TextUtils.TruncateAt.END);
		}
	    
	    dialog.show();
    }

	
	/**
	 * Closes popups that would be misplaced after rotation, passes the change to the dictionary
	 * panel, and sets the properties panel height to 203 dp in landscape or 300 dp in portrait.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

        dismissPopupWindow();

        if(mMenuPopup != null)
        {
            dismissMenuPopup();
        }

        if(m_DictionaryPanel != null)
            m_DictionaryPanel.onConfigurationChanged(newConfig);

		mAnnotProperty = (LinearLayout) findViewById(R.id.pdf_annot_property);
		if (mAnnotProperty != null)
		{
            LinearLayout.LayoutParams mPropertiesLayout = (LinearLayout.LayoutParams) mAnnotProperty.getLayoutParams();
			if (Activity.getResources(PDFViewerActivity.this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAnnotProperty.getLayoutParams();
                mPropertiesLayout.height = (int)Utils.dipToPx(this, 203.0f);
                mAnnotProperty.setLayoutParams(mPropertiesLayout);
			}
            else if (Activity.getResources(PDFViewerActivity.this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAnnotProperty.getLayoutParams();
                mPropertiesLayout.height = (int)Utils.dipToPx(this, 300.0f);
                mAnnotProperty.setLayoutParams(mPropertiesLayout);

			}
		}
	}
	
	/**
	 * Shows dialog 58 when the engine says the PDF cannot be saved, only on a fresh start and not
	 * after recreation.
	 */
	@Override
	public void OnLoadComplete(int param)
	{
		if(!mbSavedInstance)
		{
			if(mEvInterface != null)
			{
				if(mEvInterface.IIsPDFSaveAble() == false)
				{
					showDialog(58);
				}
			}
		}
	}

	@Override
	public void OnPDFPageRendered(int param) {
		
	}

	@Override
	public void OnPDFIdleStatus() {
		
	}
	/**
	 * Under the FT03 vendor code both enable broadcasts are sent, but only when the permission is
	 * held or the power saving setting is 0 (a missing setting reads as 0). Other vendors send
	 * only the first broadcast, with no check.
	 */
	private void setDvfsLockIntent() {
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
		{
			int mPowerSavingMode = Settings.System.getInt(Activity.getContentResolver(PDFViewerActivity.this), KEY_MAXIMUM_POWER_SAVING_MODE, 0);
			// TWDVFS Permission or MaxPowerSavingMode check
			if(Context.checkCallingOrSelfPermission(Activity.getApplicationContext(PDFViewerActivity.this), BOOST_PERMISSION) == PackageManager.PERMISSION_GRANTED
					|| mPowerSavingMode == 0){
				Intent i = new Intent();
				i.setAction("com.sec.android.intent.action.DVFS_POLARIS_PDF_VIEW");
				i.putExtra("PACKAGE"	, Activity.getPackageName(PDFViewerActivity.this));
				i.putExtra("ENABLE"	, "1");
				Activity.sendBroadcast(PDFViewerActivity.this, i);

				Intent intent = new Intent("com.sec.android.intent.action.SURFSETPROP");
				intent.putExtra("enable", true);
				Activity.sendBroadcast(PDFViewerActivity.this, intent);
			}
		}
		else
		{
			Intent i = new Intent();
			i.setAction("com.sec.android.intent.action.DVFS_POLARIS_PDF_VIEW");
			i.putExtra("PACKAGE"	, Activity.getPackageName(PDFViewerActivity.this));
			i.putExtra("ENABLE"	, "1");
			Activity.sendBroadcast(PDFViewerActivity.this, i);
		}

	}

	/**
	 * Mirrors setDvfsLockIntent with ENABLE "0" and enable false, under the same checks.
	 */
	private void releaseDvfsLockIntent() {
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
		{
			int mPowerSavingMode = Settings.System.getInt(Activity.getContentResolver(PDFViewerActivity.this), KEY_MAXIMUM_POWER_SAVING_MODE, 0);
			// TWDVFS Permission or MaxPowerSavingMode check
			if(Context.checkCallingOrSelfPermission(Activity.getApplicationContext(PDFViewerActivity.this), BOOST_PERMISSION) == PackageManager.PERMISSION_GRANTED
					|| mPowerSavingMode == 0)
			{
				Intent i = new Intent();
				i.setAction("com.sec.android.intent.action.DVFS_POLARIS_PDF_VIEW");
				i.putExtra("PACKAGE"	, Activity.getPackageName(PDFViewerActivity.this));
				i.putExtra("ENABLE"	, "0");
				Activity.sendBroadcast(PDFViewerActivity.this, i);

				Intent intent = new Intent("com.sec.android.intent.action.SURFSETPROP");
				intent.putExtra("enable", false);
				Activity.sendBroadcast(PDFViewerActivity.this, intent);
			}
		}
		else
		{
			Intent i = new Intent();
			i.setAction("com.sec.android.intent.action.DVFS_POLARIS_PDF_VIEW");
			i.putExtra("PACKAGE"	, Activity.getPackageName(PDFViewerActivity.this));
			i.putExtra("ENABLE"	, "0");
			Activity.sendBroadcast(PDFViewerActivity.this, i);
		}

	}

	public int getPenMode()
	{
		return mPenMode;
	}
	
	/**
	 * Set by OnSave for synced files and by a synced Save As result. OnSaveDoc reads it to start
	 * the upload, and uploadWebStorage resets both flags.
	 */
	private boolean mSaveWebStorage = false;
	private boolean mSaveAsWebStorage = false;

	/**
	 * Sends the saved file and its sync details to FileSyncActivity as request 50; the outcome
	 * comes back in resultWebStorage.
	 */
	private void uploadWebStorage()
	{
		Intent intent = new Intent(this, FileSyncActivity.class);
		intent.putExtra("key_current_file", mSaveAsWebStorage ? mFileSaveAs : mstrOpenFilePath);
		intent.putExtra("key_sync_file_path", mSyncFilePath);
		intent.putExtra("key_sync_file_id", mSyncFileId);
		intent.putExtra("key_sync_target_id", mSyncFileTargetId);
		intent.putExtra("key_sync_storage_id", mSyncFileStorageId);
		intent.putExtra("key_sync_service_type", mSyncFileServiceType);
		intent.putExtra("key_saveas", mSaveAsWebStorage);
		startActivityForResult(intent, 50);

		mSaveWebStorage = false;
		mSaveAsWebStorage = false;
	}

	/**
	 * On sync success it stores the returned sync details, refreshes the thumbnail and adds the
	 * file to the recent list; cancel and failure each pick a toast.
	 */
	private void resultWebStorage(int resultCode, Intent data)
	{
		switch(resultCode)
		{
		case PODefine.Result.RESULT_FILE_SYNC_OK:
			mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
			mSyncFilePath = data.getStringExtra("key_sync_file_path");
			mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
			mSyncFileId = data.getStringExtra("key_sync_file_id");
			mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
			mSyncFileContentSrc = data.getStringExtra("key_contentsrc");
			mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
			mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
			mSyncFileSize = data.getLongExtra("key_sync_size", 0);

			getPageThumbnail();
			RecentFileManager.getInstance().InsertFileInfoToDB(this, mSyncAbsolutePath, mSyncFileSize, mSyncFileUpdatTime, mSyncFileServiceType, mSyncFileStorageId, mSyncFileId, mSyncFileTargetId, mSyncFileContentSrc);
			m_nErrMsgId = 0;
			break;
		case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
			m_nErrMsgId = R.string.fm_err_canceled_by_user;
			break;
		case PODefine.Result.RESULT_FILE_SYNC_FAIL:
			m_nErrMsgId = R.string.fm_err_unknown;
			break;
		}

		if(m_nErrMsgId > 0)
		{
			onToastMessage(m_nErrMsgId);
		}
	}

	/**
	 * Before broadcasting, free draw ends, reflow is turned off, and continuous layout is forced.
	 * The earlier reflow and layout values are saved first so onEndBroadcast can restore them.
	 */
	@Override
	protected void onStartBroadcast()
	{
		if (mMainActionBar.getToolbarFreeDraw() != null
			&& mMainActionBar.getToolbarFreeDraw().getVisibility() == View.VISIBLE)
		{
			OnEndFreeDraw();
			mMainActionBar.hideAnnotDrawToolbar();
			mEvInterface.IAnnotationShow(mAnnotShow);
		}

		mLastReflowText = mReflowText;
        if(mLastReflowText)
			OnReflowText();

        mLastLayoutMode = mLayoutMode;
        onContinuousLayout();

		super.onStartBroadcast();
	}

	/**
	 * Goes back to single-page layout if that was active before, and turns reflow back on if it
	 * was on.
	 */
	@Override
	protected void onEndBroadcast()
	{
		if(mLastLayoutMode == 0)
			onSingleLayout();
		if(mLastReflowText)
			OnReflowText();

		super.onEndBroadcast();
	}
}
