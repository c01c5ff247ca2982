package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 *
 *         Interface for a Callable used to return a socket using Task.
 *
 */
interface TaskCallable extends Callable {
	/**
	 * Returns the future that SocketTaskExecutor.newTaskFor runs and tracks in place of the
	 * default one.
	 */
	public RunnableFuture newTask();
}
