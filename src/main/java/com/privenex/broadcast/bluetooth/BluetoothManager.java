/*
 * Static facade over the default BluetoothAdapter and one shared BluetoothConnectionService, both
 * created when the class loads. Adapter helpers return NOT_SUPPORT_BLUETOOTH, false or null when
 * there is no adapter, while listen, connect and stop calls are forwarded to the service.
 * isStartListen records whether listening was requested so reStartListen() can resume it.
 */
package com.privenex.broadcast.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;

import com.privenex.broadcast.socket.BluetoothConnectedSocket;
import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice5.MyApplication;

import java.util.Set;

public class BluetoothManager {

    public static final String ACTION_DISCOVERABLE_TIMEOUT = "com.privenex.docshare.action.DISCOVERABLE_TIMEOUT";
    public static final int DISCOVERABLE_TIMEOUT = 20;

    public static final int NOT_SUPPORT_BLUETOOTH = 0;
    public static final int DISABLE_BLUETOOTH = 1;
    public static final int ENABLE_BLUETOOTH = 2;
    public static final int SCAN_MODE_CONNECTABLE_DISCOVERABLE = 3;
    public static final int REQUEST_ENABLE_DISCOVERABLE = 101;

    public static final int BLUETOOTH_DISCOVERABLE_TIME = 300;
    /**
     * Null on hardware without Bluetooth; every adapter helper checks it first.
     */
    private static BluetoothAdapter mBluetoothAdapter = null;
    private static BluetoothConnectionService mBluetoothService = null;
    /**
     * Set by startListen(), cleared by cancelListen() and endServer(), read only by
     * reStartListen().
     */
    private static Boolean isStartListen = false;

    static {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothService = new BluetoothConnectionService();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.setName(mBluetoothAdapter.getName());
        }
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /**
     * Returns NOT_SUPPORT_BLUETOOTH when the model definition turns Bluetooth off, even if an
     * adapter exists; otherwise the adapter's enabled state decides.
     */
    public static int checkBluetoothState() {

        if (CMModelDefine.B.USE_BLUETOOTH() && mBluetoothAdapter != null) {
            return mBluetoothAdapter.isEnabled() ? ENABLE_BLUETOOTH : DISABLE_BLUETOOTH;
        }
        return NOT_SUPPORT_BLUETOOTH;
    }

    /**
     * The return value says which path was taken: no adapter, already discoverable with no prompt
     * shown, or the system prompt launched, whose answer arrives in onActivityResult under
     * REQUEST_ENABLE_DISCOVERABLE.
     */
    public static int setDiscoverableBluetooth(Activity activity, int duration) {
        if (mBluetoothAdapter == null) {
            return NOT_SUPPORT_BLUETOOTH;
        } else if (mBluetoothAdapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            return SCAN_MODE_CONNECTABLE_DISCOVERABLE;
        }
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
                duration);
        activity.startActivityForResult(discoverableIntent, REQUEST_ENABLE_DISCOVERABLE);
        return REQUEST_ENABLE_DISCOVERABLE;
    }

    /**
     * Turns the adapter on without asking the user; true only means the request was accepted.
     */
    public static boolean setEnableBluetooth() {
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            return mBluetoothAdapter.enable();
        }
    }

    /**
     * Asks the user through the system dialog instead; true only means the dialog was launched,
     * and the answer returns with the given request code.
     */
    public static boolean setEnableBluetooth(Activity activity, int code) {
        if (mBluetoothAdapter == null) {
            return false;
        }
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        activity.startActivityForResult(enableBtIntent, code);
        return true;
    }

    public static boolean setDisableBluetooth() {
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            return mBluetoothAdapter.disable();
        }
    }

    /**
     * Null rather than an empty set when there is no adapter, so callers must check.
     */
    public static Set<BluetoothDevice> getPairedDevices() {
        if (mBluetoothAdapter == null) {
            return null;
        } else {
            return mBluetoothAdapter.getBondedDevices();
        }
    }

    public static boolean isDiscoverable() {
        if (mBluetoothAdapter == null) {
            return false;
        } else if (mBluetoothAdapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A running scan is cancelled first so the new one starts over.
     */
    public static boolean startDiscovery() {
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            return mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Returns true when no scan is running, so false means no adapter or a failed cancel.
     */
    public static boolean cancelDiscovery() {
        if (mBluetoothAdapter == null) {
            return false;
        } else if (mBluetoothAdapter.isDiscovering()) {
            return mBluetoothAdapter.cancelDiscovery();
        } else {
            return true;
        }
    }

    /**
     * A non-null activity also creates the application's Bluetooth receiver; reStartListen()
     * passes null and skips that step.
     */
    public static void startListen(Activity activity) {
        if (activity != null) {
            MyApplication application = (MyApplication) citrix.android.app.Activity.getApplication(activity);
            application.createBluetoothReceiver();
        }
        isStartListen = true;
        mBluetoothService.start();
    }

    /**
     * Stops both the outgoing attempt and the listeners, unlike endServer(), which stops only the
     * listeners.
     */
    public static void cancelListen() {
        isStartListen = false;
        mBluetoothService.stop();
    }

    public static void connect(BluetoothDevice device, Handler handler) {

        mBluetoothService.connect(device, handler);
    }

    public static void endServer() {
        isStartListen = false;
        mBluetoothService.endServer();
    }

    /**
     * Does nothing unless listening was requested and not cancelled since.
     */
    public static void reStartListen() {
        if (isStartListen) {
            startListen(null);
        }
    }

    /**
     * Blocks until the connection attempts finish, because the service runs them on the calling
     * thread.
     */
    public static Boolean reConnect(BluetoothDevice device, BluetoothConnectedSocket connectedSocket) {
        return mBluetoothService.reConnect(device, connectedSocket);
    }
}
