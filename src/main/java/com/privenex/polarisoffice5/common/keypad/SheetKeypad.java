/*
 * Manages the sheet editor's input area. It switches between two custom key layouts (number and
 * text), shown inside a frame, and the system soft keyboard, with a selector bar for each
 * orientation and a drop-down selector popup. Bar and popup clicks both go through changeKeypad,
 * which hides the current keypad, records it as the previous status and shows the new one.
 * requestShow and requestHide are the entry points when an edit box gains or loses the keypad. Key
 * events from the custom layouts come back through OnKeyClick, OnKeyLongClick and onKeyTouched,
 * which edit the current EditText directly or pass the event to the listener. Showing a keypad is
 * posted on a handler with a delay, and every showKeypad call first cancels any posts still
 * pending.
 */
package com.privenex.polarisoffice5.common.keypad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

/**
 * Acts as the function-key listener for both custom layouts. It keeps the current and previous
 * keypad status, which decide what is hidden and what is shown on each switch.
 */
public class SheetKeypad implements OnSheetKeypadActionListener
{
	private final static String LOG_TAG = "Keypad";
	
	/**
	 * eStatus_None means no keypad is shown. It is the state after construction and after
	 * requestHide, and showKeypad refuses it.
	 */
	public static enum SheetKeypadStatus {
		eStatus_None,
		eStatus_Number,
		eStatus_Text,
		eStatus_Android
	}
	
	/**
	 * Cast from the Activity given to the constructor, so construction fails with
	 * ClassCastException for any other activity type.
	 */
	SheetEditorActivity mActivity;
	LinearLayout mContainer;
	/**
	 * The edit box that keys modify. The click and key handlers do nothing while it is null.
	 */
	EditText mEditText;
	
	/**
	 * showKeypad makes only one of these two layouts visible, chosen from the activity's
	 * orientation.
	 */
	RelativeLayout mInputLayout;			// 일반 ( Port ) Layout
	RelativeLayout mInputLayout_land;		// Landscape Layout
	LinearLayout mIconContainer;
	LinearLayout mIconContainer_land;
	
	ImageButton mibKeypadNum;
	ImageButton mibKeypadText;
	ImageButton mibKeypadKeypad;
	
	ImageButton mibKeypadNum_land;
	ImageButton mibKeypadText_land;
	ImageButton mibKeypadKeypad_land;
	
	/**
	 * Holds the number or text layout. The delayed add only runs when it is empty, so it has at
	 * most one child.
	 */
	FrameLayout mImeLayout;
	SheetKeypadNumberLayout mKeyNumberLayout;
	SheetKeypadTextLayout mKeyTextLayout;
	SheetKeypadPopupWindow mPopup;
	
	SoftInputResultReceiver mSoftInputResultReceiver = null;
	
	/**
	 * requestShow compares mStatus with mBeforeStatus to skip re-showing the keypad that is
	 * already up.
	 */
	SheetKeypadStatus mStatus;
	SheetKeypadStatus mBeforeStatus;
	
	
	InputMethodManager mImm;
	
		
	OnSheetKeypadListener mListener;
	
	/**
	 * True between ACTION_DOWN and ACTION_UP on a custom key. DeleteAsyncTask reads it from its
	 * background thread and keeps deleting while it stays true.
	 */
	boolean isLongPressed;
	
	/**
	 * Set to true by every bar or popup selector click; only setMenuSelected clears it.
	 */
	boolean bMenuSelected;
	
	/**
	 * Runs the delayed layout attach and soft-keyboard show; it is bound to the thread that builds
	 * this object.
	 */
	private Handler m_oKeypadShowHandler;
		
	/**
	 * onCreate must run before the listeners are attached, because it looks up the buttons. When
	 * preference 19 is false, setKeypadStatus turns the initial None into Android.
	 */
	public SheetKeypad(Activity aActivity, LinearLayout aContainerLayout)
	{
		mActivity = (SheetEditorActivity)aActivity;
		mContainer = aContainerLayout;
		
		mImm = (InputMethodManager)citrix.android.app.Activity.getSystemService(mActivity, Context.INPUT_METHOD_SERVICE);
		onCreate();
		mibKeypadNum.setOnClickListener(mKeypadClickListener);
		mibKeypadText.setOnClickListener(mKeypadClickListener);
		mibKeypadKeypad.setOnClickListener(mKeypadClickListener);
		
		mibKeypadNum_land.setOnClickListener(mKeypadClickListener);
		mibKeypadText_land.setOnClickListener(mKeypadClickListener);
		mibKeypadKeypad_land.setOnClickListener(mKeypadClickListener);
		
		mKeyNumberLayout.setOnFunctionKeyClickListener(this);
		mKeyTextLayout.setOnFunctionKeyClickListener(this);
		
		setKeypadStatus(SheetKeypadStatus.eStatus_None);
		setKeypadBeforeStatus(SheetKeypadStatus.eStatus_None);
		
		m_oKeypadShowHandler = new Handler();
	}

