/*
 * Downloads a PAC script on a daemon thread that the constructor starts, and hands the text to
 * callers of await. The worker reads the whole body, decodes it as UTF-8, and counts the latch
 * down on every exit path, whether it succeeded or failed. cancel sets the flag, disconnects the
 * shared connection so a blocked read returns, and counts the latch down itself so waiters return
 * at once.
 */
package com.pelvaro.PAC;

import citrix.android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Fetches a PAC script in the background as soon as it is made. await gives the script once
 * it has arrived (null on timeout, failure or cancel).
 */
public class PacScriptDownloader {
	private static final String TAG = "PacScriptDownloader";

	private final CountDownLatch done = new CountDownLatch(1);
	private volatile String script = null;
	private volatile boolean cancelled = false;
	/**
	 * Volatile because cancel, on another thread, reads it in order to disconnect a download in
	 * progress.
	 */
	private volatile HttpURLConnection connection = null;

	public PacScriptDownloader(PacScript owner, final String url) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				download(url);
			}
		}, TAG);
		t.setDaemon(true);
		t.start();
	}

	private void download(String spec) {
		InputStream in = null;
		try {
			URL url = PacHelper.stringToURL(spec);
			if (url == null) {
				Log.e(TAG, "Invalid PAC URL " + spec);
				return;
			}
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Any status other than 200, redirects included, ends the download with script still
			// null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "PAC download failed: HTTP " + connection.getResponseCode());
				return;
			}
			in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Stops at end of stream or as soon as cancel has set the flag; a cancelled download
			// never publishes script.
			while (!cancelled && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			if (!cancelled) {
				script = out.toString("UTF-8");
			}
		} catch (Exception e) {
			Log.e(TAG, "PAC download failed: " + e);
		} finally {
			// Closing in finally releases the stream and connection whether the read finished,
			// failed or was cancelled.
			if (in != null) try { in.close(); } catch (Exception e) { }
			if (connection != null) connection.disconnect();
			done.countDown();
		}
	}

	public String await(int millis) {
		try {
			// A timeout returns whatever script holds then, often null; a later await can still
			// return the text once the worker finishes.
			done.await(millis, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return cancelled ? null : script;
	}

	public void cancel() {
		cancelled = true;
		HttpURLConnection c = connection;
		if (c != null) c.disconnect();
		// Counting down here releases waiters immediately; the worker's own countDown later has no
		// further effect.
		done.countDown();
	}
}
