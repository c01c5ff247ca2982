/*
 * Keeps one process-wide instance that owns the listening sockets, the per-client senders and
 * controllers, the shared command list and the session info. While the server is started, each
 * send method serializes its arguments with a message helper into a CommandMessageResponse with a
 * fixed type. It appends that message to the shared list, where each joined sender sends it,
 * starting from its own index. prepareClientConnect pairs a sender with a controller and starts
 * the sender, whose thread then starts the controller. endServer queues type 106, stops threads
 * and sockets and clears every list; sendChangeDocument queues 108 and then swaps in a fresh list.
 */
package com.privenex.broadcast.command;

import android.graphics.Rect;
import android.os.Handler;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.command.message.ChangeModeMessage;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.ContentAreaMessage;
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
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.socket.WiFiConnectedSocket;

import java.util.ArrayList;

public class ServerCommandManager {
	// Server-Client Command send/receive
	
	private static ServerCommandManager mInstance = null;
	
	/**
	 * Listening server sockets; the start methods shown add only the WiFi one.
	 */
	private ArrayList<ConnectedSocket> mListenServer;		
	private ArrayList <ServerCommandSender> mCommandSenderList;		
	private ArrayList <ServerCommandController> mCommandControlList;	
	private ServerCommandList mCommandList;
	
	/**
	 * These are values for Message.what on the exception handler; ServerCommandController sends 1
	 * when its socket fails.
	 */
	public static final int ALL_CLOSE_ACCEPT_THREAD	= 0;
	public static final int RESTART_ACCEPT_THREAD	= 1;
	
	/**
	 * Every send method checks this flag, so commands created before start or after endServer are
	 * dropped instead of queued.
	 */
	private boolean mIsStart = false;
	private BroadcastInfoMessage mBroadcastInfo = null;
	
	
	private ServerCommandManager() {
		mListenServer		= new ArrayList<ConnectedSocket>();
		mCommandSenderList	= new ArrayList <ServerCommandSender>();	// mCommandControlList와 1:1 매칭
		mCommandControlList = new ArrayList <ServerCommandController>();	
		mCommandList		= new ServerCommandList();
		mBroadcastInfo		= new BroadcastInfoMessage();
	}

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	static public ServerCommandManager getInstance() {
		if (mInstance == null)
			mInstance = new ServerCommandManager();
		
		return mInstance;
		
	}
	
	/**
	 * Senders re-fetch the list through this getter when they resume, so they follow the list that
	 * sendChangeDocument swapped in.
	 */
	public ServerCommandList getCommandSender() { return mCommandList; }
	public boolean isRunning() { return mIsStart; }
	
	// Broadcast 방송 세션을 생성
	public void setBroadcastInfo(String title, String password, boolean johab, boolean isBt, boolean isWifi) {
		mBroadcastInfo.createBroadcastSession(title, password, johab, isBt, isWifi);
	}
	
	// 방송에 대한 세션 정보 객체 Get
	public BroadcastInfoMessage getBroadcastInfo() {
		return mBroadcastInfo;
	}
	
	// 접속 유저수를 확인
	public short getCurrentClientCount() {
		// The count starts at 1 for the host and adds one per joined sender; with three senders of
		// which two are joining, the result is 3.
		short currentUser = 1;			// Host 1명 포함

		for (int i=0; i < mCommandSenderList.size(); i++)
			if (mCommandSenderList.get(i).isBroadcastJoining()) 
				currentUser++;
		
		return currentUser;
	}
	
	/**
	 * With the three-sender example above, this gives 3 - 1 = 2.
	 */
	public int getAttendCount() { return getCurrentClientCount() - 1; }		// attendees, host not counted
	
	public void startTCPServer() {
		mIsStart = true;
		WiFiConnectedSocket wifiServerSocket = new WiFiConnectedSocket(); 	// WiFi Server Socket을 생성
		wifiServerSocket.startServer();
		mListenServer.add(wifiServerSocket);
	}
	
	public void start() { startTCPServer(); }
	
	/**
	 * Only sets the started flag; no listening socket is added to mListenServer.
	 */
	public void startBluetoothServer() {
		//TODO - add BluetoothServer
		mIsStart = true;
	}
	
