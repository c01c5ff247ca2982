/*
 * Singleton that carries out intercepted clipboard calls against the clipboard lists PolicyManager
 * supplies for paste, copy and clear-on-copy. Reads walk the paste list in order and reset
 * clipboards that give nothing usable. Writes store into every copy clipboard, then reset every
 * clear-on-copy clipboard. Listener calls reach only the public clipboard.
 */
package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.Build;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.List;

public class CtxClipboardStrategy {

	private static CtxClipboardStrategy strategy = null;

	private CtxClipboardStrategy() {

	}

	/**
	 * Created on first call and kept afterwards; the private constructor makes this the only way
	 * to get one.
	 */
	public static CtxClipboardStrategy getStrategy() {
		if (strategy == null) {
			strategy = new CtxClipboardStrategy();
		}
		return strategy;
	}

	public void addPrimaryClipChangedListener(
			ClipboardManager.OnPrimaryClipChangedListener listener) {
		PolicyManager.getPublicClipboard().addPrimaryClipChangedListener(
				listener);
	}

	public ClipData getPrimaryClip() {
		Log.d("ctxClipboardStrategy", "getPrimaryClip");
		List<CtxClipboardImpl> readClipboards = PolicyManager
				.getPasteClipboards();
		ClipData clip = null;

		// The first clipboard with non-empty text supplies the clip, and every other one is reset.
		// Example: with [A empty, B "hi", C "x"], B's clip is returned and both A and C are reset.
		for (CtxClipboardImpl cb : readClipboards) {
			CharSequence charSequence = cb.getText();
			if (clip == null && charSequence != null && charSequence.length() > 0) {
				clip = cb.getPrimaryClip();
			} else {
				cb.reset();
			}
		}

		return clip;
	}

	public ClipDescription getPrimaryClipDescription() {
		Log.d("ctxClipboardStrategy", "getPrimaryClipDescription");
		List<CtxClipboardImpl> readClipboards = PolicyManager
				.getPasteClipboards();
		ClipDescription desc = null;

		for (CtxClipboardImpl cb : readClipboards) {
			// Stops at the first clipboard holding a clip, so only the clipboards before it are
			// reset, unlike getPrimaryClip.
			if (cb.getPrimaryClip() != null) {
				desc = cb.getPrimaryClip().getDescription();
				break;
			} else {
				cb.reset();
			}
		}

		return desc;
	}

	public CharSequence getText() {
		Log.d("ctxClipboardStrategy", "getText");
		List<CtxClipboardImpl> readClipboards = PolicyManager
				.getPasteClipboards();

		for (CtxClipboardImpl cb : readClipboards) {
			CharSequence text = null;
			// On API 11 and higher the text comes from the clip's first item, otherwise from the
			// legacy getText.
			if (Build.VERSION.SDK_INT >= 11) {
				ClipData data = cb.getPrimaryClip();
				if (data != null && data.getItemCount() > 0) {
					text = data.getItemAt(0).getText();
				}
			} else {
				text = cb.getText();
			}
			// Returns the first non-empty text, resetting only earlier empty clipboards; with none
			// found it returns an empty string, not null.
			if (text != null && text.length() > 0) {
				return text;
			} else {
				cb.reset();
			}
		}
		return "";
	}

	public boolean hasPrimaryClip() {
		Log.d("ctxClipboardStrategy", "hasPrimaryClip");
		List<CtxClipboardImpl> readClipboards = PolicyManager
				.getPasteClipboards();
		boolean result = false;
		for (CtxClipboardImpl cb : readClipboards) {
			// Every paste clipboard is queried and none is reset; true if any reports a clip.
			result |= cb.hasPrimaryClip();
		}
		return result;
	}

	public boolean hasText() {
		Log.d("ctxClipboardStrategy", "hasText");
		List<CtxClipboardImpl> readClipboards = PolicyManager
				.getPasteClipboards();
		boolean result = false;
		for (CtxClipboardImpl cb : readClipboards) {
			result |= cb.hasText();
		}
		return result;
	}

	void postProcessSetText() {
		List<CtxClipboardImpl> clearClipboards = PolicyManager
				.getClipboardsToClearOnCopy();
		for (CtxClipboardImpl cb : clearClipboards) {
			cb.reset();
		}
	}

	public void removePrimaryClipChangedListener(
			ClipboardManager.OnPrimaryClipChangedListener listener) {
		PolicyManager.getPublicClipboard().removePrimaryClipChangedListener(
				listener);
	}

	public void setPrimaryClip(ClipData clip) {
		Log.d("ctxClipboardStrategy", "setPrimaryClip");
		List<CtxClipboardImpl> writeClipboards = PolicyManager
				.getCopyClipboards();
		// copy data to every copy clipboard
		for (CtxClipboardImpl cb : writeClipboards) {
			cb.setPrimaryClip(clip);
			// Non-system clipboards keep text in a separate store, so it is also written from the
			// first item. A URI-only item gives null text, which CtxLocalClipboard stores as "".
			if (!cb.isAndroidSystemClipboard()) {
				cb.setText(clip.getItemAt(0).getText());
			}
		}

		List<CtxClipboardImpl> clearClipboards = PolicyManager
				.getClipboardsToClearOnCopy();
		// Runs only after all copy clipboards have been written.
		for (CtxClipboardImpl cb : clearClipboards) {
			cb.reset();
		}
	}

	public void setText(CharSequence text) {
		Log.d("ctxClipboardStrategy", "setText");
		List<CtxClipboardImpl> writeClipboards = PolicyManager
				.getCopyClipboards();
		// copy data to every copy clipboard
		for (CtxClipboardImpl cb : writeClipboards) {
			cb.setText(text);
			if (Build.VERSION.SDK_INT >= 11) {
				// A null-label plain-text clip as well, so readers using either getText or
				// getPrimaryClip see the copy.
				cb.setPrimaryClip(ClipData.newPlainText(null, text));
			}
		}
		postProcessSetText();
	}

	public void setTextSamsung(CharSequence text) {
		Log.d("ctxClipboardStrategy", "setTextSamsung");
		CtxClipboardStrategy clipboard = CtxClipboardStrategy.getStrategy();
		if (Build.VERSION.SDK_INT >= 11) {
			// The setPrimaryClip and setText called here already reset the clear-on-copy
			// clipboards, so postProcessSetText resets them a second time.
			clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
		} else {
			clipboard.setText(text);
		}
		postProcessSetText();
	}
}
