package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.command.message.ChangeModeMessage;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.FilterCommandMessage;
import com.privenex.broadcast.command.message.HIDActionMessage;
import com.privenex.broadcast.command.message.MarkerOptionMessage;
import com.privenex.broadcast.command.message.OrientationMessage;
import com.privenex.broadcast.command.message.PageMoveMessage;
import com.privenex.broadcast.command.message.PenPositionMessage;
import com.privenex.broadcast.command.message.PointerEventMessage;
import com.privenex.broadcast.command.message.PointerOptionMessage;
import com.privenex.broadcast.command.message.ResolutionMessage;
import com.privenex.broadcast.command.message.ViewPositionMessage;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.marker.MarkerColorImageView;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener,
															   			  EvListener.ViewerListener,
															   			  EvGestureCallback,
															   			  EvPrintHelper.OnPrintListener,
															   			  EvGestureCallback.msg,
															   			  E, E.EV_DOCTYPE, E.EV_VIEW_MODE,
															   			  E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO,
															   			  E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE,
															   			  E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE,
															   			  E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType,
															   			  E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT,
															   			  E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
	/**
	 * @brief		layout & control value
	 */
	protected EvBaseView			mView;
	protected MainLinearLayout		mMainLinearLayout;

	public EvInterface				mEvInterface;

	private EditText mFindText;	// find text box
	private EditText mReplace_OrgTxt, mReplace_DstTxt;	// replace text box

	/**
	 * @brief		Application use value
	 */
	protected int					mInternalCmdType;			// internal command type
	
	/**
	 * @brief		Print value
	 */
	public EvPrintHelper			mEvPrintHelper;

	/**
	 * @brief		Broadcast Rolling Paper value
	 */
	protected boolean				m_bBroadcastMode;			// broadcast mode flag (true : broadcasting, false : normal mode)
	protected boolean				m_bBroadcastMaster;			// broadcast master flag
	protected boolean				m_bBroadcastSingle;			// broadcast single mode flag
	protected boolean				m_bBroadcastChange;			// broadcast mode change
	protected boolean				m_bBroadcastMasterEnd;		// broadcast master end flag
	public int						m_nEdgeWidth;
	public int						m_nEdgeHeight;
	private LinearLayout			mLayoutImageMode;			// pen draw setting layout
	private ImageView				mImageSettings;				// image view mode - settings
	private ImageView				mImageEraser;				// image view mode - eraser
	private ImageView				mImageEraseAll;				// image view mode - erase all
	private ImageButton				mBtnBluetooth;				// action bar for bluetooth
	private ImageButton				mBtnChange;					// action bar for change
	private ImageButton				mBtnSave;					// action bar for save
	private ImageButton				mBtnAlone;					// action bar for alone
	private ImageButton				mBtnClose;					// action bar for close

	/**
	 * @brief		Syncfile use value
	 */
	protected int					mSyncFileServiceType;

	/**
	 * @brief		Dictionary Panel value
	 */
	protected DictionaryPanelMain	m_DictionaryPanel;

	/**
	 * @brief		Copy & Paste value
	 */
	protected EvClipboardHelper		mClipBoard;

	/**
	 * @brief		Foreground/Background Flag
	 */
	private boolean isOfficeFocused;

	/**
	 * @brief		Pen draw mode value
	 */
	private ImageView				mNormalMode;
	private ImageView				mPointerMode;
	private ImageView				mPenDrawMode;

	private int						mPointerColor;

	private PointerDrawView			mPointerView;

	/**
	 * @brief		resume value
	 */
	protected int					mBroadcastMode;
	private int						mLastPosX;
	private int						mLastPosY;
	private int						mLastWidth;

    private AlertDialog mConnectDialog;
    private ProgressDialog mProgressDialog;
    private String mConnectMessage;
    Toast mToast; // reused toast instance

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- button click handling -->
	// ///////////////////////////////////////////////////////////////////////////

	public void onButtonClick(View view)
	{
		if(view == mLayoutImageMode)
		{
			// From mode 6 the layout returns to mode 4; from any other mode it goes to mode 1.
			if(mBroadcastMode == 6)
				setBroadcastMode(4);
			else
				setBroadcastMode(1);
		}
		else if(view == mNormalMode)
			setBroadcastMode(0);
		else if(view == mPointerMode)
			setBroadcastMode(2);
		else if(view == mPenDrawMode)
			setBroadcastMode(4);
		else if(view instanceof MarkerColorImageView)
		{
			// Deselect the previous color first so only one marker shows as selected; there may be
			// none yet.
			MarkerColorImageView markerColorBack = getPointerColor();
			if( markerColorBack != null )
				markerColorBack.setSelected(false);

			MarkerColorImageView markerColor = (MarkerColorImageView)view;
			mPointerColor = markerColor.getColor();
			view.setSelected(true);

			// Picking a color always switches to mode 2.
			setBroadcastMode(2);
		}
		else if(view == mImageSettings)
		{
			// Settings reacts only in modes 2, 4 and 6; other modes ignore the tap.
			switch(mBroadcastMode)
			{
				case 2:		setBroadcastMode(3);		break;
				case 4:
				case 6:		setBroadcastMode(5);			break;
			}
		}
		else if(view == mImageEraser)
			setBroadcastMode(6);
		else if(view == mImageEraseAll)
		{
			// Erase locally first, then tell the connected devices, then return to mode 4.
			mEvInterface.IInfraPenAllErase();
			ServerCommandManager.getInstance().sendEraseAll();
			setBroadcastMode(4);
		}
		else if(view == mBtnBluetooth)
		{
			// Discovery is requested only while the button is not selected.
			if(mBtnBluetooth.isSelected() == false)
				setDiscoverableBluetooth();
		}
		else if(view == mBtnChange)
		{
			// A modified document first shows dialog 24. The change flag set here also makes
			// applyRemoteCommands stop applying commands.
			if(mEvInterface.IDocumentModified_Editor() == true)
			{
				m_bBroadcastChange = true;
				showDialog(24);
			}
			else
				onChangeDocument();
		}
		else if(view == mBtnSave)
		{
			if (this instanceof EvBaseEditorActivity) {
				((EvBaseEditorActivity)this).OnSave(null);
			} else
			if (this instanceof PDFViewerActivity) {
				((PDFViewerActivity)this).OnSave();
			}
		}
		else if(view == mBtnAlone)
		{
			changeSingleMode();
		}
		else if(view == mBtnClose)
		{
			onEndBroadcast();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- disconnect alert dialog -->
	// ///////////////////////////////////////////////////////////////////////////

	private void showConnectDialog()
	{
		// The two-argument builder with a theme exists only from Honeycomb on; older devices use
		// the default theme.
		mConnectDialog = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this))
			.setMessage(mConnectMessage)
			.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// OK retries the socket and shows a cancelable progress dialog in the
					// meantime.
					ClientCommandManager.getInstance().reconnectSocket();
					startProgress();
				}
			})
			.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Cancel marks the master end before ending the broadcast, which also stops
					// remote command handling.
					m_bBroadcastMasterEnd = true;
					onEndBroadcast();
				}
			})
			.setCancelable(false).create();

		mConnectDialog.setCanceledOnTouchOutside(false);
		mConnectDialog.show();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- reconnect process dialog -->
	// ///////////////////////////////////////////////////////////////////////////

	private void startProgress()
	{
		mProgressDialog = ProgressDialog.show(this, "", Activity.getString(this, R.string.bc_msg_progress_connect), true, true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		// Cancelling the progress dialog with back ends the broadcast the same way as the Cancel
		// button.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog) {
				m_bBroadcastMasterEnd = true;
				onEndBroadcast();
			}
		});
		mProgressDialog.show();
	}

	private void stopProgress()
	{
		if(mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		// Cleared even when not showing, so a second call does nothing.
		mProgressDialog = null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- external Command Apply Process -->
	// ///////////////////////////////////////////////////////////////////////////

	public void applyRemoteCommands()
	{
		// Drains every queued remote command in one call; the loop ends when the queue returns
		// null.
		while(true)
		{
			CommandMessageResponse command = ClientCommandManager.getInstance().getCommand();
			if(command == null)
				break;
			// Stop draining once the engine is gone or a document change or master end is pending;
			// the command already taken in this pass is not applied.
			if(mEvInterface == null || m_bBroadcastChange || m_bBroadcastMasterEnd )
				break;
			switch(command.getCommandType())
			{
				case 10:	// page move
					{
						PageMoveMessage pageMove = new PageMoveMessage();
						pageMove.convertStrToObj(command.getCommandValueString());

						if( this instanceof SheetEditorActivity ){
							// Only the sheet editor handles page moves, and only for page numbers
							// above 0.
							if (pageMove.getPageNumber() > 0 )
								mEvInterface.IMovePage(6, pageMove.getPageNumber() );
						}
					}
					break;
				case 11:	// change mode
					{
						ChangeModeMessage changeMode = new ChangeModeMessage();
						changeMode.convertStrToObj(command.getCommandValueString());
						onChangeBroadcastMode(changeMode.getMode());
					}
					break;
				case 12:	// marker option
					{
						MarkerOptionMessage markerOption = new MarkerOptionMessage();
						markerOption.convertStrToObj(command.getCommandValueString());
						setPenDrawMode(markerOption.getMode(), markerOption.getThickness(), markerOption.getColor(), markerOption.getTransparency());
					}
					break;
				case 13:	// HID action
					{
						HIDActionMessage hidAction = new HIDActionMessage();
						hidAction.convertStrToObj(command.getCommandValueString());
						// Map remote coordinates to local resolution and zoom before the edge
						// offsets are added.
						hidAction.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						mEvInterface.IHIDAction(hidAction.getAction(), hidAction.getX() + m_nEdgeWidth, hidAction.getY() + m_nEdgeHeight,  0, hidAction.getTime(), hidAction.getPressLevel());
					}
					break;
				case 14:	// pen position
					{
						PenPositionMessage penPosition = new PenPositionMessage();
						penPosition.convertStrToObj(command.getCommandValueString());
						penPosition.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						int[] x = penPosition.getX();
						int[] y = penPosition.getY();
						int nCount = penPosition.getCount();
						if(x == null || y == null || nCount <= 0)
							break;
						// Clamp the count to both array lengths, so the offset loop and the engine
						// never read past a short x or y array even if the message reports a
						// larger count.
						nCount = Math.min(nCount, Math.min(x.length, y.length));
						if((m_nEdgeWidth != 0) || (m_nEdgeHeight != 0))
						{
							for(int i = 0 ; i < nCount ; i++)
							{
								x[i] += m_nEdgeWidth;
								y[i] += m_nEdgeHeight;
							}
						}
						mEvInterface.ISetPenPosition(x, y, penPosition.getTime(), penPosition.getPressLevel(), nCount);
					}
					break;
				case 15:	// pointer option
					{
						PointerOptionMessage pointerOption = new PointerOptionMessage();
						pointerOption.convertStrToObj(command.getCommandValueString());
						mPointerColor = pointerOption.getColor();
					}
					break;
				case 16:	// pointer event
					{
						PointerEventMessage pointerEvent = new PointerEventMessage();
						pointerEvent.convertStrToObj(command.getCommandValueString());
						pointerEvent.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						MotionEvent event = MotionEvent.obtain(0, 0, pointerEvent.getAction(), pointerEvent.getX(), pointerEvent.getY(), 0);
						event.setAction(pointerEvent.getAction());
						// The location is overridden with edge-offset coordinates; the values
						// passed to obtain are replaced.
						event.setLocation(pointerEvent.getX() + m_nEdgeWidth, pointerEvent.getY() + m_nEdgeHeight);
						mPointerView.onTouch(event);
					}
					break;
				case 17:	// erase all
					{
						mEvInterface.IInfraPenAllErase();
					}
					break;
				case 18:	// screen orientation
					{
						OrientationMessage orientaion = new OrientationMessage();
						orientaion.convertStrToObj(command.getCommandValueString());
						setOrientation(orientaion.getOrientation());
					}
					break;
				case 19:	// view position
					{
						ViewPositionMessage viewPosition = new ViewPositionMessage();
						viewPosition.convertStrToObj(command.getCommandValueString());
						setViewPosition(viewPosition.getPosX(), viewPosition.getPosY(), viewPosition.getWidth());
					}
					break;
				case 21:	// filter command
					{
						FilterCommandMessage message = new FilterCommandMessage();
						message.convertStrToObj(command.getCommandValueString());
						
						// Only the sheet editor applies filters; the filter menu list is updated
						// before the filter command runs.
						if( this instanceof SheetEditorActivity ){
							mEvInterface.ISheetAutoFilterMenuListUpdate(message.getIndexedCell());
							mEvInterface.ISheetFilterCommand(message.getIndexedCell(), message.getFixedItem(), message.getCommandString());
						}
						break;
					}
				case 104:	// resolution
					{
						ResolutionMessage resolution = new ResolutionMessage();
						resolution.convertStrToObj(command.getCommandValueString());
						ClientCommandManager.getInstance().setServerResolution(resolution.getWidth(), resolution.getHeight()); 
					}
					break;
				case 106:	// connection closed
					{
						// Closed and exception events are ignored once the client is no longer
						// running, so only the first one ends the broadcast.
						if(ClientCommandManager.getInstance().isRunning())
						{
							Toast.makeText(this, R.string.bc_err_connection_closed, Toast.LENGTH_SHORT).show();
							m_bBroadcastMasterEnd = true;
							onEndBroadcast();
						}
					}
					break;
				case 107:	// connection exception
					{
						if(ClientCommandManager.getInstance().isRunning())
						{
							Toast.makeText(this, R.string.bc_err_connection_except, Toast.LENGTH_SHORT).show();
							m_bBroadcastMasterEnd = true;
							onEndBroadcast();
						}
					}
					break;
				case 108:	// connection timeout
					{
						if(ClientCommandManager.getInstance().isRunning())
						{
							// A timeout sets the change flag instead of the master-end flag and
							// pauses the client rather than stopping it.
							m_bBroadcastChange = true;
							ClientCommandManager.getInstance().pauseClient();
							onEndBroadcast();
						}
						break;
					}
					
				default:
					break;
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- private method -->
	// ///////////////////////////////////////////////////////////////////////////

	private void setOrientation(int orientaion)
	{
		// Only 0 and 2 are mapped specially; any other value, including unknown ones, requests
		// portrait.
		if(orientaion == 0)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		else if(orientaion == 2)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * A width of 0 or less is ignored, so the last valid position is kept for setLastPosition.
	 */
	private void setViewPosition(int posX, int posY, int width)
	{
		// width 가 0 보다 큰 경우에만 수행
		if(width > 0)
		{
			mLastPosX = posX;
			mLastPosY = posY;
			mLastWidth = width;
			mEvInterface.IScrollAndFitToWidth(posX, posY, width);
		}
	}

	private int setDiscoverableBluetooth()
	{
		return BluetoothManager.setDiscoverableBluetooth(this, 300);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- protected & public method -->
	// ///////////////////////////////////////////////////////////////////////////

	public void setLastPosition()
	{
		// Replays the last remote view position; nothing happens until a position with a positive
		// width has arrived.
		if(mLastWidth > 0)
			mEvInterface.IScrollAndFitToWidth(mLastPosX, mLastPosY, mLastWidth);
	}

	public boolean isBroadcastMaster()
	{
		return m_bBroadcastMode && m_bBroadcastMaster;
	}

	/**
	 * Any broadcast participant that is not the master counts as a slave.
	 */
	public boolean isBroadcastSlave()
	{
		return m_bBroadcastMode && !m_bBroadcastMaster;
	}

	public boolean isBroadcastSingle()
	{
		// Single mode is checked independently of master or slave.
		return m_bBroadcastMode && m_bBroadcastSingle;
	}

	public boolean isBroadcastPossible()
	{
		// Bit 0x10 of nStatusOP must be clear; the mask yields 16 only when that bit is set.
		// Cloud-synced files (service type 0 or more) also need the cloud broadcast feature.
		return mInternalCmdType != 3 &&
				mInternalCmdType != 2 &&
				mInternalCmdType != 1 &&
				mEvInterface != null &&
				(mEvInterface.IGetBWPOpInfo_Editor().nStatusOP & 0x10) != 16 &&
				(mSyncFileServiceType <= -1 || CMModelDefine.B.USE_CLOUD_BROADCAST());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Until the view has a size this returns early, so isOfficeFocused and the super call are
		// skipped as well.
		if(mView.getWidth()<=0||mView.getHeight()<=0)
			return;
		
		if(hasFocus && mEvInterface != null)
		{
			// The handle and listener are bound again every time focus returns, before the screen
			// size is pushed.
			mEvInterface.SetInterfaceHandleAddress(GetInterfaceHandle());
			setEvListener();
			boolean bLandscape = Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			// no screen change for thumbnail documents
			if((this.getDocExtensionType() != 5) && (this.getDocExtensionType() != 20) && (this.getDocExtensionType() != 38))
			{
				mEvInterface.IChangeScreen(bLandscape ? 1 : 0, mView.getWidth(), mView.getHeight());
			}
		}
		isOfficeFocused = hasFocus;
		super.onWindowFocusChanged(hasFocus);
	}

	public void startPanningMode()
	{
		mView.setActionMode(17);
	}
	
	public void endPanningMode()
	{
		mView.setActionMode(0);
	}
	
	public void onToastMessage(String strText)
	{
		// One toast is reused so a new message replaces the current text instead of queuing
		// another toast.
		if (mToast == null) {
			mToast = Toast.makeText(Activity.getApplicationContext(this), strText, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(strText);
		}
		// Gravity is set again on every call because the reused toast may carry gravity from the
		// other overload.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}

	private void onToastMessage(String strText, int nGravity)
	{
		if (mToast == null) {
			mToast = Toast.makeText(Activity.getApplicationContext(this), strText, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(strText);
		}
		mToast.setGravity(nGravity, 0, 0);
		mToast.show();
	}
	
	public void OnEditPaste()
	{
		if(mClipBoard != null)
			mClipBoard.doPaste(mEvInterface, getDocType(), 0);
	}

	private void hideSoftInputInFindMode()
	{
		InputMethodManager myImm = (InputMethodManager)Activity.getSystemService(this, INPUT_METHOD_SERVICE);

		// The keyboard is hidden only when the find box has focus; focus then goes back to the
		// document view.
		if(mFindText != null && mFindText.isFocused())
			myImm.hideSoftInputFromWindow(mFindText.getWindowToken(), 0);

		if(mView != null && !mView.isFocused())
			mView.requestFocus();
	}

	private void hideSoftInputInFindReplaceMode()
	{
		InputMethodManager myImm = (InputMethodManager)Activity.getSystemService(this, INPUT_METHOD_SERVICE);

		// Only one replace box can hold focus, so at most one hide request is made.
		if(mReplace_OrgTxt != null && mReplace_OrgTxt.isFocused())
			myImm.hideSoftInputFromWindow(mReplace_OrgTxt.getWindowToken(), 0);
		else if(mReplace_DstTxt != null && mReplace_DstTxt.isFocused())
			myImm.hideSoftInputFromWindow(mReplace_DstTxt.getWindowToken(), 0);

		if(mView != null && !mView.isFocused())
			mView.requestFocus();
	}

	private void FindbarSoftInputManager()
	{
		boolean bFindMode = mFindText != null && mFindText.isFocused()? true : false;
		boolean bReplaceMode_Org = mReplace_OrgTxt != null && mReplace_OrgTxt.isFocused() ? true : false;
		boolean bReplaceMode_Dst = mReplace_DstTxt != null && mReplace_DstTxt.isFocused() ? true : false;

		// The disposable IME is shown only when a find or replace box has focus.
		if(!bFindMode && !bReplaceMode_Org && !bReplaceMode_Dst)
			return;

		ImmManager.showDisposableIme(this);
	}
			
	protected void setDeviceResolution()
	{
		EV.FRAME_DETECTION_AREA detArea = mEvInterface.IGetFrameDetectionArea();

		detArea.m_dDeviceDIP = Utils.dipToPx(this, 1);

		// Scale factor relative to a 2 px-per-dip screen, e.g. 3 px per dip gives 1.5, so a margin
		// of 20 becomes 30.
		final double nRatio = detArea.m_dDeviceDIP / 2.0;
		
		detArea.m_nCtrlBoxMargin = (int)(detArea.m_nCtrlBoxMargin * nRatio);

		if(Utils.getDensityDpi(this) == DisplayMetrics.DENSITY_XXHIGH)
			detArea.m_nRotCtrlBoxHeight = 90;
		// On xxhigh density the height is first forced to 90 and then scaled, e.g. 90 * 1.5 = 135.
		detArea.m_nRotCtrlBoxHeight = (int)(detArea.m_nRotCtrlBoxHeight * nRatio);

		detArea.m_nFrameDetectionMargin = (int)(detArea.m_nFrameDetectionMargin * nRatio);
		// The sheet margin is not scaled by the ratio; it is set directly to 20 dip in pixels.
		detArea.m_nSheetDetectionMargin = (int) dipToPx(20);
		detArea.m_nVMLShapeHandlePosMargin = (int)(detArea.m_nVMLShapeHandlePosMargin * nRatio);
		detArea.m_nAdjustHandleDetectionMargin = (int)(detArea.m_nAdjustHandleDetectionMargin * nRatio);
		mEvInterface.ISetFrameDetectionArea(detArea);
	}

	public boolean isKeaboardShown() 
	{
		// Reports false before the main layout exists.
		return mMainLinearLayout != null ? 
									   mMainLinearLayout.isKeaboardShown() 
									   : false;
	}

	//////////////////////////////////////////////////////////////////////////
	// mouse wheel ;
	//////////////////////////////////////////////////////////////////////////

	private void mouseWheelZoomUp()
	{
		EV.CONFIG_INFO   sInfo  = mEvInterface.IGetConfig();
		int   nZoomRatio ;

		// Snap up to the next fixed step, e.g. 11000 goes to 12500; at 40000 or more it jumps
		// straight to the maximum.
		if(sInfo.nZoomRatio < 2500)
			nZoomRatio =  2500;
		else if(sInfo.nZoomRatio < 5000)
			nZoomRatio =  5000;
		else if(sInfo.nZoomRatio < 7500)
			nZoomRatio =  7500;
		else if(sInfo.nZoomRatio < 10000)
			nZoomRatio =  10000;
		else if(sInfo.nZoomRatio < 12500)
			nZoomRatio =  12500;
		else if(sInfo.nZoomRatio < 20000)
			nZoomRatio =  20000;
		else if(sInfo.nZoomRatio < 30000)
			nZoomRatio =  30000;
		else if(sInfo.nZoomRatio < 40000)
			nZoomRatio =  40000;
		else
			nZoomRatio = sInfo.nMaxZoom;

		// Every step is capped at the engine maximum, so a maximum below a step wins.
		if(nZoomRatio > sInfo.nMaxZoom) nZoomRatio = sInfo.nMaxZoom;
		// Skip the engine call when the ratio is already at the target step.
		if(nZoomRatio != sInfo.nZoomRatio )
		{
			mEvInterface.ISetZoom(0, nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
	}

	private void mouseWheelZoomDown()
	{
		EV.CONFIG_INFO   sInfo  = mEvInterface.IGetConfig();
		int   nZoomRatio ;

		// Snap down to the next lower step, e.g. 11000 goes to 10000; at 2500 or less it drops
		// straight to the minimum.
		if(sInfo.nZoomRatio > 30000)
			nZoomRatio =  30000;
		else if(sInfo.nZoomRatio > 20000)
			nZoomRatio =  20000;
		else if(sInfo.nZoomRatio > 12500)
			nZoomRatio =  12500;
		else if(sInfo.nZoomRatio > 10000)
			nZoomRatio =  10000;
		else if(sInfo.nZoomRatio > 7500)
			nZoomRatio =  7500;
		else if(sInfo.nZoomRatio > 5000)
			nZoomRatio =  5000;
		else if(sInfo.nZoomRatio > 2500)
			nZoomRatio =  2500;
		else
			nZoomRatio = sInfo.nMinZoom;

		// A step below the engine minimum is raised to it.
		if(nZoomRatio < sInfo.nMinZoom) nZoomRatio = sInfo.nMinZoom;
		if(nZoomRatio != sInfo.nZoomRatio )
		{
			mEvInterface.ISetZoom(0, nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
	}

	public boolean clearDictionaryPanel()
	{
		boolean bWasModal = false;

		// Returns true only when a visible panel was hidden, so a caller can tell whether anything
		// was closed.
		if(m_DictionaryPanel != null && m_DictionaryPanel.isShown() == true)
		{
			m_DictionaryPanel.hidePanel();
			bWasModal = true;
		}
		return bWasModal;
	}
	
	public boolean isPrintMode()
	{
		// Print mode lasts as long as the print helper exists; onPrintCanceled clears it.
		return mEvPrintHelper != null;
	}	
	
	public void onPrintCanceled()
	{
		if(mEvPrintHelper != null)
		{
			// clear the print flag before cancelling the engine work
			mEvPrintHelper.setPrint(false);
			
			// Restore the initial engine heap size before cancelling the engine work.
			mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
			mEvInterface.ICancel();
			// Cleared before RequestViewerPrint so isPrintMode is already false during that call.
			mEvPrintHelper = null;
			
			RequestViewerPrint();
		}
	}
}