	public void endServer() {
		for (int i=0; i < mListenServer.size(); i++)
			mListenServer.get(i).stopServer();

		for (int i=0; i < mCommandSenderList.size(); i++) {
			if (mCommandSenderList.get(i).isRunning()) {
				// One 106 is appended per running sender to the shared list, so with two running
				// senders the list gets two entries; each sender interrupts itself after sending
				// its first 106.
				CommandMessageResponse crm = new CommandMessageResponse((short) 106, "", true);
				mCommandList.addCommand(crm);
				// stopCommandSender waits 500 ms before interrupting, which gives the sender time
				// to send the queued 106; with three running senders endServer blocks for at least
				// 1.5 s.
				mCommandSenderList.get(i).stopCommandSender();	// ServerCommandSender Thread 종료
			}
		}
		
		for(int i=0; i < mCommandControlList.size(); i++)
			mCommandControlList.get(i).stopCommandControler();
		
		BluetoothManager.endServer();
		
		// The lists are cleared only after every thread has been told to stop, because the loops
		// above need them.
		mListenServer.clear();			// 등록된 소켓 리스트를 제거
		mCommandSenderList.clear();
		mCommandControlList.clear();		
		mCommandList.clear();			// 공통 Command List 초기화

		mIsStart = false;
	}
	
	/**
	 * The sender starts with joining off, so nothing is broadcast to this client until its
	 * controller receives a type 105 request.
	 */
	public void prepareClientConnect(ConnectedSocket connectedSocket, Handler exceptionHanlder) {
		ServerCommandSender newCommandSender	= new ServerCommandSender(connectedSocket, mCommandList);
		mCommandSenderList.add(newCommandSender);
		ServerCommandController newCommandControl = new ServerCommandController(connectedSocket, newCommandSender, exceptionHanlder);
		mCommandControlList.add(newCommandControl);
		
		newCommandSender.setCommandController(newCommandControl);
		newCommandSender.startCommandSender();
		
	}

