package com.pelvaro.mdx.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 over streams and chunks. Key and IV come from SHA-256 of the alias and the
 * passphrase (first and second half), so the same alias and passphrase read what they wrote.
 * The int arguments are the start offset in the data (0 = from the beginning).
 */
public class AesStreamCipher {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private Cipher cipher;

    public AesStreamCipher(String alias, byte[] passphrase) throws GeneralSecurityException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        try {
            md.update(alias.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
        md.update(passphrase);
        byte[] d = md.digest();
        key = new SecretKeySpec(d, 0, 16, "AES");
        iv = new IvParameterSpec(d, 16, 16);
    }

    /** mode is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. */
    public void initKeys(int mode, int offset) throws GeneralSecurityException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, iv);
    }

    /** Runs len bytes of in (from offset in buf's sense: buf is scratch space) through the cipher. */
    public void decryptChunk(byte[] in, int len, byte[] buf, int offset, ByteArrayOutputStream out) throws GeneralSecurityException {
        byte[] part = cipher.update(in, 0, len);
        if (part != null) {
            out.write(part, 0, part.length);
        }
    }

    public void finish(ByteArrayOutputStream out) throws GeneralSecurityException {
        byte[] last = cipher.doFinal();
        if (last != null) {
            out.write(last, 0, last.length);
        }
    }

    /** Encrypts everything left in in (after skipping offset bytes) to out. */
    public void encryptStream(InputStream in, OutputStream out, int offset) throws GeneralSecurityException, IOException {
        initKeys(Cipher.ENCRYPT_MODE, offset);
        if (offset > 0) {
            long remaining = offset;
            while (remaining > 0) {
                long s = in.skip(remaining);
                if (s <= 0) {
                    if (in.read() < 0) break;
                    s = 1;
                }
                remaining -= s;
            }
        }
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            byte[] part = cipher.update(buf, 0, n);
            if (part != null) out.write(part);
        }
        out.write(cipher.doFinal());
    }
}
