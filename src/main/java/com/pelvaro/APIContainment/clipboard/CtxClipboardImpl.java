/*
 * Common contract for the clipboards the strategy reads, writes and clears: the ClipboardManager
 * calls, plus reset to empty one and isAndroidSystemClipboard to tell system-backed ones from
 * separate stores.
 */
package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

public interface CtxClipboardImpl {

	void addPrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener what);

	ClipData getPrimaryClip();

	ClipDescription getPrimaryClipDescription();

	CharSequence getText();

	boolean hasPrimaryClip();

	boolean hasText();

	boolean isAndroidSystemClipboard();

	void removePrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener obs);

	void reset();

	void setPrimaryClip(ClipData clip);

	void setText(CharSequence text);
}
