/*
 * Process-wide singleton that caches one AG certificate and one app certificate, obtained from
 * MDXProvider as Bundles and wrapped in MDXCertificate. fetchAGCert and fetchAppCert either fetch
 * the current certificate or revoke the cached one by id. Both paths go through
 * fetchCert_internal, which retries once when the chain is invalid or construction throws.
 * clearCert, called after an SSL client-cert failure, revokes the cached certificate and reports
 * whether its id changed. Every instance method is synchronized on the single instance, and
 * getInstance keeps the first Context it receives.
 */
package com.pelvaro.MAM.Android.AuthSSO.pkop;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvaro.worx.sdk.CtxLog;

public class ClientCert {
	private static final String TAG = "MDX-MITM-ClientCert";

    /**
     * Cached certificates are null until a fetch succeeds. They are reset to null before each
     * provider fetch, so a failed fetch leaves nothing cached.
     */
    private MDXCertificate mAGCertificate; 
    private MDXCertificate mAppCertificate;
    
    private Context mContext;
    private static ClientCert mClientCert = null;
    /**
     * Set by setTestMode and never reset. It makes getAppCertificate hand out disk-backed
     * certificates.
     */
    private static boolean testMode = false;
    
    private ClientCert(Context context) {
        mContext = context;
    }
    
    
    /*
     * revokes the app certificate with the given id and fetches a new one;
     * fetches the current certificate when no id is given
     */    
    private synchronized MDXCertificate fetchAppCert(String certID) {

        MDXCertificate cert = null;
        // If the id matches the cached app certificate, that certificate is revoked and replaced.
        // A different id returns the cache unchanged, so a repeated revoke of an old id does
        // nothing. An empty id fetches the current certificate.
        if (! TextUtils.isEmpty(certID)) {
            CtxLog.Detail(TAG, "Revoking App cert");
            if (mAppCertificate != null && certID.equals(mAppCertificate.getCertificateId())) {
                CtxLog.Detail(TAG, "Fetching new App cert");
                mAppCertificate = null;
                cert = fetchCert_internal(certID, false, 0);
                if (cert != null) {
                    mAppCertificate = cert;
                }
            }
            else {
                CtxLog.Detail(TAG, "Revoking of app cert cancelled. Was trying to revoke an already revoked certificate");
                cert = mAppCertificate;                
            }
                
        }
        else {
            CtxLog.Detail(TAG, "Fetching new App cert");
            mAppCertificate = null;
            cert = fetchCert_internal(null, false, 0);
            if (cert != null) {
                mAppCertificate = cert;
            }
        }

        return cert;
    }
    
