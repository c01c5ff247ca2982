/*
 * Lets the user find broadcast rooms over WiFi or Bluetooth, join one, and start a new room. On
 * creation the activity builds its views, registers a Bluetooth receiver and calls
 * setNetworkType(0), which checks the network and starts a search. WiFi results come from a
 * WiFiFindServerThread as messages to mBroadcastHandler, and Bluetooth results come through
 * mReceiver; both fill a per-network list shown by one adapter. Tapping an item opens a socket
 * through ClientCommandManager, and the handler then chains room info, an optional password
 * prompt, client start and file download, ending in OfficeLauncherActivity. startProgress and
 * stopProgress share mProgressDialogId and mProgressStatus, and the handler uses them to decide
 * whether late results are kept or dropped.
 */
package com.privenex.polarisoffice5.broadcast;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.data.BroadcastData;
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.wifi.WiFiFindServerThread;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;

/**
 * Worker threads started from the handler and the password dialog read mConnectedSocket and
 * mPassword, and write mRoomTitle; they report back only by posting message codes to
 * mBroadcastHandler, so all UI work stays on the main thread.
 */
public class BroadcastActivity extends PLActivity {
	
	private static final String TAG = "BroadcastActivity";
	
	/**
	 * FIND_WIFI and FIND_BLUETOOTH drive the small title-bar spinner, the other ids show a modal
	 * ProgressDialog, and NONE means no progress is active.
	 */
	private static final int DIALOG_ID_NONE = -1;
	private static final int DIALOG_ID_FIND_WIFI = 0;
	private static final int DIALOG_ID_FIND_BLUETOOTH = 1;
	private static final int DIALOG_ID_ENABLE_BLUETOOTH = 2;
	private static final int DIALOG_ID_DOWNLOAD = 3;
	private static final int DIALOG_ID_CONNECT = 4;
	
	/**
	 * mProgressStatus is START while any spinner or dialog runs; once it is NONE the handler drops
	 * search results and closes sockets that arrive late.
	 */
	private static final int PROGRESS_STATUS_NONE = 0;
	private static final int PROGRESS_STATUS_START = 1;
	
	/**
	 * Holds the orientation last applied by onOrientationChanged, so onConfigurationChanged only
	 * re-lays out when it really changes.
	 */
	private int m_nOrientation;

	/**
	 * 0 selects WiFi and 1 selects Bluetooth everywhere in this class; it starts at 0 and
	 * setNetworkType changes it.
	 */
	private int mNetworkType;
	
	private LinearLayout mListLayout = null;
	private LinearLayout mNotConnectedLayout = null;
	LinearLayout mLayoutTitle = null;
	private LinearLayout mLayoutButton = null;
	
	/**
	 * These five values come from the launch intent and are only forwarded to CreateRoomActivity
	 * when a room is created.
	 */
	private int m_nStorageType = 1;
	private int m_nServiceType = -1;
	private String m_strCurrentPath = null;
	private String m_strFolderId = null;
	private String m_strAccountId = null;
	
	private int m_nLocaleCode = 0;
	/**
	 * Its width and height are passed to ClientCommandManager.startClient when joining a room.
	 */
	private Display mDisplay = null;
	
	private int mProgressDialogId = DIALOG_ID_NONE;
	private int mProgressStatus = PROGRESS_STATUS_NONE;
	private ProgressBar mFindProgress;

	private ListView mBroadcastListView = null;
	private TextView mBroadcastEmptyView = null;
	private BroadcastListAdapter mBroadcastListAdapter = null;
	private ProgressDialog mProgressDialog = null;
	ImageButton mRefreshButton = null;
	ImageButton mRoomButton = null;
	
	private Button mWiFiButton = null;
	private Button mBluetoothButton = null;
	private Button mSettingButton = null;
	
	private AlertDialog mPasswordDialog = null;
	
	private WiFiFindServerThread mWiFIFindServerThread = null;
	private WifiManager mWiFiManager = null;
	
	private boolean mIsFindWiFi = false;
	private boolean mIsFindBluetooth = false;
	
	/**
	 * The WiFi search ends when mWiFiResponseCount reaches mWiFiResponseTotal; 254 is what handler
	 * case 4 computes for arg1 = 0.
	 */
	private int mWiFiResponseCount = 0;
	private int mWiFiResponseTotal = 254;
	
	/**
	 * Each network keeps its own list, so switching tabs keeps the last results; the adapter is
	 * pointed at one list at a time.
	 */
	private ArrayList<BroadcastData> mWiFiList;
	private ArrayList<BroadcastData> mBluetoothList;
	
	private String mAccessInfo = null;
	private String mRoomTitle = null;
	private String mPassword = null;
	
	/**
	 * Set by handler case 10, then used by the room-info and password threads and by startClient;
	 * cancel paths close it.
	 */
	private ConnectedSocket mConnectedSocket = null; 
	private int mSelectedItem = -1;
	
	/**
	 * Sync details copied from a successful create-room result and passed on to the viewer and to
	 * the recent-file database.
	 */
	private String mSyncAbsolutePath = null;
	private String mSyncFilePath = null;
	private String mSyncFileTargetId = null;
	private String mSyncFileId = null;
	private String mSyncFileStorageId = null;
	private String mSyncFileContentSrc = null;
	private int mSyncFileServiceType = -1;
	private long mSyncFileUpdatTime = 0L;
	private long mSyncFileSize = 0L;
	
