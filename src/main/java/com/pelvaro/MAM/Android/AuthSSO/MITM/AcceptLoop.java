package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.net.Socket;

/**
 *
 *         This class holds the main accept loop for the HTTPS proxy server accept thread.
 *         This loop runs in its own thread and accepts SSL connections.  It uses the
 *         proxy's executor to spawn tasks which handle the client requests.
 *         Once the task has done its job, it will exit and the task will finish completion.
 *
 */
class AcceptLoop implements Runnable {
    final HttpProxy proxy;

    AcceptLoop(final HttpProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void run() {
        // Nothing ends this loop. An exception from accept or submit is printed, and accepting
        // continues.
        while (true) {
            try {
                Socket clientSock = proxy.mLoopbackHttpsListener.accept();
                // Handing each socket to the shared executor returns this thread to accept at
                // once.
                HttpProxy.executor.submit(new LoopbackHttpsProxyTask(clientSock,
                        proxy.mLoopbackHttpsListener, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
