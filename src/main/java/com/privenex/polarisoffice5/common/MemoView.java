/*
 * A panel that shows and edits document memos through the EvInterface engine, with prev, next and
 * delete buttons and a text box. init must run before any other method; it inflates the layout,
 * wires the buttons and sets bMemoModified on every text change. For doc type 2 the buttons use
 * sheet comment calls and prev and next are hidden. Other doc types navigate with IMemoCommand,
 * saving edited text to the active memo before switching. show records the first and last memo ids
 * that setActiveMemoId uses to enable prev and next. hide saves pending text and clears the active
 * memo.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

import java.util.ArrayList;

public class MemoView extends LinearLayout implements LocaleChangeListener {

	private ImageButton mPrevBtn = null;
	private ImageButton mNextBtn = null;
	private ImageButton mDeleteBtn = null;
	private EditText mMemoText = null;
	private TextView mTitleText = null;
	private EvInterface mInterface = null;
	private int	mDocType = 0;

	/**
	 * Set by every text change, including setText from code; cleared after loading, saving or
	 * deleting.
	 */
	private boolean bMemoModified = false;

	private EvBaseEditorActivity mActivity = null;

	/**
	 * -1 means no memo is active. The first and last ids are filled only by show for doc types 1
	 * and 6, and they decide whether prev and next are enabled.
	 */
	private int mActiveMemoId = -1;
	private int mFirstMemoId = -1;
	private int mLastMemoId = -1;
	
	public MemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MemoView(Context context) {
		super(context);
	}
	
	/**
	 * Needs the activity's engine interface already set, since every later call goes through
	 * mInterface.
	 */
	public void init(EvBaseEditorActivity act) {
		mActivity = act;
		mInterface = mActivity.mEvInterface;
		mDocType = mActivity.getDocType();
		
		LinearLayout root = (LinearLayout)mActivity.getLayoutInflater().inflate(R.layout.memo_layout, this);
		mPrevBtn = (ImageButton)this.findViewById(R.id.memo_prev_btn);
		mNextBtn = (ImageButton)this.findViewById(R.id.memo_next_btn);
		mDeleteBtn = (ImageButton)this.findViewById(R.id.memo_delete_btn);
		
		mMemoText = (EditText)this.findViewById(R.id.memo_text);
		RelativeLayout titleView = (RelativeLayout)this.findViewById(R.id.titleMemo);
		mTitleText = (TextView)titleView.getChildAt(0);

		mPrevBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// doc type 2: sheet
				if(mDocType == 2) {
					mInterface.IGetPrevCommentText();
				} else {
					if(mActiveMemoId != -1) {
						EvInterface iCtrl = mInterface;
						EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
						memoData.nMemoId = mActiveMemoId;	
						// The engine writes the neighbouring memo id back into memoData.nMemoId. A
						// result of -1 leaves the active memo and text as they were.
						iCtrl.IMemoCommand(10, memoData);
						
						int nNewMemoId = memoData.nMemoId;
						if(nNewMemoId != -1) {
							int nOldMemoId = nNewMemoId;
		
							// The save uses the old mActiveMemoId before setActiveMemoId replaces
							// it; reversing the order would store the edited text on the newly
							// selected memo.
							if(bMemoModified == true) {
								// Memo Contents are moodified.. then save..
								memoData.strMemo = getText();
								memoData.nMemoId = mActiveMemoId;
								iCtrl.IMemoCommand(3, memoData);
							}						
							
							// Replace active memo id..
							setActiveMemoId(nOldMemoId);
							// The same memoData object is reused, so it is cleared between
							// commands to keep fields set for one command out of the next.
							memoData.clear();
							if(mActiveMemoId != -1) {
								
								memoData.nMemoId = mActiveMemoId;
								iCtrl.IMemoCommand(12, memoData);	
							} 
							memoData.clear();
						} 
					}
				}
			}
		});
		
		// Same sequence as the prev button, except that command 11 replaces command 10.
		mNextBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDocType == 2) {
					mInterface.IGetNextCommentText();
				} else {	
					if(mActiveMemoId != -1) {
						EvInterface iCtrl = mInterface;
						EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
						memoData.nMemoId = mActiveMemoId;	
						iCtrl.IMemoCommand(11, memoData);
						
						int nNewMemoId = memoData.nMemoId;
						if(nNewMemoId != -1) {
							int nOldMemoId = nNewMemoId;
		
							if(bMemoModified == true) {
								// Memo Contents are moodified.. then save..
								memoData.strMemo = getText();
								memoData.nMemoId = mActiveMemoId;
								iCtrl.IMemoCommand(3, memoData);
							}						
							
							// Replace active memo id..
							setActiveMemoId(nOldMemoId);
							memoData.clear();
							if(mActiveMemoId != -1) {
								
								memoData.nMemoId = mActiveMemoId;
								iCtrl.IMemoCommand(12, memoData);	
							} 
							memoData.clear();
						} 
					}
				}
			}
		});
		
		mDeleteBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Sheet path: after the engine call the text and modified flag are reset before
				// hide, and the sheet bar is shown again.
				if(mDocType == 2) {
					mInterface.ISheetDeleteCommentText();

					((SheetEditorActivity)mActivity).getSheetBar().show(true);
					setText(null);
					setMemoModified(false);
					hide();
					((SheetEditorActivity)mActivity).onChangeImm(false);
				}				
				else
				{
					if(mActiveMemoId != -1) {

						EvInterface iCtrl = mInterface;
						EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
						memoData.nMemoId = mActiveMemoId;
						iCtrl.IMemoCommand(4, memoData);
						// Cleared before hide, so hide does not try to write the text back to the
						// memo just deleted.
						bMemoModified = false;
						mActiveMemoId = -1;

						hide();
					} 
				}
			}
		});
		
		ArrayList<View> aViews = new ArrayList<View>();
		aViews.add(findViewById(R.id.memo_separate_line));
		Utils.setMemoLine(getContext(), aViews);
		
		if(mDocType == 2) {
			mNextBtn.setVisibility(View.GONE);
			mPrevBtn.setVisibility(View.GONE);			
		}
		
		// Viewer mode removes delete, makes the text read-only and shows the alternate title.
		if(mActivity.IsViewerMode() == true) {
			mDeleteBtn.setVisibility(View.GONE);
			mMemoText.setEnabled(false);
			mTitleText.setText(R.string.dm_memo_on);
		}

		mMemoText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s)
			{}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				bMemoModified = true;
			}
		});
	}
	
	public void setTextEnabled(boolean enable) {
		mMemoText.setEnabled(enable);
		
		mDeleteBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
		mTitleText.setText(enable ? R.string.dm_memo : R.string.dm_memo_on);
	}
	
	public void show() {
		setVisibility(View.VISIBLE);
		
		MainActionBar actionBar = mActivity.getMainActionBar();
		if(actionBar != null) {
			
			int orientation = Activity.getResources(mActivity).getConfiguration().orientation;
			// Any orientation other than portrait counts as landscape, and only then is the action
			// bar hidden.
			boolean bLandScape = ((orientation == Configuration.ORIENTATION_PORTRAIT)?false:true);
			if(bLandScape) {
				actionBar.hide();
			}
		}
		// Commands 13 and 14 each leave a memo id in memoData.nMemoId, stored as the first and
		// last ids. Other doc types keep their earlier values, which start at -1.
		if(mDocType == 1 || mDocType == 6) {
			EV.MEMO_CMD_DATA memoData = mInterface.getMemoCmdData();
			mInterface.IMemoCommand(13, memoData);
			mFirstMemoId = memoData.nMemoId;
			mInterface.IMemoCommand(14, memoData);
			mLastMemoId = memoData.nMemoId;
		}

		//에디터모드의 메모시에 edittext가 포커싱이 되게 한다.
		if (!mActivity.IsViewerMode())
		{	
			mMemoText.setFocusable(true);
			mMemoText.requestFocus();
		}
	}

	public void setActiveMemoId(int nMemoId) {
		EvInterface iCtrl = mInterface;
		EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
		memoData.nMemoId = nMemoId;
		// After commands 9 and 6, the memo's text is read from memoData.strMemo.
		iCtrl.IMemoCommand(9, memoData);

		iCtrl.IMemoCommand(6, memoData);
		mMemoText.setText(memoData.strMemo);
		// Must come after setText, because the text watcher sets the flag on that change.
		bMemoModified = false;
		mActiveMemoId = nMemoId;
		
		// Example: with first 3 and last 7, activating 3 disables prev and keeps next enabled.
		// With a single memo both ids match, so both buttons are disabled.
		mPrevBtn.setEnabled(mActiveMemoId != mFirstMemoId);
		mNextBtn.setEnabled(mActiveMemoId != mLastMemoId);
		
		mMemoText.setEnabled(!mActivity.IsViewerMode());
	}
	
	/**
	 * show, hide and the button handlers dereference the cleared fields, so the view cannot be
	 * used again after this.
	 */
	public void finallizeMemoView() {
		mPrevBtn = null; 
		mNextBtn = null; 
		mMemoText = null; 
		mInterface = null;
		removeAllViews();
		mActivity = null;
	}

	public void hide() {
		// Doc types 2 and 38 skip the engine calls. Other types save pending edits to the active
		// memo, then reset the state and issue command 9 with id -1.
		if(mDocType != 2 && mDocType != 38) {
			if(mActiveMemoId != -1)
			{
				if(bMemoModified == true) {
					EvInterface iCtrl = mInterface;
					EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
					memoData.strMemo = getText();
					memoData.nMemoId = mActiveMemoId;
					iCtrl.IMemoCommand(3, memoData);
					memoData.clear();
				}
			}
	
			bMemoModified = false;
			mActiveMemoId = -1;

			EvInterface iCtrl = mInterface;
			EV.MEMO_CMD_DATA memoData = iCtrl.getMemoCmdData();
			memoData.nMemoId = -1;
			iCtrl.IMemoCommand(9, memoData);
			memoData.clear();
		}
		// The action bar is shown again whatever the orientation, if one exists.
		setVisibility(View.GONE);

		MainActionBar actionBar = mActivity.getMainActionBar();
		
		if(actionBar != null)
			actionBar.show();
	}
	
	public void setText(String memo_content) {
		mMemoText.setText(memo_content);
	}
	
	public void setMemoModified(boolean modified) {
		bMemoModified = modified;
	}
	
	/**
	 * Reads the live contents of the text box, which hide and the buttons pass to the engine.
	 */
	public String getText() {
		return mMemoText.getText().toString();
	}
	
	public boolean isMemoModified() {
		return bMemoModified;
	}
	
	/**
	 * Unlike View.isShown, checks only this view's own visibility and not its ancestors'.
	 */
	public boolean isShown() {
		return (getVisibility() == View.VISIBLE); 
	}
	
	public void setDeleteEnable(boolean enable) {
		mDeleteBtn.setEnabled(enable);
	}

	@Override
	public void onLocaleChanged() {
		// Reloads the title string for the new locale, matching the viewer or editor mode.
		if(mActivity.IsViewerMode() == true) 
			mTitleText.setText(R.string.dm_memo_on);
		
		else
			mTitleText.setText(R.string.dm_memo);
	}


}
