package com.privenex.office.baseframe.gestureproc;

/**
 * What the gesture processors call back into their screen: each touch, key or object event is
 * sent as one message with up to four int parameters and an object, and the screen answers with
 * an int.
 */
public interface EvGestureCallback {
	public int ActivityMsgProc(int msg, int param1, int param2, int param3, int param4, Object obj);

	/**
	 * Message numbers of ActivityMsgProc. The callers pass them as plain numbers, so the group
	 * carries no members.
	 */
	public interface msg {}
}
