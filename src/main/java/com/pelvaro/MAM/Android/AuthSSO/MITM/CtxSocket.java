/*
 * The constructor keeps the sniffed bytes, and the first call to getInputStream with bytes pending
 * chains them ahead of the socket's stream. The overridden methods forward to the wrapped socket.
 * Methods not overridden here, such as connect or getKeepAlive, act on the unconnected Socket that
 * the implicit super() call creates. Closing the wrapper closes the wrapped socket.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

/**
 * A connected socket seen through a wrapper: bytes already read from it while sniffing the
 * request (buffer, first buflen bytes) are read again first, then the socket's own stream.
 * Everything else goes to the wrapped socket.
 */
public class CtxSocket extends Socket {

    /**
     * This is protected so that subclasses can reach the underlying connection directly.
     */
    protected final Socket socket;
    private byte[] buffer;
    private int buflen;

    public CtxSocket(Socket socket, byte[] buffer, int buflen) {
        this.socket = socket;
        this.buffer = buffer;
        // A null buffer gives a length of 0 and a negative length is clamped to 0. For example, an
        // 8192-byte buffer with buflen 120 replays only its first 120 bytes.
        this.buflen = buffer == null ? 0 : Math.max(0, buflen);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The socket's stream is fetched before the buffer is cleared, so if this call throws, the
        // sniffed bytes are kept for the next call.
        InputStream in = socket.getInputStream();
        if (buflen > 0) {
            InputStream pre = new ByteArrayInputStream(buffer, 0, buflen);
            // replayed once: later calls read the socket only
            buffer = null;
            buflen = 0;
            // SequenceInputStream reads pre until it is exhausted and then moves to in; closing it
            // closes both streams.
            return new SequenceInputStream(pre, in);
        }
        return in;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public synchronized void close() throws IOException {
        // Only the wrapped socket is closed. Bytes already chained from the buffer can still be
        // read, but later reads from the socket fail.
        socket.close();
    }

    @Override
    public boolean isClosed() {
        return socket.isClosed();
    }

    @Override
    public boolean isConnected() {
        return socket.isConnected();
    }

    @Override
    public boolean isInputShutdown() {
        return socket.isInputShutdown();
    }

    @Override
    public boolean isOutputShutdown() {
        return socket.isOutputShutdown();
    }

    @Override
    public void shutdownInput() throws IOException {
        socket.shutdownInput();
    }

    @Override
    public void shutdownOutput() throws IOException {
        socket.shutdownOutput();
    }

    @Override
    public InetAddress getInetAddress() {
        return socket.getInetAddress();
    }

    @Override
    public InetAddress getLocalAddress() {
        return socket.getLocalAddress();
    }

    @Override
    public int getPort() {
        return socket.getPort();
    }

    @Override
    public int getLocalPort() {
        return socket.getLocalPort();
    }

    @Override
    public SocketAddress getRemoteSocketAddress() {
        return socket.getRemoteSocketAddress();
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        return socket.getLocalSocketAddress();
    }

    @Override
    public synchronized void setSoTimeout(int timeout) throws SocketException {
        // The timeout applies to the wrapped socket's reads. Replayed bytes come from memory, so a
        // timeout can only fire after they are used up.
        socket.setSoTimeout(timeout);
    }

    @Override
    public synchronized int getSoTimeout() throws SocketException {
        return socket.getSoTimeout();
    }

    @Override
    public void setTcpNoDelay(boolean on) throws SocketException {
        socket.setTcpNoDelay(on);
    }

    @Override
    public boolean getTcpNoDelay() throws SocketException {
        return socket.getTcpNoDelay();
    }

    @Override
    public void setSoLinger(boolean on, int linger) throws SocketException {
        socket.setSoLinger(on, linger);
    }

    @Override
    public int getSoLinger() throws SocketException {
        return socket.getSoLinger();
    }

    @Override
    public void setKeepAlive(boolean on) throws SocketException {
        socket.setKeepAlive(on);
    }

    @Override
    public synchronized void setReceiveBufferSize(int size) throws SocketException {
        socket.setReceiveBufferSize(size);
    }

    @Override
    public synchronized int getReceiveBufferSize() throws SocketException {
        return socket.getReceiveBufferSize();
    }

    @Override
    public synchronized void setSendBufferSize(int size) throws SocketException {
        socket.setSendBufferSize(size);
    }

    @Override
    public synchronized int getSendBufferSize() throws SocketException {
        return socket.getSendBufferSize();
    }

    @Override
    public String toString() {
        return "CtxSocket[" + socket + "]";
    }
}
