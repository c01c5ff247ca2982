package com.pelvaro.mdx.lib;

/**
 * What key handling needs from one agent reply: the reply bundle (key halves) and the policies
 * in force.
 */
public class EncryptionParams {
	public android.os.Bundle bundle;
	public PolicyParser policyParser;

	public EncryptionParams() {
	}
}
