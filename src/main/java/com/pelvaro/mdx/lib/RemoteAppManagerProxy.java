/*
 * Client-side Binder proxy for ICtxAppManager: getPolicies writes the interface token, sends
 * transaction FIRST_CALL_TRANSACTION to the held IBinder, rethrows any remote exception from the
 * reply, returns the reply's string, and recycles both parcels.
 */
package com.pelvaro.mdx.lib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteAppManagerProxy implements ICtxAppManager {
  private IBinder binder;

  RemoteAppManagerProxy(IBinder b) {
    this.binder = b;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  @Override
  public String getPolicies() throws RemoteException {
    Parcel inData = Parcel.obtain();
    Parcel outData = Parcel.obtain();

    try {
      inData.writeInterfaceToken("com.pelvaro.mdx.lib.ICtxAppManager");

      binder.transact(IBinder.FIRST_CALL_TRANSACTION + 0, inData, outData, 0);

      outData.readException();
      String val = outData.readString();

      return val;
    } finally {
      outData.recycle();
      inData.recycle();
    }
  }
}
