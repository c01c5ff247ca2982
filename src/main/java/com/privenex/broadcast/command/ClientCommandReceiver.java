/*
 * Runs one client session on its own thread over an already connected socket. run first calls
 * prepare, which fetches the server resolution, the broadcast settings and the file (reusing a
 * stored copy whose size and timestamp match), then sends the start command and reports the file
 * path or a failure to the ready handler. It then waits for an office handler and loops in
 * recvCommand, queuing each in-order command into the ClientCommandManager singleton and posting
 * message 100. A silent socket first gets one ping, then the session is paused with message 40
 * until reconnect sets it running again. stopReceiver or interrupt sets the close status that ends
 * the loop, and run closes the socket on exit.
 */
package com.privenex.broadcast.command;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.command.message.CommandMessageRequest;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.FileInfoMessage;
import com.privenex.broadcast.command.message.ResolutionMessage;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.util.BCLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class ClientCommandReceiver extends Thread
{
    /**
     * Socket read timeout in milliseconds; in recvCommand a timeout leads to a ping before the
     * session is paused.
     */
    private final int RECEIVER_TIME_OUT = 3000;

    // 이 클래스의 상태 구분자
    private final int RECEIVER_STATUS_NONE = 0; // 생성만 한 상태
    /**
     * RUN reads commands, PAUSE idles after a lost connection, CLOSE ends recvCommand; NONE holds
     * only until startReceiver.
     */
    private final int RECEIVER_STATUS_RUN = 1; // 리시버가 동작 중인 상태
    private final int RECEIVER_STATUS_PAUSE = 2; // 리시버가 일시정지 중인 상태
    private final int RECEIVER_STATUS_CLOSE = 3; // 소켓이 닫힌 상태

    // 이 클래스의 동작 여부 표시
    private boolean mIsRunning = false;

    // TCP Server에 연결된 소켓
    private ConnectedSocket mConnectedSocket = null;

    // 동작 Activity
    private Activity mCurrentActivity = null;

    // 수신한 명령어를 재생하는 핸들러
    private Handler mOfficeHandler = null;

    // Office Ready Handler
    private Handler mBroadcastReadyHandler = null;

    // Broadcast 파일 경로
    private String mDownloadFilePath = "";

    // 수신한 명령어를 저장할 디렉토리/파일명
    // 실제 저장 되는 파일 명은 BROADCAST_SAVED_DIR + BROADCAST_SAVED_FILE + 확장자
    private String BROADCAST_SAVED_DIR = "/broadcast/";
    /**
     * Base name of the stored file; recvFile adds the extension the server reports.
     */
    private String BROADCAST_SAVED_FILE = "Polaris";

    /**
     * Written by other threads through stopReceiver, interrupt and reconnect, and read on each
     * pass of the worker's loop.
     */
    private int mReceiverStatus = RECEIVER_STATUS_NONE;

    /**
     * Instantiates a new command receiver.
     */
    public ClientCommandReceiver()
    {
        // Names the thread so it can be told apart in thread dumps.
        super("ClientCommandReceiver");

    }

    /**
     * Sets the office ready handler.
     *
     * @param handler the new office ready handler
     */
    public void setBroadcastReadyHandler(Handler handler)
    {
        mBroadcastReadyHandler = handler;
    }

    /**
     * Sets the office handler.
     *
     * @param handler the new office handler
     */
    public void setOfficeHandler(Handler handler)
    {
        // A null handler stops recvCommand from reading; recvCommand itself clears it after a type
        // 108 command.
        mOfficeHandler = handler;
    }

    /**
     * Gets the current activity.
     *
     * @return the current activity
     */
    public Activity getCurrentActivity()
    {
        return mCurrentActivity;
    }

    /**
     * Gets the office ready handler.
     *
     * @return the office ready handler
     */
    public Handler getBroadcastReadyHandler()
    {
        return mBroadcastReadyHandler;
    }

    /**
     * Checks if is running.
     *
     * @return true, if is running
     */
    public boolean isRunning()
    {
        // True only while run is executing: false before start and again once run returns.
        return mIsRunning;
    }

    public String getDownloadFilePath ()
    {
        return mDownloadFilePath;
    }

    /**
     * Start command receiver.
     *
     * @param activity the activity
     * @param sSock the TCP socket
     */
    public void startReceiver(Activity activity, ConnectedSocket sSock, int nWidth, int nHeight) {
        mCurrentActivity = activity;

        // The client size reaches the manager before the thread starts, so the ratios are ready
        // when commands arrive.
        ClientCommandManager.getInstance().setClientResolution(nWidth, nHeight);
        mConnectedSocket = sSock;

        mReceiverStatus = RECEIVER_STATUS_RUN;
        // The timeout is set before start so that every read in prepare and recvCommand uses it.
        mConnectedSocket.setTimeOut(RECEIVER_TIME_OUT);

        start();
    }

    /**
     * Stop command receiver.
     */
    public void stopReceiver() {
        // CLOSE is set before the socket is closed so the loop returns quietly instead of treating
        // the resulting read error as a connection loss.
        mReceiverStatus = RECEIVER_STATUS_CLOSE;
        mConnectedSocket.close();

        if (isAlive()) {
            // Wakes the worker out of its sleeps and handler waits.
            interrupt();
        }
    }

    public void interrupt () {
        super.interrupt();
        // Any interrupt, not only one from stopReceiver, also marks the receiver closed, so
        // recvCommand leaves on its next pass even though a caught InterruptedException clears the
        // interrupt flag.
        mReceiverStatus = RECEIVER_STATUS_CLOSE;
    }

    /**
     * Reconnect.
     */
    public void reconnect() {
        // Reuses the same socket object, closing it and connecting again; reconnectSocket calls
        // this on a helper thread.
        mConnectedSocket.close();
        if (mConnectedSocket.connect ()) {
            mConnectedSocket.setTimeOut(RECEIVER_TIME_OUT);
            // The server serves a new connection only once it passed the room's password again.
            ClientCommandManager.getInstance().checkBroadcastPassword(mConnectedSocket, ClientCommandManager.getInstance().getPassword());
            // The start command carries the manager's current index, so the server resumes with
            // the first command not yet received.
            sendStartCommand();

            // Back to RUN, which ends a PAUSE set after a timeout, so recvCommand starts reading
            // again.
            mReceiverStatus = RECEIVER_STATUS_RUN;

            if (mOfficeHandler != null) {
                // Message 10 reports success and 11 failure, sent only when an office handler is
                // set.
                mOfficeHandler.sendEmptyMessage(10);
            }
        } else {
            if (mOfficeHandler != null)
                mOfficeHandler.sendEmptyMessage(11);
        }
    }

    /**
     * 서버가 보내는 명령을 받는다.
     * 명령 타입에 따라 적당한 명령어 객체를 생성하여 큐에 넣어준다.
     */
    public boolean recvCommand()
    {
        // Whether a ping has been sent since the last reply, so each silence gets at most one ping
        // before the session pauses.
        boolean isReTry = false;
        boolean result = true;

        // Local copy of the expected index, starting where the manager left off after a restart or
        // reconnect.
        int cmdIdx = ClientCommandManager.getInstance().getStartCommandIndex();

        while (!Thread.currentThread().isInterrupted())
        {
            if( mReceiverStatus == RECEIVER_STATUS_CLOSE)
                return true;

            // With no handler or while paused, the loop sleeps a second per pass without reading
            // the socket.
            if( mOfficeHandler == null || mReceiverStatus == RECEIVER_STATUS_PAUSE )
            {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                continue;
            }

            try
            {
                String strMessage = mConnectedSocket.recvLine();

                if (strMessage != null)
                {
                    CommandMessageResponse finalResponse = new CommandMessageResponse();
                    finalResponse.convertToObjectLine(strMessage);
                    // Type 109 is the answer to sendCheckConnection's ping; it is not queued and
                    // only clears isReTry so a later timeout may ping again.
                    if (finalResponse.getCommandType () == 109)
                    {
                        isReTry = false;
                    }
                    else {
                        // Only the exact expected index is accepted. Example: with cmdIdx 5, an
                        // incoming 4 or 7 is dropped, while 5 is queued and cmdIdx becomes 6.
                        if (cmdIdx == finalResponse.getCommandIndex()) {
                            cmdIdx = finalResponse.getCommandIndex() + 1;

                            ClientCommandManager.getInstance().addCommand(finalResponse);
                            // Keeps the manager's index equal to the local one so a start command
                            // sent later resumes from here.
                            ClientCommandManager.getInstance().setStartCommandIndex(cmdIdx);

                            Message msg = mOfficeHandler.obtainMessage(100);
                            mOfficeHandler.sendMessage(msg);

                            // Type 108 ends the sequence: message 41 is posted, the handler is
                            // cleared so the loop idles, and the index goes back to 0 locally and
                            // in the manager.
                            if(finalResponse.getCommandType() == 108) {
                                mOfficeHandler.sendEmptyMessage(41);
                                mOfficeHandler = null;
                                cmdIdx = 0;
                                ClientCommandManager.getInstance().setStartCommandIndex(cmdIdx);
                            }
                        }
                    }
                }
                else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // An empty read is treated like a timeout after a one-second sleep, so it
                    // follows the same ping-then-pause path.
                    throw new SocketTimeoutException();
                }
            }
            catch (IOException e)
            {
                // On the first timeout a ping is sent and the loop reads again. Example: 3 s of
                // silence, then a ping, then 3 s more with no reply leads to the status switch
                // below; other IOExceptions go there directly.
                if (e instanceof SocketTimeoutException && !isReTry)
                {
                    if(sendCheckConnection())
                    {
                        isReTry = true;
                        continue;
                    }
                }
                isReTry = false;

                switch(mReceiverStatus)
                {
                    // RUN becomes PAUSE with message 40; the loop then idles until reconnect sets
                    // RUN again.
                    case RECEIVER_STATUS_RUN:
                        if( mOfficeHandler != null ) {
                            mReceiverStatus = RECEIVER_STATUS_PAUSE;
                            mOfficeHandler.sendEmptyMessage(40);
                        }
                        break;

                    case RECEIVER_STATUS_PAUSE:
                        break;

                    // CLOSE and any other status end the loop with false.
                    default:
                        BCLog.e("Command", "Socket is closed");
                        result = false;
                        break;
                }
            }
            finally
            {
                // Only a false result ends the loop here; the other cases have already set up the
                // next pass.
                if (!result)
                    break;
            }
        }
        return result;
    }

    /**
     * 서버로부터 Broadcast 정보를 수신한다.
     * @return true, if successful
     */
    public boolean recvBroadcastInfo()
    {
        BroadcastInfoMessage bInfo = null;

        String strRequest = CommandMessageRequest.makeRequestMessage((short) 100);
        boolean sendRequest = mConnectedSocket.send(strRequest);
        if (!sendRequest)
            return false;

        if (sendRequest)
        {
            try
            {
                String resInfo = mConnectedSocket.recvLine();
                if (resInfo == null)
                    return false;

                bInfo = (BroadcastInfoMessage) CommandMessageResponse.parseResponseMessage(resInfo, 100);
                if (bInfo == null)
                    return false;

            } catch (IOException e) {
                BCLog.e("Command", "getBroadcastInfo ERR => " + e.toString());
                return false;
            }
        }

        if (bInfo != null)
        {
            // Copies the server's settings into the BroadcastInfo singleton for the rest of the
            // app.
            BroadcastInfo.getInstance().setAllowSave(bInfo.isEnableSaving());
            BroadcastInfo.getInstance().setRoomTitle(bInfo.getSubject());
            BroadcastInfo.getInstance().setUseBluetooth(bInfo.isEnableBluetooth());
            BroadcastInfo.getInstance().setUseWiFi(bInfo.isEnableWifi());
            BroadcastInfo.getInstance().setUsePassword(bInfo.isRequiredPassword());
        }

        return true;
    }

    /**
     * 서버로 부터 해상도 정보를 수신한다.
     *
     * @return true, if successful
     */
    public boolean recvResolution() {
        boolean ret = false;

        String strRequest = CommandMessageRequest.makeRequestMessage((short) 104);
        // The send result isn't checked; a failed send shows up as a null line or an exception on
        // the read.
        mConnectedSocket.send(strRequest);

        try {
            String resolution = mConnectedSocket.recvLine();
            if (resolution != null) {
                ResolutionMessage msg = (ResolutionMessage) CommandMessageResponse.parseResponseMessage(resolution, 104);
                if (msg != null) {
                    ClientCommandManager.getInstance().setServerResolution(msg.getWidth(), msg.getHeight());
                    ret = true;
                }
            }
        } catch (IOException e) {
            BCLog.e("Command", "recvResolution ERR => " + e.toString());
        }

        return ret;
    }

    /**
     * 서버로부터 파일 정보를 받아, 같은 파일이 이미 저장되어 있으면 그대로 사용하고
     * 그렇지 않으면 파일 전송을 요청하여 새로 받는다.
     *
     * @return true, if successful
     */
    public boolean recvFile() {
        String strRequest = CommandMessageRequest.makeRequestMessage((short) 102);
        mConnectedSocket.send(strRequest);

        BufferedOutputStream bos = null;
        FileInfoMessage fileInfoMessage = null;

        try
        {
            String resFileInfo = mConnectedSocket.recvLine();
            if (resFileInfo == null)
                return false;

            fileInfoMessage = (FileInfoMessage) CommandMessageResponse.parseResponseMessage(resFileInfo, 102);
            if (fileInfoMessage == null)
                return false;

            // The storage directory sits under the app's files directory; a plain file with that
            // name is removed so the directory can be made.
            File file = new File(citrix.android.app.Activity.getFilesDir(mCurrentActivity).getAbsolutePath() + BROADCAST_SAVED_DIR);
            if (file.exists() && !file.isDirectory())
            {
                file.delete();
            }

            if (!file.exists())
            {
                file.mkdir();
            }

            // Only logged; the file cannot then be opened, and the exception handler returns
            // false.
            if (!file.exists() || !file.isDirectory()) {
                BCLog.e("Command", "Directory 생성 실패 ");
            }

            // The extension comes from the server, so the path is checked against the directory
            // below. Example: an extension of "/../../x" resolves outside the directory and is
            // rejected.
            mDownloadFilePath = citrix.android.app.Activity.getFilesDir(mCurrentActivity).getAbsolutePath() + BROADCAST_SAVED_DIR + BROADCAST_SAVED_FILE + fileInfoMessage.getFileExt();
            File f = new File(mDownloadFilePath);
            String baseDirPath = file.getCanonicalPath() + File.separator;
            if (!f.getCanonicalPath().startsWith(baseDirPath))
            {
                BCLog.e("Command", "recvFile ERR => invalid file path");
                return false;
            }
            // The stored copy is reused when its length and modification time both match the
            // server's; request 103 is then not sent and no bytes are read.
            if (f.exists() && (f.length() == fileInfoMessage.getFileSize()) && (f.lastModified() == fileInfoMessage.getFileLastModified()))
            {
                BCLog.d("Command", "기존에 파일 존재!!! ");
                return true;
            }
            else {
                // Request 103 makes the server send the file's bytes, which are then read raw from
                // the socket.
                String strResumeReq = CommandMessageRequest.makeRequestMessage((short) 103);
                mConnectedSocket.send(strResumeReq);

                bos = new BufferedOutputStream(new FileOutputStream(f));
            }

            int totalSize = 0;

            // Reads 1024-byte chunks until exactly the declared size has arrived. Example: 2500
            // bytes arrive as 1024, 1024 and 452; a read of 0 bytes stops early.
            while (totalSize != (int) fileInfoMessage.getFileSize())
            {
                byte[] buffer = new byte[1024];

                int bytes = mConnectedSocket.recv(buffer);
                if (bytes == 0)
                    break;

                bos.write(buffer, 0, bytes);
                totalSize += bytes;
            }

            // A short download leaves a partial file whose length won't match, so the next call
            // downloads it again.
            if (totalSize != (int) fileInfoMessage.getFileSize()) {
                return false;
            }
        }
        catch (Exception e)
        {
            BCLog.e("Command", "recvFile ERR => " + e.toString());
            return false;
        }
        finally
        {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }

        // 다음 수신 시 같은 파일인지 비교할 수 있도록 서버의 수정 시각으로 맞춘다.
        File f = new File(mDownloadFilePath);
        if (f.exists()) {
            f.setLastModified(fileInfoMessage.getFileLastModified());
        }
        return true;
    }

    /**
     * 서버로 시작 명령을 보내는 함수
     *
     * @return true, if successful
     */
    public boolean sendStartCommand() {
        // Sends the manager's start index so the server begins at the first command the client
        // still needs.
        String strStart = CommandMessageRequest.makeRequestMessage((short) 105, ClientCommandManager.getInstance().getStartCommandIndex());
        return mConnectedSocket.send(strStart);
    }

    /**
     * 서버로 Ping 명령을 보내는 함수
     *
     * @return true, if successful
     */
    public boolean sendCheckConnection() {
        String strStart = CommandMessageRequest.makeRequestMessage((short) 109);
        return mConnectedSocket.send(strStart);
    }

    /**
     * 실제 명령 수신을 시작시킨다.
     * @return true, if successful
     */
    public boolean prepare()
    {
        boolean ret = false;

        // The steps run in this order and stop at the first failure; the start command is sent
        // only after all three succeed.
        if(recvResolution() && recvBroadcastInfo() && recvFile())
        {
            sendStartCommand();
            ret = true;
        }
        return ret;
    }

    /**
     * 준비 과정을 거친 뒤 명령 수신을 수행한다.
     */
    public void run()
    {
        // Lets the manager see that the thread is active so it can stop it before starting
        // another.
        mIsRunning = true;

        if(prepare())
        {
            BCLog.d("Command", "mDownloadFilePath => " + mDownloadFilePath);

            if (mBroadcastReadyHandler != null)
            {
                // Message 31 carries the download path in obj; on failure, message 11 goes to the
                // ready handler instead.
                Message msg = mBroadcastReadyHandler.obtainMessage(31, mDownloadFilePath);
                mBroadcastReadyHandler.sendMessage(msg);
            }
            else
            {
                BCLog.d("Command", "mBroadcastReadyHandler == null");
            }

            // Office가 로딩 될 때까지 대기
            boolean isNewInterrupted = false;
            // Polls every 500 ms until setBroadcastHandler provides a handler; an interrupt during
            // the wait, such as from stopReceiver, skips recvCommand.
            while (mOfficeHandler == null)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    BCLog.e("Command", e.toString());
                    isNewInterrupted = true;
                    break;
                }
            }

            if (!isNewInterrupted)
                recvCommand();
        }
        else
        {
            if (mBroadcastReadyHandler != null)
            {
                Message msg = mBroadcastReadyHandler.obtainMessage(11);
                mBroadcastReadyHandler.sendMessage(msg);
            }
            else
            {
                BCLog.d("Command", "mBroadcastReadyHandler == null");
            }
        }

        // The socket is closed whether preparation succeeded or not, and mIsRunning is cleared
        // last.
        mConnectedSocket.close();
        mIsRunning = false;
    }
}
