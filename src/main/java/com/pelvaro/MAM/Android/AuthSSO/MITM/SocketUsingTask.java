package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.concurrent.RunnableFuture;

/**
 * A proxy task that works on sockets. Submitted to a SocketTaskExecutor it runs in a
 * SocketTaskFuture, whose cancel first calls cancel() here: that closes every socket the task
 * holds in its fields, which wakes a thread blocked reading them.
 */
public abstract class SocketUsingTask implements TaskCallable {

    @Override
    public RunnableFuture newTask() {
        return new SocketTaskFuture(this, this);
    }

    public void cancel() {
        for (Class<?> c = getClass(); c != null && c != SocketUsingTask.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Socket.class.isAssignableFrom(f.getType())) continue;
                try {
                    f.setAccessible(true);
                    Socket s = (Socket) f.get(this);
                    if (s != null) s.close();
                } catch (IllegalAccessException e) {
                    // not reachable after setAccessible
                } catch (IOException e) {
                    // already closed
                }
            }
        }
    }
}