    private synchronized MDXCertificate fetchCert_internal(String certID, boolean isAG, int attempt) {
    	
    	MDXCertificate cert = null;
    	
    	// At most two attempts are made, numbered 0 and 1, and attempt 2 returns null. For
    	// example, if the first certificate is expired, attempt 1 revokes its id; if the
    	// replacement is also invalid, attempt 2 yields null, so callers get null rather than an
    	// invalid certificate.
    	if (attempt < 2) {
    		
            Bundle certVault;
            
            if (! TextUtils.isEmpty(certID)) {
            	// A failed revoke falls back to the current certificate, which may be the very one
            	// just refused.
            	certVault = MDXProvider.revokeCert(mContext, isAG, certID);
                if (certVault == null) {
                	CtxLog.Info(TAG, String.format("Revoke failed on cert id = %s, will attempt to get current cert", ((certID != null) ? certID : "null")));
                    certVault = MDXProvider.getCert(mContext, isAG);
                }
            }
            else {
                certVault = MDXProvider.getCert(mContext, isAG);
            }
            
            if (certVault != null) {
                try {
                    cert = new MDXCertificate(certVault, mContext);
                    if (!cert.isCertificateChainValid()) {    
                        CtxLog.Error(TAG, String.format("Certificate id = %s is not valid", cert.getCertificateId()));
                        // An invalid chain leads to a revoke of that certificate's own id on the
                        // next attempt.
                        cert = fetchCert_internal(cert.getCertificateId(), isAG, attempt + 1);                    	
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // A construction error retries with the original id, which, if null, makes the
                    // retry a plain fetch.
                    cert = fetchCert_internal(certID, isAG, attempt + 1);
                }
                
            }
            
		}
    	
    	return cert;
    }
    
    private static String getCertID(MDXCertificate cert) {
        String certID;
        if (cert != null) {
            certID = cert.getCertificateId();
        }
        else {
            certID = null;
        }
        return certID;
    }
    
    public static synchronized ClientCert getInstance(Context context) {
        
        // Lazily creates the instance; later context arguments are ignored.
        if (mClientCert == null) {
            mClientCert = new ClientCert(context); 
        }
        
        return mClientCert;
    }
    
    public static void setTestMode() {
        testMode = true;
        
    }
    
    public synchronized boolean clearCert(Context context, boolean isAG, boolean useCertId) {

    	// The SSL client-cert lookup table is cleared only on SDK levels 14 through 18.
    	if (android.os.Build.VERSION.SDK_INT >= 14 &&
    			android.os.Build.VERSION.SDK_INT < 19) {
    		/*
    		 * clear the SSL client cert lookup table
    		 */
    		SslClientCertLookupTableRefl.clear();
    	}

    	boolean certCleared = true;
        // Returns false when nothing is cached, when the revoke gives no certificate, or when the
        // new id equals the old one ignoring case. Returns true when no id was used or the id
        // changed: cached A replaced by B gives true, A again gives false.
        MDXCertificate cert = isAG ? getAGCertificate() : getAppCertificate();
        if (cert != null) {
             
            String certID = null;
            if (useCertId) {
                certID = getCertID(cert);
            }
            MDXCertificate newCert = isAG ? fetchAGCert(certID) : fetchAppCert(certID);
            
            if (TextUtils.isEmpty(certID)) {
               // no id to compare against, treated as cleared
            }
            else if (newCert != null) {
                if (certID.equalsIgnoreCase(newCert.getCertificateId())) {
                    certCleared = false;
                }
            }
            else {
                certCleared = false;
            }
            
        }
        else {
            certCleared = false;
        }

        
        return certCleared;
    }
    
    public synchronized MDXCertificate fetchAGCert(String certID) {

        MDXCertificate cert = null;
        if (! TextUtils.isEmpty(certID)) {
            CtxLog.Detail(TAG, "Revoking AG cert");
            if (mAGCertificate != null && certID.equals(mAGCertificate.getCertificateId())) {
                CtxLog.Detail(TAG, "Fetching new AG cert");
                mAGCertificate = null;
                cert = fetchCert_internal(certID, true, 0);
                if (cert != null) {
                    CtxLog.Detail(TAG, String.format("New cert id = %s", cert.getCertificateId()));
                    mAGCertificate = cert;
                }
            }
            else {
                CtxLog.Detail(TAG, "Revoking of AG cert cancelled. Was trying to revoke an already revoked certificate");
                cert = mAGCertificate;                
            }
                
        }
        else {
            CtxLog.Detail(TAG, "Fetching new AG cert");
            mAGCertificate = null;
            cert = fetchCert_internal(null, true, 0);
            if (cert != null) {
                CtxLog.Detail(TAG, String.format("New cert id = %s", cert.getCertificateId()));
                mAGCertificate = cert;
            }
        }

        return cert;
    }
    
    public synchronized  MDXCertificate fetchAGCert(boolean getCurrent) {

        // getCurrent true, or an empty cache, fetches the current AG certificate; otherwise the
        // cached id is revoked and replaced.
        if (getCurrent || mAGCertificate == null) {
            return fetchAGCert(null);
        }
        else {
            return fetchAGCert(mAGCertificate.getCertificateId());
        }
    }
    
    public synchronized MDXCertificate fetchAppCert(boolean getCurrent) {
        
        // Same choice as fetchAGCert(boolean), applied to the app certificate.
        if (getCurrent || mAppCertificate == null) {
            return fetchAppCert(null);
        }
        else {
            return fetchAppCert(mAppCertificate.getCertificateId());            
        }
        
    }
    
    public synchronized MDXCertificate getAGCertificate() {
        return mAGCertificate;
    }    
    
    public synchronized MDXCertificate getAppCertificate() {
        
        MDXCertificate ret;
        // Test mode returns a new no-argument MDXCertificate on each call, leaving the cache
        // untouched; its bytes are read from disk on first use.
        if (testMode) {
            CtxLog.Debug1(TAG, "debug mode");
            MDXCertificate cert = new MDXCertificate(); 
            ret = cert;
        }
        else {        
            ret = mAppCertificate;
        }
        return ret;
    }
    

}
