package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.text.ClipboardManager;

/**
 * Wraps the text-only android.text.ClipboardManager. The clip and listener calls do nothing or
 * return null or false, so only getText and setText reach the clipboard.
 */
public class AndroidOldClipboard implements CtxClipboardImpl {

	public static String NAME = "AndroidOldClipboard";
	static CtxClipboardImpl oldClipboard = null;
	ClipboardManager cb;

	private AndroidOldClipboard(Context context) {
		// Prefers the context's super_ctx_getSystemService, found by reflection, and falls back to
		// the plain call on any failure.
		try {
			Class[] argTypes = new Class[] { String.class };
			cb = (ClipboardManager) context.getClass()
					.getMethod("super_ctx_getSystemService", argTypes)
					.invoke(context, Context.CLIPBOARD_SERVICE);
		} catch (Exception excp) {
			// supercall failed. Default to normal call
			cb = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
		}
	}

	public AndroidOldClipboard(Object obj) {
		cb = (ClipboardManager) obj;
	}

	/**
	 * The first instance is cached in a static field, and the context passed to later calls is
	 * ignored.
	 */
	public static CtxClipboardImpl createInstance(Context app) {
		if (oldClipboard == null) {
			oldClipboard = new AndroidOldClipboard(app);
		}
		return oldClipboard;
	}


	
	@Override
    public void addPrimaryClipChangedListener(
    		android.content.ClipboardManager.OnPrimaryClipChangedListener what) {
		// Not supported by the legacy text clipboard
    }

	@Override
    public ClipData getPrimaryClip() {
		// Not supported by the legacy text clipboard
	    return null;
    }

	@Override
    public ClipDescription getPrimaryClipDescription() {
		// Not supported by the legacy text clipboard
	    return null;
    }

	@Override
    public CharSequence getText() {
	    return cb.getText();
    }

	@Override
    public boolean hasPrimaryClip() {
		// Not supported by the legacy text clipboard
	    return false;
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
			android.content.ClipboardManager.OnPrimaryClipChangedListener obs) {
		// Not supported by the legacy text clipboard
    }

	@Override
    	public void reset() {
		// Unlike AndroidNewClipboard, this write is not wrapped in a try, so exceptions reach the
		// caller.
		cb.setText("");
	}

	@Override
    	public void setPrimaryClip(ClipData clip) {
		// Not supported by the legacy text clipboard
    }

	@Override
    	public void setText(CharSequence text) {
		cb.setText(text);
    }
}