	/**
	 * Only the first entry whose socket equals the given one is removed from each list; later
	 * duplicates stay.
	 */
	public void clientConnectionClosed(ConnectedSocket connectedSocket) {
		for (int i=0; i < mCommandSenderList.size(); i++) {
			if (mCommandSenderList.get(i).getConnectedSocket().equals(connectedSocket)) {
				mCommandSenderList.remove(i);
				break;		// Socket을 찾았음으로 제거 후 break;
			}
		}
		for (int i=0; i < mCommandControlList.size(); i++) {
			if (mCommandControlList.get(i).getConnectedSocket().equals(connectedSocket)) {
				mCommandControlList.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Negative indexes are used as relative moves: sendPageNext passes -1 and sendPagePrev passes
	 * -2.
	 */
	public void sendPageMove(int index) {
		if (mIsStart) {
			String contents = PageMoveMessage.convertObjToStr(index);
			CommandMessageResponse prm = new CommandMessageResponse((short) 10, contents, true);
			mCommandList.addCommand(prm);
		}
	}
	
	public void sendPageNext() {
		sendPageMove(-1);
	}
	
	public void sendPagePrev() {
		sendPageMove(-2);
	}
	
	public void sendChangeMode(int commandType) {
		if (mIsStart) {
	 		String contents = ChangeModeMessage.convertObjToStr(commandType);
			CommandMessageResponse crm = new CommandMessageResponse((short) 11, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendMarkerOption(int commandType, int length, int color, int alpha) {
		if (mIsStart) {
			String contents = MarkerOptionMessage.convertObjToStr(commandType, length, color, alpha);
			CommandMessageResponse crm = new CommandMessageResponse((short) 12, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendHIDAction(int actionType, int x, int y, int time, int pressLevel) {
		if (mIsStart) {
			String contents = HIDActionMessage.convertObjToStr(actionType, x, y, time, pressLevel);
			CommandMessageResponse crm = new CommandMessageResponse((short) 13, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	/**
	 * This overload adds a zoom value to the same type 13 message.
	 */
	public void sendHIDAction(int actionType, int x, int y, int time, int pressLevel, int zoom) {
		if (mIsStart) {
			String contents = HIDActionMessage.convertObjToStr(actionType, x, y, time, pressLevel, zoom);
			CommandMessageResponse crm = new CommandMessageResponse((short) 13, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendPenPosition(int[] x, int[] y, int[] time, int[] pressLevel, int count, int zoom) {
		if (mIsStart) {
			String contents = PenPositionMessage.convertObjToStr(x, y, time, pressLevel, count, zoom);
			CommandMessageResponse prm = new CommandMessageResponse((short) 14, contents, true);
			mCommandList.addCommand(prm);
		}
	}
	
	public void sendPenPosition(int[] x, int[] y, int[] time, int[] pressLevel, int count) {
		if (mIsStart) {
			String contents = PenPositionMessage.convertObjToStr(x, y, time, pressLevel, count);
			CommandMessageResponse prm = new CommandMessageResponse((short) 14, contents, true);
			mCommandList.addCommand(prm);
		}
	}
	
	public void sendPointerEvent(int eventType, float x, float y, int zoom) {
		if (mIsStart) {
			String contents = PointerEventMessage.convertObjToStr(eventType, x, y, zoom);
			CommandMessageResponse crm = new CommandMessageResponse((short) 16, contents, true);
			mCommandList.addCommand(crm);
		}
	}

	public void sendPointerEvent(int eventType, float x, float y) {
		if (mIsStart) {
			String contents = PointerEventMessage.convertObjToStr(eventType, x, y);
			CommandMessageResponse crm = new CommandMessageResponse((short) 16, contents, true);
			mCommandList.addCommand(crm);
		}
	}

	public void sendPointerOption(int color) {
		if (mIsStart) {
			String contents = PointerOptionMessage.convertObjToStr(color);
			CommandMessageResponse crm = new CommandMessageResponse((short) 15, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendEraseAll() {
		if (mIsStart) {
			CommandMessageResponse crm = new CommandMessageResponse((short) 17, "", true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendOrientation(int orientation) {
		if (mIsStart) {
			String contents = OrientationMessage.convertObjToStr(orientation);
			CommandMessageResponse crm = new CommandMessageResponse((short) 18, contents, true);
			mCommandList.addCommand(crm);
		}
	}

	public void sendViewPosition(int x, int y, int width) {
		if (mIsStart) {
			String contents = ViewPositionMessage.convertObjToStr(x, y, width);
			CommandMessageResponse crm = new CommandMessageResponse((short) 19, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	/**
	 * This reuses type 104, the same type the controller uses to answer a resolution request.
	 */
	public void sendResolution(int pageWidth, int pageHeight) {
		if (mIsStart) {
			String contents = ResolutionMessage.convertObjToStr(pageWidth, pageHeight);
			CommandMessageResponse crm = new CommandMessageResponse((short) 104, contents, true);
			mCommandList.addCommand(crm);
		}
	}

	public void sendContentArea(int pageWidth, int pageHeight, Rect screenRect) {
		if (mIsStart) {
			String contents = ContentAreaMessage.convertObjToStr(pageWidth, pageHeight, screenRect);
			CommandMessageResponse crm = new CommandMessageResponse((short) 20, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendFilterCommand(int indexedCell, int fixedItem, String commandString) {
		if (mIsStart) {
			String contents = FilterCommandMessage.convertObjToStr(indexedCell, fixedItem, commandString);
			CommandMessageResponse crm = new CommandMessageResponse((short) 21, contents, true);
			mCommandList.addCommand(crm);
		}
	}
	
	public void sendChangeDocument() {
		if (mIsStart) {
			// The 108 goes to the old list, which running senders still hold; each one sends it,
			// then pauses itself, and it only sees the new list once a 105 request resumes it.
			CommandMessageResponse crm = new CommandMessageResponse((short) 108, "", true);
			mCommandList.addCommand(crm);
			mCommandList = new ServerCommandList();		// 전환된 문서 이후 부터 발송을 위해 기존 Command List를 새로운 객체로 교체
		}
	}
	
}
