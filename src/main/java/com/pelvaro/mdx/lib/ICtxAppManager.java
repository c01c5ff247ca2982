package com.pelvaro.mdx.lib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the app manager service (token "com.pelvaro.mdx.lib.ICtxAppManager"):
 * returns the policy document in force.
 */
public interface ICtxAppManager extends IInterface {
	String getPolicies() throws RemoteException;
}
