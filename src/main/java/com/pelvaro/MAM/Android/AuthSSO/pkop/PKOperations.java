/*
 * Answers a server authentication challenge with a signature made in a native library using the
 * app's client certificate. The library loads once in the static initializer, and sInit gates all
 * later work. getPKOpChallenge pulls the challenge token from a www-authenticate header.
 * processResponse then imports the PKCS#12 certificate into the native layer once per HttpContext,
 * tracked by its PKCS_CERT_IMPORTED attribute, and returns the Base64 signed response.
 * destroyContext clears the native operation state.
 */
package com.pelvaro.MAM.Android.AuthSSO.pkop;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvaro.MAM.Android.AuthSSO.csreq.ClientCertKeyManager;
import com.pelvaro.sdk.pkop.NativePKOp;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.Arrays;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public class PKOperations
{
  private static final String TAG = "MDX-MITM-PKOperations";
  /**
   * Stays false when loading fails, and processResponse then returns null for every challenge.
   */
  private static boolean sInit = false;

  static
  {
    try
    {
      System.loadLibrary("fullsslsdk");
      sInit = true;
    }
    catch (UnsatisfiedLinkError e)
    {
      CtxLog.Detail("MDX-MITM-PKOperations", e.toString());
    }
  }

  public static void destroyContext(HttpContext httpContext)
  {
    // Calls NativePKOp.clearPkinitOp whatever context is passed.
    NativePKOp.clearPkinitOp();
  }

  /**
   * Imports the app certificate only when one is present, its bytes are non-null and its password
   * is non-empty; on success it marks the context "true" so later challenges skip the import. Any
   * exception is printed and the result is false.
   */
  private static boolean getCertAndImport(HttpContext httpContext, Context context)
  {
    boolean imported = false;
    if (ClientCertKeyManager.isCertificatePresent(context, false))
    {
      MDXCertificate certificate = ClientCert.getInstance(context).getAppCertificate();
      if (certificate != null)
      {
        try
        {
          byte[] certBytes = certificate.getCertBytes();
          String password = certificate.getStringPass();
          if ((certBytes != null) && (!TextUtils.isEmpty(password)))
          {
            if (importPKCSDataBlob(certBytes, password))
            {
              httpContext.setAttribute("PKCS_CERT_IMPORTED", "true");
              imported = true;
            }
            else
            {
              CtxLog.Detail("MDX-MITM-PKOperations", "PKCS import failed errorcode: " + NativePKOp.status);
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    return imported;
  }

  private static byte[] getChallengeResponse(String challenge)
  {
    byte[] response = null;
    byte[] decoded = Base64.decode(challenge, 2);
    CtxLog.Detail("MDX-MITM-PKOperations", "challenge " + challenge);
    CtxLog.Detail("MDX-MITM-PKOperations", "Base64 decoded " + Arrays.toString(decoded));
    // The challenge is decoded with flag 2 (Base64.NO_WRAP) and signed natively; a result counts
    // only when it is non-null and NativePKOp.status is 0, and it is then re-encoded NO_WRAP.
    byte[] signed = NativePKOp.processPkinitOpRequest(Base64.decode(challenge, 2));
    if ((signed != null) && (NativePKOp.status == 0))
      response = Base64.encode(signed, 2);
    return response;
  }

  public static String getPKOpChallenge(HttpResponse response)
  {
    String challenge = null;
    Header header = response.getFirstHeader("www-authenticate");
    if (header != null)
    {
      String value = header.getValue().trim();
      // Requires a header value beginning with the fixed scheme token; for example the token, a
      // whitespace run and "abc123" split into two parts, giving "abc123", while a third token
      // makes three parts and yields null.
      if ((!TextUtils.isEmpty(value)) && (value.startsWith("CitrixPKOp")))
      {
        String[] parts = value.split("\\s+");
        if ((parts != null) && (parts.length == 2))
          challenge = parts[1];
      }
    }
    return challenge;
  }

  private static boolean importPKCSDataBlob(byte[] data, String password)
  {
    // A native return code of 0 means success; any other code leaves the reason in
    // NativePKOp.status.
    return NativePKOp.importPKCS12DataBlob(data, password) == 0;
  }

  public static String processResponse(String challenge, HttpContext httpContext, Context context)
  {
    String result = null;
    // Trace: a null or "false" attribute triggers an import attempt; "true", or any other
    // non-empty value, is taken as already imported. The signed bytes become a String, and failure
    // gives null.
    if (sInit)
    {
      String imported = (String)httpContext.getAttribute("PKCS_CERT_IMPORTED");
      // Import the client certificate only if it has not been imported yet for this context
      boolean ready;
      if ((!TextUtils.isEmpty(imported)) && (!"false".equals(imported)))
        ready = true;
      else
        ready = getCertAndImport(httpContext, context);
      if ((ready) || ("true".equals(imported)))
      {
        byte[] response = getChallengeResponse(challenge);
        if (response == null)
          CtxLog.Detail("MDX-MITM-PKOperations", "processPkinitOpRequest failed errorcode: " + NativePKOp.status);
        else
          result = new String(response);
      }
    }
    return result;
  }
}
