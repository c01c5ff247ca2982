/*
 * Shows the open PDF's annotations as a list, with a delete mode in which rows are checked and
 * removed. Rows arrive through the engine: the activity calls IGetPDFAnnotationCount, and the
 * answer comes back through OnPDFAnnotationCount, which calls attach to rebuild the list and title
 * and then posts a message that closes progress dialog 10, opened in ctx_onResume. The title bar
 * button switches on delete mode by showing llBtnView. The key handlers, nextItem and prevItem
 * share a keyboard cursor made of currItem and selectChild. A CLOSE broadcast whose INTCMD matches
 * this activity's own value finishes it.
 */
package com.privenex.polarisoffice5.viewer;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;

public class PDFAnnotListActivity extends BaseSwitchableActivity
										implements EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.PopupDialogEventType, EvListener.PdfAnnotListener {
																	
	/**
	 * Set in ctx_onCreate; ctx_onResume and onWindowFocusChanged register this activity with it as
	 * the PDF annotation listener.
	 */
	private EvInterface mEvInterface = null;	
		
	ImageView noTocImg = null;
	TextView noTocText = null;
	LinearLayout llBtnView = null;
	LinearLayout llDelBtn = null;
	
	/**
	 * Rows live inside the first child LinearLayout of treeView. currItem and selectChild form the
	 * keyboard cursor: selectChild -1 with currItem null means no row is focused, and the title
	 * bar button or the delete button may hold the selection instead.
	 */
	PDFAnnotListView treeView = null;
	PDFAnnotListItemView currItem = null;
	int selectChild = -1;
	/**
	 * Last count passed to attach; it sets the index bounds for nextItem and prevItem.
	 */
	int nCount;
	int nCountCheckItem = 0;

	/**
	 * Holds the INTCMD extra, or -1 when the extra is absent; CloseActionReceiver compares
	 * incoming broadcasts against it.
	 */
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;

	/**
	 * Bundle key under which fillMsg stores the dialog id and from which mHandler reads it back.
	 */
	protected static final String dialogId = new String("DIALOG_ID");

	@Override
	protected Dialog onCreateDialog(int id, Bundle args)
	{
		Dialog dialog;

		// Id 10 builds the progress dialog that ctx_onResume shows; any other id goes to the base
		// class.
		switch(id)
		{
		case 10:	// search progress dialog
				dialog = DlgFactory.getInstance().createSearchProgressDlg(this);
				break;
		default:
				dialog = super.onCreateDialog(id, args);
				break;
		}
		return dialog;
	}

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		nCount = 0;
		mEvInterface = EvInterface.getInterface();

		setContentView(R.layout.annot_listview);

		//get internal intent cmd
		Intent oItent = getIntent();
		mInternalCmdType = oItent.getIntExtra("INTCMD", -1);

		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		// Registered here and unregistered in ctx_onDestroy, so the two calls must stay paired.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		llBtnView = (LinearLayout)findViewById(R.id.annot_ll_btn);
		llDelBtn = (LinearLayout)findViewById(R.id.annot_btn_delete);
		// Deletes the checked annotations, then asks the engine for the count again so that
		// OnPDFAnnotationCount rebuilds the rows, and finally leaves delete mode. Enter or Space
		// on a selected delete button runs the same sequence in ctx_onKeyUp.
		llDelBtn.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				treeView.deleteSelectedAnnotation();
				EvInterface.getInterface().IGetPDFAnnotationCount();
				treeView.setDeleteMode(false);
				llBtnView.setVisibility(View.GONE);
			}
		});

		treeView = (PDFAnnotListView)findViewById(R.id.annot_list_view);

		// Title bar
		mActionTitleBar = new ActionTitleBar(this,R.id.actiontitlebar_layout, 2, 86);		
		// The title bar is configured only when setView returns true. The title shows "(0)" here
		// because nCount was reset above; attach replaces it later.
		if (treeView.setView(this))
		{
			mActionTitleBar.setButtonImage_ex(R.drawable.fm_manage_button_delete, R.string.po_menu_item_delete);
			mActionTitleBar.setTitle(Activity.getText(this, R.string.dm_PDFAnnotList_title) +  " (" + nCount + ")");
			mActionTitleBar.getImageButton().setFocusable(false);
			mActionTitleBar.show();
		}
		
		// The empty-state picture and text start visible, and the title button starts disabled,
		// until attach reports a non-zero count.
		noTocImg = (ImageView)findViewById(R.id.no_annot_img);
		noTocImg.setImageResource(R.drawable.img_no_toc);
		noTocImg.setVisibility(View.VISIBLE);
		
		noTocText = (TextView)findViewById(R.id.no_annot_text);
		noTocText.setText(Context.getResources(Activity.getApplicationContext(this)).getString(R.string.dm_annot_list_no_annot));
		noTocText.setVisibility(View.VISIBLE);
		mActionTitleBar.setButtonEnabled(false);
		
		// The result reaches this activity through OnPDFAnnotationCount.
		EvInterface.getInterface().IGetPDFAnnotationCount();
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		Utils.unbindDrawables(findViewById(R.id.pdf_annotlist_rootview));

		if(m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		
		super.ctx_onDestroy();
	}
	
	/**
	 * Stores the count, lets treeView build the rows, and resets the title to "title (n)". For
	 * example, 3 hides the empty state and enables the delete button, while 0 shows the empty
	 * state again and disables the button.
	 */
	public void attach(int nAnnotCnt)
	{
		nCount = nAnnotCnt;
		treeView.Attach(nCount);

		mActionTitleBar.setButtonImage_ex(R.drawable.fm_manage_button_delete, R.string.po_menu_item_delete);
		mActionTitleBar.setTitle(Activity.getText(this, R.string.dm_PDFAnnotList_title) + " (" + nCount + ")");
		mActionTitleBar.show();

		if(nCount != 0)
		{
			noTocImg.setVisibility(View.INVISIBLE);
			noTocText.setVisibility(View.INVISIBLE);
			mActionTitleBar.setButtonEnabled(true);
		}
		else
		{
			// The views are looked up again before they are made visible.
			noTocImg = (ImageView)findViewById(R.id.no_annot_img);
			noTocImg.setImageResource(R.drawable.img_no_toc);
			noTocImg.setVisibility(View.VISIBLE);
			
			noTocText = (TextView)findViewById(R.id.no_annot_text);
			noTocText.setText(Context.getResources(Activity.getApplicationContext(this)).getString(R.string.dm_annot_list_no_annot));
			noTocText.setVisibility(View.VISIBLE);
			mActionTitleBar.setButtonEnabled(false);
		}
	}
	
	@Override
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event)
	{
		// On key down, Tab and D-pad up and down are only consumed so that default focus handling
		// does not move; the actual moves happen in ctx_onKeyUp. In delete mode, Enter and Space
		// only show the row's checkbox as pressed; ctx_onKeyUp does the toggle.
		switch( event.getAction() )
		{
		case KeyEvent.ACTION_DOWN:
			{
				switch( keyCode )
				{
				case KeyEvent.KEYCODE_TAB:
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_DPAD_DOWN:
					return true;
				
				case KeyEvent.KEYCODE_ENTER:
				case KeyEvent.KEYCODE_SPACE:
				{
					if ( currItem != null )
					{
						if ( llBtnView.getVisibility() == View.VISIBLE )
						{
							currItem.getSelectBtn().setPressed(true);
						}
					}
					
					return true;
				}
				}
			}
		}

		return super.ctx_onKeyDown(keyCode, event);
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
	{
		switch( event.getAction() )
		{
		case KeyEvent.ACTION_UP:
		{
			// With no annotations, every key-up goes to the base class.
			if ( nCount <= 0 )
			{
				break;
			}
			
			// 다른 아이템 선택시 삭제버튼이 눌린 상태에서 해재해주기 위함.
			if ( llDelBtn.isSelected() && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SPACE )
			{
				llDelBtn.setSelected(false);
			}
			
			switch( keyCode )
			{
				case KeyEvent.KEYCODE_DPAD_UP:
				{
					prevItem();
					return true;
				}
				case KeyEvent.KEYCODE_DPAD_DOWN:
				{
					nextItem();
					return true;
				}
				
				// Alt moves the cursor from the rows to the title bar button.
				case KeyEvent.KEYCODE_ALT_LEFT:
				case KeyEvent.KEYCODE_ALT_RIGHT:
				{
					if ( currItem != null )
					{
						currItem.setSelected(false);
					}
					selectChild = -1;
					currItem = null;
					mActionTitleBar.getImageButton().setSelected(true);
					return true;
				}
				
				// Tab cycles the cursor. From the title button it goes to the delete button when
				// that button is shown and enabled, and otherwise to the first row. From a row it
				// goes back to the title button. From nothing it goes to the first row.
				case KeyEvent.KEYCODE_TAB:
				{
					if ( mActionTitleBar.getImageButton().isSelected() )
					{
						if ( llBtnView.getVisibility() == View.VISIBLE && llDelBtn.isEnabled() )
						{
							mActionTitleBar.getImageButton().setSelected(false);
							llDelBtn.setSelected(true);
							selectChild = -1;
							currItem = null;
						}
						else
						{
							currItem = null;
							nextItem();
						}
					}
					else
					{
						if ( currItem == null )
						{
							nextItem();
						}
						else
						{
							if ( currItem != null )
							{
								currItem.setSelected(false);
							}
							selectChild = -1;
							currItem = null;
							mActionTitleBar.getImageButton().setSelected(true);
						}
					}
					
					return true;
				}
				
				case KeyEvent.KEYCODE_ENTER:
				case KeyEvent.KEYCODE_SPACE:
				{
					// With no row focused, this acts on the selected delete button or title
					// button. In delete mode it flips the row's checkbox and recounts the checked
					// rows. Otherwise it jumps to the annotation in the document and closes the
					// list.
					if ( currItem == null )
					{
						if ( llDelBtn.isSelected() )
						{
							treeView.deleteSelectedAnnotation();
							EvInterface.getInterface().IGetPDFAnnotationCount();
							treeView.setDeleteMode(false);
							llBtnView.setVisibility(View.GONE);
						}
						else
						{
							if ( mActionTitleBar.getImageButton().isSelected() )
								actionTitleBarButtonClick();
						}
					}
					else
					{
						if ( llBtnView.getVisibility() == View.VISIBLE )
						{
							currItem.getSelectBtn().setPressed(false);
							currItem.getSelectBtn().setChecked(!currItem.getSelectBtn().isChecked());
							onSelectAnnotItem();
						}
						else
						{
							EV.PDF_ANNOT_ITEM data = currItem.getData();
							// Hands the engine the row's type, page, index and its four rect
							// values, taken from the copy the row stored.
							EvInterface.getInterface().IGotoAnnotation(0, data.nType, data.nPageNum, data.nIndex, data.rect[0], data.rect[1], data.rect[2], data.rect[3], false);
							
							treeView.invalidate();
							finish();
						}
					}
					return true;
				}
		
				// Forward-delete acts like tapping the title button, but only while that button is
				// enabled.
				case KeyEvent.KEYCODE_FORWARD_DEL:
				{
					if ( mActionTitleBar.getImageButton() != null && mActionTitleBar.getImageButton().isEnabled() )
						actionTitleBarButtonClick();
					return true;
				}
			}
		}
		}
		
		return super.ctx_onKeyUp(keyCode, event);
	}
	
	@Override
	public void onLocaleChange(int nLocale)
	{
		setTitle(R.string.dm_PDFAnnotList_title);

		if ( noTocText != null )
		{
			noTocText.setText(Context.getResources(Activity.getApplicationContext(this)).getString(R.string.dm_annot_list_no_annot));
		}
	}

	@Override
	public void ctx_onBackPressed()
	{
		// In delete mode, Back leaves delete mode and asks for the count again so the rows are
		// rebuilt; otherwise Back behaves as usual.
		if ( llBtnView.getVisibility() == View.VISIBLE )
		{
			EvInterface.getInterface().IGetPDFAnnotationCount();
			treeView.setDeleteMode(false);
			llBtnView.setVisibility(View.GONE);
		}
		else 
		{
			super.ctx_onBackPressed();
		}
	}

	/**
	 * The first click enters delete mode: the icon changes to a check, the button bar appears and
	 * treeView switches mode. Later clicks in delete mode call setSelectAll. Both paths refresh
	 * the checked count shown in the title.
	 */
	public void actionTitleBarButtonClick() 
	{
		if ( llBtnView.getVisibility() == View.VISIBLE )
		{
			treeView.setSelectAll();
			onSelectAnnotItem();
		}
		else
		{
			mActionTitleBar.setButtonImage(R.drawable.title_ico_check);
			onSelectAnnotItem();
			llBtnView.setVisibility(View.VISIBLE);
			treeView.setDeleteMode(true);
		}
	}
		
	/************************************************************************
	*						Key Event
	*************************************************************************/
	
	public void nextItem()
	{
		// Moves the cursor down one row. Past the last row it goes to the title button if that
		// button is enabled, and otherwise wraps to row 0. For example, with nCount 3 and
		// selectChild 2, the index becomes 3, which is at least 3, so the cursor goes to the title
		// button with selectChild -1.
		PDFAnnotListItemView beforItem = currItem;
		
		if ( mActionTitleBar.getImageButton().isSelected() )
			mActionTitleBar.getImageButton().setSelected(false);
		
		if ( currItem == null )
		{
			selectChild = 0;
			currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
		}
		else
		{
			selectChild++;
			if ( selectChild >= nCount )
			{	
				if ( mActionTitleBar.getImageButton() != null && mActionTitleBar.getImageButton().isEnabled() )
				{
					selectChild = -1;
					currItem = null;
					mActionTitleBar.getImageButton().setFocusable(true);
				}
				else
				{
					selectChild = 0;
					currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
				}
			}
			else
				currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
		}
		
		if ( currItem == null )
		{
			mActionTitleBar.getImageButton().setSelected(true);
		}
			
		// Clears the previous row's highlight. When there was no previous row, or the row did not
		// change, the title button is cleared instead.
		if ( beforItem != null && beforItem != currItem )
			beforItem.setSelected(false);
		else
			mActionTitleBar.getImageButton().setSelected(false);
		
		if ( currItem != null )
			currItem.setSelected(true);
		
		// 리스트 스크롤.
        int[] location = new int[2];
        treeView.getLocationOnScreen(location);
        int top = location[1];
        int bottom = location[1] + treeView.getHeight();
        int toggle = location[1];
        
        if ( currItem != null )
        {
            currItem.getLocationOnScreen(location);
            toggle = location[1] + currItem.getHeight();
        }

		if ( bottom < toggle )
        {
			treeView.scrollBy(0, toggle - bottom );
        }
		else if ( location[1] < top )
		{
			treeView.scrollBy(0, location[1] - top );
		}
	}
	
	/**
	 * Mirror of nextItem. From nothing it starts at row nCount - 1. Before row 0 it goes to the
	 * title button if that button is enabled, and otherwise wraps to the last row.
	 */
	public void prevItem()
	{
		PDFAnnotListItemView beforItem = currItem;
		
		if ( mActionTitleBar.getImageButton().isSelected() )
			mActionTitleBar.getImageButton().setSelected(false);
		
		if ( currItem == null )
		{
			selectChild = nCount - 1;
			currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
		}
		else
		{
			selectChild--;
			if ( selectChild < 0 )
			{	
				if ( mActionTitleBar.getImageButton() != null && mActionTitleBar.getImageButton().isEnabled() )
				{	
					selectChild = -1;
					currItem = null;
				}
				else
				{
					selectChild = nCount - 1;
					currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
				}
			}
			else
				currItem = (PDFAnnotListItemView)((LinearLayout)treeView.getChildAt(0)).getChildAt(selectChild);
		}
		
		if ( currItem == null )
		{
			mActionTitleBar.getImageButton().setSelected(true);
		}
		
		if ( beforItem != null && beforItem != currItem )
			beforItem.setSelected(false);
		else
			mActionTitleBar.getImageButton().setSelected(false);
		
		if ( currItem != null )
			currItem.setSelected(true);
		
		// 리스트 스크롤.
        int[] location = new int[2];
        treeView.getLocationOnScreen(location);
        int top = location[1];
        int toggle2 = location[1];
        
        if ( currItem != null )
        {
            currItem.getLocationOnScreen(location);
            
            toggle2 = location[1];
        }

		// Scrolls so that the row's top lines up with the list's top whenever that top lies above
		// the list or below its bottom. For example, a list top of 100 and a row top of 40 give
		// scrollBy(0, -60).
		if ( top > toggle2 || toggle2 > top + treeView.getHeight() )
		{
			treeView.scrollBy(0, toggle2 - top );
		}
	}

	/**
	 * Reads the checked count from treeView and shows it through the format string. The delete
	 * button, its image and its text are enabled only when at least one row is checked.
	 */
	public void onSelectAnnotItem()
	{
		nCountCheckItem = treeView.getSelectCount();
		
		mActionTitleBar.setTitle(String.format(Activity.getString(this, R.string.fm_msg_item_select_singular), nCountCheckItem));
		mActionTitleBar.show();
		
		if(nCountCheckItem == 0)
		{
			llDelBtn.setEnabled(false);
			findViewById(R.id.annot_btn_delete_image).setEnabled(false);
			findViewById(R.id.annot_btn_delete_text).setEnabled(false);
		}
		else
		{
			llDelBtn.setEnabled(true);
			findViewById(R.id.annot_btn_delete_image).setEnabled(true);
			findViewById(R.id.annot_btn_delete_text).setEnabled(true);
		}

	}

	@Override
	protected void ctx_onResume()
	{
		// Shows dialog 10 and registers the listener. In delete mode the rows are kept and the
		// dialog is closed right away through mHandler; otherwise the count is requested again,
		// and OnPDFAnnotationCount closes the dialog.
		showDialog(10);
		mEvInterface.ISetPdfAnnotListener(this);
		if ( llBtnView.getVisibility() == View.VISIBLE )
		{
			onSelectAnnotItem();
	        mHandler.sendMessage(fillMsg(HANDLE_MODE_CLOSE_DIALOG, dialogId, 10, null, 0));
		}
		else
		{
			EvInterface.getInterface().IGetPDFAnnotationCount();	
		}
		
		super.ctx_onResume();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus && mEvInterface != null)
		{
			mEvInterface.ISetPdfAnnotListener(this);
		}
	}
	
	/**
	 * Takes a Message from mHandler's pool and stores id1 under key d1 and id2 under key d2,
	 * skipping any null key. For example, fillMsg(3, dialogId, 10, null, 0) carries {DIALOG_ID:
	 * 10}.
	 */
	protected Message fillMsg(int what, String d1, int id1, String d2, int id2) {
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		Bundle data = new Bundle();
		if (d1 != null)
			data.putInt(d1, id1);
		if (d2 != null)
			data.putInt(d2, id2);
		msg.setData(data);
		return msg;
	}

	protected final static int HANDLE_MODE_CLOSE_DIALOG = 3;
	/**
	 * Built without a Looper, so it runs on the thread that created the activity. It dismisses the
	 * progress dialog whose id the message carries.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			switch (msg.what) {
			case HANDLE_MODE_CLOSE_DIALOG:
				DlgFactory.getInstance().dismisProgress(PDFAnnotListActivity.this, data.getInt(dialogId));
				break;
			default:
				break;
			}
		}
	};
	
    /**
     * Engine callback: rebuilds the list, posts the dialog close, and returns the count unchanged.
     */
    @Override
	public int OnPDFAnnotationCount(int nAnnotCnt) 
	{
    	attach(nAnnotCnt);
    	mHandler.sendMessage(fillMsg(HANDLE_MODE_CLOSE_DIALOG, dialogId, 10, null, 0));
		return nAnnotCnt;
	}

	/**
	 * Finishes the activity only for the CLOSE action whose INTCMD extra equals mInternalCmdType.
	 * A null action is ignored. A missing extra reads as -1, which matches an activity that was
	 * started without INTCMD.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(android.content.Context context, Intent intent)
		{
			final String strAction = intent.getAction();

			if(strAction != null)
			{
				if( strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE") == true)
				{
					int nRequestCode = intent.getIntExtra("INTCMD", -1);
					if(nRequestCode == mInternalCmdType)
					{
						finish();
					}
				}
			}
		}
	}
	
}
