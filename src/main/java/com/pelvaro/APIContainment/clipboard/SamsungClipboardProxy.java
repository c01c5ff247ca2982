package com.pelvaro.APIContainment.clipboard;

import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ProxyBuilderInterface;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderConstants.ClipboardPolicyValues;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy for the vendor "clipboardEx" service, the clip store shared with other apps. Unless the
 * cut-and-copy policy is unrestricted, setData stores nothing there (and reports false); unless
 * the paste policy is unrestricted, getData gives nothing back. Every other call runs unchanged.
 */
public class SamsungClipboardProxy extends DexMakerObject implements InvocationHandler {

	@Override
	public InvocationHandler getHandler() {
		return this;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("setData") && PolicyManager.getCutAndCopyPolicy() != ClipboardPolicyValues.UNRESTRICTED) {
			return method.getReturnType() == Boolean.TYPE ? Boolean.FALSE : null;
		}
		if (method.getName().equals("getData") && PolicyManager.getPastePolicy() != ClipboardPolicyValues.UNRESTRICTED) {
			return method.getReturnType() == Boolean.TYPE ? Boolean.FALSE : null;
		}
		return ProxyBuilderInterface.callSuper(proxy, method, args);
	}
}
