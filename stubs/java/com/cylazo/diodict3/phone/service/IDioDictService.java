/*
 * Stand-in for the dictionary app's service interface (com.cylazo.diodict3.service, AIDL
 * descriptor below), in the shape the AIDL compiler gives it, with the calls the project's
 * WrapperIDioDictService makes. The real app's transaction numbering is not known, so no Proxy
 * is written: asInterface answers only a service object in this process (a Stub subclass, as a
 * host or test registers it).
 */
package com.cylazo.diodict3.phone.service;

import com.cylazo.diodict.core.engine.EntryId;

public interface IDioDictService extends android.os.IInterface {

	/**
	 * Unlike a Stub made by the AIDL compiler, which overrides onTransact to read each call from
	 * the Parcel and invoke the matching method, this one leaves Binder's default onTransact in
	 * place, so transactions arriving from another process never reach the methods below.
	 */
	public static abstract class Stub extends android.os.Binder implements com.cylazo.diodict3.phone.service.IDioDictService {
		private static final java.lang.String DESCRIPTOR = "com.cylazo.diodict3.phone.service.IDioDictService";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.cylazo.diodict3.phone.service.IDioDictService asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.cylazo.diodict3.phone.service.IDioDictService))) {
				return ((com.cylazo.diodict3.phone.service.IDioDictService) iin);
			}
			return null;
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}
	}

	public java.lang.String reqApiVersion() throws android.os.RemoteException;

	public int reqOpenApiLevel(java.lang.String serial) throws android.os.RemoteException;

	public void setScanFinishedCallback(com.cylazo.diodict3.phone.service.IDioDictServiceCallback callback) throws android.os.RemoteException;

	public java.util.List reqAvailableDBList(java.lang.String serial) throws android.os.RemoteException;

	public int reqIsDBEnable(java.lang.String serial, int dicType) throws android.os.RemoteException;

	public com.cylazo.diodict3.phone.service.ExSearchResult reqSearchWord(java.lang.String serial, com.cylazo.diodict3.phone.service.ExSearchInfo searchInfo) throws android.os.RemoteException;

	public com.cylazo.diodict3.phone.service.ExMeanResult reqMeaning(java.lang.String serial, com.cylazo.diodict3.phone.service.ExMeanInfo meanInfo) throws android.os.RemoteException;

	public int reqLastError() throws android.os.RemoteException;

	public java.lang.String reqFontPath(java.lang.String serial, int dicType) throws android.os.RemoteException;

	public java.lang.String reqApplicationPackageName(java.lang.String serial) throws android.os.RemoteException;

	public java.lang.String reqApplicationActivityName(java.lang.String serial) throws android.os.RemoteException;

	public java.util.List reqProviderItem(java.lang.String serial, int dicType, int count) throws android.os.RemoteException;

	public int reqProviderItemOperation(java.lang.String serial, int requestType, int count, com.cylazo.diodict3.phone.service.ExSearchInfo searchInfo) throws android.os.RemoteException;

	public int reqProviderDataOperation(java.lang.String serial, int requestType) throws android.os.RemoteException;

	public int reqMeanDialog(java.lang.String serial, com.cylazo.diodict3.phone.service.ExSearchInfo searchInfo) throws android.os.RemoteException;

	public int reqSpeech(java.lang.String serial, com.cylazo.diodict3.phone.service.ExSearchInfo searchInfo, int index) throws android.os.RemoteException;

	public java.lang.CharSequence reqIntroduceDownloadMsg(java.lang.String serial, boolean isTablet) throws android.os.RemoteException;

	public boolean isSameWord(int dicType, java.lang.String word1, EntryId entryId1, java.lang.String word2, EntryId entryId2) throws android.os.RemoteException;
}