	/**
	 * Non-null from ctx_onCreate until ctx_onDestroy; the handler returns at once while it is
	 * null, so messages posted by worker threads after destroy are ignored.
	 */
	private PLActivity mContext = null;

	/**
	 * Created on the main thread as a field, so every case below runs on the UI thread. The search
	 * threads, the socket connect and the worker threads in this class report through it with the
	 * message codes handled here.
	 */
	Handler mBroadcastHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if ( mContext == null ) {
				return;
			}
			
			switch (msg.what) {
			// A search result; arg1 of 0 marks a WiFi answer, which also counts toward the WiFi
			// total. Results are dropped once progress has stopped, so a cancelled search does not
			// refill the list.
			case 0:
				if (mProgressStatus != PROGRESS_STATUS_NONE) {
					if (msg.arg1 == 0) {
						mWiFiList.add((BroadcastData) msg.obj);
						mWiFiResponseCount++;
					} else if (msg.arg2 == 1) {
						mBluetoothList.add((BroadcastData) msg.obj);
					}
					
					mBroadcastListAdapter.notifyDataSetChanged();
				}
				break;
				
			// A WiFi host that answered without a room still counts toward completion, otherwise
			// the spinner could never stop on its own.
			case 1:
				if (mProgressStatus != PROGRESS_STATUS_NONE) {
					if (msg.arg1 == 0) {
						mWiFiResponseCount++;
					}
				}
				break;
				
			// Sets how many answers end the search: arg1 = 0 gives (0+1)*255-1 = 254, and arg1 = 1
			// gives 2*255-1 = 509.
			case 4:
				mWiFiResponseTotal = (msg.arg1 + 1) * 255 - 1;
				break;
				
			// The socket is open. If the user cancelled the progress meanwhile, it is closed at
			// once; otherwise room info is fetched on a worker thread because it does network I/O,
			// and the outcome comes back as code 11, 20 or 30.
			case 10:
				mConnectedSocket = (ConnectedSocket)msg.obj;
				
				if (mProgressStatus == PROGRESS_STATUS_NONE) {
					mConnectedSocket.close();
				} else {
					new Thread() {
						public void run() {
							BroadcastInfoMessage message = ClientCommandManager.getInstance().getBroadcastInfo(mConnectedSocket);
							if (message == null) {
								mBroadcastHandler.sendEmptyMessage(11);
							} else {
								// mRoomTitle is written before code 20 is posted, so
								// showPasswordDialog reads the new title as the dialog title.
								mRoomTitle = message.getSubject();
								if (message.isRequiredPassword() == true) {
									mBroadcastHandler.sendEmptyMessage(20);
								} else {
									mBroadcastHandler.sendEmptyMessage(30);
								}
							}
						}
					}.start();
				}
				break;
				
			// Joins the room on the open socket, either straight after room info (no password) or
			// after the password thread reports success.
			case 30:
				ClientCommandManager.getInstance().startClient(BroadcastActivity.this, mBroadcastHandler, mConnectedSocket, mDisplay.getWidth(), mDisplay.getHeight());
				break;
				
			// Connection or room-info failure: the progress is cleared and an error dialog is
			// shown.
			case 11:
				stopProgress();
				AlertDialog.Builder builder;
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
					builder = new AlertDialog.Builder(BroadcastActivity.this, CMModelDefine.I.DIALOG_THEME());
				} else {
					builder = new AlertDialog.Builder(BroadcastActivity.this);
				}

