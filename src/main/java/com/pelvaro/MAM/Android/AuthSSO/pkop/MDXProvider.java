/*
 * Fetches gateway host names, certificates, translated URLs and certificate revocations from a
 * content provider whose authority comes from MDXDiscovery. Each public method takes the same
 * path: confirm or migrate the provider, acquire a client for that authority, build a URI from a
 * path and query parameters, read the first cursor row, and rebuild a Bundle from the marshalled
 * Parcel bytes in it. A missing client, a null or empty cursor, IllegalArgumentException and
 * RemoteException are each logged and yield null. The certificate and revocation requests also
 * carry the static Helper.mHalfKey when it is non-empty.
 */
package com.pelvaro.MAM.Android.AuthSSO.pkop;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;

public class MDXProvider
{
  private static final String CERT_PINNING_VERSION = "2";
  private static final String COLUMN_AG_FQDN = "AG_FQDN";
  private static final String COLUMN_CERT = "cert";
  private static final String COLUMN_TRANSLATED_TOKEN = "translatedtoken";
  private static final String KEY_AG_FQDN_LIST = "AG_FQDN_LIST";
  private static final String TAG = "MDX-MITM-MDXProvider";
  private static final String URI_PATH_GET_AG_CERT = "getAGCert";
  private static final String URI_PATH_GET_AG_FQDN = "getAGFQDN";
  private static final String URI_PATH_GET_APP_CERT = "getAppCert";
  private static final String URI_PATH_GET_TRANSLATED_URL = "getTransLatedUrl";
  private static final String URI_PATH_REVOKE_AG_CERT = "revokeAGCert";
  private static final String URI_PATH_REVOKE_APP_CERT = "revokeAppCert";
  private static final String URI_QUERY_CERT_PINNING_VERSION = "certPinningVersion";
  private static final String URI_QUERY_HALF_KEY = "halfKey";
  private static final String URI_QUERY_PREFIX_AG = "prefixAG";
  private static final String URI_QUERY_REVOKE_AG_CERT_ID = "idOfAGCertToRevoke";
  private static final String URI_QUERY_REWRITE_URL = "urltorewrite";
  private static final String URI_QUERY_SB_CAPABLE = "SBCapable";
  public static final String URI_SCHEME = "citrix";

