package com.privenex.polarisoffice5.text.main;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import citrix.android.app.Activity;
import citrix.android.content.Context;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.porting.activity.PLActivity;

public class TextEditorActivity extends PLActivity implements View.OnClickListener,
		View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference,
		TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType
{
	private ImageView m_btnFormatIcon;
	private ImageView m_btnUndo;
	private ImageView m_btnRedo;
	private ImageView m_btnFind;
	private ImageView m_btnProperties;
	private ImageView m_btnMenu;

	private ImageView m_btnFindOption;
	private EditText m_edtFindModeSearch;
	private ImageView m_btnFindPrevFind;
	private ImageView m_btnFindNextFind;

	private ImageView m_btnReplaceOption;
	private EditText m_edtReplaceModeSearch;
	private ImageView m_btnReplaceNextFind;
	private ImageView m_btnReplace;
	private EditText m_edtReplaceModeReplaceWord;
	private ImageView m_btnReplaceAll;

	EditCtrl m_EditText;

	private boolean m_bFind_MachCase;
	private boolean m_bFind_MachWholeWord;

	private Handler m_Handler;

	/**
	 * Runs one undo or redo step off the UI thread. The constructor must be called on the UI
	 * thread, because it shows the dialog and marks the editor as loading before start().
	 */
	private class UndoRedoProgress extends Thread {

		private ProgressDialog pd = null;
		private int startPos = -1;
		private int pos = -1;
		private boolean undo = false;

		UndoRedoProgress(boolean a_undo) {
			undo = a_undo;

			pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
			// The dialog cannot be cancelled or touched away, so the editor stays marked as
			// loading until the posted callback clears it.
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			if (undo)
				pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_undo));
			else
				pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_redo));
			pd.show();
			m_EditText.setLoadingProgress(true);
		}

		public void run() {
			// The selection end is read before the step runs, so the view update gets both the old
			// and the new position.
			startPos = m_EditText.getSelectEnd();
			if (undo)
				pos = m_EditText.undo();
			else
				pos = m_EditText.redo();
			// post -> new Runnable
			m_Handler.post(new Runnable() {
				// Runs on the handler's thread. A position of -1 means there is nothing to apply
				// to the view, but the buttons are still refreshed, the dialog dismissed and the
				// loading flag cleared.
				public void run() {
					if (pos != -1)
						m_EditText.undoRedoViewProcess(startPos, pos);
					undoredoStateChange();
					pd.dismiss();
					m_EditText.setLoadingProgress(false);
				}
			});
		}
	}

	/**
	 * 키패드 컨트롤을 컨트롤하는 클래스이다.
	 * 
	 */
	private class TextEditorKeyController {
		/**
		 * 액션바의 매치케이스(match case)의 체크박스를 나타낸다.
		 */
		private CheckBox mCbMatchCase;
		/**
		 * 액션바의 매치홀(match whole words only)워드 체크박스를 나타낸다..
		 */
		private CheckBox mCbMatchWhole;
		/**
		 * 키이벤트를 컨트롤을 컨트롤하는 인터페이스이다.
		 */
		private KeyEventable mKeyEventable;

		/**
		 * Compared against raw key codes. It only drops action bar focus below Ice Cream Sandwich,
		 * where the ALT cases do nothing.
		 */
		private final int LEGACY_KEY_CTRL = 2;
		/**
		 * Same bit as KeyEvent.META_CTRL_ON, kept as a literal so the Ctrl check compiles against
		 * any API level.
		 */
		private final int METAKEY_CTRL_ON = 0x1000;

		/**
		 * One shared listener serves every control. The view fields must already be assigned when
		 * this runs.
		 */
		public TextEditorKeyController() {
			m_btnFormatIcon.setOnKeyListener(onKeyListener);
			m_btnUndo.setOnKeyListener(onKeyListener);
			m_btnRedo.setOnKeyListener(onKeyListener);
			m_btnFind.setOnKeyListener(onKeyListener);
			m_btnProperties.setOnKeyListener(onKeyListener);
			m_btnMenu.setOnKeyListener(onKeyListener);
			m_btnFindOption.setOnKeyListener(onKeyListener);
			m_edtFindModeSearch.setOnKeyListener(onKeyListener);
			m_btnFindNextFind.setOnKeyListener(onKeyListener);
			m_btnReplaceOption.setOnKeyListener(onKeyListener);
			m_btnReplaceNextFind.setOnKeyListener(onKeyListener);
			m_edtReplaceModeSearch.setOnKeyListener(onKeyListener);
			m_btnReplace.setOnKeyListener(onKeyListener);
			m_edtReplaceModeReplaceWord.setOnKeyListener(onKeyListener);
			m_btnReplaceAll.setOnKeyListener(onKeyListener);
		}

		/**
		 * 액션바에 포커스를 설정한다.
		 * 
		 * @param a_isFocus
		 */
		public void setActionBarFocus(boolean a_isFocus) {
			m_btnFind.setFocusable(a_isFocus);
			m_btnProperties.setFocusable(a_isFocus);
			m_btnMenu.setFocusable(a_isFocus);

			m_btnFindOption.setFocusable(a_isFocus);
			m_btnFindPrevFind.setFocusable(a_isFocus);
			m_btnFindNextFind.setFocusable(a_isFocus);
			m_btnUndo.setFocusable(a_isFocus);
			m_btnRedo.setFocusable(a_isFocus);
			m_btnFormatIcon.setFocusable(a_isFocus);

			// While the action bar takes focus the editor gives up both its cursor and its
			// focusability, so arrow navigation cannot fall back into the text. Passing false
			// restores both.
			if (a_isFocus) {
				m_EditText.setCursorVisible(false);
				m_EditText.setFocusable(false);
			} else {
				m_EditText.setCursorVisible(true);
				m_EditText.setFocusable(true);
			}
		}

		/**
		 * 액션바가 포커스 되어있다면 참을 반환한다.
		 * 
		 * @return
		 */
		public boolean isActionBarFocused() {
			// Checks the same set of views that setActionBarFocus toggles.
			return m_btnFind.isFocused()
					|| m_btnProperties.isFocused() || m_btnMenu.isFocused()
					|| m_btnFindOption.isFocused()
					|| m_btnFindPrevFind.isFocused()
					|| m_btnFindNextFind.isFocused() || m_btnUndo.isFocused()
					|| m_btnRedo.isFocused() || m_btnFormatIcon.isFocused();

		}

		/**
		 * 현재 키이벤트 컨트롤러가 가리키고 있는 소유자를 셋팅한다.
		 * 
		 * @param a_view
		 *            키가 눌러진 대상객체가 전달됨
		 */
		private void setKeyEventOwner(View a_view) {
			int id = a_view.getId();
			if (id == R.id.btnUndo) {
				mKeyEventable = new UndoKeyEvent();
			} else if (id == R.id.btnRedo) {
				mKeyEventable = new RedoKeyEvent();
			} else if (id == R.id.btnFind) {
				mKeyEventable = new FindKeyEvent();
			} else if (id == R.id.btnProperties) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.btnMenu) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.tvFormatIcon) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.btnFindOption) {
				mKeyEventable = new FindOptionKeyEvent();
			} else if (id == R.id.edtFind) {
				mKeyEventable = new FindEditKeyEvent();
			} else if (id == R.id.btnFindNextFind) {
				mKeyEventable = new FindNextKeyEvent();
			} else if (id == R.id.btnReplaceOption) {
				mKeyEventable = new ReplaceOptionKeyEvent();
			} else if (id == R.id.edtReplaceFind) {
				mKeyEventable = new ReplaceFindEditKeyEvent();
			} else if (id == R.id.btnReplaceNextFind) {
				mKeyEventable = new ReplaceNextKeyEventable();
			} else if (id == R.id.btnReplace) {
				mKeyEventable = new ReplaceKeyEventable();
			} else if (id == R.id.edtReplace) {
				mKeyEventable = new ReplaceEditKeyEvent();
			} else if (id == R.id.btnReplaceAll) {
				mKeyEventable = new ReplaceAllKeyEventable();
			} else if (id == R.id.llMatchCase) {
				mKeyEventable = new MatchCaseKeyEvent();
			} else if (id == R.id.llMatchWholeWord) {
				mKeyEventable = new MatchWholeKeyEvent();
			}
		}

		private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View a_view, int a_keyCode, KeyEvent a_event) {

				boolean isConsumed = false;

				// ACTION_MULTIPLE and any other action are never consumed.
				if (a_event.getAction() == KeyEvent.ACTION_DOWN) {
					isConsumed = onKeyDown(a_view, a_keyCode, a_event);
				} else if (a_event.getAction() == KeyEvent.ACTION_UP) {
					isConsumed = onKeyUp(a_view, a_keyCode, a_event);
				}
				return isConsumed;
			}

			private boolean onKeyDown(View a_view, int a_keyCode,
					KeyEvent a_keyEvent) {
				// Defaults to consumed. Only the ALT, legacy Ctrl and unmatched keys fall through
				// to normal handling.
				boolean isConsumed = true;

				boolean isCtrlPressed = (a_keyEvent.getMetaState() & METAKEY_CTRL_ON) == METAKEY_CTRL_ON;

				// The owner is replaced only for the ids listed in setKeyEventOwner. For any other
				// view the previous owner keeps handling arrow and Enter keys, so this must run
				// before the switch.
				setKeyEventOwner(a_view);

				switch (a_keyCode) {
				case KeyEvent.KEYCODE_ALT_LEFT:
				case KeyEvent.KEYCODE_ALT_RIGHT:
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						setActionBarFocus(false);
					}
					// The modifier itself is not consumed, so the shortcut it starts still reaches
					// the key-up handler.
					isConsumed = false;
					break;
				case LEGACY_KEY_CTRL:
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						setActionBarFocus(false);
					}
					isConsumed = false;
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
					isConsumed = mKeyEventable.onKeyUp(); // 키업은 종료
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					// 예외처리로 인하여 사용하고 있지 않은 컨트롤러의 키를 서비스하지 않게한다.
					boolean isFroyoKeypad = a_keyEvent.getDeviceId() == 0;
					// Keys from device id 0, or pressed with Ctrl, only give up action bar focus
					// and are consumed without moving focus.
					if (!isCtrlPressed && !isFroyoKeypad) {
						// Leaving the action bar with Down hands focus back to the editor instead
						// of to the next widget.
						if (isActionBarFocused()) {
							setActionBarFocus(false);
							m_EditText.requestFocus();
						} else {
							isConsumed = mKeyEventable.onKeyDown();
						}
					} else {
						setActionBarFocus(false);
					}
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					isConsumed = mKeyEventable.onKeyLeft();
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					isConsumed = mKeyEventable.onKeyRight();
					break;
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
					isConsumed = mKeyEventable.onKeyCode(a_keyCode,
							a_keyEvent.getAction());
					break;
				default:
					isConsumed = false;
				}
				return isConsumed;
			}
		};

		/*
		 * 고려사항 예외처리 (포커스가 없는 상태의 곳에서 키를 입력할 때) 해야 하는상황
		 * 
		 * KEYCODE_DPAD_UP / KEYCODE_DPAD_LEFT / KEYCODE_ALT_LEFT /
		 * KEYCODE_ALT_RIGHT / KEYCODE_CTRL_LEFT / KEYCODE_CTRL_RIGHT
		 * 
		 * KEYCOD_DPAD_DOWN / KEYCODE_DPAD_RIGHT / KEYCODE_DPAD_CENTER /
		 * KEYCODE_ENTER
		 * 
		 * 말할 필요 없이
		 * 
		 * KEYCODE_DPAD_UP = 19 KEYCOD_DPAD_DOWN = 20 KEYCODE_DPAD_LEFT = 21
		 * KEYCODE_DPAD_RIGHT = 22 KEYCODE_DPAD_CENTER = 23 KEYCODE_ENTER = 66
		 * KEYCODE_ALT_LEFT = 57 KEYCODE_ALT_RIGHT = 58 KEYCODE_CTRL_LEFT = 113
		 * KEYCODE_CTRL_RIGHT = 114
		 */

		private boolean onKeyUp(View a_view, int a_keyCode, KeyEvent a_event) {
			// Shortcuts fire on key up and stay unconsumed, so other listeners still see them.
			// Only Center and Enter report the owner's result.
			boolean isConsumed = false;

			boolean isCtrlPressed = (a_event.getMetaState() & METAKEY_CTRL_ON) == METAKEY_CTRL_ON;
			boolean isShiftPressed = (a_event.getMetaState() & KeyEvent.META_SHIFT_ON) == KeyEvent.META_SHIFT_ON;

			setKeyEventOwner(a_view);

			switch (a_keyCode) {
			case KeyEvent.KEYCODE_Y:
				// Undo and redo are started only while their buttons are enabled. Each press
				// starts a new worker thread with its own dialog.
				if (isCtrlPressed && m_btnRedo.isEnabled()) {
					new UndoRedoProgress(false).start();
				}
				break;
			case KeyEvent.KEYCODE_Z:
				if (isCtrlPressed && m_btnUndo.isEnabled()) {
					new UndoRedoProgress(true).start();
				}
				break;
			case KeyEvent.KEYCODE_P:
				if (isCtrlPressed) {
					onPrint();
				}
				break;
			case KeyEvent.KEYCODE_S:
				// Saving only happens when the editor reports unsaved changes.
				if (isCtrlPressed && m_EditText.isChanged()) {
					onSave(null);
				}
				break;
			case KeyEvent.KEYCODE_COMMA:
				// Comma scales down and period scales up. Either one works with Ctrl or with
				// Shift.
				if (isCtrlPressed || isShiftPressed)
					m_EditText.scaleEvent(false);
				break;
			case KeyEvent.KEYCODE_PERIOD:
				if (isCtrlPressed || isShiftPressed)
					m_EditText.scaleEvent(true);
				break;
			case KeyEvent.KEYCODE_F1:
				onHelp();
				break;
			case KeyEvent.KEYCODE_X:
				if (isCtrlPressed && m_EditText.isTextSelection()) {
					m_EditText.onCut();
				}
				break;
			case KeyEvent.KEYCODE_C:
				if (isCtrlPressed && m_EditText.isTextSelection()) {
					m_EditText.onCopy();
				}
				break;
			case KeyEvent.KEYCODE_V:
				if (isCtrlPressed) {
					m_EditText.doPaste();
				}
				break;
			case KeyEvent.KEYCODE_F:
				if (isCtrlPressed) {
					setShowMode(2);
				}
				break;
			case KeyEvent.KEYCODE_H:
				if (isCtrlPressed)
					setShowMode(3);
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				isConsumed = mKeyEventable.onKeyCode(a_keyCode,
						a_event.getAction());
				break;
			case KeyEvent.KEYCODE_A:
				if (isCtrlPressed && m_EditText.isSelectAllSupport()) {
					// Selects from 0 to the current text length. On empty text the selection is
					// (0, 0).
					m_EditText.setSelection(0, m_EditText.getText().length());
				}
				break;
			case KeyEvent.KEYCODE_F10:
				m_EditText.showToastPopup(0.0F, 0.0F);
				break;
			case KeyEvent.KEYCODE_F12:
				showSaveActivity(1);
				break;
			}

			return isConsumed;
		}

		/**
		 * 액션바의 안의 위젯별 키이벤트가 컨트롤 된다.
		 */
		private class KeyEventable {
			protected boolean onKeyLeft() {
				return false;
			}

			protected boolean onKeyRight() {
				return false;
			}

			protected boolean onKeyDown() {
				return true;
			}

			protected boolean onKeyUp() {
				return true;
			}

			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return false;
			}
		}

		private class UndoKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyRight() {
				boolean isConsumed = false;
				if (m_btnRedo.isEnabled()) {
					isConsumed = false;
				} else {
					isConsumed = true;
					m_btnFind.requestFocus();
				}
				return isConsumed;
			}
		}

		private class RedoKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyLeft() {
				// Blocks moving left onto a disabled undo button.
				return !m_btnUndo.isEnabled();
			}
		}

		private class FindKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyLeft() {
				// Skips whichever history buttons are disabled. If redo is enabled, default
				// traversal reaches it. If only undo is enabled, focus goes to it directly. If
				// neither is enabled, focus goes to the format icon.
				boolean isConsumed = true;
				if (!m_btnRedo.isEnabled() && !m_btnUndo.isEnabled()) {
					m_btnFormatIcon.requestFocus();
				} else if (m_btnRedo.isEnabled()) {
					isConsumed = false;
				} else if (m_btnUndo.isEnabled()) {
					m_btnUndo.requestFocus();
				}
				return isConsumed;
			}
		}

		private class FindOptionKeyEvent extends KeyEventable {
			public FindOptionKeyEvent() {
				super();
			}
		}

		private class FindEditKeyEvent extends KeyEventable {
			/**
			 * Center and Enter are swallowed in the search field on both down and up.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			@Override
			protected boolean onKeyRight() {
				// If Previous is enabled, default traversal moves to it. Otherwise focus jumps to
				// Next if that is enabled, or stays put.
				boolean isConsumed = false;
				if (m_btnFindPrevFind.isEnabled()) {
					isConsumed = false;
				} else if (m_btnFindNextFind.isEnabled()) {
					m_btnFindNextFind.requestFocus();
					isConsumed = true;
				} else {
					isConsumed = true;
				}
				return isConsumed;
			}
		}

		private class FindNextKeyEvent extends KeyEventable {
			@Override
			protected boolean onKeyRight() {
				return true;
			}
		}

		private class ReplaceOptionKeyEvent extends KeyEventable {
			public ReplaceOptionKeyEvent() {
				super();
			}

			@Override
			protected boolean onKeyDown() {
				// Down is only allowed when it would reach an enabled Replace button.
				return !m_btnReplace.isEnabled();
			}
		}

		private class ReplaceFindEditKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			@Override
			protected boolean onKeyRight() {
				// Right is blocked unless the Next button of the replace bar is enabled.
				return !m_btnReplaceNextFind.isEnabled();
			}

			@Override
			protected boolean onKeyDown() {
				return false;
			}
		}

		private class ReplaceNextKeyEventable extends KeyEventable {

			@Override
			protected boolean onKeyRight() {
				return true;
			}

			@Override
			protected boolean onKeyDown() {
				// Down is blocked unless Replace All is enabled.
				return !m_btnReplaceAll.isEnabled();
			}
		}

		private class ReplaceKeyEventable extends KeyEventable {

			@Override
			protected boolean onKeyLeft() {
				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class ReplaceAllKeyEventable extends KeyEventable {

			@Override
			protected boolean onKeyRight() {
				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class ReplaceEditKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			@Override
			protected boolean onKeyLeft() {
				// Left and right from the replace field are blocked when the neighbouring button
				// is disabled.
				return !m_btnReplace.isEnabled();
			}

			@Override
			protected boolean onKeyRight() {
				return !m_btnReplaceAll.isEnabled();
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class MatchCaseKeyEvent extends KeyEventable {
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				// The key-down half of Center or Enter is consumed. The box toggles and the click
				// sound plays only on key up, which then goes unconsumed.
				if (a_event == KeyEvent.ACTION_UP) {
					if (true == mCbMatchCase.isChecked()) {
						m_bFind_MachCase = mCbMatchCase.isChecked();
						mCbMatchCase.setChecked(false);
					} else {
						m_bFind_MachCase = mCbMatchCase.isChecked();
						mCbMatchCase.setChecked(true);
					}
					AudioManager audio = (AudioManager) Context
							.getSystemService(Activity
									.getBaseContext(TextEditorActivity.this),
									"audio");
					audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
					return false;
				}
				return true;
			}

			@Override
			protected boolean onKeyDown() {
				return false;
			}
		}

		private class MatchWholeKeyEvent extends KeyEventable {

			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				if (a_event == KeyEvent.ACTION_UP) {
					if (true == mCbMatchWhole.isChecked()) {
						m_bFind_MachWholeWord = mCbMatchWhole.isChecked();
						mCbMatchWhole.setChecked(false);
					} else {
						m_bFind_MachWholeWord = mCbMatchWhole.isChecked();
						mCbMatchWhole.setChecked(true);
					}
					AudioManager audio = (AudioManager) Context
							.getSystemService(Activity
									.getBaseContext(TextEditorActivity.this),
									"audio");
					audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
					return false;
				}

				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}

			@Override
			protected boolean onKeyDown() {
				// Down is consumed, and so stays on this box, only in view modes 1 and 2.
				return getViewMode() == 1
						|| getViewMode() == 2;
			}
		}
	}
}
