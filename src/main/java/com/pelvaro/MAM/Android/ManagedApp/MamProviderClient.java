/*
 * Wraps calls to the MAM content provider. Each operation builds a content URI of the form
 * p<queryId> that carries the client version and string parameters, then queries, updates or
 * deletes through a ContentProviderClient and decodes the reply. Replies come as cursors read from
 * the first row as an int, a long, a Base64 parcelled Bundle, or an encrypted dictionary blob.
 * That blob is decrypted with a key built from halfKey, a provider-supplied salt and the user
 * name. State is static and shared: negotiateVersion sets clientVersion for later URIs,
 * loadHalfKey sets halfKey, and AppManagerConnection fills serviceMessenger for notification
 * messages.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.pelvaro.mdx.common.MDXDictionary;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.EncryptionParams;
import com.pelvaro.mdx.lib.MDXDictionaryEncryption;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

public class MamProviderClient
{
	/**
	 * Version sent in provider URIs; it stays 0 until negotiateVersion runs.
	 */
	private static int clientVersion = 0;
	public static int serverVersion = 0;
	/**
	 * Half of the dictionary key, set by loadHalfKey. Reading MDXUserDictionary fails while it is
	 * null, and other dictionary reads and writes pass it to buildKey as it stands.
	 */
	public static byte [] halfKey  = null;
	/**
	 * Set by AppManagerConnection when the service binds and cleared on disconnect; start and stop
	 * notifications create a new binding while it is null.
	 */
	static Messenger serviceMessenger;
    /**
     * Holds the most recent binder created by a start or stop notification request.
     */
    private static AppManagerBinder appManagerBinder = null;

	public static int negotiateVersion(Context context) {
		// Query id 0 is sent with version 1 because no version is agreed yet; the server's version
		// is read from column 0.
		Cursor cursor = queryProvider(context, 0, 1, null);
		serverVersion = readInt(cursor, 0);
		// Caps at 9: a server reporting 12 yields 9, one reporting 5 yields 5, and a failed or
		// empty query leaves 0.
		clientVersion = Math.min(serverVersion, 9);

		// Reports through the policy manager's context, not the caller's.
		ErrorCodes.reportVersionSupport(PolicyManager.getInstance().context, isVersionSupported());

		return (clientVersion);
	}
	
	/**
	 * Returns the affected-row count. It is 0 when no client is found, when a remote error occurs
	 * or when nothing was updated; callers count exactly 1 as success.
	 */
	private static int updateProvider(Context context, int queryId, int providerClientVersion, Bundle additionalParameters, ContentValues values) {
		
		long stime = java.util.Calendar.getInstance().getTimeInMillis();
		
		// Verify MAM provider is ready for reading
		MDXDiscovery.confirmOrMigrateProvider(context);
		
		// Acquired by authority rather than by full URI, and released after the single update
		// call.
		ContentProviderClient cpc = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getMAMAuthority());
		int rv = 0;
		if (cpc != null) {
			CtxLog.Info("MDX-MAMProviderClient", "Update started for " + queryId);
			Uri providerUri = buildProviderUri(queryId, providerClientVersion, additionalParameters);
			try {
				rv = cpc.update(providerUri, values, null, null);
			} catch (RemoteException e) {
				CtxLog.Error("MDX-MAMProviderClient", "Remote exception performing update");
				e.printStackTrace();
			}
			if (rv != 1) {
				CtxLog.Error("MDX-MAMProviderClient", "Failed to update");
			}
			
			cpc.release();

			long etime = java.util.Calendar.getInstance().getTimeInMillis();
			CtxLog.Info("MDX-MAMProviderClient", "Update " + queryId + " took " + (etime-stime) + " ms");
		} else {
			CtxLog.Error("MDX-MAMProviderClient", "Failed to get Provider client for " + queryId);
		}
		return rv;
	}

	/**
	 * Same flow as updateProvider, but issues a delete with the given selection. It returns 0 on a
	 * missing client or a remote error; callers count exactly 1 as success.
	 */
	private static int deleteFromProvider(Context context, int queryId, int providerClientVersion, Bundle additionalParameters,
			String selection, String[] selectionArgs) {
		
		long stime = java.util.Calendar.getInstance().getTimeInMillis();
		
		// Verify MAM provider is ready for reading
		MDXDiscovery.confirmOrMigrateProvider(context);
		
		ContentProviderClient cpc = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getMAMAuthority());
		int rv = 0;
		if (cpc != null) {
			Uri providerUri = buildProviderUri(queryId, providerClientVersion, additionalParameters);
			try {
				rv = cpc.delete(providerUri, selection, selectionArgs);
			} catch (RemoteException e) {
				CtxLog.Error("MDX-MAMProviderClient", "Remote exception performing delete =" + e.getMessage());
				e.printStackTrace();
			}
			if (rv != 1) {
				CtxLog.Error("MDX-MAMProviderClient", "Failed to delete");
			}
			
			cpc.release();
			
			long etime = java.util.Calendar.getInstance().getTimeInMillis();
			CtxLog.Info("MDX-MAMProviderClient", "Delete took " + (etime-stime) + " ms");
		}
		return rv;
	}

	/**
	 * Runs one query for queryId and returns the raw cursor. It returns null when no client is
	 * found or the call throws; an empty cursor is only logged and still returned.
	 */
	private static Cursor queryProvider(Context context, int queryId, int providerClientVersion, Bundle additionalParameters) {

		long stime = java.util.Calendar.getInstance().getTimeInMillis();

		// Verify MAM provider is ready for reading
		MDXDiscovery.confirmOrMigrateProvider(context);
		
		Uri providerUri = buildProviderUri(queryId, providerClientVersion, additionalParameters);
		Cursor cursor = null;
		ContentProviderClient cpc = context.getContentResolver().acquireContentProviderClient(providerUri);
		if (cpc != null) {
			try {
			    CtxLog.Info("MDX-MAMProviderClient", "Query started for code = " + queryId);
				cursor = cpc.query(providerUri, /*projection*/ null, /*selection*/ null, /*selectionArray*/ null, /*sortOrder*/ null);
				if (cursor == null || cursor.getCount() == 0) {
					CtxLog.Error("MDX-MAMProviderClient", "query returned null or empty cursor");
				}
			} catch (RemoteException e) {
				CtxLog.Error("MDX-MAMProviderClient", "Remote Exception performing synchronous query");
				e.printStackTrace();
			}
			cpc.release();
		} else {
			cursor = null;
			CtxLog.Error("MDX-MAMProviderClient", "query failed to find CP client");
		}

		long etime = java.util.Calendar.getInstance().getTimeInMillis();
		CtxLog.Info("MDX-MAMProviderClient", "Query " + queryId + " took " + (etime-stime) + " ms");
		return cursor; // Remember to cursor.close() in caller
	}

	private static Uri buildProviderUri(int queryId, int providerClientVersion, Bundle additionalParameters) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("content").authority(MDXDiscovery.getMAMAuthority()).appendPath("p" + queryId);
		builder.appendQueryParameter(String.valueOf(0), String.valueOf(providerClientVersion));
		if (additionalParameters != null) {
			for (String key : additionalParameters.keySet()) {
				// Values are read with getString, so each parameter must be stored as a String;
				// the callers in this class do so.
				builder.appendQueryParameter(key, additionalParameters.getString(key));
			}
		}
				
		return builder.build();
	}

	/**
	 * Decrypts the blob at columnIndex of the first row and unparcels it into a Bundle. It returns
	 * null for no row, a null blob, failed decryption or a parcel error. loginBaseUrl feeds both
	 * the salt lookup and buildKey, and readDictionary passes the user name. The cursor is not
	 * closed here.
	 */
	private static Bundle readDictionaryBundle(Context context, Cursor cursor, int columnIndex, String dictionaryName, String loginBaseUrl) {
		Bundle bundle = null;
	
		if (cursor != null && cursor.moveToFirst()) {
			byte [] encryptedData = cursor.getBlob(columnIndex);
			if (encryptedData != null) {
				// Fetches the salt with a second provider query while this cursor is still open.
				byte [] salt = getSalt(context, loginBaseUrl); 
				byte [] key = MDXDictionaryEncryption.buildKey(halfKey,  salt, loginBaseUrl);
				byte [] decryptedData = (new MDXDictionaryEncryption(key)).decrypt(encryptedData);
				if (decryptedData != null) {
					try {
						Parcel p = Parcel.obtain();
						p.unmarshall(decryptedData,0,decryptedData.length);
						// Rewinds so that readBundle starts from the first byte of the
						// unmarshalled data.
						p.setDataPosition(0);
						bundle = p.readBundle();
						p.recycle();
					} catch (Exception e) {
						CtxLog.Error("MDX-MAMProviderClient", "Reading dictionary bundle failed! " + e.getMessage());
					}
				} else {
					CtxLog.Error("MDX-MAMProviderClient", "Unable to decrypt dictionary.");
				}
			} else {
				CtxLog.Info("MDX-MAMProviderClient", "Unable to retrieve binary blob for dictionary.");
			}
		}
	
		return bundle;
	}
	
	/**
	 * Sends the two flags as "true"/"false" strings under keys "1" and "2" and the secret under
	 * "3". It runs query id 1 and decodes the Base64 Bundle reply, giving null when nothing comes
	 * back.
	 */
	protected static Bundle queryWithFlags(Context context, boolean showMamLog, boolean showMamTrace, String appAuthSecret) {
		Bundle additionalParameters = new Bundle();
		additionalParameters.putString(String.valueOf(1), String.valueOf(showMamLog));
		additionalParameters.putString(String.valueOf(2), String.valueOf(showMamTrace));
		additionalParameters.putString(String.valueOf(3), appAuthSecret);
		Cursor cursor = queryProvider(context, 1, clientVersion, additionalParameters);
		return readBase64Bundle(cursor, 0);
	}
	
	/**
	 * Reads the first row's column as Base64 text and unparcels it into a Bundle. A non-null
	 * cursor is closed here. It returns null for a null cursor, no rows or a null string.
	 */
	private static Bundle readBase64Bundle(Cursor cursor, int columnIndex) {
		Bundle bundle = null;
	
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				String encodedData = cursor.getString(columnIndex);
				if (encodedData != null) {
					byte [] decodedData = Base64.decode(encodedData, Base64.NO_PADDING);
					Parcel p = Parcel.obtain();
					p.unmarshall(decodedData,0,decodedData.length);
					p.setDataPosition(0);
					bundle = p.readBundle();
					p.recycle();
				}
			}
			cursor.close();
		}
		return bundle;
	}

	/**
	 * Returns null when MDXUserDictionary is asked for without halfKey, when the query gives no
	 * row, or when decryption or unparcelling fails. Otherwise it wraps the bundle with the
	 * sequence the provider stored.
	 */
	protected static MDXDictionary readDictionary(Context context, String dictionaryName, String userName) {
		CtxLog.Info("MDX-MAMProviderClient", "readDictionary = " + dictionaryName + ":" + userName);
		MDXDictionary dictionary = null;
		Bundle additionalParameters = new Bundle();

		// For the MDXUserDictionary, pass in the encryption key
		if ("MDXUserDictionary".equals(dictionaryName)) {
			if (halfKey == null) {
				CtxLog.Error("MDX-MAMProviderClient", "Failed to read MDXUserDictionary due to missing encryption half-key");
				return dictionary;
			} else {
				String keyEncoded = Base64.encodeToString(halfKey, Base64.DEFAULT);
				// On reads, only MDXUserDictionary sends halfKey to the provider, Base64-encoded
				// under key "8".
				additionalParameters.putString(String.valueOf(8), keyEncoded);	
			}
		}
		
		// Load dictionary name and user name
		additionalParameters.putString(String.valueOf(5), dictionaryName);
		additionalParameters.putString(String.valueOf(6), userName);
		
		Cursor cursor = queryProvider(context, 6, clientVersion, additionalParameters);

        if (cursor != null && cursor.moveToFirst()) {
            // The sequence is found by the column named "1", while the encrypted blob is read by
            // position 2.
            long sequence = cursor.getLong(cursor.getColumnIndex(String.valueOf(1)));
            // userName is passed as loginBaseUrl, so the salt and the key both derive from the
            // user name.
            Bundle bundle = readDictionaryBundle(context, cursor, 2, dictionaryName, userName);
            if (bundle != null) {
                dictionary = new MDXDictionary(dictionaryName, bundle, sequence);
            }
        }
        
        // Closed here because readDictionaryBundle leaves the cursor open.
        if (cursor != null) {
            cursor.close();
        }
 
		return dictionary;
	}

	/**
	 * Reads the SecurityGroup policy value, turning a missing value into an empty string first. It
	 * maps that value to a bundle key through keyName and stores the bytes found there, which may
	 * be null.
	 */
	protected static void loadHalfKey(EncryptionParams ep) {
		String keyName = ep.policyParser.getString("SecurityGroup");
		if (keyName == null) {
			keyName = "";
		}
		keyName = MDXDictionaryEncryption.keyName(keyName);

		halfKey = ep.bundle.getByteArray(keyName);
	}

	/**
	 * True when the server reported a version, e.g. 8 or 12. A failed negotiation (0) counts as
	 * unsupported.
	 */
	protected static boolean isVersionSupported() {
		return (serverVersion > 0);
	}

	/**
	 * Writes the timestamp under column "4" through update id 3; the result is true only when
	 * exactly one row is updated.
	 */
	protected static boolean setTimestamp(Context context, long timestamp) {
		ContentValues values = new ContentValues();
		values.put(String.valueOf(4), timestamp);

	    return updateProvider(context, 3, clientVersion, null, values) == 1;
	}
	
	/**
	 * Refuses MDXUserDictionary. Otherwise it marshals the bundle, encrypts it with the same
	 * halfKey, salt and user-name key used for reading, and sends it through update id 7 with the
	 * current sequence.
	 */
	protected static boolean saveDictionary(Context context, MDXDictionary dictionary, String userName) {
		boolean rv = false;
		CtxLog.Info("MDX-MAMProviderClient", "saveDictionary = " + dictionary.name + ":" + userName);
		
		if ("MDXUserDictionary".equals(dictionary.name)) {
			CtxLog.Error("MDX-MAMProviderClient", "Attempt to save read-only dictionary = MDXUserDictionary");
			rv = false;
		} else {
			Parcel p = Parcel.obtain();
			p.writeBundle(dictionary.bundle);
			byte data[] = p.marshall();
			
			byte [] salt = getSalt(context, userName); 
			byte [] key = MDXDictionaryEncryption.buildKey(halfKey,  salt, userName);
			byte[] encryptedData = (new MDXDictionaryEncryption(key)).encrypt(data);
			
			if (encryptedData != null) {
				Bundle additionalParameters = new Bundle();
				additionalParameters.putString(String.valueOf(5), dictionary.name);
				additionalParameters.putString(String.valueOf(6), userName);
				additionalParameters.putString(String.valueOf(7), Long.toString(dictionary.sequence));		
				
				ContentValues values = new ContentValues();
				values.put(String.valueOf(5), encryptedData);

				rv = (updateProvider(context, 7, clientVersion, additionalParameters, values) == 1);
				if (rv) {
					// On success the local sequence advances: a dictionary sent with sequence 4
					// now holds 5, which the next save sends.
					dictionary.sequence++;
				}
			} else {
				String errorStr = "Unable to encrypt dictionary.";
				CtxLog.Error("MDX-MAMProviderClient", errorStr);
			}
			
			// Recycled whether or not encryption succeeded.
			p.recycle();
		}
		
		return rv;
	}

    /**
     * Asks the service to stop notifications with message code 1 and no reply messenger, then
     * tells the provider through update id 13. The result reflects only the provider update.
     */
    protected static boolean stopNotifyDictionary(Context context,
                                                  String packageName,
                                                  String dictionaryName,
                                                  String username) {

        boolean rv = false;
        CtxLog.Info("MDX-MAMProviderClient", "stopNotifyDictionary = " + dictionaryName);

        // With no live messenger a new binding is made, and AppManagerConnection sends the message
        // once it connects, so delivery happens later.
        if (serviceMessenger == null) {
            appManagerBinder = new AppManagerBinder(context, packageName, dictionaryName, 1, null);
        } else {
            sendNotifyMessage(packageName, dictionaryName, 1, null);
        }


        ContentValues values = new ContentValues();
        values.put(String.valueOf(5), dictionaryName);

        if (updateProvider(context,
                13, clientVersion, null, values) == 1) {
            CtxLog.Info("MDX-MAMProviderClient", "Stopped DictionaryNotifications for "
                    + context.getPackageName()
                    + ":" + dictionaryName);
            rv = true;
        } else {
            CtxLog.Error("MDX-MAMProviderClient", "Failed to stop DictionaryNotifications for "
                    + context.getPackageName()
                    + ":" + dictionaryName);
        }
        return rv;
    }

    /**
     * Same pattern as stopNotifyDictionary, but with message code 0 and the caller's reply
     * messenger, then update id 12 carrying the dictionary and the user name.
     */
    protected static boolean startNotifyDictionary(Context context,
                                                   String packageName,
                                                   String dictionaryName,
                                                   String username,
                                                   Messenger replyMessenger) {

        boolean rv = false;
        CtxLog.Info("MDX-MAMProviderClient", "startNotifyDictionary = " + context.getPackageName() + ":" + dictionaryName);

        if (serviceMessenger == null) {
            appManagerBinder = new AppManagerBinder(context, packageName, dictionaryName, 0, replyMessenger);
        } else {
            sendNotifyMessage(packageName, dictionaryName, 0, replyMessenger);
        }

        ContentValues values = new ContentValues();
        values.put(String.valueOf(5), dictionaryName);
        values.put(String.valueOf(6), username);

        if (updateProvider(context, 12, clientVersion, null, values) == 1) {
            CtxLog.Info("MDX-MAMProviderClient", "Started DictionaryNotifications for " +
                    context.getPackageName() + ":" + dictionaryName);
            rv = true;
        } else {
            CtxLog.Error("MDX-MAMProviderClient", "Failed to start DictionaryNotifications for " +
                    context.getPackageName() + ":" + dictionaryName);
        }
        return rv;
    }

	/**
	 * Runs query id 10, adding the user name under key "6" only when it is non-null. It returns
	 * the blob in the column named "0", or null when there is no row.
	 */
	protected static byte[] getSalt(Context context, String userName) {
		byte[] rv = null;
		
		CtxLog.Info("MDX-MAMProviderClient", "getSalt");
		
		Bundle additionalParameters = new Bundle();
		if (userName != null) {
			additionalParameters.putString(String.valueOf(6), userName);
		}
		Cursor cursor = queryProvider(context, 10, clientVersion, additionalParameters);

		if (cursor != null && cursor.moveToFirst()) {
			rv = cursor.getBlob(cursor.getColumnIndex(String.valueOf(0)));
		}
		if (cursor != null) {
			cursor.close();
		}
		return rv;
	}
	
	/**
	 * Returns the long at columnIndex of the first row, or 0 for a null or empty cursor; a
	 * non-null cursor is closed.
	 */
	private static long readLong(Cursor cursor, int columnIndex) {
		long value = 0;
	
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				value = cursor.getLong(columnIndex);
			}
			cursor.close();
		}
		return value;
	}

	/**
	 * Query id 2 with no extra parameters, decoded as a Base64 Bundle; the result is null when
	 * nothing is returned.
	 */
	protected static Bundle getServiceInfo(Context context) {
		Bundle additionalParameters = new Bundle();
		Cursor cursor = queryProvider(context, 2, clientVersion, additionalParameters);

		return readBase64Bundle(cursor, 0);
	}

    /**
     * Sends service binder messages
     *
     * @param packageName The process name sent with the message
     * @param dictionaryName The dictionary
     * @param code The message code
     */
    static void sendNotifyMessage(String packageName, String dictionaryName, int code, Messenger replyMessenger) {

        // Callers invoke this only once serviceMessenger is set: start and stop check it first,
        // and AppManagerConnection assigns it just before the call.
        Message m = Message.obtain();
        Bundle b = new Bundle();
        m.what = code;
        b.putString("ProcessName", packageName);
        b.putString("name", dictionaryName);
        m.setData(b);
        m.replyTo = replyMessenger;

        try {
            serviceMessenger.send(m);
        } catch (RemoteException e) {
            CtxLog.Error("MDX-MAMProviderClient", "CtxAppManager ServiceBinder", e);
        }

    }

    /**
     * Like saveDictionary, but uses update id 8 and also sends halfKey, Base64-encoded under key
     * "8", when it is present. MDXUserDictionary is refused, and the sequence advances only on
     * success.
     */
    protected static boolean editDictionary(Context context, MDXDictionary dictionary, String userName) {
        boolean rv = false;
        CtxLog.Info("MDX-MAMProviderClient", "editDictionary = " + dictionary.name);

        if ("MDXUserDictionary".equals(dictionary.name)) {
            CtxLog.Error("MDX-MAMProviderClient", "Attempt to edit read-only dictionary = MDXUserDictionary");
            rv = false;
        } else {
            Parcel p = Parcel.obtain();
            p.writeBundle(dictionary.bundle);
            byte data[] = p.marshall();

            byte[] salt = getSalt(context, userName);
            byte[] key = MDXDictionaryEncryption.buildKey(halfKey, salt, userName);
            byte[] encryptedData = (new MDXDictionaryEncryption(key)).encrypt(data);

            if (encryptedData != null) {
                Bundle additionalParameters = new Bundle();
                additionalParameters.putString(String.valueOf(5), dictionary.name);
                additionalParameters.putString(String.valueOf(6), userName);
                additionalParameters.putString(String.valueOf(7), Long.toString(dictionary.sequence));

                if (halfKey != null) {
                    String keyEncoded = Base64.encodeToString(halfKey, Base64.DEFAULT);
                    additionalParameters.putString(String.valueOf(8), keyEncoded);
                }

                ContentValues values = new ContentValues();
                values.put(String.valueOf(5), encryptedData);

                rv = (updateProvider(context, 8, clientVersion, additionalParameters, values) == 1);
                if (rv) {
                    dictionary.sequence++;
                }
            } else {
                String errorStr = "Unable to encrypt dictionary.";
                CtxLog.Error("MDX-MAMProviderClient", errorStr);
            }

            p.recycle();
        }

        return rv;
    }

    /**
     * Refuses MDXUserDictionary. Otherwise it deletes by dictionary and user name through delete
     * id 9 and succeeds only when exactly one row is removed.
     */
    protected static boolean deleteDictionary(Context context, String dictionaryName, String userName) {
        boolean rv = false;
        CtxLog.Info("MDX-MAMProviderClient", "deleteDictionary = " + dictionaryName);

        if ("MDXUserDictionary".equals(dictionaryName)) {
            CtxLog.Error("MDX-MAMProviderClient", "Attempt to save read-only dictionary = MDXUserDictionary");
            rv = false;
        } else {

            Bundle additionalParameters = new Bundle();
            additionalParameters.putString(String.valueOf(5), dictionaryName);
            additionalParameters.putString(String.valueOf(6), userName);

            rv = deleteFromProvider(context, 9, clientVersion, additionalParameters, null, null) == 1;
        }

        return rv;
    }

	
	/**
	 * Query id 4 read as an int from column 0; the result is 0 when the query fails or returns no
	 * row.
	 */
	protected static int queryIntStatus(Context context) {
		Bundle additionalParameters = new Bundle();		
		Cursor cursor = queryProvider(context, 4, clientVersion, additionalParameters);

		return readInt(cursor, 0);
	}
	
	/**
	 * Same as readLong, but reads an int; a non-null cursor is closed.
	 */
	private static int readInt(Cursor cursor, int columnIndex) {
		int value = 0;
	
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				value = cursor.getInt(columnIndex);
			}
			cursor.close();
		}
		return value;
	}
	
	/**
	 * Query id 11, decoded as a Base64 Bundle; the result is null when nothing is returned.
	 */
	public static Bundle getCurrentLocation(Context context)
	{
		CtxLog.Info("MDX-MAMProviderClient", "MAM provider client : get current location");
		Bundle additionalParameters = new Bundle();		
		Cursor cursor = queryProvider(context, 11, clientVersion, additionalParameters);

		return readBase64Bundle(cursor, 0);
	}

	/**
	 * Query id 3 read as a long from column 0; the result is 0 when the query fails or returns no
	 * row.
	 */
	protected static long queryLong(Context context) {
		Bundle additionalParameters = new Bundle();		
		Cursor cursor = queryProvider(context, 3, clientVersion, additionalParameters);

		return readLong(cursor, 0);
	}

	/**
	 * Update id 5 with empty values; the result is true only when the provider reports exactly one
	 * row.
	 */
	protected static boolean resetState(Context context) {
		ContentValues values = new ContentValues();
		return updateProvider(context, 5, clientVersion, null, values) == 1;
	}

	/**
	 * True for any nonzero int in column 0 of query id 14; a failed or empty query yields false.
	 */
	public static boolean isLocationServicesEnabled(Context context) {
		CtxLog.Info("MDX-MAMProviderClient", "MAM provider client : isLocationServicesEnabled");
		Cursor cursor = queryProvider(context, 14, clientVersion, null);

		return readInt(cursor, 0) != 0;
	}	
}