	/**
	 * Portrait views are looked up inside the container, while the landscape layout is looked up
	 * in the whole activity window.
	 */
	private void onCreate()
	{
		mInputLayout = (RelativeLayout) mContainer.findViewById(R.id.inputLayout);
		mImeLayout = (FrameLayout) mContainer.findViewById(R.id.imeLayout);
		
		mIconContainer = (LinearLayout) mContainer.findViewById(R.id.llFuncIconContainer);
		mInputLayout_land = (RelativeLayout) mActivity.findViewById(R.id.inputLayout_land);
		mIconContainer_land = (LinearLayout) mInputLayout_land.findViewById(R.id.llFuncIconContainer);
		
		// preference 19: custom sheet keypad enabled
		if ( RuntimeConfig.getInstance().getBooleanPreference(mActivity, 19, false) == false) {
			mImeLayout.setVisibility(View.GONE);
			mIconContainer.setVisibility(View.GONE);
			mInputLayout_land.setVisibility(View.GONE);
			mIconContainer_land.setVisibility(View.GONE);
		}
		
		mibKeypadNum = (ImageButton) mContainer.findViewById(R.id.ibKeyPadNumber);
		mibKeypadText = (ImageButton) mContainer.findViewById(R.id.ibKeyPadText);
		mibKeypadKeypad = (ImageButton) mContainer.findViewById(R.id.ibKeyPadKeypad);
		
		mibKeypadNum_land = (ImageButton) mInputLayout_land.findViewById(R.id.ibKeyPadNumber);
		mibKeypadText_land = (ImageButton) mInputLayout_land.findViewById(R.id.ibKeyPadText);
		mibKeypadKeypad_land = (ImageButton) mInputLayout_land.findViewById(R.id.ibKeyPadKeypad);
		
		// invalidate replaces these instances on every showKeypad, so they are not the ones first
		// displayed.
		mKeyNumberLayout = new SheetKeypadNumberLayout(mActivity);
		mKeyTextLayout = new SheetKeypadTextLayout(mActivity);
		
		mKeyNumberLayout.setOnFunctionKeyClickListener(this);
		mKeyTextLayout.setOnFunctionKeyClickListener(this);

		mSoftInputResultReceiver = new SoftInputResultReceiver();
	}
	
	/**
	 * Does nothing unless USE_CHECK_MEMORYLEAK() returns true. Most other methods dereference the
	 * fields cleared here, so the keypad should not be used after this runs.
	 */
	public void finalizeSheetKeypad()
	{
		if ( CMModelDefine.B.USE_CHECK_MEMORYLEAK() == false ) return;
		
		if ( mInputLayout != null )
		{
			mInputLayout = null;
		}

		if ( mImeLayout != null )
		{
			mImeLayout = null;
		}
		
		if ( mIconContainer != null )
		{
			mIconContainer = null;
		}
		
		if ( mInputLayout_land != null )
		{
			mInputLayout_land = null;
		}
		
		if ( mIconContainer_land != null )
		{
			mIconContainer_land = null;
		}
		
		if ( mibKeypadNum != null )
		{
			mibKeypadNum = null;
		}
		
		if ( mibKeypadText != null )
		{
			mibKeypadText = null;
		}
		
		if ( mKeyTextLayout != null )
		{
			mKeyTextLayout.finalizeSheetKeypadTextLayout();
			mKeyTextLayout = null;
		}
		
		if ( mKeyNumberLayout != null )
		{
			mKeyNumberLayout.finalizeSheetKeypadNumberLayout();
			mKeyNumberLayout = null;
		}
				
		if ( m_oKeypadShowHandler != null )
		{
			m_oKeypadShowHandler = null;
		}		
	}
		
