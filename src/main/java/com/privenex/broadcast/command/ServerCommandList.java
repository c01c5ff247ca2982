package com.privenex.broadcast.command;

import com.privenex.broadcast.command.message.CommandMessageResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Commands of one broadcast session, shared by every ServerCommandSender. Each command gets the
 * next index (0, 1, 2...) as it is added; a client asks to resume from such an index.
 */
public class ServerCommandList {

	private List<CommandMessageResponse> mCommandList = Collections.synchronizedList(new ArrayList<CommandMessageResponse>());

	public void addCommand(CommandMessageResponse command) {
		synchronized (mCommandList) {
			command.setCommandIndex(mCommandList.size());
			mCommandList.add(command);
		}
	}

	public List<CommandMessageResponse> getCommandList() { return mCommandList; }

	public CommandMessageResponse getCommand(int index) { return mCommandList.get(index); }

	public void clear() { mCommandList.clear(); }
}
