/*
 * Contract for a set of integer error codes that can be raised, queried, listed and cleared.
 */
package com.pelvaro.mdx.managers;

public interface ErrorCodeHandler {
	public void removeErrorCodes(int[] errorCodes);
	public boolean isSet(int err);
	public void clearAll();
	public void addErrorCode(int err);
	public int[] getErrorCodes();
	public void clearErrorCode(int err);
	
}
