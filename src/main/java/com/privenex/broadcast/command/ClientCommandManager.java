/*
 * Runs the client side of a broadcast session as a process-wide singleton. It opens a Wi-Fi or
 * Bluetooth connection, can run the info and password exchange on a connected socket, and then
 * hands the socket to a ClientCommandReceiver thread that fills a shared command queue.
 * startClient leaves the session paused (state 1), and getCommand returns nothing until
 * resumeClient sets state 2; endClient sets state 0, stops the receiver and empties the queue.
 * Server and client sizes or content areas are kept here, and the scaling ratios are recomputed
 * each time either side changes. The last accepted password is kept so the receiver can pass it
 * again after reconnecting.
 */
package com.privenex.broadcast.command;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.command.message.CommandMessageRequest;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.CommonMessage;
import com.privenex.broadcast.socket.BluetoothConnectedSocket;
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.socket.WiFiConnectedSocket;
import com.privenex.broadcast.util.BCLog;

import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class ClientCommandManager
{
    // Predefined value
    public static int RESULT_SUCCESS = 0;
    /**
     * Return codes of checkBroadcastPassword: RESULT_SUCCESS when the server answers true,
     * RESULT_FAIL when sending, reading or parsing fails, RESULT_FAIL_PASSWORD when the server
     * answers anything other than true.
     */
    public static int RESULT_FAIL = 1;
    public static int RESULT_FAIL_PASSWORD = 2;

    /**
     * Created lazily by getInstance on its first call; the receiver thread and the UI side both
     * reach the manager through it.
     */
    private volatile static ClientCommandManager sInstance = null;

    // TCP Server 주소 (IP)
    private String mConnectIP = "";

    // Client 명령을 수신하는 객체
    private ClientCommandReceiver mReceiver = null;

    /**
     * Socket last given to startClient; isWiFiConnect and isBluetoothConnect answer from its
     * runtime type.
     */
    private ConnectedSocket mSocket = null;

    // 해상도 관련 변수들
    private int mServerWidth = 0;
    /**
     * The setters store every size in portrait form, so width is always the shorter side.
     */
    private int mServerHeight = 0;
    private int mClientWidth = 0;
    private int mClientHeight = 0;

    /**
     * Copies of the content areas; when both are set and non-empty, the ratios come from them
     * instead of the full resolutions.
     */
    private Rect mServerArea = null;
    private Rect mClientArea = null;

    /**
     * Client size divided by server size; they start at 1.0 and keep their last value when a side
     * is still zero.
     */
    private float mWidthRation = 1.0f;
    private float mHeightRation = 1.0f;

    /**
     * FIFO of received commands; the receiver thread appends through addCommand and the consumer
     * drains it through getCommand, and both methods lock the manager.
     */
    private LinkedList<CommandMessageResponse> mRecvCommandQ = null;

    // 동작 상태
    private short mState = 0;

    /**
     * Index of the next command the client expects. The receiver advances it, the start command
     * sends it so the server resumes from there, and it returns to 0 on startClient, on endClient
     * and after a type 108 command.
     */
    private int mStartCommandIndex = 0;

    // The room password last accepted; a reconnected socket passes it again.
    private String mPassword = null;

    private ClientCommandManager()
    {
        // The queue is created once and is only cleared afterwards, never replaced.
        mRecvCommandQ = new LinkedList<CommandMessageResponse>();
    }

    public static ClientCommandManager getInstance()
    {
        if (sInstance == null)
        sInstance = new ClientCommandManager();

        return sInstance;
    }

    /**
     * 시작 명령 시점을 알려준다.
     *
     * @return the start command index
     */
    public int getStartCommandIndex() {
        return mStartCommandIndex;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * CommandReceiver에서 받은 명령 큐를 리턴한다.
     *
     * @return the command queue
     */
    public LinkedList<CommandMessageResponse> getCommandQueue() {
        return mRecvCommandQ;
    }

    /**
     * 명령 큐에서 명령을 꺼낸다.
     * 따라서, 큐에서 삭제 된다.(RemoveFirst, Sync)
     *
     * @return the command
     */
    public synchronized CommandMessageResponse getCommand() {
        // Only the running state yields commands; while paused they wait in the queue.
        if (mState != 2)
            return null;

        CommandMessageResponse response = null;
        try {
            // The isEmpty check keeps removeFirst from throwing in normal use; the catch only
            // logs.
            if (!mRecvCommandQ.isEmpty()) {
                response = mRecvCommandQ.removeFirst();
            }

        } catch (NoSuchElementException e) {
            BCLog.e("Command", "applyRemoteCommands e =>" + e.toString());
        }

        return response;
    }

    /**
     * 명령을 큐에 저장한다.
     *
     * @param response the response
     */
    public synchronized void addCommand(CommandMessageResponse response) {
        // offer appends at the tail, so commands leave in the order they arrived.
        mRecvCommandQ.offer(response);
    }

    // 계산된 해상도 비율을 리턴한다.
    // Common part
    public float getWidthRation() {
        return mWidthRation;
    }

    public float getHeightRation() {
        return mHeightRation;
    }

    //Android part
    public  Rect getServerArea() {
        return mServerArea;
    }

    public  Rect getClientArea() {
        return mClientArea;
    }

    public boolean useContentArea()
    {
        // Content areas count only when both exist and each has non-zero width and height, which
        // also keeps the divisions in preCalculateRation away from zero.
        if (mServerArea != null && mClientArea != null && mServerArea.width() != 0 && mServerArea.height() != 0 && mClientArea.width() != 0 && mClientArea.height() != 0)
            return true;
        return false;
    }

    /**
     * 서버 해상도(또는 영역)와 클라이언트 해상도(또는 영역) 사이의 비율을 구한다.
     */
    private void preCalculateRation() {
        if (useContentArea())
        {
            // Example: client area 540x960 and server area 1080x1920 give ratios of 0.5 and 0.5.
            mWidthRation = (float)mClientArea.width() / (float)mServerArea.width();
            mHeightRation = (float)mClientArea.height() / (float)mServerArea.height();
        }
        else
        {
            // Example: client 720x1280 and server 1080x1920 give about 0.667 on both axes; if
            // either side is still 0, the old ratio stays.
            if (mClientWidth > 0 && mServerWidth > 0) {
                mWidthRation = (float) mClientWidth / (float) mServerWidth;
            }
            if (mClientHeight > 0 && mServerHeight > 0) {
                mHeightRation = (float) mClientHeight / (float) mServerHeight;
            }
        }
    }

    /**
     * Sets the server resolution.
     *
     * @param width  the width
     * @param height the height
     */
    public void setServerResolution(int width, int height) {
        // Normalizes orientation: 1920x1080 is stored as width 1080, height 1920; a square size
        // takes the else branch with the same result.
        if (width < height) {
            mServerWidth = width;
            mServerHeight = height;
        } else {
            mServerWidth = height;
            mServerHeight = width;
        }
        preCalculateRation();
    }

    /**
     * Sets the client resolution.
     *
     * @param width  the width
     * @param height the height
     */
    public void setClientResolution(int width, int height) {
        // Same portrait normalization as setServerResolution, so the ratios compare like sides
        // whatever the device orientation.
        if (width < height) {
            mClientWidth = width;
            mClientHeight = height;
        } else {
            mClientWidth = height;
            mClientHeight = width;
        }

        preCalculateRation();
    }

    public void setServerArea(int width, int height, Rect area)
    {
        if (width < height) {
            mServerWidth = width;
            mServerHeight = height;
        } else {
            mServerWidth = height;
            mServerHeight = width;
        }

        // new Rect(area) copies the rectangle, so later changes to the caller's Rect don't move
        // the area used for ratios.
        mServerArea = new Rect (area);
        preCalculateRation();
    }

    public void setClientArea(int width, int height, Rect area )
    {
        if (width < height) {
            mClientWidth = width;
            mClientHeight = height;
        } else {
            mClientWidth = height;
            mClientHeight = width;
        }

        mClientArea = new Rect (area);
        preCalculateRation();
    }

    public void setStartCommandIndex(int command)
    {
        mStartCommandIndex = command;
    }

    /**
     * Sets the office handler.
     *
     * @param handler the new office handler
     */
    public void setBroadcastHandler(Handler handler) {
        // Has no effect until startClient has made a receiver; the receiver only reads commands
        // while it has a non-null office handler.
        if (mReceiver != null) {
            mReceiver.setOfficeHandler(handler);
        }
    }

    public String getConnectIP() {
        return mConnectIP;
    }

    /**
     * 서버로부터 명령어를 받는 상태인지를 리턴한다.
     *
     * @return true, if is running
     */
    public boolean isRunning() {
        return (mState == 2);
    }

    /**
     * 서버로부터 명령어를 받지만 명령어를 파싱하지 않는 상태인지를 리턴한다.
     *
     * @return true, if is paused
     */
    public boolean isPause() {
        return (mState == 1);
    }

    public boolean isWiFiConnect()
    {
        if (mSocket instanceof WiFiConnectedSocket)
            return true;
        return false;
    }

    public boolean isBluetoothConnect()
    {
        if (mSocket instanceof BluetoothConnectedSocket)
            return true;
        return false;
    }

    /**
     * 원격제어 동작을 시작한다.
     */
    public void startClient(Activity activity, Handler handler, ConnectedSocket socket, int nWidth, int nHeight) {
        // Reset so the new receiver asks the server to start from command 0.
        mStartCommandIndex = 0;
        mSocket = socket;
        // Any earlier receiver is stopped first so that two threads never read the same session.
        if (mReceiver != null) {
            if (mReceiver.isRunning()) {
                mReceiver.stopReceiver();
            }
            mReceiver = null;
        }

        mReceiver = new ClientCommandReceiver();
        // startReceiver records the client size and starts the thread, which runs the resolution,
        // info and file exchange before reading commands.
        mReceiver.startReceiver(activity, socket, nWidth, nHeight);
        // With no office handler, the receiver waits after its preparation until
        // setBroadcastHandler supplies one.
        mReceiver.setOfficeHandler(null);
        mReceiver.setBroadcastReadyHandler(handler);
        // Paused: commands may be queued, but getCommand returns null until resumeClient.
        mState = 1; // Pause

        mRecvCommandQ.clear();

    }

    /**
     * 동작을 일시 정지한다.
     */
    public void pauseClient()
    {
        mState = 1;
    }

    /**
     * 일시 정지 한 동작을 재시작한다.
     */
    public void resumeClient() {
        mState = 2;
    }

    /**
     * 원격 제어 동작을 끝낸다.
     */
    public void endClient() {
        // State 0 makes getCommand return null from here on.
        mState = 0; // END

        if (mReceiver != null && mReceiver.isRunning()) {
            mReceiver.stopReceiver();
        }

        mStartCommandIndex = 0;
        mRecvCommandQ.clear();

        mConnectIP = "";
    }

    /**
     * Reconnect socket.
     *
     * @return true, if successful
     */
    public boolean reconnectSocket() {
        boolean ret = false;

        // Reconnecting does blocking socket work, so it runs on its own thread; the return value
        // only says a reconnect was started, and the outcome reaches the office handler as message
        // 10 or 11.
        if (mReceiver != null && mReceiver.isRunning()) {
            Thread t = new Thread() {
                public void run() {
                    mReceiver.reconnect();
                }
            };
            t.start();
            ret = true;
        }

        return ret;
    }

    /**
     * Connect socket.
     *
     * @param netType the NetworkType
     * @param connectIP the server's address
     * @param handler the handler notified of the connection result
     */
    public void connectSocket(int netType, final String connectIP, Handler handler)
    {
        // netType 0 connects over TCP to port 8019 on a background thread and posts message 10
        // with the socket in obj on success, or 11 on failure or any exception; arg1 is 0 either
        // way.
        if (netType == 0) {
            Thread t = new Thread() {
                public void run() {
                    try {
                        WiFiConnectedSocket connectSocket = new WiFiConnectedSocket();
                        if(connectSocket.connect(connectIP, 8019))
                        {
                            Message msg = handler.obtainMessage(10);
                            msg.arg1 = 0;
                            msg.obj = connectSocket;
                            handler.sendMessage(msg);
                        }
                        else
                        {
                            Message msg = handler.obtainMessage(11);
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = handler.obtainMessage(11);
                        msg.arg1 = 0;
                        handler.sendMessage(msg);
                        BCLog.e("ClientCommandManager", e.toString());
                    }
            }};
            t.start();
        } else if (netType == 1) {
            // netType 1 treats connectIP as a Bluetooth hardware address; getRemoteDevice throws
            // IllegalArgumentException for a malformed address. Other netType values do nothing.
            BluetoothAdapter btAdapter = BluetoothManager.getBluetoothAdapter();
            BluetoothDevice btDevice = btAdapter.getRemoteDevice(connectIP);
            BluetoothManager.connect(btDevice, handler);
        }
    }

    /**
     * Server 정보 요청 명령
     *
     * @param connectedSocket the connected socket
     * @return the broadcast info, or null if it could not be received
     */
    public BroadcastInfoMessage getBroadcastInfo(ConnectedSocket connectedSocket)
    {
        BroadcastInfoMessage bInfo = null;

        // Sends request 100 and takes the next line read from the same socket as the reply.
        String strRequest = CommandMessageRequest.makeRequestMessage((short) 100);
        boolean sendRequest = connectedSocket.send(strRequest);

        // If sending fails, bInfo stays null and null is returned.
        if (sendRequest)
        {
            try
            {
                String resInfo = connectedSocket.recvLine();
                if (resInfo == null)
                    return null;

                bInfo = (BroadcastInfoMessage) CommandMessageResponse.parseResponseMessage(resInfo, 100);
                if (bInfo == null)
                    return null;

            } catch (IOException e) {
                BCLog.e("Command", "getBroadcastInfo ERR => " + e.toString());
                return null;
            }
        }

        return bInfo;
    }

    /**
     * Check Broadcast Password
     *
     * @param connectedSocket the connected socket
     * @param pwd the password
     * @return RESULT_SUCCESS or RESULT_FAIL or RESULT_FAIL_PASSWORD
     */
    public int checkBroadcastPassword(ConnectedSocket connectedSocket, String pwd)
    {
        int ret = RESULT_FAIL;

        // The password goes out as BroadcastInfoMessage.MD(pwd), not as the raw string.
        String strRequest = CommandMessageRequest.makeRequestMessage((short) 101, BroadcastInfoMessage.MD(pwd));
        boolean sendRequest = connectedSocket.send(strRequest);

        try
        {
            if (sendRequest)
            {
                String resPassword = connectedSocket.recvLine();
                if (resPassword == null)
                    return RESULT_FAIL;

                CommonMessage commonMessage = CommandMessageResponse.parseResponseMessage(resPassword, 101);
                if (commonMessage == null)
                    return RESULT_FAIL;

                // Boolean.parseBoolean is true only for "true" in any letter case, so any other
                // reply, including null, counts as a wrong password.
                if (Boolean.parseBoolean(commonMessage.getRawValue())) {
                    ret = RESULT_SUCCESS;
                    // Stored only on success; ClientCommandReceiver.reconnect sends it again on
                    // the new connection.
                    mPassword = pwd;
                } else
                    ret = RESULT_FAIL_PASSWORD;
            }
        }
        catch (IOException e)
        {
            BCLog.e("Command", "checkBroadcastPassword ERR => " + e.toString());
            ret = RESULT_FAIL;
        }

        return ret;
    }
    /**
     *
     * 최종 상태를 찍어주기 위해서 마지막 파일을 받아오도록 한다.
     */
    public void recvBroadcastFile(Handler preViewHandler)
    {
        // Message 31 is posted whether or not the file arrived; obj stays null when recvFile
        // fails.
        Message msg = preViewHandler.obtainMessage(31);

        // Needs a receiver, so startClient must have been called; this runs the file exchange on
        // the calling thread.
        boolean isPvlFile = mReceiver.recvFile();

        if (isPvlFile)
        {
            // The start command, carrying the current start index, is sent only once the file is
            // in place.
            mReceiver.sendStartCommand();
            msg.obj = mReceiver.getDownloadFilePath();
        }

        preViewHandler.sendMessage(msg);
    }

}
