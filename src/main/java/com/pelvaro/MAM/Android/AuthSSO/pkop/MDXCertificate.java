/*
 * Holds one client certificate as a private key, an X.509 chain, a password and PKCS12 bytes,
 * built from a Bundle whose CertType selects the source. For a PKCS12 blob in the Bundle, the key
 * and chain are read out of the parsed keystore. For an Android KeyChain alias, they are fetched
 * from the system and then packed into PKCS12 bytes by createCertByte. getCertBytes builds the
 * bytes lazily when missing, and isCertificateChainValid checks the validity dates along the
 * chain. The no-argument constructor instead takes its bytes and password from a cert.pfx file on
 * external storage.
 */
package com.pelvaro.MAM.Android.AuthSSO.pkop;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.security.KeyChain;
import android.security.KeyChainException;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

public class MDXCertificate {
	private static final String TAG = "MDX-MITM-Certificate";
	
	private static final String KEY_CERT_ALIAS = "CertAlias";
	private static final String KEY_CERT_BLOB = "CertBlob";
	private static final String KEY_CERT_PASSWORD = "CertPassword";
	private static final String KEY_CERT_TYPE = "CertType";
	private static final String KEY_CERT_ID = "CertID";

	public static final String VALUE_CERT_TYPE_BLOB = "Blob";
	public static final String VALUE_CERT_TYPE_KEYCHAIN = "KeyChain";
	public static final String PKCS12 = "PKCS12";

	private String mAlias;
	private String mCertType;
	private char[] mCharPass;			// Password, delivered as char[]
	private String mCertificateId;

	/**
	 * String form of mCharPass, or the fixed password in disk mode; returned by getStringPass.
	 */
	private String mStringPass;
	private byte[] mCertByte = null;
	private PrivateKey mPrivateKey = null;
	private X509Certificate[] mX509CertificateChain = null;

	/**
	 * True only for objects made by the no-argument constructor; it switches createCertByte to
	 * reading the file.
	 */
	private boolean bCertDisk = false;


	public MDXCertificate() {
		bCertDisk = true;

	}
	
	/**
	 * The type is compared ignoring case, so "blob" and "BLOB" both pick the blob path. Any other
	 * type, including null, leaves key, chain and bytes null while the id and password are still
	 * kept.
	 */
	public MDXCertificate(Bundle bundle, Context context) throws KeyChainException, IOException, InterruptedException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {

		// Try to get details from bundle
		mCertType = bundle.getString(KEY_CERT_TYPE);
		mCharPass = bundle.getCharArray(KEY_CERT_PASSWORD);
		mCertificateId = (bundle.getString(KEY_CERT_ID));
		
		// Keep a String copy of the password
		if (mCharPass != null) {
			mStringPass = new String(mCharPass);
		}

		if (VALUE_CERT_TYPE_BLOB.equalsIgnoreCase(mCertType)) {
			initializeFromBlob(bundle);			
		}
		else if (VALUE_CERT_TYPE_KEYCHAIN.equalsIgnoreCase(mCertType)) {
			initializeFromKeyChain(bundle, context);
		}
	}

	/**
	 * In disk mode the whole file is read into an array sized by File.length. Otherwise an empty
	 * PKCS12 keystore receives the key and chain under mAlias, protected by mCharPass, and is
	 * serialised with the same password. Either result is cached in mCertByte.
	 */
	private byte[] createCertByte() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {

		if (bCertDisk) {
			try {
				String pathToFile = Environment.getExternalStorageDirectory() + "/cert.pfx";
				File file = new File(pathToFile);
				int size = (int) file.length();
				FileInputStream fin = new FileInputStream(pathToFile);
				byte data[] = new byte[size];
				fin.read(data);
				fin.close();
				mCertByte = data;
				mStringPass = "<cert-password>";
				mCharPass = mStringPass.toCharArray();

			} catch(FileNotFoundException e) {
				e.printStackTrace();
				throw e;
			} catch(IOException e) {
				e.printStackTrace();
				throw e;
			}
		} else {

			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// A null provider lets KeyStore.Builder use the default PKCS12 provider; the keystore
			// it returns is already initialised and empty.
			KeyStore.Builder builder = KeyStore.Builder.newInstance(PKCS12, null, new KeyStore.PasswordProtection(mCharPass));
			KeyStore ks = builder.getKeyStore();

			ks.setKeyEntry(getAlias(), mPrivateKey, mCharPass, mX509CertificateChain);
			ks.store(os, mCharPass);
			mCertByte = os.toByteArray();
		}
		return mCertByte;
	}

