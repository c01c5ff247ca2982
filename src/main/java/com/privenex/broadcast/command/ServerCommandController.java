/*
 * Runs one thread per client connection that polls the socket for request lines, parses each into
 * a command type and value, and answers on the same socket. Requests for session info, password
 * check, file info, file content, resolution and disconnect are answered directly. A start request
 * instead moves the paired ServerCommandSender to a client-chosen index and resumes it. When the
 * session uses a password, mPasswordChecked gates file info, file content and resume. An
 * IOException from the socket or the file ends the loop, stops the paired sender and passes the
 * socket to the exception handler.
 */
package com.privenex.broadcast.command;

import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.command.message.CommandMessageRequest;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.FileInfoMessage;
import com.privenex.broadcast.command.message.ResolutionMessage;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.util.BCLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// Client와 통신을 통해 수신된 명령어를 ServerCommandSender에 명령
public class ServerCommandController extends Thread {
	
	private ConnectedSocket mConnectedSocket	= null;
	private ServerCommandSender mCommandSender	= null;	
	private Handler mExceptionHandler			= null;
	/**
	 * Only a matching request of type 101 sets this, and nothing in this class clears it, so one
	 * correct answer unlocks the connection for its whole life.
	 */
	private boolean mPasswordChecked			= false;	// this connection passed the room's password
	
	public ServerCommandController(ConnectedSocket socket, ServerCommandSender commandSender, Handler exceptionHanlder) {
		super("ServerCommandController");
		mConnectedSocket	= socket;
		mCommandSender		= commandSender;
		mExceptionHandler	= exceptionHanlder;
	}
	
	public void startCommandControler() { start(); }
	/**
	 * Interrupting ends the loop at the next check of the interrupted flag, or at once if the
	 * thread is in its 100 ms sleep.
	 */
	public void stopCommandControler() { interrupt(); }
	
