/*
 * Three outcomes of a policy check: passed, failed, or could not be checked.
 */
package com.pelvaro.MAM.Android.ManagedApp;

public enum PolicyCheckResult {
	PASS,
	FAIL,
	CAN_NOT_CHECK
}
