/*
 * Declares a single no-argument callback, scanFinished, delivered over Android Binder. Stub is the
 * receiving side. asInterface returns the local object when the binder lives in the same process
 * and otherwise wraps it in Proxy. Proxy's scanFinished marshals a call that the remote Stub's
 * onTransact unpacks and dispatches to the implementation.
 */
package com.cylazo.diodict3.phone.service;

public interface IDioDictServiceCallback extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.cylazo.diodict3.phone.service.IDioDictServiceCallback {
		private static final java.lang.String DESCRIPTOR = "com.cylazo.diodict3.phone.service.IDioDictServiceCallback";

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// can find it in-process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.cylazo.diodict3.phone.service.IDioDictServiceCallback asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj
					.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.cylazo.diodict3.phone.service.IDioDictServiceCallback))) {
				return ((com.cylazo.diodict3.phone.service.IDioDictServiceCallback) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_scanFinished: {
				// Throws if the parcel's interface token differs from DESCRIPTOR, before the
				// callback runs.
				data.enforceInterface(DESCRIPTOR);
				this.scanFinished();
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements
				com.cylazo.diodict3.phone.service.IDioDictServiceCallback {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void scanFinished() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				// Writes the token that Stub checks, then sends the transaction synchronously
				// (flags 0). Afterwards it rethrows any exception the remote side reported, and
				// both parcels are recycled even if transact throws.
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_scanFinished, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		/**
		 * The first user-range transaction code; Proxy and onTransact must agree on it.
		 */
		static final int TRANSACTION_scanFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}

	public void scanFinished() throws android.os.RemoteException;
}