	@Override
	public void run() {
		try {
			while(! Thread.currentThread().isInterrupted()) {
				String command = mConnectedSocket.recvLine();	// 수신된 명령어가 있는지 확인
				
				if (command != null) {
					CommandMessageRequest request = new CommandMessageRequest();
					request.convertToObjectLine(command);
					String responseCommand = "";
					
					// The session object is shared by every controller, so the user count written
					// for request 100 is visible to all connections.
					BroadcastInfoMessage info = ServerCommandManager.getInstance().getBroadcastInfo();
					switch(request.getCommandType()) {
					   case 100:		// 방송 정보 요청
						   info.setCurrentUserCount(ServerCommandManager.getInstance().getCurrentClientCount());	// 현재 접속한 유저수로 업데이트
						   responseCommand = CommandMessageResponse.makeResponseMessage((short) 100, info.convertObjToStr(), true);
						   mConnectedSocket.send(responseCommand);
						   break;
					   case 101:		// 비밀번호 확인 요청
						   String result = "false";
						   String hashedPassword = info.getHashedPassword();
						   
						   if (request.getCommandValue().equals(hashedPassword)) {
						      result = "true";
						      mPasswordChecked = true;
						   }
						   
						   responseCommand = CommandMessageResponse.makeResponseMessage((short) 101, result, true);
						   mConnectedSocket.send(responseCommand);
						   break;
					   case 102:		// 파일 정보 요청
						   if (!mPasswordChecked && info.usePassword()) {	// refused until the password is passed
							   mConnectedSocket.send(CommandMessageResponse.makeResponseMessage((short) 102, "", false));
							   break;
						   }
						   String filePath = BCConfig.getFilePath();
						   // A path such as "dir/sub/a.pdf" splits into three parts, so the last
						   // part "a.pdf" becomes the name; a path without '/' is used whole.
						   String filePaths[] = filePath.split("/");
						   String fileName = filePaths[filePaths.length -1];
						   File file = new File(filePath);
						   // File.length and lastModified return 0 for a missing file, so the
						   // client then receives size 0 rather than an error.
						   long fileSize = file.length();
						   long lastModified = file.lastModified();
						   responseCommand = CommandMessageResponse.makeResponseMessage((short) 102, FileInfoMessage.convertObjToStr(fileName, fileSize, lastModified), true);
						   mConnectedSocket.send(responseCommand);
						   break;
					   case 103:						// 파일 전송(stream으로 전송)
						   // Unlike 102, a refused file request gets no response at all.
						   if (!mPasswordChecked && info.usePassword())
							   break;
						   BufferedInputStream in = null;
						   try {
							   File blobFile = new File(BCConfig.getFilePath());
							   // The file is streamed in chunks of 8192 bytes; a 20000-byte file
							   // goes out as 8192, 8192 and 3616.
							   int bufSize = 8192;
							   byte[] bytebuf = new byte[bufSize];			
							   in = new BufferedInputStream(new FileInputStream(blobFile));	

							   // A false result from send is turned into an IOException, so a
							   // broken socket takes the same teardown path as a read error.
							   for (int readLen; (readLen = in.read(bytebuf)) != -1;)
								   if (!mConnectedSocket.send(bytebuf, readLen))
									   throw new IOException("send failed");
									
						   } catch (IOException e) {
							   BCLog.e("Command", e.toString());						
							   // Rethrowing reaches the outer catch, which ends this thread and
							   // the paired sender.
							   throw e;
						   } finally {
							   if (in != null)
		    		            	in.close();		// InputStream close
						   }
						   break;
					   case 104:		// 컨텐츠 해상도 정보 요청
						   responseCommand = CommandMessageResponse.makeResponseMessage((short) 104, ResolutionMessage.convertObjToStr(BCConfig.getWidth(), BCConfig.getHeight()), true);
						   mConnectedSocket.send(responseCommand);
						   break;
					   case 105:	// 클라이언트 요청으로 명령어 전송 시작(Command Index 변경)
						   if (!mPasswordChecked && info.usePassword())
							   break;
						   try {
							   // A non-numeric value logs and skips the resume, so the sender
							   // keeps its current index and joining state.
							   mCommandSender.changeCommandIndex(Integer.parseInt(request.getCommandValue()));
						   } catch (NumberFormatException e) {
							   BCLog.e("Command", e.toString());
							   break;
						   }
						   // Resuming re-reads the manager's current shared list and sets joining,
						   // so the sender starts sending from the index set just above.
						   mCommandSender.resumeCommandSender();
						   break;
					   case 109:		// 클라이언트로부터 Connection 종료 명령 수신
						   // Type 109 is only acknowledged; the loop keeps polling until the
						   // socket fails or the thread is interrupted.
						   responseCommand = CommandMessageResponse.makeResponseMessage((short) 109, "", true);
						   mConnectedSocket.send(responseCommand);						   
						   break;
					default:
						break;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) { break; }	// Close thread
			}
		} catch (IOException e) {
			BCLog.d("Command", "CommandControl run()=> " + e.toString());
			mCommandSender.stopCommandSender();	// Command Sender Thread 종료
			// The value 1 matches ServerCommandManager.RESTART_ACCEPT_THREAD.
			finishConnectSocket(1);	// 핸들러를 통해 Socket 종료 및 제거 하도록 유도 
		}
	}
	
	/**
	 * Posts a Message whose what is threadType and whose obj is this connection's socket; nothing
	 * is sent if no handler was given.
	 */
	public void finishConnectSocket(int threadType) {
		if (mExceptionHandler != null) {
			Message m = mExceptionHandler.obtainMessage();
			m.what = threadType;
			m.obj = mConnectedSocket;
			mExceptionHandler.sendMessage(m);
		}
	}
	
	/**
	 * ServerCommandManager matches controllers against a closed socket through this getter.
	 */
	protected ConnectedSocket getConnectedSocket() { return mConnectedSocket; }
	
}
