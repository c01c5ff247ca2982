/*
 * Forwards NFC adapter calls. The adapter lookup is static and needs only a context, while the
 * push-callback setters cast their first argument to the platform adapter.
 */
package citrix.android.nfc;

import android.app.Activity;
import android.content.Context;

import citrix.InterceptMethod;

/**
 * Static stand-ins for android.nfc.NfcAdapter calls; the receiver is cast and called.
 */
public class NfcAdapter {

	@InterceptMethod
	public static android.nfc.NfcAdapter getDefaultAdapter(Context context) {
		// There is no receiver here; the context goes straight to the platform's static lookup.
		return android.nfc.NfcAdapter.getDefaultAdapter(context);
	}

	/**
	 * The varargs activities arrive as an array and are forwarded as that same array.
	 */
	@InterceptMethod
	public static void setNdefPushMessageCallback(Object ptr_None, android.nfc.NfcAdapter.CreateNdefMessageCallback callback, Activity activity, Activity... activities) {
		((android.nfc.NfcAdapter) ptr_None).setNdefPushMessageCallback(callback, activity, activities);
	}

	@InterceptMethod
	public static void setOnNdefPushCompleteCallback(Object ptr_None, android.nfc.NfcAdapter.OnNdefPushCompleteCallback callback, Activity activity, Activity... activities) {
		((android.nfc.NfcAdapter) ptr_None).setOnNdefPushCompleteCallback(callback, activity, activities);
	}
}
