/*
 * Steps through queued content-provider queries and shows their results one row at a time in an
 * alert dialog. updateAlert issues the head of pending through issueQuery, which moves it into
 * results with the URI and cursor it got. buildAlert then describes the head result, and
 * advanceCursor moves that result to its next row, closing and dropping it once the rows run out.
 * All state sits in static lists shared across calls, with no locking around them.
 */
package com.pelvaro.mdx.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.PolicyAlertDialog;

import java.util.ArrayList;

public class ProviderQueryMonitor
{	
	private static ArrayList<QueryRequest> pending = new ArrayList<QueryRequest>();
	private static ArrayList<QueryResult> results = new ArrayList<QueryResult>();
	private static boolean clientMissing = false;
	
	public static void advanceCursor()
	{
		// Only the head result is touched; once its cursor has no next row, the cursor is closed
		// and the result removed, so the next result is shown.
		if (results.size() > 0)
		{
			QueryResult r = results.get(0);
			if (r.cursor != null)
			{
				boolean more = r.cursor.moveToNext();
				if (!more)
				{
					r.cursor.close();
					r.cursor = null;
					
					results.remove(0);
				}
			}
		}
	}
	
	private static void issueQuery(Context context, QueryRequest req)
	{
		// issue the request and move it from the pending list to the results
		if (req != null)
		{
			boolean clientFound = false;
			Uri uri = null;
			Cursor cursor = null;
			
			ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
			if (client != null)
			{
				clientFound = true;
				
				Uri.Builder builder = new Uri.Builder();
				// The query URI is the discovered authority plus the request path, with the app
				// type added as a query parameter.
				builder.scheme("citrix").authority(MDXDiscovery.getUriAuthority()).appendPath(req.path);
				
				// tell the provider the app type
				builder.appendQueryParameter("appType", ManagedAppHelper.compatibleAppType.name());				
				
				uri = builder.build();
				
				try
				{
					// A RemoteException leaves cursor null, which buildAlert reports as a null
					// cursor.
					cursor = client.query(uri, req.projection, req.selection, req.selectionArgs, req.sortOrder);
				} catch (RemoteException e)
				{
					e.printStackTrace();
				}

				// The client is released as soon as the query returns; only the cursor is kept in
				// the result.
				client.release();
			}
			
			// Removes index 0, which relies on req being the head of pending, as updateAlert
			// passes it.
			pending.remove(0);
			// When no client was found, uri stays null and buildAlert reports that the client
			// could not be found.
			results.add(new QueryResult(uri, clientFound, cursor));
		}
	}
	
	public static void updateAlert(LogonController controller)
	{
		// check for anything to issue
		if (pending.isEmpty() == false)
		{
			// Only one request is issued per call, so several queued requests need repeated calls.
			QueryRequest req = pending.get(0);
			issueQuery(controller.lockedActivity, req);
		}
		
		if (results.isEmpty() == false)
		{
			buildAlert(controller);
		}
	}
	
	private static void appendRow(StringBuilder sb, Cursor cursor)
	{
		for (int i = 0; i < cursor.getColumnCount(); i++)
		{
			String name = cursor.getColumnName(i);
			String value = null;
			// Each column is formatted by its stored type: integers, floats and strings as text,
			// blobs only by their byte length, and nulls as NULL.
			switch (cursor.getType(i))
			{
				case Cursor.FIELD_TYPE_INTEGER:
					int iValue = cursor.getInt(i);
					value = String.valueOf(iValue);
					break;
				case Cursor.FIELD_TYPE_STRING:
					value = cursor.getString(i);
					// An AppInfoBundle column holds a Base64 parcel of a Bundle; only its key
					// names are listed, one per line, and not their values.
					if ("AppInfoBundle".equals(name))
					{
						// base64 - unwrap the bundle and get a list of all the keys
						byte[] bytes = Base64.decode(value, Base64.NO_PADDING);
						Parcel parcel = Parcel.obtain();
						parcel.unmarshall(bytes, 0, bytes.length);
						parcel.setDataPosition(0);
						Bundle bundle = parcel.readBundle();
						parcel.recycle();
						
						StringBuilder subFields = new StringBuilder();
						for (String key: bundle.keySet())
						{
							subFields.append(key).append("\n");
						}
						
						value = subFields.toString();
					}
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					float fValue = cursor.getFloat(i);
					value = String.valueOf(fValue);
					break;
				case Cursor.FIELD_TYPE_BLOB:
					byte[] blob = cursor.getBlob(i);
					value = "BLOB " + blob.length;
					break;
				case Cursor.FIELD_TYPE_NULL:
					value = "NULL";
					break;
				default:
					value = "Unknown type = " + cursor.getType(i);
					break;
			}
			sb.append(name).append(" = ").append(value).append("\n");
		}
	}
	
	private static void buildAlert(LogonController controller)
	{
		StringBuilder sb = new StringBuilder();
		
		QueryResult r = results.get(0);
		sb.append("MDX Query = " + (r.uri != null ? r.uri.getPath() : null)).append("\n");
		
		// Cases are checked in order: missing client, null cursor, fresh cursor (show the counts
		// and the first row), cursor past its last row, and otherwise the current row.
		if (clientMissing || r.uri == null)
		{
			sb.append("Failed to find client");
			clientMissing = false;
			results.remove(0);
		}
		else if (r.cursor == null)
		{
			sb.append("returned null cursor");
			results.remove(0);
		}
		else if (r.cursor.isBeforeFirst())
		{
			sb.append("returned ").append(r.cursor.getCount()).append(" rows, ").append(r.cursor.getColumnCount()).append(" cols\n");
			// moveToFirst returns false when there are no rows; the result is then dropped and its
			// cursor closed after the counts are shown.
			if (r.cursor.moveToFirst())
			{
				appendRow(sb, r.cursor);
			}
			else
			{
				results.remove(0);
				r.cursor.close();
				r.cursor = null;
			}
		}
		else if (r.cursor.isAfterLast())
		{
			sb.append("No more data\n");
			results.remove(0);
			r.cursor.close();
			r.cursor = null;
		}
		else
		{
			// Positions are zero-based, so after one advanceCursor call from the first row, the
			// dialog shows Row: 1.
			sb.append("Row: ").append(r.cursor.getPosition()).append("\n");
			appendRow(sb, r.cursor);
		}
		
		// The text goes into a new dialog stored on the controller, with the controller's
		// continueListener as the button listener.
		controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, 
											   sb.toString(), 
											   RHelper.CITRIX_MAM_AlertButtonOK(), 
											   controller.continueListener, 
											   0, 
											   null);
	}
};