				builder.setTitle(R.string.bc_title_network);
				builder.setMessage(R.string.bc_err_connection_fail);
				// The OK button has an empty listener, so it only closes the dialog.
				builder.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).create(); 
				builder.show();
				break;
				
			case 20:
				// A password is required; code 21 below re-opens the same dialog after a wrong
				// password and adds a toast.
				showPasswordDialog();
				break;
				
			case 21:
				showPasswordDialog();
				String errorMessage = new StringBuilder(String.valueOf(Activity.getResources(BroadcastActivity.this).getString(R.string.bc_err_different_password)))
											.append("\n")
											.append(Activity.getResources(BroadcastActivity.this).getString(R.string.bc_msg_retry_password))
											.toString();
				Toast.makeText(BroadcastActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
				break;
				
			// Download finished. obj is turned into the file name passed to the viewer, and null
			// means the download failed. When progress was already cancelled, the socket is closed
			// and nothing is opened.
			case 31:
				if (mProgressStatus == PROGRESS_STATUS_NONE) {
					mConnectedSocket.close();
					break;
				}
				
				stopProgress();
				
				if (msg.obj == null) {
					String errMessage = Activity.getResources(BroadcastActivity.this).getString(R.string.bc_err_download_fail);
					Toast.makeText(BroadcastActivity.this, errMessage, Toast.LENGTH_SHORT).show();
					// Returns rather than breaks, so the WiFi completion check below is skipped
					// for this message.
					return;
				} else {
					Intent intent = new Intent(BroadcastActivity.this, OfficeLauncherActivity.class);
					intent.putExtra("INTCMD", 0);
					intent.putExtra("key_filename", msg.obj.toString());
					intent.putExtra("key_broadcast_mode", true);
					// Request code 4200 brings control back to ctx_onActivityResult, which either
					// resumes receiving files or searches again.
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivityForResult(intent, 4200);
				}
				break;
			}
			
			// all probed hosts answered: the WiFi search is over
			if ( mWiFiResponseCount >= mWiFiResponseTotal ) {
				// The count is reset so the next message does not trigger the stop again. Only a
				// running WiFi spinner is stopped; a Bluetooth search or modal dialog that
				// replaced it stays open.
				mWiFiResponseCount = 0;
				
				if ( mProgressDialogId == DIALOG_ID_FIND_WIFI ) {
					stopProgress();
				}
			}
		}
	};
	
	/**
	 * position indexes the list of the current network type, the same list the adapter is showing.
	 * An item with no access info is ignored.
	 */
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CMLog.d(TAG, "BroadcastListItem(" + Integer.toString(position) + "): Clicked");
			
			mSelectedItem = position;
			switch (mNetworkType) {
			case 0:
				mAccessInfo = mWiFiList.get(mSelectedItem).getAccessInfo();
				if (mAccessInfo == null) {
					break;
				}
				// stopProgress ends the search spinner and resets its find flag; the download
				// dialog then sets status START, so handler code 10 keeps the socket instead of
				// closing it.
				stopProgress();
				startProgress(DIALOG_ID_DOWNLOAD);
				ClientCommandManager.getInstance().connectSocket(0, mAccessInfo, mBroadcastHandler);
				break;
				
			case 1:
				// Discovery is stopped before reading the item and connecting, so the scan does
				// not keep running alongside the connection attempt.
				BluetoothManager.cancelDiscovery();
				
				mAccessInfo = mBluetoothList.get(mSelectedItem).getAccessInfo();
				if (mAccessInfo == null) {
					break;
				}
				stopProgress();
				startProgress(DIALOG_ID_DOWNLOAD);
				ClientCommandManager.getInstance().connectSocket(1, mAccessInfo, mBroadcastHandler);
				break;
			}
		}
	};
	
	/**
	 * Handles two Bluetooth broadcasts. ACTION_FOUND adds the device unless it is a desktop or
	 * laptop or its address is already listed; phones are stored with value 1 and every other
	 * class with 2. ACTION_DISCOVERY_FINISHED stops the spinner only if the Bluetooth search still
	 * owns it.
	 */
	private final android.content.BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			String action = intent.getAction();
	        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
	            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	            
	            int deviceType = device.getBluetoothClass().getDeviceClass();
	            switch (deviceType) {
	            case BluetoothClass.Device.COMPUTER_DESKTOP:
	            case BluetoothClass.Device.COMPUTER_LAPTOP:
	                break;
	                
	            default:
	            	BroadcastData broadcastData;
	            	switch (deviceType) {
	            	case BluetoothClass.Device.PHONE_CELLULAR:
	            	case BluetoothClass.Device.PHONE_CORDLESS:
	            	case BluetoothClass.Device.PHONE_ISDN:
	            	case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
	            	case BluetoothClass.Device.PHONE_SMART:
	            	case BluetoothClass.Device.PHONE_UNCATEGORIZED:
	            		broadcastData = new BroadcastData(device.getAddress(), 1, device.getName());
	            		break;
	            		
	            	default:
	            		broadcastData = new BroadcastData(device.getAddress(), 2, device.getName());
		    	    	break;
	            	}
	            	
	    	    	// Unlike handler code 0, this add does not check mProgressStatus, so devices
	    	    	// found after a cancel are still listed.
	    	    	if (!isAlreadyRegistered(device) ) {  
	    	    		mBluetoothList.add(broadcastData);
	    				mBroadcastListAdapter.notifyDataSetChanged();
		    		}
	            }
	            
	        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
	        	if (mProgressDialogId == DIALOG_ID_FIND_BLUETOOTH) {
	        		stopProgress();
	        	}
	        }
		}
	};
	
	/**
	 * Compares the device address with each stored access info in turn; a match, a null list or a
	 * null device returns true, so the receiver adds nothing in those cases.
	 */
	public boolean isAlreadyRegistered(BluetoothDevice device) {
		if (mBluetoothList == null || device == null) {
			return true;
		}

		for (int i = 0; i < mBluetoothList.size(); i++) {
			if (device.getAddress().equals(mBluetoothList.get(i).getAccessInfo())) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Builds the password prompt with Done disabled until text is typed. Done checks the password
	 * on a worker thread and posts 30 on success, 21 on a wrong password and 11 on any other
	 * result. Cancel and back both stop progress and close the socket.
	 */
	private void showPasswordDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.bc_input_password_dialog, null);
		final EditText passwordEdit = (EditText)citrix.android.view.View.findViewById(layout, R.id.bc_popup_password_text);
		
		AlertDialog.Builder builder;
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
			builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setView(layout);
		builder.setPositiveButton(R.string.cm_btn_done, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				new Thread() {
					public void run() {
						// mPassword is the text last captured by the watcher below, not read from
						// the field at click time.
						int result = ClientCommandManager.getInstance().checkBroadcastPassword(mConnectedSocket, mPassword);
						if (result == ClientCommandManager.RESULT_SUCCESS) {
							mBroadcastHandler.sendEmptyMessage(30);
						} else if (result == ClientCommandManager.RESULT_FAIL_PASSWORD) {
							mBroadcastHandler.sendEmptyMessage(21);
						} else {
							mBroadcastHandler.sendEmptyMessage(11);
						}
					}
				}.start();
			}
		});
		builder.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				stopProgress();
				mConnectedSocket.close();
			}
		});
		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				stopProgress();
				mConnectedSocket.close();
			}
		});
		builder.setTitle(mRoomTitle);
		mPasswordDialog = builder.create();
		mPasswordDialog.setMessage(Activity.getResources(BroadcastActivity.this).getString(R.string.bc_msg_input_password));
		mPasswordDialog.show();
		
		// The soft keyboard is requested 150 ms after show(), once the dialog window is on screen.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager)Activity.getSystemService(BroadcastActivity.this, Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(passwordEdit, InputMethodManager.SHOW_IMPLICIT);
			}
		}, 150);
		
		// AlertDialog.getButton returns the button only after the dialog has been created and
		// shown, so this must follow show().
		mPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
		
		passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Done is enabled only for non-empty text, so the check thread is never started
				// from this dialog with an empty password.
				mPassword = s.toString();
				if (mPassword == null || mPassword.length() == 0) {
					mPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
				} else {
					mPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	/**
	 * Reads the launch extras with defaults (storage type 1, service type -1), wires views, lists
	 * and the adapter, then registers the Bluetooth receiver. The last step, setNetworkType(0),
	 * checks WiFi and starts a search at once.
	 */
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		if ( CMModelDefine.B.HIDE_INDICATOR_BAR() )
			Utils.fullScreenActivity(this);

		setContentView(R.layout.bc_select_broadcast_type_view);
		
		mContext = this;
		
		// get intent
		m_strCurrentPath = getIntent().getStringExtra("key_current_folder");
		m_nStorageType = getIntent().getIntExtra("key_storage_type", 1);
		m_nServiceType = getIntent().getIntExtra( "key_service_type", -1 );
		m_strAccountId = getIntent().getStringExtra( "key_account_id" );
		m_strFolderId = getIntent().getStringExtra("key_file_id");
		// get locale
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		mDisplay = ((WindowManager)Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();
		mWiFiManager = (WifiManager)Activity.getSystemService(this, Context.WIFI_SERVICE);
		
		mListLayout = (LinearLayout)findViewById(R.id.bc_list);
		mNotConnectedLayout = (LinearLayout)findViewById(R.id.bc_not_connected);
		
		mLayoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);
		mLayoutButton = (LinearLayout)findViewById(R.id.bc_ll_button);
		
		TextView title = (TextView)findViewById(R.id.cm_title_text);
		title.setText(R.string.bc_title_broadcast);
		title.setPadding(Utils.dipToPixel(BroadcastActivity.this, 13), 0, 0, 0);
		mFindProgress = (ProgressBar)findViewById(R.id.cm_title_progress);
		mFindProgress.setVisibility(View.GONE);

		mRefreshButton = (ImageButton)findViewById(R.id.title_menu_refresh);
		mRefreshButton.setVisibility(View.GONE);
		mRefreshButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(BroadcastActivity.this, mLayoutTitle, mRefreshButton, R.string.bc_tooltip_refresh);
				return true;
			}
		});
		
		mRoomButton = (ImageButton)findViewById(R.id.title_menu_room);
		mRoomButton.setVisibility(View.VISIBLE);
		mRoomButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(BroadcastActivity.this, mLayoutTitle, mRoomButton, R.string.bc_tooltip_create_room);
				return true;
			}
		});
		
		mWiFiButton = (Button) findViewById(R.id.bc_wifi_selection_button);
		if ( CMModelDefine.isChina() == true ) {
			mWiFiButton.setText(R.string.bc_network_mode_wifi_china);
		} else {
			mWiFiButton.setText(R.string.bc_network_mode_wifi);
		}

		mBluetoothButton = (Button) findViewById(R.id.bc_bluetooth_selection_button);
		mSettingButton = (Button) findViewById(R.id.bc_setting_button);
		
		mWiFiList = new ArrayList<BroadcastData>();
		mBluetoothList = new ArrayList<BroadcastData>();
		
		// mNetworkType is still 0 here, so the adapter starts on the WiFi list.
		mBroadcastListAdapter = new BroadcastListAdapter(this, mWiFiList, mNetworkType);
		mBroadcastListView = (ListView) findViewById(R.id.bc_list_view);
		mBroadcastListView.setOnItemClickListener(mItemClickListener);
		mBroadcastListView.setAdapter(mBroadcastListAdapter);
		
		mBroadcastEmptyView = (TextView) findViewById(R.id.bc_empty_text);
		
		mListLayout.setVisibility(LinearLayout.VISIBLE);
		mNotConnectedLayout.setVisibility(LinearLayout.GONE);
		
		mBroadcastListView.setVisibility(ListView.VISIBLE);
		mBroadcastEmptyView.setVisibility(TextView.GONE);
		
		// Bluetooth state 0 hides the network button row; onOrientationChanged below then skips
		// its height.
		int bluetoothState = BluetoothManager.checkBluetoothState();
		if ( bluetoothState == 0) {
			mLayoutButton.setVisibility(View.GONE);
		}

		// Register the BroadcastReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered here and unregistered in ctx_onDestroy; the two calls must stay paired.
        Activity.registerReceiver(BroadcastActivity.this, mReceiver, filter);
        
		// Runs after the button row visibility is set, because the row height is only adjusted
		// when it is visible.
		onOrientationChanged();
		setNetworkType(0);
	}

	/**
	 * Stopping progress here sets status NONE, so results and sockets that arrive while paused are
	 * dropped or closed by the handler.
	 */
	@Override
    public void ctx_onPause() {
		super.ctx_onPause();
		stopProgress();
		if ( mPasswordDialog != null && mPasswordDialog.isShowing() ) {
			mPasswordDialog.dismiss();
		}
	}
	
	/**
	 * Pending handler messages are removed and mContext is cleared, so messages posted later by
	 * still-running worker threads do nothing.
	 */
	@Override
	protected void ctx_onDestroy() {
		if (this.mListLayout != null) {
			Utils.unbindDrawables(this.mListLayout.getRootView());
		}		
		if (mBroadcastHandler != null)
			mBroadcastHandler.removeCallbacksAndMessages(null);
		super.ctx_onDestroy();
		mContext = null;
		
		stopProgress();
		Activity.unregisterReceiver(BroadcastActivity.this, mReceiver);
		
		Utils.unbindDrawables(findViewById(R.id.bc_root_view));
	}

	/**
	 * A locale change refreshes all fixed texts; an orientation change re-applies bar heights and
	 * screen mode.
	 */
	@Override
	public void onConfigurationChanged(Configuration _newConfig){
		// Locale 설정이 변경.
		int nLocaleType = Utils.getLocaleType(_newConfig.locale);
		if ( m_nLocaleCode != nLocaleType )
		{	
			m_nLocaleCode = nLocaleType;
			onLocaleChanged();
		}
		
		// 화면 설정이 변경 
		if ( m_nOrientation != _newConfig.orientation )
			onOrientationChanged();
		
		super.onConfigurationChanged(_newConfig);
	}

	
	/**
	 * Handles returns from the WiFi settings screen, the viewer (4200), the Bluetooth enable
	 * request and CreateRoomActivity.
	 */
	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult(requestCode, resultCode, data);
	
		switch (requestCode) {
		case PODefine.Request.DIALOG_SETTING_WIFI:
		case PODefine.Request.DIALOG_SETTING_BLUTHOOTH:
			if (checkNetworkStatus()) {
				findNetworkServer();
			}
			break;
			
		case 4200:
			// If the client is paused, the next file is received on a worker thread under the
			// download dialog; it ends in handler code 31, which opens the viewer again. Otherwise
			// the list is searched again.
			if (ClientCommandManager.getInstance().isPause()) {
				startProgress(DIALOG_ID_DOWNLOAD);
				new Thread() {
					public void run() {
						ClientCommandManager.getInstance().recvBroadcastFile(mBroadcastHandler);
					}
				}.start();
				
			} else {
				if (checkNetworkStatus()) {
					findNetworkServer();
				}
			}				
			break;
			
		case PODefine.Request.REQUEST_BLUETOOTH_ENABLE:
			// Closes the enabling dialog opened in onButtonClick before checking whether Bluetooth
			// is now on.
			stopProgress();
			if (checkNetworkStatus()) {
				findNetworkServer();
			}
			break;
			
		case PODefine.Request.DIALOG_CREATE_ROOM:
			// RESULT_OK is the result of a successful room creation from
			// CreateRoomActivity.
			if (resultCode == RESULT_OK)
			{
				String filePath = data.getStringExtra("key_broadcast_file_path");
				
				// Read first because -1 means a local file and skips all sync extras below.
				mSyncFileServiceType = data.getIntExtra( "key_sync_service_type", -1 );
				// A missing or empty path leaves the user on this screen.
				if( filePath == null || filePath.length() == 0 )
					break;
				
				Intent fileListActivityIntent = new Intent( this, OfficeLauncherActivity.class );
				fileListActivityIntent.putExtra( "INTCMD", 0 );
				fileListActivityIntent.putExtra( "key_filename", filePath );
				fileListActivityIntent.putExtra("key_broadcast_mode", true);
				// Same launch as handler code 31, plus key_broadcast_master to open the viewer as
				// the room's owner.
				fileListActivityIntent.putExtra("key_broadcast_master", true);
				
				if( mSyncFileServiceType != -1 )
				{
					mSyncAbsolutePath		= data.getStringExtra( "key_sync_current_file" );
					mSyncFilePath			= data.getStringExtra( "key_sync_file_path" );
					mSyncFileTargetId		= data.getStringExtra( "key_sync_target_id" );
					mSyncFileId				= data.getStringExtra( "key_sync_file_id" );
					mSyncFileStorageId		= data.getStringExtra( "key_sync_storage_id" );
					mSyncFileContentSrc 	= data.getStringExtra( "key_contentsrc" );
					mSyncFileServiceType	= data.getIntExtra( "key_sync_service_type", -1 );
					mSyncFileUpdatTime		= data.getLongExtra("key_sync_updatetime", 0L);
					mSyncFileSize			= data.getLongExtra("key_sync_size", 0L);
					
					fileListActivityIntent.putExtra("key_sync_current_file", mSyncAbsolutePath);
					fileListActivityIntent.putExtra("key_sync_file_path", mSyncFilePath);
					fileListActivityIntent.putExtra("key_sync_target_id", mSyncFileTargetId);
					fileListActivityIntent.putExtra("key_sync_file_id", mSyncFileId);
					fileListActivityIntent.putExtra("key_sync_storage_id", mSyncFileStorageId);
					fileListActivityIntent.putExtra("key_contentsrc", mSyncFileContentSrc);
					fileListActivityIntent.putExtra("key_sync_service_type", mSyncFileServiceType);
					fileListActivityIntent.putExtra("key_sync_updatetime", mSyncFileUpdatTime);
					fileListActivityIntent.putExtra("key_sync_size", mSyncFileSize);
				}
				
				// A local file is recorded as recent only when its directory is savable; a synced
				// file is recorded with its cloud details; a local file elsewhere is not recorded.
				if(FileUtils.isSavableDirectory(this, filePath) && mSyncFileServiceType == -1 )
					RecentFileManager.getInstance().InsertFileInfoToDB(this, filePath);
				else if(mSyncFileServiceType != -1)
					RecentFileManager.getInstance().InsertFileInfoToDB( this, mSyncAbsolutePath, mSyncFileSize, mSyncFileUpdatTime, mSyncFileServiceType, mSyncFileStorageId, mSyncFileId, mSyncFileTargetId, mSyncFileContentSrc );
				
				Activity.startActivity( this, fileListActivityIntent);
			}
			break;
		}
	}
	
	/**
	 * Tab buttons act only when the type changes; stopProgress runs first so the old search's find
	 * flag is reset before the new tab searches.
	 */
	public void onButtonClick(View view) {
		if (view.getId() == R.id.bc_wifi_selection_button) {
			if (mNetworkType != 0) {
				stopProgress();
				mBroadcastListAdapter.setNetworkType(mWiFiList, 0);
				setNetworkType(0);
			}
		} else if (view.getId() == R.id.bc_bluetooth_selection_button) {
			if (mNetworkType != 1) {
				stopProgress();
				mBroadcastListAdapter.setNetworkType(mBluetoothList, 0);
				setNetworkType(1);
			}
		} else if (view.getId() == R.id.bc_setting_button) {
			stopProgress();
			switch (mNetworkType) {
			case 0:
				// If no WiFi settings screen exists, the exception is swallowed and nothing
				// happens.
				try {
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
					startActivityForResult(intent, PODefine.Request.DIALOG_SETTING_WIFI);
				} catch (ActivityNotFoundException e) {
					
				}
				break;
				
			case 1:
				// The enabling dialog is shown only when setEnableBluetooth returns true; the
				// result returns as REQUEST_BLUETOOTH_ENABLE, which closes it.
				if (BluetoothManager.setEnableBluetooth(this, PODefine.Request.REQUEST_BLUETOOTH_ENABLE)) {
					startProgress(DIALOG_ID_ENABLE_BLUETOOTH);
				}
				break;
			}
		} else if (view.getId() == R.id.title_menu_refresh) {
			// Refresh searches again when connected, otherwise switches to the not-connected
			// message.
			stopProgress();
			if (checkNetworkStatus()) {
				findNetworkServer();
			} else {
				showNotConnectedLayout(false);
			}
		} else if (view.getId() == R.id.title_menu_room) {
			stopProgress();
			Intent roomIntent = new Intent(this, CreateRoomActivity.class);
			roomIntent.putExtra("key_storage_type", m_nStorageType);
			roomIntent.putExtra("key_current_folder", m_strCurrentPath);
			// Cloud account and folder extras are sent only for a service type above -1; local
			// storage sends just the type and path.
			if( m_nServiceType > -1 )
			{
				roomIntent.putExtra("key_service_type", m_nServiceType );
				roomIntent.putExtra("key_account_id", m_strAccountId );
				roomIntent.putExtra("key_file_id", m_strFolderId );
			}
			startActivityForResult(roomIntent, PODefine.Request.DIALOG_CREATE_ROOM);
		}
	}
	
	/**
	 * Marks the selected button, points the adapter at that network's list and searches when
	 * connected. When not connected, checkNetworkStatus has already shown the not-connected
	 * layout, and the empty text follows the list size.
	 */
	private void setNetworkType(int nNetworkType) {
		mNetworkType = nNetworkType;
		
		switch (mNetworkType) {
		case 0:
			mWiFiButton.setSelected(true);
			mBluetoothButton.setSelected(false);
			mBroadcastListAdapter.setNetworkType(mWiFiList, 0);
			mBroadcastListAdapter.notifyDataSetChanged();
			if (checkNetworkStatus()) {
				findNetworkServer();
			} else {
				if (mWiFiList.size() == 0) {
					showEmptyLayout(true);
				} else {
					showEmptyLayout(false);
				}
			}
			break;
			
		case 1:
			mWiFiButton.setSelected(false);
			mBluetoothButton.setSelected(true);
			mBroadcastListAdapter.setNetworkType(mBluetoothList, 1);
			mBroadcastListAdapter.notifyDataSetChanged();
			if (checkNetworkStatus()) {
				findNetworkServer();
			} else {
				if (mBluetoothList.size() == 0) {
					showEmptyLayout(true);
				} else {
					showEmptyLayout(false);
				}
			}
			break;
		}
	}
	
	/**
	 * Any mNetworkType other than 0 or 1 does nothing.
	 */
	private void findNetworkServer() {
		switch (mNetworkType) {
		case 0:
			findWiFiServer();
			break;
			
		case 1:
			findBluetoothDevice();
			break;
		}
	}
	
	/**
	 * mIsFindWiFi blocks a second search and is cleared only in stopProgress. The thread starts
	 * before startProgress, but its messages go to the main-thread handler and run after this
	 * method returns, so status is START by then.
	 */
	private void findWiFiServer() {
		if (mIsFindWiFi) {
			return;
		}
		
		mIsFindWiFi = true;
		mWiFiList.clear();
		mBroadcastListAdapter.notifyDataSetChanged();
		showEmptyLayout(false);
		mWiFiResponseCount = 0;
		mWiFIFindServerThread = new WiFiFindServerThread(mBroadcastHandler, mWiFiManager);
		mWiFIFindServerThread.start();
		startProgress(DIALOG_ID_FIND_WIFI);
	}
	
	/**
	 * Same pattern as the WiFi search: a flag cleared in stopProgress, a cleared list, then
	 * discovery; found devices arrive through mReceiver.
	 */
	private void findBluetoothDevice() {
		if (mIsFindBluetooth) {
			return;
		}
		
		mIsFindBluetooth = true;
		mBluetoothList.clear();
		mBroadcastListAdapter.notifyDataSetChanged();
		showEmptyLayout(false);
		
		BluetoothManager.startDiscovery();
		startProgress(DIALOG_ID_FIND_BLUETOOTH);
	}
	
	/**
	 * true hides the list and shows the empty text for the current network; false shows the list
	 * again.
	 */
	private void showEmptyLayout(boolean show) {
		if (show) {
			mBroadcastListView.setVisibility(ListView.GONE);
			mBroadcastEmptyView.setVisibility(TextView.VISIBLE);
			
			switch(mNetworkType) {
			case 0:
				mBroadcastEmptyView.setText(R.string.bc_msg_wifi_empty);
				break;
				
			case 1:
				mBroadcastEmptyView.setText(R.string.bc_msg_bluetooth_empty);
				break;
			}
		} else {
			mBroadcastListView.setVisibility(ListView.VISIBLE);
			mBroadcastEmptyView.setVisibility(TextView.GONE);
		}
	}
	
	/**
	 * true shows the list and refresh button; false hides them and shows a not-connected message
	 * for the current network.
	 */
	private void showNotConnectedLayout(boolean connected) {
		if (connected) {
			mListLayout.setVisibility(LinearLayout.VISIBLE);
			
			mRefreshButton.setVisibility(View.VISIBLE);
			
			mNotConnectedLayout.setVisibility(LinearLayout.GONE);
		} else {
			mListLayout.setVisibility(LinearLayout.GONE);
			
			mRefreshButton.setVisibility(View.GONE);
			
			mNotConnectedLayout.setVisibility(LinearLayout.VISIBLE);
			TextView notConnectedText = (TextView) findViewById(R.id.bc_not_connected_text);
			switch (mNetworkType) {
			case 0:
				if ( CMModelDefine.isChina() == true ) 
					notConnectedText.setText(R.string.bc_msg_wifi_not_connected_china);
				else
					notConnectedText.setText(R.string.bc_msg_wifi_not_connected);
				break;
				
			case 1:
				notConnectedText.setText(R.string.bc_msg_bluetooth_not_connected);
				break;
			}
		}
	}
	
	/**
	 * Besides returning the status, both checks switch between the list and the not-connected
	 * layout.
	 */
	private boolean checkNetworkStatus() {
		boolean returnValue = false;
		
		switch (mNetworkType) {
		case 0:
			returnValue = checkWiFiStatus();
			break;
			
		case 1:
			returnValue = checkBluetoothStatus();
			break;
		}
		
		return returnValue;
	}
	
	private boolean checkWiFiStatus() {
		boolean connected = false;
		
		if ( Utils.isWiFiConnected(this) == true )
			connected = true;
		
		showNotConnectedLayout(connected);
		return connected;
	}

	/**
	 * Only state 2 counts as ready; states 0, 1 and any other value return false.
	 */
	private boolean checkBluetoothStatus() {
		boolean connected = false;
		int bluetoothState = BluetoothManager.checkBluetoothState();
		
		switch (bluetoothState) {
		case 0:
			break;
			
		case 1:
			break;
			
		case 2:
			connected = true;
			break;
		}
		
		showNotConnectedLayout(connected);
		return connected;
	}
	
	/**
	 * Re-applies every fixed text so a locale change at runtime shows the new language without
	 * recreating the activity.
	 */
	private void onLocaleChanged() {
		if ( CMModelDefine.isChina() == true ) 
			mWiFiButton.setText(R.string.bc_network_mode_wifi_china);
		else
			mWiFiButton.setText(R.string.bc_network_mode_wifi);
		
		mBluetoothButton.setText(R.string.bc_network_mode_bluetooth);
		mSettingButton.setText(R.string.cm_btn_setting);
		
		// Empty Layout
		if (mNetworkType == 0) {
			mBroadcastEmptyView.setText(R.string.bc_msg_wifi_empty);
		} else if (mNetworkType == 1) {
			mBroadcastEmptyView.setText(R.string.bc_msg_bluetooth_empty);
		}
		
		TextView title = (TextView)findViewById(R.id.cm_title_text);
		title.setText(R.string.bc_title_broadcast);
	}
	
	/**
	 * Sets the title bar to 48 dp in portrait and 40 dp otherwise, and the button row too when it
	 * is visible.
	 */
	private void onOrientationChanged() {
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		if ( CMModelDefine.B.HIDE_INDICATOR_BAR() )
			Utils.fullScreenActivity(this);
		else
			Utils.setScreenMode(getWindow(), m_nOrientation);
		
		if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mLayoutTitle.getLayoutParams();
			params.height = Utils.dipToPixel(this, 48);
			mLayoutTitle.setLayoutParams(params);
			
			if (mLayoutButton.getVisibility() == View.VISIBLE) {
				params = (LinearLayout.LayoutParams)mLayoutButton.getLayoutParams();
				params.height = Utils.dipToPixel(this, 48);
				mLayoutButton.setLayoutParams(params);
			}
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mLayoutTitle.getLayoutParams();
			params.height = Utils.dipToPixel(this, 40);
			mLayoutTitle.setLayoutParams(params);
			
			if (mLayoutButton.getVisibility() == View.VISIBLE) {
				params = (LinearLayout.LayoutParams)mLayoutButton.getLayoutParams();
				params.height = Utils.dipToPixel(this, 40);
				mLayoutButton.setLayoutParams(params);
			}
		}
	}
	
	/**
	 * Search ids show the title-bar spinner, which can be tapped to stop; other ids show a modal
	 * dialog. An id with no case returns after recording mProgressDialogId but leaves the status
	 * unchanged.
	 */
	private void startProgress(int dialogId) {
		if (dialogId == DIALOG_ID_FIND_WIFI || dialogId == DIALOG_ID_FIND_BLUETOOTH) {
			mFindProgress.setVisibility(View.VISIBLE);			
			mRefreshButton.setVisibility(View.GONE);
			
			mProgressDialogId = dialogId;
			mProgressStatus = PROGRESS_STATUS_START;
			
			mFindProgress.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopProgress();
				}
			});
			
			return;
		}
		
		mProgressDialogId = dialogId;
		String title = null;
		String message = null;
		switch (mProgressDialogId) {
		case DIALOG_ID_ENABLE_BLUETOOTH:
			title = Activity.getString(this, R.string.bc_network_mode_bluetooth);
			message = Activity.getString(this, R.string.bc_msg_progress_bluetooth_on);
			break;
		
		case DIALOG_ID_DOWNLOAD:
			title = Activity.getString(this, R.string.bc_title_progress_download);
			message = Activity.getString(this, R.string.bc_msg_progress_download);
			break;
			
		case DIALOG_ID_CONNECT:
			title = Activity.getString(this, R.string.bc_title_progress_connect);
			message = Activity.getString(this, R.string.bc_msg_progress_connect);
			break;
			
		default:
			return;
		}
		mProgressDialog = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		mProgressDialog.setTitle(title);
		mProgressDialog.setMessage(message);
		mProgressDialog.setCanceledOnTouchOutside(false);
		// Cancel only clears the dialog and sets status NONE; it does not close the socket, which
		// the handler closes when code 10 or 31 arrives.
		mProgressDialog.setButton(ProgressDialog.BUTTON_NEUTRAL, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mProgressDialog = null;
				mProgressStatus = PROGRESS_STATUS_NONE;
			}
		});
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mProgressDialog = null;
				mProgressStatus = PROGRESS_STATUS_NONE;
			}
		});
		mProgressStatus = PROGRESS_STATUS_START;
		mProgressDialog.show();
	}
	
	/**
	 * For a search, hides the spinner, stops the WiFi thread or Bluetooth discovery, shows the
	 * empty text if the adapter has no items and clears the find flag; otherwise dismisses the
	 * modal dialog. Both paths end with the id and status reset to NONE.
	 */
	private void stopProgress() {
		if (mProgressDialogId == DIALOG_ID_FIND_WIFI || mProgressDialogId == DIALOG_ID_FIND_BLUETOOTH) {
			mFindProgress.setVisibility(View.GONE);	
			mRefreshButton.setVisibility(View.VISIBLE);
			
			switch (mProgressDialogId) {
			  case DIALOG_ID_FIND_WIFI:
				if (mWiFIFindServerThread != null) {
					mWiFIFindServerThread.stopThread();
					mWiFIFindServerThread = null;
				}
				
				if (mBroadcastListAdapter.getCount() == 0) {
					showEmptyLayout(true);
				}
				
				mIsFindWiFi = false;
				break;
				
			  case DIALOG_ID_FIND_BLUETOOTH:
				BluetoothManager.cancelDiscovery();
				if (mBroadcastListAdapter.getCount() == 0) {
					showEmptyLayout(true);
				}
				mIsFindBluetooth = false;
				break;
			}
			
			mProgressDialogId = DIALOG_ID_NONE;
			mProgressStatus = PROGRESS_STATUS_NONE;
			
			return;
		}
		
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		
		mProgressDialog = null;
		mProgressDialogId = DIALOG_ID_NONE;
		mProgressStatus = PROGRESS_STATUS_NONE;
	}
}
