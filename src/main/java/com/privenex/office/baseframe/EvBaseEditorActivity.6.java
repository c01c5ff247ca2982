package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.ExternalCallManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.word.WordEditorActivity;

public abstract class EvBaseEditorActivity extends EvBaseViewerActivity implements
														EvListener.EditorListener,
														E.EV_BORDER_STYLE,
														E.EV_BORDER_TYPE,
														E.EV_MASK_ATT,
														E.EV_EDIT_OBJECT_TYPE,
														E.EV_WORD_CELL_MERGE_SEP,
														E.EV_CELL_INSERT_DELETE,
														E.EV_CELL_INSERT_MODE,
														E.EV_CELL_DELETE_MODE,
														E.EV_CARET_MARK,
														E.EV_BULLETNUMBER_TYPE,
														E.EV_BULLET_NUMBERING,
														E.EV_PARAGRAPH_ALIGN,
														E.EV_INDENTATION,
														E.EV_REPLACE_TYPE,
														E.EV_ERROR_CODE,
														E.EV_STATUS,
														E.EV_EDIT_CURSOR_MODE,
														E.EV_CLIPBOARD_MODE,
														E.EV_REDO_UNDO,
														E.EV_PARAGRAPH_MASK,
														E.EV_CHART_BAR_TYPE,
														E.EV_SHEET_CHART_SERIES,
														E.EV_SHEET_CHART_LEGEND,
														E.EV_SHEET_CHART_AXIS,
														E.EV_SHEET_CHART_TYPE,
														E.EV_SHEET_CHART_STYLE,
														E.EV_IMAGE_MASK,
														E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT,
														E.EV_ROTATE_TYPE,
														E.EV_PEN_MODE,
														E.EV_SELECT_CELL_MODE,
														E.EV_DOC_TYPE,
														E.EV_FLICK_MODE,
														E.EV_SAVE_OPTION
{
	public boolean		mbTTScheck;
	protected boolean	mBShowIMEAfterScreenChanged	= false;
	RelativeLayout docView;
	private AlertDialog	mProgressDialog;
	private int mShapeNumber;
	private int mLineStyleNumber;

	/**
	 * Handles shortcut keys passed in through message 48. F1, F2 and F12 run regardless of
	 * modifiers, and F5 does too when the document type is 3.
	 */
	protected void processShortCut( KeyEvent event ) {
		// Each modifier becomes a 0/1 flag. Cases that test a flag for 0 reject chords with that
		// extra modifier; the other cases accept any extra modifiers held with Ctrl.
		int nMod_Ctrl = ( event.getMetaState() & KeyEvent.META_CTRL_ON ) != 0 ? 1 : 0;
		int nMod_Shift = ( event.getMetaState() & KeyEvent.META_SHIFT_ON ) != 0 ? 1 : 0;
		int nMod_ALt = ( event.getMetaState() & KeyEvent.META_ALT_ON ) != 0 ? 1 : 0;

		switch( event.getKeyCode() ) {
			case KeyEvent.KEYCODE_1:
				if( nMod_Ctrl != 0 )
					OnActionBarEvent( 119 );
				break;

			case KeyEvent.KEYCODE_2:
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 1 )
					OnActionBarEvent( 9 );
				break;

			case KeyEvent.KEYCODE_3:
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 1 )
					((WordEditorActivity)this).onHeaderFooter();
				break;

			case KeyEvent.KEYCODE_A:
				if( nMod_Ctrl != 0 ) 	mEvInterface.ISelectAll();
				break;

			case KeyEvent.KEYCODE_C:
				if( nMod_Ctrl != 0 ) 	mEvInterface.IEditDocument(1, 0, null);
				break;

			case KeyEvent.KEYCODE_D:
				if( nMod_Ctrl != 0 && !IsViewerMode() ) {
					// For object control types 6, 7, 9 and 15, Ctrl+D goes to the engine. For
					// every other type it is handled only when mDocType is 3.
					switch( getScreenView().mGestureProc.GetObjCtrlType() ) {
					case 6:
					case 7:
					case 9:
					case 15:
						mEvInterface.IEditDocument(5, 0, null);
						break;

					default:
						if(mDocType == 3) { functionOfShortcuts(event); }
						break;
					}
				}
				break;

			case KeyEvent.KEYCODE_F:
				if( nMod_Ctrl != 0 ) 	mMainActionBar.actionFindProc();
				break;

			case KeyEvent.KEYCODE_G:
				if( nMod_Ctrl != 0 && nMod_Shift != 0 && nMod_ALt == 0 && getScreenView().mGestureProc.GetObjCtrlType() == 31 )
					ActivityMsgProc( 38, 0, 0, 0, 0, 0 );
				break;

			case KeyEvent.KEYCODE_H:
				if( nMod_Ctrl != 0 && nMod_ALt == 0 && nMod_Shift == 0 ) {
					if( !IsViewerMode() ) {
						mMainActionBar.actionFindProc();
						// A Handler created with no looper binds to the calling thread's looper.
						// changeFindReplaceMode therefore runs on this thread, not on the polling
						// thread below.
						final Handler tempHandler = new Handler() {
							@Override
							public void handleMessage( Message msg ) {
								changeFindReplaceMode();
								super.handleMessage( msg );
							}
						};
						// wait until the find bar is shown, then switch it to replace mode
						new Thread( new Runnable() {
							@Override
							public void run() {
								// The poll checks every 50 ms, and an interrupt restarts the wait
								// instead of ending it. The thread returns only after it has seen
								// the find bar VISIBLE, and then it posts exactly one message.
								while( true ) {
									int visibility;
									try {
										do {
											Thread.sleep( 50L );
										} while( getFindBar() == null );
										visibility = getFindBar().getVisibility();
									} catch( InterruptedException e ) {
										continue;
									}
									if( visibility == View.VISIBLE ) {
										tempHandler.sendEmptyMessage( 1 );
										return;
									}
								}
							}
						} ).start();
					}
					break;
				}
				if( nMod_Ctrl != 0 && nMod_ALt == 0 && nMod_Shift != 0 && getScreenView().mGestureProc.GetObjCtrlType() == 10 )
					ActivityMsgProc( 39, 0, 0, 0, 0, 0 );
				break;

			case KeyEvent.KEYCODE_K:
				if( nMod_Ctrl != 0 && nMod_Shift == 0 && nMod_ALt == 0 ) {
					int nDocType = getDocType();
					if( nDocType != 1 && nDocType != 3 )
						break;
					EV.HYPERLINK_INFO hyperlink_info = mEvInterface.IGetHyperLinkInfo_Editor();
					// When the caret is on a hyperlink, Ctrl+K opens it and never reaches event
					// 16. Only the listed schemes are opened, compared in lower case, and the
					// lowercased link is what gets passed on.
					if( hyperlink_info != null && hyperlink_info.bUse == 1 ) {
						if( hyperlink_info.szHyperLink != null ) {
							String sLink = hyperlink_info.szHyperLink.toLowerCase();
							if( sLink.startsWith( "http" ) || sLink.startsWith("mailto:") || sLink.startsWith("sms:") || sLink.startsWith("smsto:") || sLink.startsWith("tel:") || sLink.startsWith("telto:") ) {
								ExternalCallManager.runHyperlink( this, sLink );
							}
						}
						break;
					}
					OnActionBarEvent( 16 );
				}
				break;

			case KeyEvent.KEYCODE_M:
				if( nMod_Ctrl != 0 && !IsViewerMode() && mDocType == 3 )
					functionOfShortcuts(event);
				break;

			case KeyEvent.KEYCODE_N:
				if( nMod_Ctrl != 0 )
					mMainActionBar.setModeChange();
				break;

			case KeyEvent.KEYCODE_P:
				if( nMod_Ctrl != 0 )
					OnActionBarEvent( 81 );
				break;

			case KeyEvent.KEYCODE_S:
				// save only when the document is modified
				if( nMod_Ctrl != 0 && ( mEvInterface.IGetBWPOpInfo_Editor().nStatusOP & 0x10 ) == 0x10 ) {
					OnSave( null );
				}
				break;

			case KeyEvent.KEYCODE_V:
				if( nMod_Ctrl != 0 ) 	mEvInterface.IEditDocument(2, 0, null);
				break;

			case KeyEvent.KEYCODE_W:
				if( nMod_Ctrl != 0 && !IsViewerMode() ) {
					// Repeated Ctrl+W presses alternate between events 7 and 65, with mbTTScheck
					// recording which one comes next.
					if( !mbTTScheck ) {
						OnActionBarEvent( 7 );
						mbTTScheck = true;
						break;
					}
					OnActionBarEvent( 65 );
					mbTTScheck = false;
				}
				break;

			case KeyEvent.KEYCODE_X:
				if( nMod_Ctrl != 0 )
					mEvInterface.IEditDocument(0, 0, null);
				break;

			case KeyEvent.KEYCODE_Y:
				if( nMod_Ctrl != 0 )
					mEvInterface.IRedoUndo(0);
				break;

			case KeyEvent.KEYCODE_Z:
				if( nMod_Ctrl != 0 )
					mEvInterface.IRedoUndo(1);
				break;

			case KeyEvent.KEYCODE_F1:
				onHelp();
				break;

			case KeyEvent.KEYCODE_F2: {
				EvObjectProc.OBJECT_INFO info = getScreenView().GetObjectInfo();
				// Object types 2, 7 and 15 act on the centre of the range. Type 4 acts one unit
				// inside the start point, and other types do nothing. Example: start (100,40) and
				// end (301,80) give a centre of (200,60), because integer division truncates.
				if( info.mObjectType != 2 && info.mObjectType != 7 && info.mObjectType != 15 ) {
					if( info.mObjectType == 4 ) {
						mEvInterface.IHIDAction( 3, info.startRangePoint.x + 1, info.startRangePoint.y + 1, 0, 100, 1 );
					}
					break;
				}
				// act on the center of the selected range
				int nCenterX = ( info.startRangePoint.x + info.endRangePoint.x ) / 2;
				int nCenterY = ( info.startRangePoint.y + info.endRangePoint.y ) / 2;
				mEvInterface.IHIDAction( 3, nCenterX, nCenterY, 0, 100, 1 );
				break;
			}

			case KeyEvent.KEYCODE_F5:
				if( mDocType == 3 ) functionOfShortcuts(event);
				break;

			case KeyEvent.KEYCODE_F10:
				if( nMod_Ctrl == 0 && nMod_Shift != 0 && nMod_ALt == 0 && !IsViewerMode() ) {
					getScreenView().mGestureProc.mPopupMenu.show();
				}
				break;

			case KeyEvent.KEYCODE_F12:
				OnSaveAs();
				break;

			default:
				break;
		}
	}


	/**
	 * Messages handled here return 1, and unknown messages return whatever the superclass returns.
	 * Several cases run their own action first and then also forward to the superclass.
	 */
	@Override
	public int ActivityMsgProc (int message, int param1, int param2, int param3, int param4, Object objSender)
	{
		switch (message)
		{
		case 3:
			mView.requestFocus();
			break;

		case 5:
			// The dictionary panel is created at most once, and only when the dictionary feature
			// is enabled.
			if( CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH( this ) && m_DictionaryPanel == null ) {
				if( m_DictionaryPanel == null ) {
					m_DictionaryPanel = new DictionaryPanelMain( this );
				}
				if( mMainActionBar != null ) {
					m_DictionaryPanel.setActionbarHeight( mMainActionBar.getHeight() );
				}
			}

			// This is a one-shot flag. It is cleared on the first message 5 that sees it, whether
			// or not the IME was shown, and that path returns 0 instead of 1.
			if( mBShowIMEAfterScreenChanged ) {
				int bCaret = mEvInterface.IGetCaretInfo_Editor().bCaret;
				if( bCaret == 1
						|| bCaret == 3
						|| bCaret == 2 ){
					ShowIme();
				}
				mBShowIMEAfterScreenChanged = false;
				return 0;
			}
			break;

		case 8:
			NewDocumentMode();
			break;

		case 9: {
			MainActionBar mainActionBar = getMainActionBar();
			if(mainActionBar != null){
				mainActionBar.hidePanel();
			}
			if( getScreenView().mGestureProc.mPopupMenu != null && getScreenView().mGestureProc.mPopupMenu.isShowing() ) {
				getScreenView().mGestureProc.mPopupMenu.dismissAll();
			}

			if( m_DictionaryPanel != null ) {
				m_DictionaryPanel.hidePanel();
			}
			break;
		}

		case 10:
			TemplateDocumetMode();
			break;

		case 11:
			break;

		case 12:
			onEndInsertFreeformShape();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 13:
			onToastMessage( R.string.toastpopup_doubletap_chart );
			break;

		case 14:
			OnDataChart();
			break;

		case 16:
			mEvInterface.ISetFormCopyPaste(0);
			Toast.makeText( this, Activity.getResources(this).getString(R.string.copy_has_done), Toast.LENGTH_SHORT ).show();
			break;
		case 17:
			mEvInterface.ISetFormCopyPaste(1);
			Toast.makeText( this, Activity.getResources(this).getString(R.string.paste_has_done), Toast.LENGTH_SHORT ).show();
			break;

		case 25:
			mEvInterface.ICellMergeSeparate(0, 0, 0);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 26:
			mEvInterface.ICellEqualWidthHeight(1);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 27:
			mEvInterface.ICellEqualWidthHeight(2);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 28:
			mEvInterface.ICaretMark(3, 4);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 29:
			OnSplitCellsActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 31:
			mEvInterface.ICaretMark(3, 2);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 32:
			mEvInterface.ICaretMark(3, 1);
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 33:
			OnInsertImage("replace");
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 34:
			OnResizeObjActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 37:
			OnRotateObjActivity();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 38:
			mEvInterface.ISetFrameGroup(1);
			break;

		case 39:
			mEvInterface.ISetFrameGroup(2);
			break;

		case 40:
			OnInsertCells();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 41:
			OnMaskImage();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 43:
			OnMultiSelection();
			super.ActivityMsgProc( message, param1, param2, param3, param4, objSender );
			break;

		case 48:
			// Message 48 requires objSender to be the KeyEvent being handled.
			processShortCut( (KeyEvent) objSender );
			break;

		case 52:
			CMLog.d( "DEVLOG", "EVBaseEditorActivity eOnInfraPenDrawing" );
			break;

		case 55:
			// The ready flag is cleared before the shape is finished, so a later message 57 is
			// needed to start another hand-drawn shape.
			mbInsertFreeformShapeReady = false;
			mShapeNumber = param1;
			onEndInsertFreeformShape();
			break;

		case 57:
			// only the free form line, free form and polygon shapes are drawn by hand
			if( param1 != 110 && param1 != 111 && param1 != 112 ) {
				// Other shape numbers leave the ready flag and the stored shape and line style
				// unchanged.
				break;
			}
			mbInsertFreeformShapeReady = true;
			mShapeNumber = param1;
			mLineStyleNumber = param2;
			break;

		default:
			return super.ActivityMsgProc(message, param1, param2, param3, param4, objSender);
		}
		return 1;
	}

	private void OnMultiSelection() {
	}
	
	/**
	 * Hides the toolbars and puts both the gesture processor and the engine into cropping mode.
	 * The layout found here is kept in docView.
	 */
	private void OnMaskImage()
	{
		    mMainActionBar.hideAllToolbar();
		    mView.mGestureProc.mIsCroppingMode = true;
		    mEvInterface.ISetCroppingMode(1, 0);
		    
		    docView = (RelativeLayout) findViewById(R.id.docViewLayout);
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args)
	{
		Dialog dlg = null;
		switch (id)
		{
		case 24:
		case 25:
		case 31:
			dlg = onCreateMsgPopup(id);
			break;

		case 11:
			ProgressDialog saveProgressDialog = DlgFactory.getInstance().createSaveProgressDlg(this);
			// Missing args, or a false "SAVE_AS", both give the plain save title.
			if(args != null && args.getBoolean("SAVE_AS")) saveProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_save_as));
			else saveProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_save));
			dlg = saveProgressDialog;
			break;
			
		case 51:
			String pdfPath = new String();
			// The export file path takes priority over the open file path. Only the file name is
			// shown, followed by the progress text.
			if(mstrPdfExportFilePath != null) pdfPath = mstrPdfExportFilePath;
			else pdfPath = mstrOpenFilePath;
			
			pdfPath = FileUtils.getFileName(pdfPath);
			String message = pdfPath + Activity.getResources(this).getString(R.string.dm_progress_pdf_exporting);
			ProgressDialog pdfProgressDialog = DlgFactory.getInstance().createExportToPdfDlg(this);
			pdfProgressDialog.setTitle(Activity.getResources(this).getString(R.string.dm_export_to_pdf));
			pdfProgressDialog.setMessage(message);
			dlg = pdfProgressDialog;
			break;

		case 44:
			ProgressDialog layoutProgressDialog = DlgFactory.getInstance().createPageLayoutProgressDlg(this);
			dlg = layoutProgressDialog;
			break;

	    case 56:
			ProgressDialog autoSaveProgressDialog = DlgFactory.getInstance().createAutoSaveProgressDlg(this);
			autoSaveProgressDialog.setButton(Activity.getResources(this).getString(R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// removeDialog discards the dialog, so the next showDialog(56) builds a fresh
					// one. The engine is then told to cancel the running work.
					removeDialog(56);
					EvInterface.getInterface().ICancel();
				}
			});
			dlg = autoSaveProgressDialog;
			break;

		case 46:
			LayoutInflater layoutInflaterAndroid = (LayoutInflater) Activity.getSystemService(this, LAYOUT_INFLATER_SERVICE);
			View view = layoutInflaterAndroid.inflate(R.layout.print_progress_popup, null);
			TextView selectSpan = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printing);
			selectSpan.setText(Activity.getResources(this).getString(R.string.fm_msg_progress_web_download));
			
			AlertDialog.Builder alertDialogBuilder;
			// The themed Builder constructor exists only from Honeycomb on. Older platforms use
			// the default theme.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				alertDialogBuilder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
			} else {
				alertDialogBuilder = new AlertDialog.Builder(this);
			}
			alertDialogBuilder.setTitle(Activity.getResources(this).getString( R.string.dm_insert_image))
					.setView(view)
					.setOnKeyListener (new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							switch ( keyCode ) {
								// Back closes the dialog through mProgressDialog. Centre and
								// search keys are consumed so they do nothing, and every other key
								// goes to default handling.
								case KeyEvent.KEYCODE_BACK: {
									mProgressDialog.dismiss();
									return true;
								}
								case KeyEvent.KEYCODE_DPAD_CENTER:
								case KeyEvent.KEYCODE_SEARCH:
									return true;
							}
							return false;
						}
					});
			
			// The field keeps the latest dialog built for id 46, so the key listener above can
			// dismiss it. Touches outside the dialog do not cancel it.
			mProgressDialog = alertDialogBuilder.create();
			mProgressDialog.setCanceledOnTouchOutside(false);
			dlg = mProgressDialog;
			break;

		default:
			dlg = super.onCreateDialog(id, args);
		}

		return dlg;
	}

}
