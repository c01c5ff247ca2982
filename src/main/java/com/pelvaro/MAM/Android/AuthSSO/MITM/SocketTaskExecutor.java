package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * SocketTaskExecutor provides a ThreadPoolExecutor which also maintains references to the running threads.
 * This allows us to iterate through those tasks to cancel them when we want to shutdown socket connections.
 */
class SocketTaskExecutor extends ThreadPoolExecutor {
    /** Our running connection list. */
    private final List connections;

    /**
     * Constructs a SocketTaskExecutor which will be used to manage connection tasks. The connections
     * are kept in a synchronized list.
     * @param corePoolSize See ThreadPoolExecutor
     * @param maximumPoolSize See ThreadPoolExecutor
     * @param keepAliveTime See ThreadPoolExecutor
     * @param unit See ThreadPoolExecutor
     * @param workQueue See ThreadPoolExecutor
     */
    public SocketTaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        // synchronizedList does not guard iteration, so every compound use below also locks the
        // list.
        connections = Collections.synchronizedList(
                new ArrayList(maximumPoolSize));
    }


    /**
     * Constructs an ExecutorService which manages socket tasks.
     * The resulting ExecutorService uses a synchronized list to hold
     * a list of connections which are started as tasks in this pool.
     * This list can be iterated to close all connections when the pool is shutdown.
     * @param poolsize Maximum pool size
     * @return newly constructed fixed thread pool
     */
    public static ExecutorService newFixedPool(int poolsize) {
        // Equal core and maximum sizes fix the thread count. The unbounded queue makes extra tasks
        // wait instead of being rejected.
        return new SocketTaskExecutor(poolsize, poolsize,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue());
    }


    /**
     * Removes a SocketUsingTask from the list of connections.
     * @param task the task to remove
     * @param thrown the exception that caused termination, or null if successful
     */
    protected void afterExecute(Runnable task, Throwable thrown) {
        super.afterExecute(task,thrown);
        synchronized(connections) {
            // The pool passes back the same future that newTaskFor added, so remove finds it.
            // Untracked tasks return false and are not logged.
            if (connections.remove(task)) {
                CtxLog.Detail("MDX-MITM-SocketTask","SocketTask: Connection Count:" + Integer.toString(connections.size()));
            }
        }
    }


    /**
     * Does nothing here.  However, this can be used to initialize a thread before the task is started.
     * @param t the thread about to run
     * @param r the task about to run
     */
    protected void beforeExecute(Thread t, Runnable r) {
       super.beforeExecute(t,r);
    }


    /**
     * Creates the task's own future and tracks it as a connection if the callable
     * implements TaskCallable, otherwise creates the default task future.
     *
     * @param callable the type of task to create.
     * @return the task to run in this thread pool
     */
    protected RunnableFuture newTaskFor(Callable callable) {
        RunnableFuture ret = null;
        if (callable instanceof TaskCallable) {
            // The future is added when it is created, so queued tasks are tracked and cancelled as
            // well.
            ret = ((TaskCallable)callable).newTask();
            synchronized(connections) {
                connections.add(ret);
                CtxLog.Detail("MDX-MITM-SocketTask","SocketTask: Connection Count:" + Integer.toString(connections.size()));
            }
        }
        else {
            ret = super.newTaskFor(callable);
        }
        return ret;
    }


    /**
     * Loop through list of connections and cancel them.
     * Then it invokes shutdownNow() from ThreadPoolExecutor
     * and awaits termination for up to 5 seconds.
     */
    public void shutdown() {
        CtxLog.Detail("MDX-MITM-SocketTask","SocketTask: Start shutting down all connections");
        synchronized(connections) {
            // Each tracked future is cancelled before shutdownNow, so socket tasks can close their
            // sockets before their threads are interrupted.
            for(int i = 0; i < connections.size(); i++) {
                ((RunnableFuture)connections.get(i)).cancel(true);
            }
        }
        // Interrupts the workers and drops any tasks still queued.
        shutdownNow();
        try {
            // Threads still running after 5 seconds are no longer waited for.
            awaitTermination(5,TimeUnit.SECONDS);    // Give them 5 seconds to die
        }
        catch(InterruptedException e) {
            // The interrupt is printed and not propagated.
            e.printStackTrace();
        }
        CtxLog.Detail("MDX-MITM-SocketTask","SocketTask: Done shutting down all connections");
    }
}
