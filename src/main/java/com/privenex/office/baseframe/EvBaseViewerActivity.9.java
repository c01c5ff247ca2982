package com.privenex.office.baseframe;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.broadcast.util.BCUtils;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.marker.MarkerModeImageView;
import com.privenex.polarisoffice5.common.marker.MarkerOptionsView;
import com.privenex.polarisoffice5.common.marker.PenDrawOptionsView;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener,
																			EvGestureCallback.msg,
																			E,
																			E.EV_DOCTYPE,
																			E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, 
																			E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType,
																			E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE,
																			E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
	protected EvBaseView mView;
	protected LinearLayout mFindBar;
	protected View mFreeDrawBar;
	protected boolean mbPenDraw;
	protected MarkerOptionsView mFreeDrawOption;
	protected PenDrawOptionsView mPenDrawOption;
	private int mPenType;
	private int mPenSize;
	private int mPenColor;
	protected int mFreeDrawMode;
	public MainActionBar mMainActionBar;
	public EvInterface mEvInterface;
	protected String mstrOpenFilePath;

	public int mDocType;
	private Thread mBroadcastThread;
	protected boolean m_bBroadcastMode;
	protected boolean m_bBroadcastSingle;
	protected boolean m_bBroadcastSave;
	protected boolean m_bBroadcastChange;
	protected LinearLayout mBroadcastTitle;
	protected LinearLayout mBroadcastInfo;
	private MarkerModeImageView mImageMode;
	private LinearLayout mLayoutImageMode;
	private ImageView mImageSettings;
	private ImageView mImageEraser;
	private ImageView mImageEraseAll;
	private ImageButton mBtnBluetooth;
	private ImageButton mBtnChange;
	private ImageButton mBtnSave;
	private ImageButton mBtnAlone;
	private ImageButton mBtnClose;
	private TextView mTextTitleInfo;
	protected int mSyncFileServiceType;
	protected String mSyncAbsolutePath;
	protected String mSyncFileId;
	protected String mSyncFileStorageId;
	protected long mSyncFileUpdatTime;
	protected long mSyncFileSize;
	protected String mSyncFilePath;
	protected String mSyncFileTargetId;
	protected String mSyncFileContentSrc;
	private LinearLayout mModeOption;
	private ImageView mNormalMode;
	private ImageView mPointerMode;
	private ImageView mPenDrawMode;
	private PointerDrawView mPointerView;
	private LinearLayout mPointerOption;
	private Handler mMasterHandler;

	/**
	 * This requires the launch intent to carry extras. Missing keys leave the strings null, the
	 * service type at -1, and the time and size at 0.
	 */
	private void checkWebOpenDocument() {
		Bundle oBundle = getIntent().getExtras();
		mSyncAbsolutePath 		= oBundle.getString("key_sync_current_file");

		mSyncFilePath 			= oBundle.getString("key_sync_file_path");
		mSyncFileTargetId 		= oBundle.getString("key_sync_target_id");
		mSyncFileId 			= oBundle.getString("key_sync_file_id");
		mSyncFileStorageId		= oBundle.getString("key_sync_storage_id");
		mSyncFileContentSrc 	= oBundle.getString("key_contentsrc");
		mSyncFileServiceType 	= oBundle.getInt("key_sync_service_type", -1);
		mSyncFileUpdatTime 		= oBundle.getLong("key_sync_updatetime", 0L);
		mSyncFileSize			= oBundle.getLong("key_sync_size", 0L);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the pen option panel is open, a touch outside it closes the panel by switching
		// back to mode 1 and is consumed. If a drag started inside the panel is still tracking,
		// outside events are swallowed until ACTION_UP. That release clears tracking and is passed
		// on so the panel sees the gesture end.
		if ( mFreeDrawMode == 2 ) {
			Rect rect = new Rect();
			View targetView = null;
			if ( mPenDrawOption != null && mPenDrawOption.getVisibility() == View.VISIBLE ) {
				targetView = mPenDrawOption; 
			} else if ( mFreeDrawOption != null && mFreeDrawOption.getVisibility() == View.VISIBLE ) { 
				targetView = mFreeDrawOption;
			}
			
			if ( targetView != null ) {
				targetView.getGlobalVisibleRect(rect);			
				if ( !rect.contains((int)ev.getX(), (int)ev.getY()) ) {
					if  ( !mPenDrawOption.getTrackingMode() ) {
						onChangeFreeDrawMode(1);
						return true; 
					}
					if (ev.getAction() == MotionEvent.ACTION_UP ) {
						mPenDrawOption.setTrackingMode(false);
						return super.dispatchTouchEvent(ev);
					}
					return true;
				}	
			}
		}
		
		// When this device leads a broadcast, a touch outside an open popup commits a mode and is
		// always consumed. The mode popup is checked before the pen panel, and the pen panel
		// before the pointer panel.
		if ( isBroadcastMaster() ) {
			Rect rect = new Rect();
			View targetView = null;
			if ( mModeOption != null && mModeOption.getVisibility() == View.VISIBLE ) {
				targetView = mModeOption;
			} else if ( mPenDrawOption != null && mPenDrawOption.getVisibility() == View.VISIBLE ) {
				targetView = mPenDrawOption;
			} else if ( mPointerOption != null && mPointerOption.getVisibility() == View.VISIBLE ) {
				targetView = mPointerOption;
			}
			
			if ( targetView != null ) {
				targetView.getGlobalVisibleRect(rect);
				if ( !rect.contains((int)ev.getX(), (int)ev.getY()) ) {	
					// The selected icon decides the mode. Normal gives 0, pointer gives 2 and pen
					// gives 4. If none is selected, the popup is left as it is.
					if ( targetView == mModeOption) {
						if ( mNormalMode.isSelected() ) {
							setBroadcastMode(0);	
						} else if ( mPointerMode.isSelected() ) {
							setBroadcastMode(2);
						} else if ( mPenDrawMode.isSelected() ) {
							setBroadcastMode(4);
						}
					} else if ( targetView == mPenDrawOption && !mPenDrawOption.getTrackingMode() ) {
						setBroadcastMode(4);	
					} else if ( targetView == mPointerOption) {
						setBroadcastMode(2);				
					}
					if (ev.getAction() == MotionEvent.ACTION_UP) {
						mPenDrawOption.setTrackingMode(false);
					}
					return true; 			
				}	
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private void OnInitFreeDraw()
	{		
		mFreeDrawBar = (View) findViewById(R.id.freedrawbase_bar);		
		mFreeDrawOption = (MarkerOptionsView)findViewById(R.id.freedraw_marker_option);
		mFreeDrawOption.initOptions(0, 10, Activity.getResources(this).getColor(R.color.marker_color01));
		OnInitFreeDrawOption();
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		mPenDrawOption.initOptions(0, 10, Activity.getResources(this).getColor(R.color.marker_color01));
		OnInitPenDrawOption();
	}
	
	public void OnInitFreeDrawOption()
	{
		if (mFreeDrawOption == null)
			return;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mFreeDrawOption.getLayoutParams();
		params.leftMargin = getFreeDrawOptionMargin();
	}
	
	public void OnInitPenDrawOption()
	{
		if (mPenDrawOption == null)
			return;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mPenDrawOption.getLayoutParams();
		// In broadcast mode the pen panel sits at a fixed 61 dp from the left. Otherwise it
		// follows the action bar's pen panel position, which requires mMainActionBar.
		if(m_bBroadcastMode) {
			params.leftMargin = Utils.dipToPixel(this, 61.0f);
			params.topMargin = getFreeDrawOptionMargin();
		} else {
			Point penDrawPanelPosition = mMainActionBar.getPenDrawPanelPosition();
			params.leftMargin =  penDrawPanelPosition.x;
			params.topMargin =  penDrawPanelPosition.y;
		}
		
	}
	
	private void onStartPenDraw() 
	{
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		// A pen type of -1 gets the defaults: type 0, size 5 and the first marker color. Otherwise
		// the settings saved by OnEndPenDraw are restored.
		if (mPenType == -1 ) {
			mPenDrawOption.initOptions(0, 5, Activity.getResources(this).getColor(R.color.marker_color01));
		}
		else
		{
			mPenDrawOption.initOptions(mPenType, mPenSize, mPenColor);
		}
		
		mEvInterface.ISetInfraPenDrawMode(1);
		
		setFreeDrawMode(true);
	}
	
	public void OnEndPenDraw() 
	{		
		// The settings are saved before the panel is hidden so onStartPenDraw can restore them.
		mPenType = mPenDrawOption.getType();
		mPenSize = mPenDrawOption.getThickness();
		mPenColor = mPenDrawOption.getColor();
		mPenDrawOption.setVisibility(View.GONE);
		onChangeFreeDrawMode(0);
		setFreeDrawMode(false);
		mbPenDraw = false;
	}
	
	
	private void OnStartFreeDraw() 
	{
		// The bar and option views are set up lazily on first use.
		if ( mFreeDrawBar == null )
		{
			OnInitFreeDraw();
		}
		
		// The action bar is hidden and mode 1 set only when the bar first appears. Later calls
		// only reapply the pen engine mode and block text input.
		if ( mFreeDrawBar.getVisibility() == View.GONE)
		{
			if ( mMainActionBar!= null )
				mMainActionBar.hide();
			mFreeDrawBar.setVisibility(View.VISIBLE);
			onChangeFreeDrawMode(1);
		}
		
		if (mbPenDraw == true) {
			mEvInterface.ISetInfraPenDrawMode(1);
		}
		
		setFreeDrawMode(true);
	}
	
	public void OnEndFreeDraw() 
	{
		if( mFreeDrawBar != null)
		{
			if (mFreeDrawBar.getVisibility() == View.VISIBLE)
			{
				mActionTitleBar.hide();
				// The main action bar comes back in portrait. In landscape it comes back only for
				// document type 2 and stays hidden otherwise.
				if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				{
					if ( mMainActionBar != null )
						mMainActionBar.show();
				}
				else
				{
					if (mDocType == 2) {
						if ( mMainActionBar != null )
							mMainActionBar.show();
					} else {
						if ( mMainActionBar != null )
							mMainActionBar.hide();
					}
				}
				// The draw mode is reset before the bar is hidden.
				onChangeFreeDrawMode(0);
				mFreeDrawBar.setVisibility(View.GONE);
				
			}
		}
		setFreeDrawMode(false);
	}
	
	private void onChangePenDrawMode(int mode) 
	{
		int size = 0;
		switch( mode ) {
		case 0:		
			mEvInterface.ISetPenMode(0, true);
			mView.setActionMode( 0 );
			break;
		case 1:
		{	
			// Thickness is scaled by 72/10 with integer division. Thickness 10 gives 72, 5 gives
			// 36 and 1 gives 7.
			size = (mPenDrawOption.getThickness() * 72) / 10;
			// pen type of the option panel -> engine pen mode
			switch (mPenDrawOption.getType()) {
			case 0:
				mEvInterface.ISetPenMode(2, true);
                break;
			case 1:
				mEvInterface.ISetPenMode(4, true);
				break;
			case 2:
				mEvInterface.ISetPenMode(1, true);
		        break;
			case 3:
				mEvInterface.ISetPenMode(7, true);		
		        break;
			}
			mEvInterface.ISetPenSize(size);
            mEvInterface.ISetPenColor(mPenDrawOption.getColor());            
            mEvInterface.ISetPenTransparency(mPenDrawOption.getTransparency());	
            mView.setActionMode( 12 );
            mPenDrawOption.setVisibility(View.GONE);
            break;
		}	
		case 2:
			mView.setActionMode( 6 );
			mPenDrawOption.setVisibility(View.VISIBLE);
			break;
		case 4:
			mView.setActionMode( 14 );
			mEvInterface.ISetPenMode(9, true);
            break;
		case 5:
			mView.setActionMode( 13 );
			mEvInterface.ISetPenMode(8, true);
			mEvInterface.ISetInfraPenDrawMode(1);
        default :
        	break;
		}
		// Every mode is stored, even values no case handles. dispatchTouchEvent reads this to tell
		// that the option panel is open (mode 2).
		mFreeDrawMode = mode;
	}
	
	/**
	 * This does nothing unless pen drawing is active.
	 */
	public void onChangeFreeDrawMode(int mode) 
	{		
		if (mbPenDraw == true) {
			onChangePenDrawMode(mode);		
			return;
		}
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {  
		//Mouse wheel moved!
		int metaState = event.getMetaState();
		
	    switch (event.getAction()) {   
	        case MotionEvent.ACTION_SCROLL:
				 // PDFViewerActivity and its subclasses scroll by pixels. Every other viewer moves
				 // the caret one step per wheel event.
				 boolean isPDFReflow = (this instanceof PDFViewerActivity);
				 // Ctrl + wheel zooms
				 boolean checkFlag = (metaState == (KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON)) || (metaState == (KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_RIGHT_ON)); 

				 if (checkFlag)
				 {
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.0f)
					 {
						 mouseWheelZoomUp();
						 break;
					 }
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
					 {
						 mouseWheelZoomDown();
						 break;
					 }
				 }

				 if(isPDFReflow == true)
				 {
					 // The step is 40 pixels at 240 dpi, scaled by density. 480 dpi gives 80 and
					 // 160 dpi gives round(26.67) = 27. A wheel delta of zero takes the else
					 // branch and scrolls by the negative step.
					 int wheelMoveValue = Math.round(40.0f * Utils.getDensityDpi(this) / 240.0f);

					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
					 {
						 mEvInterface.IScroll(6, 40, 0, wheelMoveValue, 0);
					 }
					 else
					 {
						 mEvInterface.IScroll(6, 40, 0, -wheelMoveValue, 0); 
					 }
				 }
				 else
				 {	 
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
						 mEvInterface.ICaretMove(1, metaState);
					 else
						 mEvInterface.ICaretMove(0, metaState);
				 }
				 break;
	   }  

	   // The event reaches super even after it has been handled here.
	   return super.onGenericMotionEvent(event);
	}  
	
	
	private void setFreeDrawMode(boolean set)
	{
		mView.setDisableTextInput(set);
	}

	/**
	 * Portrait gives 48 dp. Every other orientation value gives 40 dp.
	 */
	public int getFreeDrawOptionMargin(){
		int margin = 0;
		if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			margin = (int)dipToPx(48.f);
		} else {
			margin = (int)dipToPx(40.f);
		}
		return margin;
	}

	public boolean isbPenDraw() {
		return mbPenDraw;
	}

	public int getMulticount() {
		return mView.mGestureProc.GetMultiInfo().nObjectCount;
	}

	public LinearLayout getFindBar(){
		return mFindBar;
	}

	private void initBroadcastMode() 
	{
		// The screen stays on for the whole broadcast. terminateBroadcastMode clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (mMainActionBar != null)
			mMainActionBar.setBroadcastMode(true);
		
		mBroadcastTitle = (LinearLayout) findViewById(R.id.bc_title_bar);
		mLayoutImageMode = (LinearLayout) findViewById(R.id.title_menu_mode_layout);
		mImageMode = (MarkerModeImageView) findViewById(R.id.title_menu_mode);
		mImageSettings = (ImageView) findViewById(R.id.title_menu_settings);
		mImageEraser = (ImageView) findViewById(R.id.title_menu_eraser);
		mImageEraseAll = (ImageView) findViewById(R.id.title_menu_eraseall);
		mBtnBluetooth = (ImageButton) findViewById(R.id.title_menu_bluetooth);
		mBtnChange = (ImageButton) findViewById(R.id.title_menu_change);
		mBtnSave = (ImageButton) findViewById(R.id.title_menu_save);
		mBtnAlone = (ImageButton) findViewById(R.id.title_menu_alone);
		mBtnClose = (ImageButton) findViewById(R.id.title_menu_close);
		
		// tooltip
		mLayoutImageMode.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mLayoutImageMode, R.string.slide_show_tooltip_change_mode);				
				return true;
			}
		});
	
		mBtnBluetooth.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnBluetooth, R.string.bc_tooltip_room_search);
				return true;
			}
		});
		
		mBtnChange.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnChange, R.string.bc_tooltip_change_document);
				return true;
			}
		});
		
		mBtnSave.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnSave, R.string.bc_tooltip_save);
				return true;
			}
		});
		
		mBtnAlone.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (m_bBroadcastSingle)
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnAlone, R.string.bc_tooltip_alone_off);
				else
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnAlone, R.string.bc_tooltip_alone_on);
				return true;
			}
		});
		
		mBtnClose.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnClose, R.string.bc_tooltip_close);
				return true;
			}
		});
		
		mBroadcastInfo = (LinearLayout) findViewById(R.id.po_broadcast_info);
		mTextTitleInfo = (TextView) findViewById(R.id.po_broadcast_info_text);
		
		mPointerView = (PointerDrawView) findViewById(R.id.pointer_draw_view);
		mBroadcastTitle.setVisibility(View.VISIBLE);
		mBtnClose.setVisibility(View.VISIBLE);

		if (isBroadcastMaster()) {
			mLayoutImageMode.setVisibility(View.VISIBLE);
			mImageMode.setVisibility(View.VISIBLE);
			mBroadcastInfo.setVisibility(View.VISIBLE);
			if (CMModelDefine.B.USE_DOCUMENT_CHANGE()) {
				mBtnChange.setVisibility(View.VISIBLE);
			}
			if (BroadcastInfo.getInstance().useBluetooth()) {
				mBtnBluetooth.setVisibility(View.VISIBLE);
			}
			initModeOption();
			initPointerOption();
			initPenDrawOption();
		} else {
			// A follower gets the save button only when saving is allowed. m_bBroadcastSave
			// records that choice.
			if (BroadcastInfo.getInstance().allowSave() && isBroadcastSlave()) {
				m_bBroadcastSave = true;
				mBtnSave.setVisibility(View.VISIBLE);
			}
			mBtnAlone.setVisibility(View.VISIBLE);
		}
		
		if (isBroadcastMaster()) {
			BCConfig.setFilePath(mstrOpenFilePath);
			Display display = ((WindowManager) Activity.getSystemService(this, WINDOW_SERVICE)).getDefaultDisplay();
			// The broadcast size is taken from the leader's default display.
			BCConfig.setWidth(display.getWidth());
			BCConfig.setHeight(display.getHeight());
			if (BroadcastInfo.getInstance().useBluetooth()) {
				BluetoothManager.startListen(this);	
				if (!BluetoothManager.isDiscoverable()) {
					setDiscoverableBluetooth();
				}
			}
			// polls attendee count, bluetooth visibility and wifi address while broadcasting
			mBroadcastThread = new Thread() {
				private final int CHECK_CYCLE = 5000;
				private int mAttendeeCount = 0;
				
				@Override
				public void run() {
					this.setName("BroadcastThread");
					while (!isFinishing() && m_bBroadcastMode) {
						short clientCount = ServerCommandManager.getInstance().getCurrentClientCount();
						// mAttendeeCount starts at 0, so message 0 is sent only when the client
						// count changes, and not at all while nobody has joined.
						if(mAttendeeCount != clientCount) {
							mAttendeeCount = clientCount;
							mMasterHandler.sendMessage(mMasterHandler.obtainMessage(0, clientCount, 0));
						}
						
						if (BroadcastInfo.getInstance().useBluetooth()) {
							// Message 1 carries Bluetooth discoverability (1 or 0) on every cycle,
							// not only when it changes.
							mMasterHandler.sendMessage(mMasterHandler.obtainMessage(1, BluetoothManager.isDiscoverable() ? 1 : 0, 0));
						}
						
						if (BroadcastInfo.getInstance().useWiFi()) {
							WifiManager wifiManager = (WifiManager) Activity.getSystemService(EvBaseViewerActivity.this, WIFI_SERVICE);
							String ips = BCUtils.getIPAddress(wifiManager);
							// Message 2 means no address is available. Message 3 is sent only
							// after BCConfig holds the new address.
							if (ips == null) {
								mMasterHandler.sendMessage(mMasterHandler.obtainMessage(2));
							} else {
								if (!ips.equals(BCConfig.getIPAddress())) {
									BCConfig.setIPAddress(ips);
									mMasterHandler.sendMessage(mMasterHandler.obtainMessage(3));
								}
							}
						}
						
						try {
							Thread.sleep(CHECK_CYCLE);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			mBroadcastThread.start();
		}
	}
	
	private void terminateBroadcastMode() {
		// This pairs with the keep-screen-on flag that initBroadcastMode sets.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (mMainActionBar != null)
			mMainActionBar.setBroadcastMode(false);

		// While m_bBroadcastChange is set, the server or client session is left running.
		if ( isBroadcastMaster() && !m_bBroadcastChange) {
			ServerCommandManager.getInstance().endServer();
			((MyApplication) Activity.getApplication(this)).destoryBluetoothReceiver();
		} else if (isBroadcastSlave() && !m_bBroadcastChange) {
			ClientCommandManager.getInstance().endClient();
		}

		mBroadcastTitle.setVisibility(View.GONE);
		mBroadcastInfo.setVisibility(View.GONE);
	}
}
