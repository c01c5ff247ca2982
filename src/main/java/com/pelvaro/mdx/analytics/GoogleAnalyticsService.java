/*
 * Handles the analytics intents: saves hits in the GaCache table, records the client id, clears
 * the table and uploads what is queued. Uploads build one line of URL-encoded parameters per hit,
 * group lines into batches of at most 20 hits and 16 KB, and POST each batch over HTTPS to the
 * batch path on AnalyticsConfig's host. App name, version, package, locale, tracking id and client
 * id are static fields that initialize fills and writeHit reads, so without initialize the
 * tracking id keeps its initial value and the other parameters go out empty. handleIntent is
 * synchronized, so handled actions run one at a time.
 */
package com.pelvaro.mdx.analytics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvaro.mdx.cache.CacheDbHelper;
import com.pelvaro.mdx.cache.GaCache;
import com.pelvaro.mdx.cache.GaCacheRecord;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class GoogleAnalyticsService {
    private static String packageName;
    private static String appName;
    private static String appVersion;
    private static String locale;
    private static int randomId = (new Random()).nextInt();
    /**
     * Replaced in initialize by one of two ids chosen by prodTid; it keeps this value only if
     * initialize is never called or fails before that point.
     */
    private static String trackingId = "UA-XXXXXXXX-1";        // development
    /**
     * Kept in memory alongside the cid entry in the ctxmdx_analytics preferences;
     * Analytics.setClientId reads it to avoid sending an unchanged id.
     */
    protected static String clientId;
    /**
     * Each action is prefixed with this class's canonical name, scoping it to this class.
     */
    protected static final String ACTION_SET_CLIENTID = GoogleAnalyticsService.class.getCanonicalName() + ".SET_CLIENTID";
    protected static final String ACTION_SAVE_HIT     = GoogleAnalyticsService.class.getCanonicalName() + ".SAVE_HIT";
    protected static final String ACTION_FLUSH_CACHE  = GoogleAnalyticsService.class.getCanonicalName() + ".FLUSH_CACHE";
    protected static final String ACTION_SEND_CACHE   = GoogleAnalyticsService.class.getCanonicalName() + ".SEND_CACHE";

    /**
     * A negative row id from save means the insert failed; the hit is logged and dropped, and the
     * database is closed after every save either way.
     */
    private static void saveHitToDatabase(final Context context, final Bundle bundle) {
        CacheDbHelper database = CacheDbHelper.getInstance(context);
        GaCache cacheRecord = new GaCache(database, bundle);
        long rowId = cacheRecord.save();
        if (rowId < 0) {
            CtxLog.Error("MDX-analytics", "Failed to write GoogleAnalytics data to database");
            }
        database.close();
        }

    /**
     * Returns null when it consumed one of the four analytics actions and returns the intent
     * unchanged otherwise, letting the caller handle it. Each handled action finishes its database
     * and network work on the calling thread before returning.
     */
    public static synchronized Intent handleIntent(final Context context, final Intent intent) {
        Intent ret = null;
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();

        if (action.equals(ACTION_SET_CLIENTID)) {
            storeClientId(context, bundle.getString("cid", null));
        } else if (action.equals(ACTION_SAVE_HIT)) {
            saveHitToDatabase(context, bundle);
        } else if (action.equals(ACTION_FLUSH_CACHE)) {
            deleteAllHits(context);
        } else if (action.equals(ACTION_SEND_CACHE)) {
            sendPendingHits(context);
        } else {
            // not one of our analytics intents
            ret = intent;
        }
        if (ret == null) {
            CtxLog.Debug1("MDX-analytics", "GoogleAnalytics action = " + action);
        }
        return ret;
    }

    /**
     * Serves FLUSH_CACHE: removes every queued hit without sending it.
     */
    private static void deleteAllHits(final Context context) {
        CacheDbHelper database = CacheDbHelper.getInstance(context);
        int count = GaCache.deleteAll(database);
        CtxLog.Detail("MDX-analytics", "Deleted " + count + " rows of analytics data");
        database.close();
        }

    private static void storeClientId(final Context context, final String newClientId) {
        // Empty or unchanged ids are ignored; apply writes the preference asynchronously while the
        // in-memory copy changes at once.
        if (!TextUtils.isEmpty(newClientId) && !newClientId.equals(clientId)) {
            SharedPreferences preferences = context.getSharedPreferences("ctxmdx_analytics", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("cid", newClientId);
            editor.apply();
            clientId = newClientId;
            CtxLog.Detail("MDX-analytics", "GoogleAnalytics cid set to " + clientId);
            }
        }

    /**
     * prodTid picks which of two tracking ids is used. A client id is generated as a random UUID
     * only when none is stored, and is then saved, so the same id is reused across restarts. If
     * the package lookup fails, the method returns quietly and every field keeps its earlier
     * value.
     */
    public static void initialize(final Context context, final boolean prodTid) {
        packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            appName = packageManager.getApplicationLabel(context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)).toString();
            appVersion = pi.versionName;
            locale = Locale.getDefault().toString();
            if (prodTid == true) {
                trackingId = "UA-XXXXXXXX-2";     // production
            } else {
                trackingId = "UA-XXXXXXXX-3";     // test
                }

            SharedPreferences preferences = context.getSharedPreferences("ctxmdx_analytics", 0);
            String cid = preferences.getString("cid", null);
            if (TextUtils.isEmpty(cid)) {
                cid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("cid", cid);
                editor.apply();
            }

            clientId = cid;
            CtxLog.Detail("MDX-analytics", "GoogleAnalytics initialized for "+appName+", version="+appVersion+", pkgname="+packageName+", cid="+clientId+", tid="+trackingId);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
    }

    /**
     * Appends one hit as a single line: the fixed parameters, then every bundle entry except t,
     * then a newline, since the batch endpoint takes one hit per line. A record with no bundle
     * writes nothing.
     */
    private static void writeHit(final ByteArrayOutputStream baos, final GaCacheRecord cacheRecord) throws IOException {
        if (cacheRecord.bundle == null) {
            return;
            }

        Bundle bundle = cacheRecord.bundle;

        // queue time: how long ago the hit was recorded
        long qt = System.currentTimeMillis() - cacheRecord.logTime;
        // E.g. a hit logged 90000 ms ago gives qt=90000. A negative age after a clock change is
        // clamped to 1; an age past the retention limit only produces a warning and the hit is
        // still written.
        if (qt < 0) {
            CtxLog.Warning("MDX-analytics", "HitTime is in the future (clock change?)... setting to 1 from "+qt);
            qt = 1;
        }
        if (qt > GaCache.retentionMillis) {
            CtxLog.Warning("MDX-analytics", "HitTime may be too old for GoogleAnalytics to accept it = "+qt);
            }

        writeParam(baos, true,  "v",              String.valueOf(1));
        writeParam(baos, false, "tid",            trackingId);
        writeParam(baos, false, "cid",            clientId);
        writeParam(baos, false, "t",              bundle.getString("t"));
        writeParam(baos, false, "qt",             String.valueOf(qt));
        writeParam(baos, false, "ds",             "MDX-analytics");
        writeParam(baos, false, "an",             appName);
        writeParam(baos, false, "aid",            packageName);
        writeParam(baos, false, "av",             appVersion);
        writeParam(baos, false, "ul",             locale);

        // The t value was already written above, so it is skipped here; remaining keys such as ec,
        // ea or cd42 go out as stored.
        for (String key : bundle.keySet()) {
            if (!key.equals("t")) {
                writeParam(baos, false, key, bundle.getString(key));
            }
        }
        baos.write('\n');
        CtxLog.Debug5("MDX-analytics", "Analytics hit = " + baos.toString());
        }

    /**
     * Key and value are URL-encoded as UTF-8 and a null value becomes empty, e.g. key el with
     * value a b gives &el=a+b.
     */
    private static void writeParam(final ByteArrayOutputStream baos, boolean first, final String key, final String value) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (!first) {
           sb.append('&');
        }
        baos.write(sb.append(URLEncoder.encode(key, "UTF-8"))
                               .append('=')
                               .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"))
                .toString().getBytes());
    }

    /**
     * Returns true for status codes 200 through 206 and false for any other code, a malformed URL
     * or an I/O error; the connection is disconnected in every case.
     */
    private static boolean sendBatch(final ByteArrayOutputStream baos) {
        HttpURLConnection connection = null;
        String spec = null;
        try {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority(AnalyticsConfig.getHost())
                    .path("batch");
            spec = builder.toString();
            URL url = new URL(spec);
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
            out.write(baos.toByteArray());
            out.close();
            int responseCode = connection.getResponseCode();
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:
                case HttpURLConnection.HTTP_ACCEPTED:
                case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_RESET:
                case HttpURLConnection.HTTP_PARTIAL:
                    CtxLog.Detail("MDX-analytics", "GoogleAnalytics response = " + responseCode);
                    return true;
                default:
                    CtxLog.Warning("MDX-analytics", "GoogleAnalytics response = " + responseCode);
                    return false;
            }
        } catch (MalformedURLException e) {
            CtxLog.Error("MDX-analytics", "Malformed URL for GoogleAnalytics = " + spec);
            return false;
        } catch (IOException e) {
            CtxLog.Warning("MDX-analytics", "IOException sending to GoogleAnalytics = " + spec);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
                }
            }
        }

    /**
     * Deletes expired rows first, then uploads only when the INTERNET permission is held; without
     * it the remaining rows stay queued for a later call.
     */
    private static void sendPendingHits(final Context context) {
        CacheDbHelper database = CacheDbHelper.getInstance(context);

        int count = GaCache.deleteExpired(database);
        if (count > 0) {
            CtxLog.Warning("MDX-analytics", "Deleted " + count + " old entries from GoogleAnalytics database");
        }

        if (!hasInternetPermission(context)) {
            CtxLog.Warning("MDX-analytics", "Do not have Internet permissions to send to GoogleAnalytics");
        } else {
            List<GaCacheRecord> records = GaCache.loadAll(database);
            if (records.size() > 0) {
                int dataCount = 0;
                boolean aborted = false;
                ByteArrayOutputStream baosAll    = new ByteArrayOutputStream();
                ByteArrayOutputStream baosSingle = new ByteArrayOutputStream();
                // Limits: a single hit line above 8 KB is dropped, and a batch holds at most 16 KB
                // and 20 hits.
                int maxDataLen = 8 * 1024;
                int maxBatchLen = 16 * 1024;
                int maxNumHits = 20;

                for (GaCacheRecord cacheRecord : records) {
                    try {
                        baosSingle.reset();
                        writeHit(baosSingle, cacheRecord);
                    } catch (IOException e) {
                        CtxLog.Warning("MDX-analytics", "IOException1: Abort sending remaining entries");
                        aborted = true;
                        break;
                    }
                    // Dropped entries are not counted, so they never affect the batch limits.
                    if (baosSingle.size() > maxDataLen) {
                        // annoying but discard any too big to fit
                        CtxLog.Warning("MDX-analytics", "Dropping Google Analytics entry (too large) = " + baosSingle.toString());
                        continue;
                    }
                    // The full batch is sent before this hit is added. Example: 25 small hits send
                    // a first batch of 20 when the 21st arrives, and the last 5 go out after the
                    // loop.
                    if ((baosAll.size() + baosSingle.size()) > maxBatchLen || dataCount == maxNumHits) {
                        // need to send existing batch, cache this entry and restart the batch
                        CtxLog.Detail("MDX-analytics", "Sending batch size of " + dataCount + " data entries (" + baosAll.size() + " bytes) to GoogleAnalytics");
                        // A failed send stops the loop, so neither the unsent batch nor the
                        // remaining records are sent.
                        if (!sendBatch(baosAll)) {
                            CtxLog.Warning("MDX-analytics", "Abort sending remaining entries");
                            aborted = true;
                            break;
                        }
                        baosAll.reset();
                        dataCount = 0;
                    }
                    try {
                        // writeTo copies the line into the batch buffer; baosSingle is reset at
                        // the top of the next iteration.
                        baosSingle.writeTo(baosAll);
                        dataCount++;
                    } catch (IOException e) {
                        CtxLog.Warning("MDX-analytics", "IOException2: Abort sending remaining entries");
                        aborted = true;
                        break;
                    }
                }
                // the last batch is only sent when no entry aborted the loop
                if (!aborted && dataCount > 0) {
                    CtxLog.Detail("MDX-analytics", "Sending batch size of " + dataCount + " data entries (" + baosAll.size() + " bytes) to GoogleAnalytics");
                    sendBatch(baosAll);
                    }
                }
            else {
                CtxLog.Detail("MDX-analytics", "No analytics data to send");
                }

            // Delete the records from the database regardless.
            GaCache.deleteAll(database);
            }

        database.close();
    }

    /**
     * Context.checkSelfPermission needs API level 23 or later; the result reflects whether
     * INTERNET is granted to this package.
     */
    private static boolean hasInternetPermission(final Context context) {
        return context.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
        }
}
