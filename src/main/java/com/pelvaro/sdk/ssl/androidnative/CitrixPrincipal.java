/*
 * Wraps a name and a handle string as a Principal: getName returns the name, while equality, hash
 * code and toString use only the handle.
 */
package com.pelvaro.sdk.ssl.androidnative;

import java.security.Principal;

public class CitrixPrincipal implements Principal {
	
	private String name;
	private String handle;
	
	CitrixPrincipal(String name, String handle) {
		this.name = name;
		this.handle = handle;
		if (Debug.isON) Debug.logd("principal created with name=["+name+"] handle=["+handle+"]");
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || !(obj instanceof CitrixPrincipal))
			return false;
		CitrixPrincipal otherprincipal = (CitrixPrincipal) obj;
		// A null handle on either side makes the result false, so such an instance is not even
		// equal to itself.
		return (this.handle == null || otherprincipal.handle == null) ? false : this.handle.equals(otherprincipal.handle);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		return handle.hashCode();
	}

	@Override
	public String toString() {
		return handle;
	}

}
