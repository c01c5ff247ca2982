package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 *
 *         The SocketTaskFuture becomes the official future to cancel using the ExecutorService in the
 *         proxy loop.  This future is returned when newTaskFor is called in the SocketTaskExecutor and
 *         TaskCallable.newTask() is used.  Upon canceling the task, it calls the socketTask.cancel method to
 *         actually attempt to cancel the thread processing using the cancel method in the callable which is
 *         notified using an interrupt.
 *
 */
/**
 * This class uses a FutureTask but is needed to pass in cancel of the "socket task" first so that
 * the interruptedException will be thrown before interrupting the thread (this is done implicitly
 * using cancel on FutureTask).  This method is needed to terminate any threads which are blocked
 * on reading end points.
 */

class SocketTaskFuture extends FutureTask {
    final SocketUsingTask socketTask;	// The socket callable we are using
    SocketTaskFuture(SocketUsingTask task, Callable callable) {
        super(callable);
        socketTask = task;
    }

    /**
     * Gets the task to cancel its socket connection first and then cancels the tasks thread if it loops
     * back to it before the socket closes.
     * @param mayInterruptIfRunning whether the thread can be interrupted to stop execution
     * @return the result of FutureTask.cancel
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean ret = false;
        try {
            // Closing the task's socket first wakes a thread blocked in a socket read, which an
            // interrupt alone does not do.
            socketTask.cancel();
        }
        catch(Throwable e) { } // suppress anything that occurs here
        // The result reflects only FutureTask.cancel. Errors from socketTask.cancel are swallowed
        // so that cancellation always proceeds.
        ret = super.cancel(mayInterruptIfRunning);
        return ret;
    }
}
