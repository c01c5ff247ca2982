/*
 * A single shared instance holds two maps. setPolicy turns the policy's pin-to-hosts map into
 * host-to-pins with lower-cased hosts. validateWithPinnedCertificate hashes the leaf certificate's
 * key and checks policy pins first, then the first-seen map. Both methods synchronize on the
 * instance, so replacing the policy and validating never interleave. setPolicy does not clear
 * firstSeen, and it is kept only in memory.
 */
package com.pelvaro.MAM.Android.AuthSSO.proxy;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Certificate pinning for gateway connections. A pin is the Base64 SHA-256 of the server
 * certificate's public key. Hosts named in the pinning policy (pin -> hosts) must present one of
 * their pins; any other host is pinned to the key it showed first.
 */
public class FirstSeenCertificatePinningManager {

    private static final FirstSeenCertificatePinningManager instance = new FirstSeenCertificatePinningManager();

    private final HashMap<String, ArrayList<String>> policyPins = new HashMap<String, ArrayList<String>>();
    private final HashMap<String, String> firstSeen = new HashMap<String, String>();

    public static FirstSeenCertificatePinningManager getInstance() {
        return instance;
    }

    /**
     * A new policy replaces all host pins, and a null policy leaves every host to first-seen
     * pinning. For example, {P1: [HostA], P2: [hosta]} gives hosta mapped to [P1, P2].
     */
    synchronized void setPolicy(HashMap<String, ArrayList<String>> policy) {
        policyPins.clear();
        if (policy == null) return;
        for (Map.Entry<String, ArrayList<String>> e : policy.entrySet()) {
            if (e.getValue() == null) continue;
            for (String host : e.getValue()) {
                // Hosts are lower-cased here and in validation, so the lookup ignores case.
                String h = host.toLowerCase();
                ArrayList<String> pins = policyPins.get(h);
                if (pins == null) {
                    pins = new ArrayList<String>();
                    policyPins.put(h, pins);
                }
                pins.add(e.getKey());
            }
        }
    }

    private static String pinOf(Certificate cert) throws CertificateException {
        try {
            // Only the public key's encoded form is hashed, so a reissued certificate with the
            // same key keeps its pin.
            byte[] d = MessageDigest.getInstance("SHA-256").digest(cert.getPublicKey().getEncoded());
            return Base64.encodeToString(d, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 is raised as a CertificateException, so callers handle a single
            // failure type.
            throw new CertificateException(e);
        }
    }

    public synchronized void validateWithPinnedCertificate(String host, Certificate[] chain) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("No certificate from " + host);
        }
        // A null host maps to the key "", so all null-host checks share one first-seen pin.
        String key = host == null ? "" : host.toLowerCase();
        // Only chain[0], the server's own certificate, is pinned; intermediates and the root are
        // not checked here.
        String pin = pinOf(chain[0]);
        ArrayList<String> pins = policyPins.get(key);
        if (pins != null) {
            if (!pins.contains(pin)) {
                throw new CertificateException("Certificate of " + host + " does not match its pinned keys");
            }
            return;
        }
        String seen = firstSeen.get(key);
        if (seen == null) {
            // The first connection to a host not in the policy is accepted and its pin is
            // recorded; a later key change throws.
            firstSeen.put(key, pin);
        } else if (!seen.equals(pin)) {
            throw new CertificateException("Certificate of " + host + " changed since first seen");
        }
    }
}
