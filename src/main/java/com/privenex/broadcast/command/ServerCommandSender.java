package com.privenex.broadcast.command;

import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.socket.ConnectedSocket;
import com.privenex.broadcast.util.BCLog;

public class ServerCommandSender extends Thread {
	
	// Server Command를 저장할 공통 List에 생성된 Command 목록을 각 Client에게 전송
	private ConnectedSocket mConnectedSocket	= null;
	private ServerCommandList mCommandList		= null;

	private boolean mIsRunning = false;
	private boolean mIsBroadcastJoining	= false;		// Broadcast에 접속이 확정 되었는지 확인하는 Flag
	private int mCommandIndex = 0;		// 전송해야할 Command 위치
	private ServerCommandController mCommandController	= null;
	
	
	public ServerCommandSender(ConnectedSocket socket, ServerCommandList commandList) {
		super("ServerCommandSender");
		mConnectedSocket = socket;
		mCommandList = commandList;
	}
	
	public void setCommandController(ServerCommandController cmdController) {
		mCommandController = cmdController;
	}
	
	public void startCommandSender() {
		if (!mIsRunning)
			start();
	}
	
	public boolean isBroadcastJoining() { return mIsBroadcastJoining; }
	public void setBroadcastJoining(boolean isJoingin) { mIsBroadcastJoining = isJoingin; }
	public boolean isRunning() { return mIsRunning; }
	
	public void stopCommandSender() {
		if (mIsRunning) {
			try {
				Thread.sleep(500);		// 해당 Sender Thread를 서서히 종료하기 위해서 약간의 Delay 제공
			} catch(InterruptedException e) {
				BCLog.d("Command", "CommandSender Thread, sleep error" +e.toString());
			}
			this.interrupt();
		}
	}
	
	public void pauseCommandSender() { setBroadcastJoining(false); }	// 해당 ServerCommandSender 중단
	public void resumeCommandSender() { 		// 명령어 전송 재개
		mCommandList = ServerCommandManager.getInstance().getCommandSender();					
		setBroadcastJoining(true);
	}
	
	@Override
	public void run() {
	
		mIsRunning = true;

		if (mCommandController != null)
			mCommandController.startCommandControler();
		
		while(!this.currentThread().isInterrupted()) {
			if (isBroadcastJoining()) {							// Client가 Broadcast에 정상 접속 되었는지 확인
				for (int i=mCommandIndex; i < mCommandList.getCommandList().size(); i++) {		
					CommandMessageResponse cmr = mCommandList.getCommand(i);
					String command = cmr.convertToBytesLine();

					if (mConnectedSocket.send(command)) {
						mCommandIndex++;	// 실제 Client로 전송된 Command를 count하여 index 갱신
						switch(cmr.getCommandType()) {
						case 106:		// 방송 종료
							this.interrupt();		// 중단 예약
							break;
						case 108:		// 문서 전환
							pauseCommandSender();	// 해당 Sender Thread를 잠시 중단
							break;
						}
					} else {
						// 정상적으로 전송 되지 않으면 종료
						this.interrupt();
						mCommandController.interrupt();
						break;
					}
				}				
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					break;		// Close Thread
				}
			} else {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		
		mConnectedSocket.close();
		mIsRunning = false;
		mIsBroadcastJoining = false;
	}
	
	protected void changeCommandIndex(int commandIndex) { mCommandIndex = commandIndex; }	
	protected ConnectedSocket getConnectedSocket() { return mConnectedSocket; }
	
}
