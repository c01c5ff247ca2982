/*
 * Replaces the system clipboard with one kept by an MDX content provider, reached through a citrix
 * scheme URI with path /clipboard. Reads acquire a ContentProviderClient, query it with the wanted
 * value as the single projected column and the security group as selection, read that column from
 * the first row, then close the cursor and release the client. Writes build ContentValues with a
 * ClipboardAction, and insertClipboardValues stamps them before inserting. ClipData travels as a
 * marshalled Parcel encoded in Base64.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.pelvaro.APIContainment.clipboard.CtxClipboardImpl;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderInterface;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

public class MdxClipboardImpl implements CtxClipboardImpl
{

  public MdxClipboardImpl(Context context){}

  /**
   * The caller owns the client and must release it; this returns null if the remote call fails,
   * otherwise a cursor already moved to its first row.
   */
  private Cursor queryClipboard(ContentProviderClient client, String flag){
    String securityGroup = PolicyProviderInterface.getSecurityGroup();
    Cursor cursor = null;
    try
    {
      cursor = client.query(new Uri.Builder().scheme("citrix").path("/clipboard").authority(MDXProvider.getCurrentProviderUriAuthority()).build(), new String[]{flag}, securityGroup, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
    return cursor;
  }

  /**
   * Returns null when the provider cannot be confirmed or migrated, or when no client can be
   * acquired; each caller checks for null before using it.
   */
  private static ContentProviderClient acquireProviderClient()
  {
    ContentResolver contentResolver = PolicyManager.getCtxContentResolver();
    ContentProviderClient client = null;
    if (MDXDiscovery.confirmOrMigrateProvider(PolicyManager.getContext()))
    {
      client = contentResolver.acquireContentProviderClient(MDXDiscovery.getUriAuthority());
    }
    if (client == null)
    {
      CtxLog.Error("MDX-Clipboard", "Failed to find MDX Provider in the installed version of Citrix Receiver");
    }
    return client;
  }

  private static void insertClipboardValues(ContentValues values){
    ContentProviderClient client = acquireProviderClient();
    try
    {
      if (client != null)
      {
        // Added to every write, so clear, text and clip actions all carry the time and the
        // caller's security group.
        values.put("ExtraClipTime", System.currentTimeMillis());
        values.put("ExtraSecurityGroup", PolicyProviderInterface.getSecurityGroup());
        client.insert(new Uri.Builder().scheme("citrix").path("/clipboard").authority(MDXProvider.getCurrentProviderUriAuthority()).build(), values);
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Released in finally so a failed insert does not leave the provider client held.
      if (client != null)
      {
        client.release();
      }
    }
  }


  public static void clearClipboard()
  {
    Log.d("MDX-Clipboard", "reset called");
    ContentValues clipboardValues = new ContentValues();
    clipboardValues.put("ClipboardAction", "Clear");
    insertClipboardValues(clipboardValues);
  }

  //****** Implementation of CtxClipboardImpl APIs *****//

  @Override
  public void addPrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener what){
    //no-op
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public ClipData getPrimaryClip(){
    ClipData clipData = null;
    ContentProviderClient client = acquireProviderClient();
    if(client!= null){
      Cursor cursor = queryClipboard(client, "GetClipData");
      if (cursor != null)
      {
        int index = cursor.getColumnIndex("GetClipData");
        if (index != -1)
        {
          // Reverses setPrimaryClip: the Base64 string becomes the marshalled Parcel bytes, which
          // are read back from position zero as the stored ClipData.
          byte[] byteContent = Base64.decode(cursor.getString(index), Base64.DEFAULT);
          if (byteContent != null)
          {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(byteContent, 0, byteContent.length);
            parcel.setDataPosition(0);
            Object object = parcel.readValue(Parcelable.class.getClassLoader());
            parcel.recycle();
            clipData = (ClipData) object;
          }
        }
        cursor.close();
      }
      client.release();
    }
    Log.d("MDX-Clipboard",  "getPrimaryClip returns clip:" + (clipData == null ? "empty" : "non-empty"));
    // Never returns null: a missing or unreadable clip becomes an empty plain text clip, which
    // also lets getPrimaryClipDescription call getDescription directly.
    if (clipData == null) {
      clipData = ClipData.newPlainText(null, "");
    }
    return clipData;
  }

  @Override
  public ClipDescription getPrimaryClipDescription(){
    return getPrimaryClip().getDescription();
  }

  @Override
  public CharSequence getText(){
    CharSequence text = null;
    ContentProviderClient client = acquireProviderClient();
    if(client!=  null){
      Cursor cursor = queryClipboard(client, "GetClipText");
      if (cursor != null)
      {
        int index = cursor.getColumnIndex("GetClipText");
        if (index != -1)
        {
          text =  cursor.getString(index);
        }
        cursor.close();
      }
      client.release();
    }
    Log.d("MDX-Clipboard", "getText Text Len:" + (text == null ? 0 : text.length()));
    // Unlike getPrimaryClip, this returns null when the provider, cursor or column is missing.
    return text;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public boolean hasPrimaryClip(){
    boolean ret = hasClipboardFlag("HasClipData");
    Log.d("MDX-Clipboard",  "hasPrimaryClip:" + ret);
    return ret;
  }

  @Override
  public boolean hasText(){
    boolean ret = hasClipboardFlag("HasClipText");
    Log.d("MDX-Clipboard",  "hasText:" + ret);
    return ret;
  }

  @Override
  public boolean isAndroidSystemClipboard(){
    return false;
  }

  @Override
  public void removePrimaryClipChangedListener(ClipboardManager.OnPrimaryClipChangedListener what){
    //no-op
  }

  @Override
  public void reset(){
    clearClipboard();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public void setPrimaryClip(ClipData clip){
    Log.d("MDX-Clipboard",  "setPrimaryClip Clip content size:" + (clip == null ? 0 : clip.getItemCount()));
    // A null clip is stored as an empty plain text clip, so a later read yields an empty clip
    // rather than nothing.
    if (clip == null)
    {
      clip = ClipData.newPlainText("", "");
    }

    ContentValues clipboardValues = new ContentValues();
    Parcel p = Parcel.obtain();
    p.writeValue(clip);
    // The parcel is recycled only after marshall has produced the bytes that the string is built
    // from.
    String dataString = Base64.encodeToString(p.marshall(), Base64.NO_PADDING);
    clipboardValues.put("ClipboardAction", "PutClipData");
    clipboardValues.put("ExtraClipData", dataString);
    p.recycle();
    insertClipboardValues(clipboardValues);
  }

  @Override
  public void setText(CharSequence text){
    // Null becomes empty text, so the provider always receives a string.
    if(text == null){
      text = "";
    }
    Log.d("MDX-Clipboard", "setText Text Length:" + text.length());
    ContentValues clipboardValues = new ContentValues();
    clipboardValues.put("ClipboardAction", "PutClipText");
    clipboardValues.put("ExtraClipText", text.toString());
    insertClipboardValues(clipboardValues);
  }

  private boolean hasClipboardFlag(String key){
    boolean returnValue = false;
    ContentProviderClient client = acquireProviderClient();
    if(client != null){
      Cursor cursor = queryClipboard(client, key);
      if (cursor != null)
      {
        int index = cursor.getColumnIndex(key);
        if (index != -1) {
          // The flag counts only when the column text is "true" in any letter case; a missing
          // provider, cursor or column all give false.
          returnValue = cursor.getString(index).equalsIgnoreCase("true");
        }
        cursor.close();
      }
      client.release();
    }
    return returnValue;
  }

}
