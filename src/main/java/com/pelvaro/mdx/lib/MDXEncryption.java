package com.pelvaro.mdx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Key state of the process. Threads that open encrypted data before the agent delivered the keys
 * wait in waitForInit() until unblockThreads() is called. getUnhashedEncryptionKey joins the
 * agent's first half of a key with this app's second half (random, made once and kept in the
 * app's private preferences).
 */
public class MDXEncryption {

	private static final Object lock = new Object();
	private static boolean initialized = false;

	public static void unblockThreads() {
		synchronized (lock) {
			initialized = true;
			lock.notifyAll();
		}
	}

	public static void waitForInit() {
		synchronized (lock) {
			while (!initialized) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	public static byte[] getUnhashedEncryptionKey(String type, byte[] firstHalf, Context context, int version) {
		if (firstHalf == null || context == null) return null;
		SharedPreferences prefs = context.getSharedPreferences("ctxmdx_keyhalves", Context.MODE_PRIVATE);
		String name = "v" + version + ":" + (type == null ? "" : type);
		String stored = prefs.getString(name, null);
		byte[] secondHalf;
		if (stored == null) {
			secondHalf = new byte[firstHalf.length];
			Encryption.fillWithRandomBytes(secondHalf);
			prefs.edit().putString(name, Base64.encodeToString(secondHalf, Base64.NO_WRAP)).commit();
			CtxLog.Detail("MDX-Encryption", "new key half for " + name);
		} else {
			secondHalf = Base64.decode(stored, Base64.NO_WRAP);
		}
		byte[] key = new byte[firstHalf.length + secondHalf.length];
		System.arraycopy(firstHalf, 0, key, 0, firstHalf.length);
		System.arraycopy(secondHalf, 0, key, firstHalf.length, secondHalf.length);
		return key;
	}
}
