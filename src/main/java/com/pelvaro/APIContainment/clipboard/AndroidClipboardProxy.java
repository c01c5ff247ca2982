/*
 * Routes calls made on a generated clipboard proxy. The object is its own invocation handler, and
 * invoke matches each method name against the known clipboard calls and sends them to the shared
 * CtxClipboardStrategy. Anything unmatched, or every call when no strategy is set, is logged and
 * passed to the superclass method through ProxyBuilderInterface.callSuper.
 */
package com.pelvaro.APIContainment.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ProxyBuilderInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public class AndroidClipboardProxy extends DexMakerObject implements
		InvocationHandler {

	/**
	 * Fetched once per proxy from the singleton, so every proxy shares one strategy.
	 */
	CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();

	@Override
	public InvocationHandler getHandler() {
		return this;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (strategy != null) {
			if (method.getName().equals("setPrimaryClip")) {
				strategy.setPrimaryClip((ClipData) args[0]);
				return null;
			} else if (method.getName().equals("setText")) {
				strategy.setText((CharSequence) args[0]);
				return null;
			} else if (method.getName().equals("getText")) {
				return strategy.getText();
			} else if (method.getName().equals("getPrimaryClip")) {
				return strategy.getPrimaryClip();
			} else if (method.getName().equals("hasPrimaryClip")) {
				return strategy.hasPrimaryClip();
			} else if (method.getName().equals("hasText")) {
				return strategy.hasText();
			} else if (method.getName().equals("getPrimaryClipDescription")) {
				return strategy.getPrimaryClipDescription();
			} else if (method.getName().equals("addPrimaryClipChangedListener")) {
				strategy.addPrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener) args[0]);
				return null;
			} else if (method.getName().equals(
					"removePrimaryClipChangedListener")) {
				strategy.removePrimaryClipChangedListener((ClipboardManager.OnPrimaryClipChangedListener) args[0]);
				return null;
			}
		}

		Log.d("Method: ", method.getName() + " args: " + Arrays.toString(args)
				+ " result: " + 1);

		// Runs the superclass implementation, so unmatched methods behave as they would on the
		// unproxied object.
		return ProxyBuilderInterface.callSuper(proxy, method, args);

	}
}
