package com.pelvaro.mdx.managers;

/**
 * Error codes kept by the native MDX library, shared with its native hooks. Made only after
 * log4cpp, ctxlog and MDX have loaded (see ErrorCodes.init).
 */
public class NativeErrorCodeHandler implements ErrorCodeHandler {
	@Override
	public native void removeErrorCodes(int[] errorCodes);
	@Override
	public native boolean isSet(int err);
	@Override
	public native void clearAll();
	@Override
	public native void addErrorCode(int err);
	@Override
	public native int[] getErrorCodes();
	@Override
	public native void clearErrorCode(int err);
}
