/*
 * Wraps an android.content.ClipboardManager and forwards each CtxClipboardImpl call to it, marking
 * itself as the system clipboard. createInstance caches one wrapper in a static field, so later
 * calls return it whatever Context they pass. The private constructor first tries a reflective
 * super_ctx_getSystemService on the context's runtime class and falls back to getSystemService if
 * that lookup or call throws. The public constructor wraps a manager object the caller already
 * holds, without caching it.
 */
package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

public class AndroidNewClipboard implements CtxClipboardImpl {

	public static String NAME = "AndroidNewClipboard";
	static CtxClipboardImpl newClipboard = null;
	ClipboardManager cb;

	private AndroidNewClipboard(Context context) {
		try {
			Class[] argTypes = new Class[] { String.class };
			// Found only if the context's class has a public method of that name taking one
			// String; any reflection failure, including its absence, goes to the catch.
			cb = (ClipboardManager) context.getClass()
					.getMethod("super_ctx_getSystemService", argTypes)
					.invoke(context, Context.CLIPBOARD_SERVICE);
		} catch (Exception excp) {
			// supercall failed. Default to normal call
			cb = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
		}
	}

	public AndroidNewClipboard(Object obj) {
		cb = (ClipboardManager) obj;
	}

	/**
	 * The Context is used only on the first call; later calls ignore app and return the cached
	 * wrapper.
	 */
	public static CtxClipboardImpl createInstance(Context app) {
		if (newClipboard == null) {
			newClipboard = new AndroidNewClipboard(app);
		}
		return newClipboard;
	}

	@Override
	public void addPrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener what) {
		cb.addPrimaryClipChangedListener(what);
	}

	@Override
	public ClipData getPrimaryClip() {
		return cb.getPrimaryClip();
	}

	@Override
	public ClipDescription getPrimaryClipDescription() {
		return cb.getPrimaryClipDescription();
	}

	@Override
	public CharSequence getText() {
		return cb.getText();
	}

	@Override
	public boolean hasPrimaryClip() {
		return cb.hasPrimaryClip();
	}

	@Override
	public boolean hasText() {
		return cb.hasText();
	}

	@Override
	public boolean isAndroidSystemClipboard() {
		return true;
	}

	@Override
	public void removePrimaryClipChangedListener(
			ClipboardManager.OnPrimaryClipChangedListener what) {
		cb.removePrimaryClipChangedListener(what);
	}

	@Override
	public void reset() {
		try {
			// Clears by storing a plain-text clip with a null label and empty text; any exception
			// is only logged, so reset does not throw from here.
			cb.setPrimaryClip(ClipData.newPlainText(null, ""));
		} catch (Exception e) {
			Log.d("AndroidNewClipboard", "crash in android");

		}
	}

	@Override
	public void setPrimaryClip(ClipData clip) {
		cb.setPrimaryClip(clip);
	}

	@Override
	public void setText(CharSequence text) {
		cb.setText(text);
	}
}
