package com.privenex.common.event;

/**
 * Told by SdCardEvent of each storage broadcast it receives, with the broadcast's action.
 */
public interface SdCardListener {
	public void isSdCardAction(String action);
}
