/*
 * Keeps a clipboard outside the system one, in a content provider whose authority is a fixed
 * prefix plus PolicyManager.getPackageName(), with separate paths for text and clip data. Text is
 * stored as a string in a CLIPTEXT column. A clip is written to a Parcel, marshalled and
 * Base64-encoded into a CLIPDATA column, then decoded the reverse way on read. Both go through
 * PolicyManager.getCtxContentResolver(), so text and clip are stored and cleared independently.
 * Change listeners are ignored.
 */
package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

public class CtxLocalClipboard implements CtxClipboardImpl {

	public static String NAME = "CtxLocalClipboard";
	public static String TAG = "CtxLocalClipboard";

	String uriText = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + PolicyManager.getPackageName() + "/"
			+ "clipboard/CLIPTEXT";

	String uriData =  "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + PolicyManager.getPackageName() + "/"
			+ "clipboard/CLIPDATA";

	public CtxLocalClipboard() {
	}

	@Override
	public void addPrimaryClipChangedListener(
			ClipboardManager.OnPrimaryClipChangedListener what) {
		// Do nothing. This is not supported on local clipboard
	}

	@Override
	public ClipData getPrimaryClip() {
		Log.d(TAG, "getPrimaryClip called");
		ContentResolver ctxLocalResolver = PolicyManager.getCtxContentResolver();
		// Only the first row returned is read.
		Cursor curText = ctxLocalResolver.query(Uri.parse("content://"
				+ uriData), new String[] { "CLIPDATA" },
				null, null, null);
		if (curText.moveToFirst()) {
			// Base64.DEFAULT decoding also accepts the unpadded NO_PADDING output that
			// setPrimaryClip writes.
			byte[] bytes = Base64.decode(
					curText.getString(curText
							.getColumnIndex("CLIPDATA")),
					Base64.DEFAULT);
			if (bytes != null) {
				Parcel in = Parcel.obtain();
				in.unmarshall(bytes, 0, bytes.length);
				// unmarshall leaves the position at the end, so it is rewound before readValue
				// reads the type tag and value that writeValue stored.
				in.setDataPosition(0);
				ClipData data = (ClipData) in.readValue(Parcelable.class
						.getClassLoader());
				in.recycle();

				curText.close();
				Log.d(TAG, "getPrimaryClip returns clip:"
						+ (data == null ? "empty" : "non-empty"));
				// Never returns null: a missing row or a null value gives an empty plain-text
				// clip, which hasPrimaryClip counts as no clip.
				return data != null ? data : ClipData.newPlainText(null, "");
			}
		}
		curText.close();
		Log.d(TAG, "getPrimaryClip returns clip:empty");
		return ClipData.newPlainText(null, "");// empty clip data
	}

	@Override
	public ClipDescription getPrimaryClipDescription() {
		// Never null, because getPrimaryClip never returns null; an empty store gives the
		// description of an empty plain-text clip.
		return getPrimaryClip().getDescription();
	}

	@Override
	public CharSequence getText() {
		ContentResolver ctxLocalResolver = PolicyManager.getCtxContentResolver();
		Cursor curText = ctxLocalResolver.query(Uri.parse("content://"
				+ uriText), new String[] { "CLIPTEXT" },
				null, null, null);
		CharSequence result = null;
		// Null when the provider returns no row; after reset or setText(null) it is an empty
		// string.
		if (curText.moveToFirst()) {
			result = curText.getString(curText
					.getColumnIndex("CLIPTEXT"));
		}

		curText.close();
		Log.d(TAG, "getText returns:" + (result == null ? "empty" : result.length()));
		return result;
	}

	@Override
	public boolean hasPrimaryClip() {
		ClipData data = getPrimaryClip();
		// The empty plain-text clip of getPrimaryClip and reset is no clip.
		ClipData.Item item = data.getItemAt(0);
		// Example: after reset the stored clip has one item with text "" and no URI or intent,
		// giving false; a clip holding only a URI counts as present.
		boolean result = !TextUtils.isEmpty(item.getText()) || item.getUri() != null || item.getIntent() != null;
		Log.d(TAG, "hasPrimaryClip:" + result);
		return result;
	}

	@Override
	public boolean hasText() {
		CharSequence text = getText();
		boolean result = (text != null && text.length() > 0);
		// With no stored text, API 11 and higher fall back to the clip store, so hasText is true
		// whenever hasPrimaryClip is, even for a URI-only clip.
		if (!result && Build.VERSION.SDK_INT >= 11) {
			result = hasPrimaryClip();
		}
		Log.d(TAG, "hasText:" + result);
		return result;
	}

	@Override
	public boolean isAndroidSystemClipboard() {
		return false;
	}

	@Override
	public void removePrimaryClipChangedListener(
			ClipboardManager.OnPrimaryClipChangedListener obs) {
		// Do nothing. This is not supported on local clipboard
	}

	@Override
	public void reset() {
		Log.d(TAG, "reset called");
		// Empties the text row first, then on API 11 and higher stores an empty clip through
		// setPrimaryClip(null).
		setText("");
		if (Build.VERSION.SDK_INT >= 11) {
			setPrimaryClip(null);
		}
	}

	@Override
	public void setPrimaryClip(ClipData clip) {
		Log.d(TAG, "setPrimaryClip Clip content size:" + (clip == null ? 0 : clip.getItemCount()));
		if(clip == null ) {
			// A null clip becomes an empty plain-text clip, so a value is always written and a
			// later read decodes one item with empty text.
			clip = ClipData.newPlainText("", "");
		}
		ContentValues values = new ContentValues();
		Parcel out = Parcel.obtain();
		out.writeValue(clip);
		// Encoded without padding so the marshalled bytes fit a string column; getPrimaryClip
		// reverses this.
		String data = Base64.encodeToString(out.marshall(), Base64.NO_PADDING);
		out.recycle();
		values.put("CLIPDATA", data);
		ContentResolver ctxLocalResolver = PolicyManager.getCtxContentResolver();
		// Every write is an insert, and reads see whatever first row the provider returns.
		ctxLocalResolver.insert(Uri.parse("content://" + uriData), values);
	}

	@Override
	public void setText(CharSequence text) {
		// Null becomes "", so reset can reuse this method and the stored value is never null.
		if (text == null) {
			text = "";
		}
		Log.d(TAG, "setText Text Len:" + text.length());
		ContentValues values = new ContentValues();
		values.put("CLIPTEXT", text.toString());
		ContentResolver ctxLocalResolver = PolicyManager.getCtxContentResolver();
		ctxLocalResolver.insert(Uri.parse("content://" + uriText), values);
	}

}
