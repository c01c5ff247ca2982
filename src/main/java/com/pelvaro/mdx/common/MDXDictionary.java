package com.pelvaro.mdx.common;

import android.os.Bundle;

/**
 * A named dictionary shared through the management agent. The sequence is the version the agent
 * last stored; a save sends it and advances it on success.
 */
public class MDXDictionary {
	public String name;
	public Bundle bundle;
	public long sequence;

	public MDXDictionary(String name, Bundle bundle, long sequence) {
		this.name = name;
		this.bundle = bundle;
		this.sequence = sequence;
	}
}
