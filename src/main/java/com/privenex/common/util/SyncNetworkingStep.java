package com.privenex.common.util;

/**
 * Hands the turn between a thread that waits for a network request and the worker that answers
 * it: waitTurn blocks until yourTurn(true) is called (before or after), then takes the turn back.
 */
public class SyncNetworkingStep {

	private boolean mTurn = false;

	public synchronized void waitTurn() {
		while (!mTurn) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		mTurn = false;
	}

	public synchronized void yourTurn(boolean turn) {
		mTurn = turn;
		notifyAll();
	}
}