	/**
	 * Copies every alias into a list. The result is null only for a null keystore and empty for a
	 * keystore without entries.
	 */
	private static ArrayList getAlias(KeyStore keyStore)
			throws KeyStoreException {
		ArrayList listOfKeychains = null;

		if (keyStore != null) {

			Enumeration<String> aliases = keyStore.aliases();

			listOfKeychains = new ArrayList ();

			while (aliases.hasMoreElements())
			{
				String alias = aliases.nextElement();
				listOfKeychains.add(alias);
			}           
		}
		return listOfKeychains;
	}

	private static Provider getFirstNativeProvider() {

		// Prefers the second registered PKCS12 KeyStore provider and falls back to the only one:
		// providers [P0, P1, P2] give P1, [P0] gives P0, and none gives null.
		Provider[] providers = Security.getProviders("KeyStore.PKCS12");
		Provider provider = null;
		if (providers.length >= 2) {
			provider = providers[1];
		}
		else if (providers.length == 1) {
			provider = providers[0];
		}
		return provider;
	}
	
	private void initializeFromBlob(Bundle bundle 
						) throws IOException, KeyStoreException, NoSuchAlgorithmException, 
	 UnrecoverableEntryException, CertificateException {

		mCertByte = bundle.getByteArray(KEY_CERT_BLOB);
		Provider provider = getFirstNativeProvider();
		// Without a provider nothing is parsed, so the raw bytes are kept while the key and chain
		// stay null.
		if (provider != null) {
			KeyStore.Builder builder = KeyStore.Builder.newInstance(PKCS12, provider, new KeyStore.PasswordProtection(mCharPass));
			KeyStore keyStore = builder.getKeyStore(); 
			keyStore.load(new ByteArrayInputStream(mCertByte), mCharPass);

			ArrayList listOfKeychains = getAlias (keyStore);

			if (listOfKeychains != null) {
				// The first alias holding a private-key entry is used, and its key is read with
				// the same password as the store. Entries without a private key are logged and
				// skipped.
				for (Object object : listOfKeychains) {
					String keyChain = (String) object;
					if (keyStore.entryInstanceOf(keyChain, KeyStore.PrivateKeyEntry.class)) {

						KeyStore.PasswordProtection pp = new KeyStore.PasswordProtection(mCharPass);
						KeyStore.PrivateKeyEntry pke = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyChain, pp);
						mPrivateKey = pke.getPrivateKey();
						mX509CertificateChain = (X509Certificate[]) pke.getCertificateChain();
						mAlias = keyChain;
						break;
					}
					else {
						CtxLog.Detail(TAG, "Keystore with non private key entry found: " + keyChain);
					}
				}
			}

		}
	}
	
	@TargetApi(14)
	private void initializeFromKeyChain(Bundle bundle, Context context) throws KeyChainException, IOException, InterruptedException, KeyStoreException, NoSuchAlgorithmException, CertificateException {

		ArrayList<String> aliases = bundle.getStringArrayList(KEY_CERT_ALIAS);
		// Below API 14 nothing is set. Only the first alias in the list is used.
		if (Build.VERSION.SDK_INT >= 14) { 
			if (aliases != null && aliases.size() >  0) {
				mPrivateKey = KeyChain.getPrivateKey(context, aliases.get(0));
				mX509CertificateChain = KeyChain.getCertificateChain(context, aliases.get(0));
				// The key and chain must be set before this call, because createCertByte packs
				// them into the PKCS12 bytes.
				mCertByte = createCertByte();
				mAlias = aliases.get(0);
			}
		}
	}
	
	public String getAlias() {
		return mAlias;
	}

	public byte[] getCertBytes() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		// The bytes are built on first request, which for a disk-mode object means reading the
		// file then.
		if (mCertByte == null) {
			mCertByte = createCertByte();
		}
		return mCertByte;
	}

	public X509Certificate[] getCertChain() {
		return mX509CertificateChain;
	}

	public String getCertificateId() {
		return mCertificateId;
	}
	
	public PrivateKey getPrivateKey() {
		return mPrivateKey;
	}
	
	public String getStringPass() {
		return mStringPass;
	}

	public boolean isCertificateChainValid() {

		boolean isCertificateValid = true;
		
		// A missing or empty chain counts as valid. checkValidity compares each certificate with
		// the current time, and the loop stops at the first expired or not-yet-valid one. A chain
		// whose leaf has expired returns false, which makes ClientCert revoke that id.
		if (mX509CertificateChain != null && (mX509CertificateChain.length > 0)) {
			try {
				for (X509Certificate cert : mX509CertificateChain) {
					cert.checkValidity();
				}

			}
			catch (CertificateExpiredException e){
				isCertificateValid = false;
				CtxLog.Detail(TAG, String.format("AG user certificate is expired, cert id %s", mCertificateId), e);
			}
			catch (CertificateNotYetValidException e) {
				isCertificateValid = false;
				CtxLog.Detail(TAG, String.format("AG user certificate is not yet valid, cert id %s", mCertificateId));
			}

		}

		return isCertificateValid;
	}
}