  /**
   * Returns the string list stored under AG_FQDN_LIST in the Bundle decoded from the getAGFQDN
   * response, or null after any logged failure; the list is null too when the Bundle lacks that
   * key.
   */
  public static ArrayList getAGFQDNList(Context context)
  {
    ArrayList<String> result = null;
    // Runs before the authority is read on the next line, so the client is acquired for the
    // authority MDXDiscovery holds after this call.
    MDXDiscovery.confirmOrMigrateProvider(context);
    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
    CtxLog.Detail("MDX-MITM-MDXProvider", "mdxprovider call path getAGFQDN");
    // acquireContentProviderClient gives null when no provider is registered under the authority,
    // so nothing is queried and null is returned.
    if (client != null)
    {
      try
      {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("citrix").path("getAGFQDN").authority(MDXDiscovery.getUriAuthority());
        Uri uri = builder.build();
        // Projection, selection and sort are all null; the whole request travels in the URI path
        // and query string.
        Cursor cursor = client.query(uri, null, null, null, null);
        if (cursor != null)
        {
          // Only the first row is read; any further rows are ignored.
          if (cursor.moveToFirst())
          {
            // The column holds a Base64-encoded marshalled Bundle
            byte[] data = Base64.decode(cursor.getString(cursor.getColumnIndex("AG_FQDN")), 2);
            // The decoded bytes are loaded into a pooled Parcel and the position rewound to 0,
            // because unmarshall leaves it at the end and readBundle would otherwise read nothing
            // valid.
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            result = parcel.readBundle().getStringArrayList("AG_FQDN_LIST");
            parcel.recycle();
          }
          else
          {
            CtxLog.Error("MDX-MITM-MDXProvider", "Failed to read any results from call to getAGFQDN");
          }
          // Closed only on this branch, since a null cursor has nothing to close.
          cursor.close();
        }
        else
        {
          CtxLog.Error("MDX-MITM-MDXProvider", "Failed to get any results from call to getAGFQDN");
        }
      }
      catch (IllegalArgumentException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got illegal argument exception from MDXProvider path = getAGFQDN");
      }
      catch (RemoteException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got remote exception from MDXProvider path = getAGFQDN");
      }
      finally
      {
        // Runs after success and after both caught exceptions, so the client is released exactly
        // once per acquired client.
        client.release();
      }
    }
    else
    {
      CtxLog.Error("MDX-MITM-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
    }
    return result;
  }

  /**
   * agCert picks the getAGCert path, otherwise getAppCert; the whole Bundle from the cert column
   * is returned, or null after a logged failure.
   */
  public static Bundle getCert(Context context, boolean agCert)
  {
    Bundle result = null;
    String path;
    if (agCert)
      path = "getAGCert";
    else
      path = "getAppCert";
    CtxLog.Detail("MDX-MITM-MDXProvider", "mdxprovider call path " + path);
    MDXDiscovery.confirmOrMigrateProvider(context);
    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
    if (client != null)
    {
      try
      {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("citrix").path(path).authority(MDXDiscovery.getUriAuthority());
        // The half key is sent only when it holds at least one byte, encoded with flag 1
        // (Base64.NO_PADDING); for example a 4-byte key becomes 6 characters instead of 8 with
        // "==".
        if ((Helper.mHalfKey != null) && (Helper.mHalfKey.length > 0))
          builder.appendQueryParameter("halfKey", Base64.encodeToString(Helper.mHalfKey, 1));
        Uri uri = builder.build();
        Cursor cursor = client.query(uri, null, null, null, null);
        if (cursor != null)
        {
          if (cursor.moveToFirst())
          {
            // Unlike the getAGFQDN and getTransLatedUrl responses, this column is read as a raw
            // blob, with no Base64 step.
            byte[] data = cursor.getBlob(cursor.getColumnIndex("cert"));
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            result = parcel.readBundle();
            parcel.recycle();
          }
          else
          {
            CtxLog.Error("MDX-MITM-MDXProvider", "Failed to read any results from call to " + path);
          }
          cursor.close();
        }
        else
        {
          CtxLog.Error("MDX-MITM-MDXProvider", "Failed to get any results from call to " + path);
        }
      }
      catch (IllegalArgumentException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got illegal argument exception from MDXProvider path = " + path);
      }
      catch (RemoteException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got remote exception from MDXProvider path = " + path);
      }
      finally
      {
        client.release();
      }
    }
    else
    {
      CtxLog.Error("MDX-MITM-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
    }
    return result;
  }

  /**
   * Asks the provider to rewrite url and returns the Bundle decoded from the Base64 string in the
   * translatedtoken column, or null after a logged failure.
   */
  public static Bundle getTranslatedUrl(Context context, String url, boolean sbCapable, boolean prefixAG)
  {
    Bundle result = null;
    MDXDiscovery.confirmOrMigrateProvider(context);
    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
    CtxLog.Detail("MDX-MITM-MDXProvider", "mdxprovider call path getTransLatedUrl");
    if (client != null)
    {
      try
      {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("citrix").path("getTransLatedUrl").authority(MDXDiscovery.getUriAuthority());
        // appendQueryParameter encodes the value, so characters such as '&' or '=' in url stay
        // inside this one parameter.
        builder.appendQueryParameter("urltorewrite", url);
        // Boolean.toString sends the literal "true" or "false" for both flags.
        builder.appendQueryParameter("SBCapable", Boolean.toString(sbCapable));
        builder.appendQueryParameter("prefixAG", Boolean.toString(prefixAG));
        // A fixed value, sent on every translation request whatever the arguments are.
        builder.appendQueryParameter("certPinningVersion", "2");
        Uri uri = builder.build();
        Cursor cursor = client.query(uri, null, null, null, null);
        if (cursor != null)
        {
          if (cursor.moveToFirst())
          {
            // The column holds a Base64-encoded marshalled Bundle
            byte[] data = Base64.decode(cursor.getString(cursor.getColumnIndex("translatedtoken")), 2);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            result = parcel.readBundle();
            parcel.recycle();
          }
          else
          {
            CtxLog.Error("MDX-MITM-MDXProvider", "Failed to read any results from call to getTransLatedUrl");
          }
          cursor.close();
        }
        else
        {
          CtxLog.Error("MDX-MITM-MDXProvider", "Failed to get any results from call to getTransLatedUrl");
        }
      }
      catch (IllegalArgumentException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got illegal argument exception from MDXProvider path = getTransLatedUrl");
      }
      catch (RemoteException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got remote exception from MDXProvider path = getTransLatedUrl");
      }
      finally
      {
        client.release();
      }
    }
    else
    {
      CtxLog.Error("MDX-MITM-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
    }
    return result;
  }

  /**
   * Asks the provider to revoke the certificate named by certId, on the revokeAGCert or
   * revokeAppCert path, and returns the Bundle decoded from the cert column as in getCert.
   */
  public static Bundle revokeCert(Context context, boolean agCert, String certId)
  {
    Bundle result = null;
    String path;
    if (agCert)
      path = "revokeAGCert";
    else
      path = "revokeAppCert";
    MDXDiscovery.confirmOrMigrateProvider(context);
    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
    CtxLog.Detail("MDX-MITM-MDXProvider", "mdxprovider call path " + path);
    if (client != null)
    {
      try
      {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("citrix").path(path).authority(MDXDiscovery.getUriAuthority());
        // The same parameter name carries certId on both paths, whatever agCert is.
        builder.appendQueryParameter("idOfAGCertToRevoke", certId);
        if ((Helper.mHalfKey != null) && (Helper.mHalfKey.length > 0))
          builder.appendQueryParameter("halfKey", Base64.encodeToString(Helper.mHalfKey, 1));
        Uri uri = builder.build();
        Cursor cursor = client.query(uri, null, null, null, null);
        if (cursor != null)
        {
          if (cursor.moveToFirst())
          {
            // The reply is parsed exactly as in getCert: a raw blob turned into a Bundle through a
            // Parcel.
            byte[] data = cursor.getBlob(cursor.getColumnIndex("cert"));
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            result = parcel.readBundle();
            parcel.recycle();
          }
          else
          {
            CtxLog.Error("MDX-MITM-MDXProvider", "Failed to read any results from call to " + path);
          }
          cursor.close();
        }
        else
        {
          CtxLog.Error("MDX-MITM-MDXProvider", "Failed to get any results from call to " + path);
        }
      }
      catch (IllegalArgumentException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got illegal argument exception from MDXProvider path = " + path);
      }
      catch (RemoteException e)
      {
        CtxLog.Error("MDX-MITM-MDXProvider", "Got remote exception from MDXProvider path = " + path);
      }
      finally
      {
        client.release();
      }
    }
    else
    {
      CtxLog.Error("MDX-MITM-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
    }
    return result;
  }
}