	/**
	 * The current status becomes the previous one before the switch, so requestShow sees a
	 * difference and re-shows. v must be an EditText or the cast fails.
	 */
	public void ChangeWithoutTextChanged(View v, SheetKeypadStatus aChangeStatus)
	{
		setKeypadBeforeStatus(this.getKeypadStatus());
		setKeypadStatus(aChangeStatus);
		requestShow((EditText)v);
	}
	
	
	
	
	/**
	 * Ignored while no edit box is attached. A view that is none of the six selector buttons
	 * throws IllegalStateException.
	 */
	OnClickListener mKeypadClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mEditText != null)
			{
				clearSelection();
				v.setSelected(true);
				
				SheetKeypadStatus aChangeStatus = SheetKeypadStatus.eStatus_None;
				bMenuSelected = true;
				if(v.equals(mibKeypadNum) || v.equals(mibKeypadNum_land))
					aChangeStatus = SheetKeypadStatus.eStatus_Number;
				else if(v.equals(mibKeypadText) || v.equals(mibKeypadText_land))
					aChangeStatus = SheetKeypadStatus.eStatus_Text;
				else if(v.equals(mibKeypadKeypad) || v.equals(mibKeypadKeypad_land))
					aChangeStatus = SheetKeypadStatus.eStatus_Android;
				
				else
					throw new IllegalStateException("CurStatus is : " + mStatus + ", but not exist status call !");
				
				changeKeypad(aChangeStatus);
			}
		}
	};
	
	/**
	 * Example: going from Number to Text calls hideKeypad(Number), which empties the frame, then
	 * sets before=Number and status=Text, and showKeypad(Text) posts the text layout. Picking the
	 * keypad already active skips the hide but still re-shows it. Clearing isLongPressed ends any
	 * running repeat-delete loop.
	 */
	public void changeKeypad(SheetKeypadStatus aChangeStatus)
	{
		if (mPopup != null && mPopup.isShowing())
			mPopup.dismiss();
		
		if ( this.getKeypadStatus() != aChangeStatus )	
		{
			hideKeypad(this.getKeypadStatus());
			mBeforeStatus = getKeypadStatus();
			setKeypadStatus(aChangeStatus);
		}
		isLongPressed = false;
		showKeypad(this.getKeypadStatus());
		
		if (mListener != null)
			mListener.OnKeypadChanged(this.getKeypadStatus());
	}
	
	/**
	 * The unit and percent state lives in the current number layout instance, which showKeypad
	 * replaces.
	 */
	public void updateNumberKeypad( boolean isUnitSelected, boolean isPercentSelected )
	{
		mKeyNumberLayout.updateKeySelection(isUnitSelected, isPercentSelected);
	}
	
	public boolean isNumUnitSelected()
	{
		return mKeyNumberLayout.isUnitSelected();
	}
	
	public boolean isNumPercentSelected()
	{
		return mKeyNumberLayout.isPercentSelected();
	}	

	/**
	 * Clears both orientation bars, so the highlight is right after a rotation.
	 */
	public void clearSelection()
	{
		mibKeypadNum.setSelected(false);
		mibKeypadText.setSelected(false);
		mibKeypadKeypad.setSelected(false);
		
		mibKeypadNum_land.setSelected(false);
		mibKeypadText_land.setSelected(false);
		mibKeypadKeypad_land.setSelected(false);
	}
	
	/**
	 * Highlights only the button on the bar for the current orientation; None highlights nothing.
	 */
	public void setSelection(SheetKeypadStatus aStatus)
	{
		ImageButton ibSelect = null;
		int orientation = mActivity.getOrientation();
		
		switch (aStatus) {
		case eStatus_Number:			
			if(orientation == Configuration.ORIENTATION_PORTRAIT )
				ibSelect = mibKeypadNum;
			else
				ibSelect = mibKeypadNum_land;
			break;
		case eStatus_Text:
			if(orientation == Configuration.ORIENTATION_PORTRAIT )
				ibSelect = mibKeypadText;
			else
				ibSelect = mibKeypadText_land;
			break;
		case eStatus_Android:
			if(orientation == Configuration.ORIENTATION_PORTRAIT )
				ibSelect = mibKeypadKeypad;
			else
				ibSelect = mibKeypadKeypad_land;
			break;
		default:
			break;
		}
		
		if(ibSelect != null)
			ibSelect.setSelected(true);
	}
	
	public void setVisibility(int aVisibility)
	{
		
		mContainer.setVisibility(aVisibility);
	} 
	
	public void setOnSheetKeypadListener(OnSheetKeypadListener aListener)
	{
		mListener = aListener;
	}
	
	/**
	 * Also cancels a running repeat-delete task, so held-down deletes do not carry over to the new
	 * edit box.
	 */
	public void setEditText(EditText aEditText)
	{
		mEditText = aEditText;
		clearAllTasks();
	}
	
	/**
	 * Reflects only the container's visibility, not whether the frame has a child or the system
	 * keyboard is up.
	 */
	public boolean isShowing()
	{
		return mContainer.getVisibility() == View.VISIBLE ? true : false;
	}
	
	public void setKeypadBeforeStatus(SheetKeypadStatus aStatus)
	{
		mBeforeStatus = aStatus;
	}
	
	/**
	 * With preference 19 off, every requested status, None included, is stored as Android.
	 */
	public void setKeypadStatus(SheetKeypadStatus aStatus)
	{
		if ( RuntimeConfig.getInstance().getBooleanPreference(mActivity, 19, false) ==  false )
		{
			mStatus = SheetKeypadStatus.eStatus_Android;
		}
		else
		{
			mStatus = aStatus;
		}					
	}
	
	public SheetKeypadStatus getBeforeKeypadStatus()
	{
		return mBeforeStatus;
	}
		
	public SheetKeypadStatus getKeypadStatus()
	{
		return mStatus;
	}
	
	/**
	 * Example: after requestHide both statuses are None. requestShow turns the status into
	 * Android, and because before is still None it calls hideKeypad(None), which does nothing,
	 * then shows the system keyboard. With preference 19 off it always re-shows.
	 */
	public void requestShow(EditText focusedEditText)
	{
		setEditText(focusedEditText);
		
		if ( mStatus == SheetKeypadStatus.eStatus_None )
		{
			setKeypadStatus(SheetKeypadStatus.eStatus_Android);
		}

		boolean bUseCustomKeypad = RuntimeConfig.getInstance().getBooleanPreference(mActivity, 19, false);
		if ( mStatus != mBeforeStatus || bUseCustomKeypad == false )
		{
			hideKeypad(mBeforeStatus);
			showKeypad(this.getKeypadStatus());
		}
	}
	
	/**
	 * Hides both selector bars. It restores the action bar and re-enables the add-sheet button
	 * only when the function popup is not showing.
	 */
	public void requestHide(EditText focusedEditText)
	{
		if(mInputLayout.getVisibility() == View.VISIBLE)
			mInputLayout.setVisibility(View.GONE);
		if(mInputLayout_land.getVisibility() == View.VISIBLE)
			mInputLayout_land.setVisibility(View.GONE);
		
		if(mActivity.IsFunctionPopupShow() == false) {
			mActivity.getMainActionBar().show();
			mActivity.functionMenuShow(false);
			if(mActivity.getSheetBar() != null) {
				if(mActivity.getSheetBar().getAddSheetBtn() != null)
					mActivity.getSheetBar().getAddSheetBtn().setEnabled(true);
			}
		}
		
		// This must run before the statuses are reset, because hideKeypad picks what to hide from
		// the status it is given.
		hideKeypad(this.getKeypadStatus());
		
		if (mPopup != null && mPopup.isShowing())
			mPopup.dismiss();
		
		// The new edit box is stored after the old keypad is hidden, since hiding the system
		// keyboard uses the old box's window token.
		setEditText(focusedEditText);
		setKeypadBeforeStatus(SheetKeypadStatus.eStatus_None);
		setKeypadStatus(SheetKeypadStatus.eStatus_None);
		setVisibility(View.GONE);		
	}

	/**
	 * Returns false for None and for unhandled values, true once the chosen keypad is scheduled.
	 * Removing pending callbacks first stops a quick earlier switch from attaching a stale layout
	 * or popping up the keyboard.
	 */
	public boolean showKeypad(SheetKeypadStatus aStatus)
	{
		if (aStatus == SheetKeypadStatus.eStatus_None)
			return false;

		if ( m_oKeypadShowHandler != null ) m_oKeypadShowHandler.removeCallbacksAndMessages(null);
		
		if(mActivity.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			mInputLayout.setVisibility(View.VISIBLE);
			mInputLayout_land.setVisibility(View.GONE);
		} else {				
			mInputLayout.setVisibility(View.GONE);
			mInputLayout_land.setVisibility(View.VISIBLE);
		}
		
		mActivity.getMainActionBar().hide();
		mActivity.functionMenuShow(true);
		setVisibility(View.VISIBLE);
		clearSelection();
		setSelection(getKeypadStatus());
		// The frame is emptied before the delayed add, so the add's empty-frame check passes for
		// this request.
		if(mImeLayout.getChildCount() > 0)
			mImeLayout.removeAllViews();
		// Recreates both layouts, so the instance posted below is always a fresh one.
		invalidate();
		
		switch (aStatus)
		{
		case eStatus_Number:
			if ( m_oKeypadShowHandler != null )
			{
				// After 250 ms the layout is added only if the frame is still empty, so a second
				// show cannot leave two layouts in the frame.
				m_oKeypadShowHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(mImeLayout.getChildCount() == 0)
							mImeLayout.addView(mKeyNumberLayout);
					}
				}, 250);
			}
			break;
		case eStatus_Text:
			if ( m_oKeypadShowHandler != null )
			{
				m_oKeypadShowHandler.postDelayed(new Runnable() {		
					@Override
					public void run() {
						if(mImeLayout.getChildCount() == 0)
							mImeLayout.addView(mKeyTextLayout);
					}
				}, 250);
			}
			break;
		case eStatus_Android:
			// Requires a non-null mEditText. Focus is requested so showSoftInput has a focused
			// view when it runs 50 ms later.
			if(!mEditText.isFocused()) {
				mEditText.requestFocus();
			}
			
			if ( m_oKeypadShowHandler != null )
			{
				m_oKeypadShowHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mImm.showSoftInput(mEditText, 0); 
					}
				}, 50);
			}
			break;
		default:
			return false;
		}
		return true;
	}
	
	/**
	 * Returns true when something was hidden. Hiding the system keyboard needs the edit box's
	 * window token, so it returns false when no box is set. Number and Text return true even if
	 * the frame was already empty.
	 */
	public boolean hideKeypad(SheetKeypadStatus aStatus)
	{
		boolean bResult = false;
				
		switch (aStatus)
		{
		case eStatus_Android:
		{
			if ( mEditText != null )
			{
				mImm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
				bResult = true;
			}
			break;
		}
		case eStatus_Number:
		case eStatus_Text:
		{
			if(mImeLayout.getChildCount() > 0)
			{
				mImeLayout.removeAllViews();
			}
			bResult = true;
			break;
		}
		case eStatus_None:
			break;
		
		default:
			break;
		}
		return bResult;
	}
	
	/**
	 * Dismisses the popup and swaps each existing layout for a new one wired back to this
	 * listener. A layout that was nulled by finalizeSheetKeypad stays null.
	 */
	public void invalidate()
	{
		if (mPopup != null && mPopup.isShowing())
			mPopup.dismiss();
		
		if(mKeyNumberLayout != null)
		{
			mKeyNumberLayout = null;
			mKeyNumberLayout = new SheetKeypadNumberLayout(mActivity);
			mKeyNumberLayout.setOnFunctionKeyClickListener(this);
		}
		if(mKeyTextLayout != null)
		{
			mKeyTextLayout = null;
			mKeyTextLayout = new SheetKeypadTextLayout(mActivity);	
			mKeyTextLayout.setOnFunctionKeyClickListener(this);
		}
	}
	
	@Override
	public void OnKeyClick(KeypadItem item)
	{
		if (mEditText != null)
		{
			String aValue;
			switch (item.mType)
			{
			// When the action bar is visible, the function edit and the inline edit are both
			// emptied before inserting.
			case 0:	// string key
				if(mActivity.getMainActionBar().isVisible()) {
					mActivity.getFunctionEdit().setText("");
					mActivity.getInlineEdit().setText("");
				}
				// Default Function
				onClickInsertKey(item.mValue);
				break;
				
			case 6:	// format keys
			case 7:
			case 9:
			case 10:
				if (mListener != null)
					mListener.OnKeypadFormat(item);
				break;
				
			// Example: "12" becomes "-12" and "-12" becomes "12". An empty box is left as it is.
			case 4:	// sign key
				if (mEditText.getText().length() == 0)
					break;
				boolean isNegative = mEditText.getText().charAt(0) == '-' ? true : false;
				if (isNegative)
					mEditText.getText().delete(0, 1);
				else
					mEditText.getText().insert(0, "-");
				break;
				
			case 1:	// delete key
				onClickDeleteKey();
				break;
			
			// Only the values "+" and "&" are passed to the text layout; other values are ignored.
			case 3:	// toggle key
				aValue = item.mValue;					
				if(aValue.equals("+") || aValue.equals("&")) {
					if(mKeyTextLayout != null)						
						mKeyTextLayout.toggle(aValue);
				}
				break;
				
			case 11:	// close function keypad
				mActivity.SheetKeypadFunctionDone();
				break;
				
			// Formula selection is turned off before the listener is told about the confirm.
			case 5:	// confirm
				aValue = item.mValue;
				mActivity.setFormulaSelectionEnabled(false);
				if (mListener != null)
					mListener.OnKeypadConfirm(aValue);
				break;
				
			default:
				break;
			}
		}

	}

	/**
	 * Starts the repeating delete only while the finger is still down, as reported by
	 * onKeyTouched. Any earlier task is cancelled first, so only one loop runs at a time.
	 */
	@Override
	public void OnKeyLongClick(KeypadItem item)
	{
		CMLog.d(LOG_TAG, "onKeyLongClick : type : " + item.mType + " , mValue = " + item.mValue);
		if (mEditText != null)
		{
			switch (item.mType)
			{
			case 1:	// delete key
				if (isLongPressed)
				{
					if (mDelTask != null)
						clearAllTasks();
					
					mDelTask = new DeleteAsyncTask();
					mDelTask.execute();
				}
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Covers only the portrait selector buttons, the frame and the two layouts' keys; the
	 * landscape buttons are not changed.
	 */
	public void setKeypadEnable(boolean bEnable)
	{
		if (mibKeypadNum != null)
			mibKeypadNum.setEnabled(bEnable);
		if (mibKeypadText != null)
			mibKeypadText.setEnabled(bEnable);
		if (mibKeypadKeypad != null)
			mibKeypadKeypad.setEnabled(bEnable);
		if (mImeLayout != null)
			mImeLayout.setEnabled(bEnable);
		if (mKeyNumberLayout != null)
			mKeyNumberLayout.setBtnEnable(bEnable);
		if (mKeyTextLayout != null)
			mKeyTextLayout.setBtnEnable(bEnable);
	}

	/**
	 * Other actions, such as ACTION_MOVE, leave isLongPressed unchanged.
	 */
	@Override
	public void onKeyTouched(KeypadItem item, int aAction)
	{		
		
		if (aAction == MotionEvent.ACTION_UP){
			isLongPressed = false;
		}else if (aAction == MotionEvent.ACTION_DOWN){
			isLongPressed = true;
		}
	}
	
	/**
	 * The insert point is the selection start when the box has focus, and the end of the text
	 * otherwise.
	 */
	public void onClickInsertKey(String value)
	{
		if (mEditText == null){
			return;
		}

		String aOrigin = mEditText.getText().toString();		// original string
		int cursorStart;
		
		if(mEditText.hasFocus()){
			cursorStart = mEditText.getSelectionStart();
		}else{
			cursorStart = mEditText.length();
		}
		
		int cursorEnd = mEditText.getSelectionEnd();			// select index end
		String aModifyString = aOrigin;
		
		if (cursorEnd - cursorStart > 0){
			// Text 선택영역이 있을 경우 선택영역을 삭제 후 키패드 입력
			aModifyString = SheetKeypadUtil.getSelectRemoveString(aOrigin, cursorStart, cursorEnd);
		} else {
			// 선택영역이 없을 경우 키패드 입력
			if( mActivity.GetFunctionStatus() == true && mStatus == SheetKeypadStatus.eStatus_Text && 
				 mEditText.hasFocus() == false){
				if(cursorStart > 0 && mEditText.getText().charAt(cursorStart - 1) == ')'){
					cursorStart -= 1;
				}
			} 
		}
		// insert input value
		String aStart = aModifyString.substring(0, cursorStart);
		String aEnd = aModifyString.substring(cursorStart, aModifyString.length());
		String aResult = aStart + value + aEnd;
		
		mEditText.requestFocus();
		mEditText.setText(aResult);
		// Example: "12" with the insert point at 2 and value "3" gives "123" with the caret at 3.
		// When the result is 1024 characters or longer, the caret stays at the insert point
		// instead.
		if(mEditText.getText().length() < 1024)
			mEditText.setSelection(cursorStart + value.length());
		else
			mEditText.setSelection(cursorStart);
	}
 
	/**
	 * With a selection, the text is replaced by the result of removing the range and the caret
	 * moves to its start. Without one, the character before the caret is removed. Empty text or a
	 * caret at 0 changes nothing.
	 */
	public void onClickDeleteKey()
	{
		if (mEditText == null)
			return;
		
		if (mEditText.getText().length() == 0)
			return;
		
		mEditText.requestFocus();
		
		int cursorStart = mEditText.getSelectionStart();
		int cursorEnd = mEditText.getSelectionEnd();
		
		if (mEditText.getText().length() == 0 || (cursorStart != cursorEnd) ){
			String aOrigin = mEditText.getText().toString();		// original string
			String aModifyString = aOrigin;
			
			if (cursorEnd - cursorStart > 0){
				aModifyString = SheetKeypadUtil.getSelectRemoveString(aOrigin, cursorStart, cursorEnd);
			} 

			mEditText.setText(aModifyString);
			mEditText.setSelection(cursorStart);
		} else {
			if(cursorStart == 0)
				return;
			// Example: "123" with the caret at 2 becomes "13", and the editable leaves the caret
			// at 1.
			mEditText.getText().delete(cursorStart - 1, cursorStart);
		}
		
	}
	
	/**
	 * The only repeat-delete task; clearAllTasks cancels it and drops it.
	 */
	DeleteAsyncTask mDelTask;
	
	/**
	 * The background loop publishes a progress update every 70 ms while isLongPressed is true.
	 * Each update runs onClickDeleteKey on the UI thread. The loop ends only when isLongPressed
	 * turns false.
	 */
	public class DeleteAsyncTask extends AsyncTask<Void, Void, String>
	{
		private static final int DELAY_TIME = 70;
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params)
		{
			while (isLongPressed)
			{
				publishProgress();
				SystemClock.sleep(DELAY_TIME);
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Void... values)
		{		
			onClickDeleteKey();
			super.onProgressUpdate(values);			
		}
		
		@Override
		protected void onPostExecute(String result)
		{	
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Cancels the task only while it is RUNNING, but always drops the reference so a new task can
	 * be started.
	 */
	private void clearAllTasks()
	{
		if (mDelTask != null)
		{
			if (mDelTask.getStatus() == AsyncTask.Status.RUNNING)
				mDelTask.cancel(true);
			mDelTask = null;
		}
	}
	
	public boolean isMenuSelected()
	{
		return bMenuSelected;
	}
	
	public void setMenuSelected(boolean a_bSelected)
	{
		bMenuSelected = a_bSelected;
	}
	
	/*************************************************************************************
	 * Child Classes
	 ************************************************************************************/
	private Handler softInputHandler = new Handler()
	{		
		@Override
		public void handleMessage(Message aMessage)
		{			
		}
	};
		
	/**
	 * Only logs which of the four soft-input result codes arrived; any other code is ignored.
	 */
	public class SoftInputResultReceiver extends ResultReceiver
	{
		public SoftInputResultReceiver()
		{
			super(softInputHandler);
		}
		
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData)
		{
		    super.onReceiveResult(resultCode, resultData);
	        switch (resultCode) {
	            case InputMethodManager.RESULT_SHOWN:
	                CMLog.d("keypad_dev", "[SheetKeypad] InputMethodManager.RESULT_SHOWN");
	                break;

	            case InputMethodManager.RESULT_HIDDEN:
	                CMLog.d("keypad_dev", "[SheetKeypad] InputMethodManager.RESULT_HIDDEN");
	                break;

	            case InputMethodManager.RESULT_UNCHANGED_SHOWN:
	                CMLog.d("keypad_dev", "[SheetKeypad] InputMethodManager.RESULT_UNCHANGED_SHOWN");
	                break;

	            case InputMethodManager.RESULT_UNCHANGED_HIDDEN:
	                CMLog.d("keypad_dev", "[SheetKeypad] InputMethodManager.RESULT_UNCHANGED_HIDDEN");
	                break;
	        }			
		}
	}
	
	/**
	 * Returns the current instance, which the next showKeypad replaces, so a caller must fetch it
	 * again after a switch.
	 */
	public LinearLayout getNumberKeypadLayout()
	{
		return mKeyNumberLayout;
	}
	
	public LinearLayout getFunctionKeypadLayout()
	{
		return mKeyTextLayout;
	}
	
	/**
	 * Returns the selector layout for the current orientation, the same one showKeypad makes
	 * visible.
	 */
	public RelativeLayout getInputSelectorLayout()
	{
		if(mActivity.getOrientation() == Configuration.ORIENTATION_PORTRAIT)
			return mInputLayout;	
		else
			return mInputLayout_land;
	}
	
	/**
	 * Each of its three buttons dismisses the popup, marks the menu as selected and calls the
	 * outer changeKeypad.
	 */
	public class SheetKeypadPopupWindow extends PopupWindow
	{
		private Activity mActivity = null;
		private View mAnchor = null;
		
		ImageButton mibNum;
		ImageButton mibText;
		ImageButton mibKeypad;
		
		/**
		 * Used only to highlight a button in preShow; showKeypadSelectPopup sets it before each
		 * show.
		 */
		private SheetKeypadStatus mStatus = SheetKeypadStatus.eStatus_None;
		
		public SheetKeypadPopupWindow(Activity aActivity, View aAnchor)
		{
			mActivity = aActivity;
			mAnchor = aAnchor;
			onCreate();
			onCreateView();
		}

		private void onCreate()
		{
			// Being focusable and outside-touchable with a background set lets a tap outside close
			// the popup.
			setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			Drawable background = citrix.android.app.Activity.getResources(mActivity).getDrawable(R.drawable.popover_bg);
			setBackgroundDrawable(background);

			setFocusable(true);
			setTouchable(true);
			setOutsideTouchable(true);
		}
		
		private void onCreateView()
		{
			View view = null;
			LayoutInflater inflater = (LayoutInflater)citrix.android.app.Activity.getSystemService(mActivity, Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.keypad_popup, null);
			mibNum = (ImageButton) citrix.android.view.View.findViewById(view, R.id.ibKeyPadNumber);
			mibText = (ImageButton) citrix.android.view.View.findViewById(view, R.id.ibKeyPadText);
			mibKeypad = (ImageButton) citrix.android.view.View.findViewById(view, R.id.ibKeyPadKeypad);
			
			mibNum.setOnClickListener(mClickListener);
			mibText.setOnClickListener(mClickListener);
			mibKeypad.setOnClickListener(mClickListener);
			
			setContentView(view);
		}
		

		OnClickListener mClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if (isShowing())
					dismiss();				
				// change keypad type
				bMenuSelected = true;
				// Any view other than the three popup buttons throws IllegalStateException.
				SheetKeypadStatus aChangeStatus = SheetKeypadStatus.eStatus_None;
				if(v.equals(mibNum))
					aChangeStatus = SheetKeypadStatus.eStatus_Number;
				else if(v.equals(mibText))
					aChangeStatus = SheetKeypadStatus.eStatus_Text;
				else if(v.equals(mibKeypad))
					aChangeStatus = SheetKeypadStatus.eStatus_Android;
				else
					throw new IllegalStateException("CurStatus is : " + mStatus + ", but not exist status call !");
				
				changeKeypad(aChangeStatus);
			}
		};
		
		/**
		 * set current keypad status
		 */
		public void setCurrentStatus(SheetKeypadStatus aStatus)
		{
			mStatus = aStatus;
		}
		
		/**
		 * Clears all three buttons first, so only the current status is highlighted; None leaves
		 * all three unselected.
		 */
		public void preShow()
		{
			// set current selected status image
			mibKeypad.setSelected(false);
			mibNum.setSelected(false);
			mibText.setSelected(false);
			
			switch (mStatus)
			{
			case eStatus_Number:
				mibNum.setSelected(true);
				break;
			case eStatus_Text:
				mibText.setSelected(true);
				break;
			case eStatus_Android:
				mibKeypad.setSelected(true);
				break;
			default:
				break;
			}
		}
		
		public void show()
		{
			preShow();
			// Drops down from the anchor's lower-left corner with no offset.
			showAsDropDown(mAnchor, 0, 0);	
			update();
		}
	}
	
	/**
	 * The popup is built once, so the activity and anchor passed on later calls are ignored. Each
	 * call toggles it: a showing popup is dismissed, and a hidden one is shown with the current
	 * status highlighted.
	 */
	public void showKeypadSelectPopup(Activity aActivity, View aAnchor)
	{
		if (mPopup == null)
		{
			mPopup = new SheetKeypadPopupWindow(aActivity, aAnchor);
		}
		
		if (mPopup.isShowing()){
			mPopup.dismiss();
		} else {
			mPopup.setCurrentStatus(this.getKeypadStatus());
			mPopup.show();			
		}
	}
}
