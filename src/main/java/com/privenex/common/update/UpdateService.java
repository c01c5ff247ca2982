/*
 * Checks a remote XML manifest for a newer app build and downloads the chosen APK in the
 * background, reporting each outcome as a broadcast intent. Binding starts the check (unless live
 * update is enabled), which parses the manifest into the version, URL and file-name fields. The
 * bound client can then call downloadProcess, which reads those fields to fetch the file into a
 * temp directory while the progress getters expose the byte counters. The public mThreadStatus
 * flag is shared between the worker threads and the client: clearing it stops the parse loop or
 * the download loop at its next step.
 */
package com.privenex.common.update;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import citrix.java.net.URL;

import draleVel.android.app.Service;

import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateService extends Service {

    /**
     * Byte counters written by the download thread and read by the progress getters and
     * isDownloadFinished.
     */
    private double		m_dTotalByte	= 0.0f;
    private double		m_dCurByte		= 0.0f;
    private String mTempPath			= "";
    /**
     * Set while parsing, once the manifest's AndroidMajorVersion for this device model equals the
     * running OS major version; until then, Version, DownloadURL and FileName text is ignored.
     */
    private boolean		m_isCorrectAndroidVersion = false;
    private boolean     m_needUpdate = false;

    /**
     * Parser states naming the tag whose text comes next; END_TAG resets to eXML_NONE, so
     * whitespace text between elements is never taken as a value.
     */
    static final int	eXML_NONE			= 0;
    static final int	eXML_VERSION		= 1;
    static final int	eXML_FILENAME		= 2;
    static final int	eXML_DOWNLOADURL	= 3;
    static final int	eXML_DEVICEINFO		= 4;
    static final int	eXML_ANDROIDMAJORVERSION	= 5;

    private String      mstrCurVersion      = null;
    private String      mstrNewVersion      = null;
    private String      mstrDownloadURL     = null;
    private String      mstrFileName        = null;
    private String      mstrDeviceInfo      = null;
    private String      mstrCurAndroidMajorVersion = null;
    private String      mstrNewAndroidMajorVersion = null;
    private String      mstrCheckVersionURL = null;

    /**
     * Handed to every binding client so it can reach this instance through getService.
     */
    private final IBinder mBinder = new UpdateBinder();

    private Thread	updateThread		= null;
    private Thread	downloadThread		= null;

    /**
     * True while a worker runs; clients set it false to cancel, and the loops in httpToData and
     * onDownloadApk check it on each pass.
     */
    public boolean mThreadStatus = false;
    public boolean mDownloadStop = false;

    /**
     * Extra key that carries the saved APK file name on the download-complete broadcast.
     */
    public static final String APK_FILE_NAME_FOR_INSTALL = "APKFileNameForInstall";

    /**
     * Outcome actions broadcast by the download path: cancel, complete, or network error on
     * failure.
     */
    public static final String DOCMASTER_USER_CANCEL = "com.privenex.polarisoffice.entbiz.citrix.ACTION_USER_CANCEL";
    public static final String DOCMASTER_FILE_WRITE_ERROR = "com.privenex.polarisoffice.entbiz.citrix.ACTION_FILE_WRITE_ERROR";
    public static final String DOCMASTER_CONNECTION_ERROR = "com.privenex.polarisoffice.entbiz.citrix.ACTION_CONNECTION_ERROR";
    public static final String DOCMASTER_DOWNLOAD_COMPLETE = "com.privenex.polarisoffice.entbiz.citrix.ACTION_DOWNLOAD_COMPLETE";
    public static final String DOCMASTER_DISABLE_CONFIRM_VERSION = "com.privenex.polarisoffice.entbiz.citrix.ACTION_DISABLE_CONFIRM_VERSION";

    /**
     * Outcome actions broadcast by the version check in onUpdateApk.
     */
    public static final String DOCMASTER_UPDATE_AVAILABE = "com.privenex.polarisoffice.entbiz.citrix.ACTION_UPDATE_AVAILABE";
    public static final String DOCMASTER_NETWORK_ERROR = "com.privenex.polarisoffice.entbiz.citrix.ACTION_NETWORK_ERROR";
    public static final String DOCMASTER_LATEST_VERSION = "com.privenex.polarisoffice.entbiz.citrix.ACTION_LATEST_VERSION";

    @Override
    public void ctx_onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The URL and current version must be supplied as extras, because httpToData and
        // onUpdateApk read these fields without null checks.
        mstrCheckVersionURL = intent.getStringExtra("DOWNLOAD_URL");
        mstrCurVersion = intent.getStringExtra("CURRENT_VER");
        mstrCurAndroidMajorVersion = getAndroidMajorVersion();
        CMLog.d("UPDATE_SERVICE", "onBind()");

        // The check is started only when live update is off and no worker is already running, so
        // rebinding during a check does not start a second one.
        if(!CMModelDefine.B.USE_LIVE_UPDATE() && mThreadStatus == false) {
            updateProcess();
        }

        return mBinder;
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CMLog.d("UPDATE_SERVICE", "onUnbind()");
        // Returning true asks the system to call onRebind on later bindings rather than onBind
        // again.
        return true;
    }

    @Override
    public void onDestroy() {
    }

    public class UpdateBinder extends Binder {
        /**
         * Lets a bound client call downloadProcess and the progress getters directly on this
         * instance.
         */
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    private void updateProcess(){
        CMLog.d("UPDATE_SERVICE", "updateProcess()");

        // The flag is raised before start so a client that sees the thread running can already
        // cancel it.
        updateThread = new Thread(null, this.backgroundUpdate, "update_docMaster");
        mThreadStatus = true;

        updateThread.start();
    }

    public void downloadProcess(){
        CMLog.d("UPDATE_SERVICE", "downloadProcess()");

        // A new download starts only when none is alive; mDownloadStop is reset so a previous
        // cancel does not mark this run as cancelled.
        if(downloadThread == null || !downloadThread.isAlive()) {
            downloadThread = new Thread(null, this.backgroundDownload, "download_docMaster");
            mThreadStatus = true;
            mDownloadStop = false;

            downloadThread.start();
        }
    }

    /**
     * Runs the version check; every listed failure is reported as a network error and stops the
     * service.
     */
    private Runnable backgroundUpdate = new Runnable() {
        public void run() {
            try {
                onUpdateApk();
            } catch (MalformedURLException e1) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
            } catch (IOException e2) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
                e2.printStackTrace();
            } catch (IllegalArgumentException e3) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
                e3.printStackTrace();
            }

        }
    };

    /**
     * Same error handling as the check, wrapped around the APK download.
     */
    private Runnable backgroundDownload = new Runnable() {
        public void run() {
            try {
                onDownloadApk();
            } catch (MalformedURLException e1) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
            } catch (IOException e2) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
                e2.printStackTrace();
            } catch (IllegalArgumentException e3) {
                Intent i = new Intent(DOCMASTER_NETWORK_ERROR);
                citrix.android.app.Service.sendBroadcast(UpdateService.this, i);
                mThreadStatus = false;
                stopSelf();
                e3.printStackTrace();
            }
        }
    };

    private void onDownloadApk() throws MalformedURLException, IOException, IllegalArgumentException {

        HttpURLConnection conn  = null;
        FileOutputStream fos  = null;
        InputStream is  = null;
        int nBytesRead  = 0;
        byte[]	bytebuf	 = new byte[1024];

        try {

            // Uses mstrDownloadURL filled in by a successful version check, so downloadProcess
            // must follow it.
            java.net.URL url = URL.createObject(mstrDownloadURL);
            conn = (HttpURLConnection)URL.openConnection(url);
            citrix.java.net.HttpURLConnection.setConnectTimeout(conn, 30000); // 30sec
            citrix.java.net.HttpURLConnection.setRequestMethod(conn, "GET");
            citrix.java.net.HttpURLConnection.connect(conn);

            m_dTotalByte = citrix.java.net.HttpURLConnection.getContentLength(conn);
            m_dCurByte = 0.0f;

            // Falls back to a fixed name when the manifest gave no FileName for the accepted
            // version.
            if (mstrFileName == null) {
                mstrFileName = "PolarisOffice.apk";
            }

            // Creates the root and temp directories and sets mTempPath before the path is built
            // from it.
            makeOfficeDir();

            StringBuilder strFullPath = new StringBuilder(String.valueOf(mTempPath));
            strFullPath.append(mstrFileName);
            File file = new File(strFullPath.toString());
            // The manifest's file name is joined to the temp path as-is, so names like "../x.apk"
            // would resolve outside it; such a file is rejected before any bytes are written.
            if (!isInsideDirectory(mTempPath, file)) {
                throw new IOException("Invalid file name: " + mstrFileName);
            }

            fos = new FileOutputStream(file);

            is = citrix.java.net.HttpURLConnection.getInputStream(conn);

            // Any local length is counted as already received and skipped on the server stream, so
            // the byte counters stay aligned with the file.
            if(file.exists()){
                m_dCurByte = file.length();
                is.skip(file.length());
            }

            m_dTotalByte = citrix.java.net.HttpURLConnection.getContentLength(conn);

            // Stops at end of stream or when a client cleared mThreadStatus; the cancel is
            // recorded so the broadcast below reports it instead of completion.
            while( (nBytesRead = is.read(bytebuf)) > 0){
                if(mThreadStatus == false){
                    mDownloadStop = true;
                    break;
                }
                fos.write(bytebuf, 0, nBytesRead);
                m_dCurByte = m_dCurByte + nBytesRead;
            }

            Intent i;
            if (mDownloadStop) {
                i = new Intent(DOCMASTER_USER_CANCEL);
            } else {
                i = new Intent(DOCMASTER_DOWNLOAD_COMPLETE);
                i.putExtra(APK_FILE_NAME_FOR_INSTALL, mstrFileName);
            }

            citrix.android.app.Service.sendBroadcast(this, i);
            stopSelf();

        } finally {

            if(fos != null)
                fos.close();
            if(is != null)
                is.close();
            if(conn != null)
                citrix.java.net.HttpURLConnection.disconnect(conn);

        }
    }

    public void onUpdateApk() throws MalformedURLException, IOException, IllegalArgumentException {

        // Fills mstrNewVersion, mstrDownloadURL, mstrFileName and the two flags; the returned
        // string is not used here.
        getVersionCheck(mstrCheckVersionURL);

        if(mstrCheckVersionURL.startsWith("https://doc2") == true && mstrDownloadURL != null)
            mstrDownloadURL = mstrDownloadURL.replaceFirst("doc1","doc2");

        // Major digit of the chosen version: 0 when httpToData hit an exception and stored "0", -1
        // when no version was set.
        int curMajorVer = getOfficeMajorVersion(mstrNewVersion);

        Intent i;
        // A matching OS version plus an accepted build gives update-available; a major of 0 gives
        // network error; every other case, including an OS mismatch, reports latest version.
        if (m_isCorrectAndroidVersion) {
            if (m_needUpdate) {
                i = new Intent(DOCMASTER_UPDATE_AVAILABE);
                i.putExtra("NEW_VERSION", mstrNewVersion);
            } else {
                if (curMajorVer == 0) {
                    i = new Intent(DOCMASTER_NETWORK_ERROR);
                }else {
                    i = new Intent(DOCMASTER_LATEST_VERSION);
                }
            }
        } else {
            i = new Intent(DOCMASTER_LATEST_VERSION);
        }

        citrix.android.app.Service.sendBroadcast(this, i);
        stopSelf();
    }

    /**
     * Swallows every exception, so onUpdateApk decides success only from the fields httpToData
     * left behind.
     */
    public String getVersionCheck( String URLAddress ) {

        String version = null;

        try {
            version =  httpToData(citrix.android.app.Service.getApplicationContext(this), URLAddress );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Parses the current version once, then streams the manifest looking for a build of the same
     * major, minor and type that is newer than the running one. It returns mstrNewVersion, which
     * stays unchanged (possibly null) when there is no mobile or Wi-Fi link, or when the response
     * is not HTTP 200.
     */
    public String httpToData( Context context, String URLAddress) throws Exception {
        HttpURLConnection urlConnection = null;
        InputStream inputStream     = null;

        int curMajorVer = getOfficeMajorVersion(mstrCurVersion);
        int curMinorVer = getOfficeMinorVersion(mstrCurVersion);
        int curVersionType = getOfficeBuildVersionType(mstrCurVersion);
        int curBuildVer = getOfficeBuildVersionNumber(mstrCurVersion);
        int curUIVer = getOfficeBuildUiVersionNumber(mstrCurVersion);

        try {

            XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
            XmlPullParser parserV = parserCreator.newPullParser();
            
			ConnectivityManager cm = (ConnectivityManager) citrix.android.app.Service.getSystemService(UpdateService.this, Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi   = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
				java.net.URL url = URL.createObject(URLAddress);
				urlConnection = (HttpURLConnection)URL.openConnection(url);
				if (urlConnection == null){
					return null;
				}
				citrix.java.net.HttpURLConnection.setRequestMethod(urlConnection, "GET");
				citrix.java.net.HttpURLConnection.setConnectTimeout(urlConnection, 30000); // 30sec
				citrix.java.net.HttpURLConnection.connect(urlConnection);

				if(citrix.java.net.HttpURLConnection.getResponseCode(urlConnection) != HttpURLConnection.HTTP_OK) {
					if(urlConnection != null)
						citrix.java.net.HttpURLConnection.disconnect(urlConnection);
					return mstrNewVersion;
				}

				int nXmlState = eXML_NONE;
				boolean bXmlVersion = false;
				inputStream = citrix.java.net.HttpURLConnection.getInputStream(urlConnection);

				parserV.setInput(inputStream, null);
				int parserEvent = parserV.getEventType();

				String curVersion;
				while (parserEvent != XmlPullParser.END_DOCUMENT) { 
					if(mThreadStatus == false){
						mDownloadStop = true;
						break;
					}
					switch(parserEvent) {
						case XmlPullParser.START_TAG:
							// The first attribute of Device names a model; text under it is used
							// only when that name equals Build.MODEL, ignoring case.
							if(parserV.getName().equals("Device")){
								nXmlState = eXML_DEVICEINFO;
								mstrDeviceInfo = parserV.getAttributeValue(0);
							} else if(parserV.getName().equals("AndroidMajorVersion")){
								nXmlState = eXML_ANDROIDMAJORVERSION;
							} else if(parserV.getName().equals("Version")){
								nXmlState = eXML_VERSION;
							} else if(parserV.getName().equals("DownloadURL")){
								nXmlState = eXML_DOWNLOADURL;
							} else if(parserV.getName().equals("FileName")){
								nXmlState = eXML_FILENAME;
							}
							break;
						case XmlPullParser.TEXT:
							// Text from other devices' sections only sets mstrNewVersion to "1"
							// when nothing has been chosen yet.
							if(mstrDeviceInfo != null && mstrDeviceInfo.equalsIgnoreCase(Build.MODEL)) {
								if (nXmlState == eXML_ANDROIDMAJORVERSION) {
									mstrNewAndroidMajorVersion = parserV.getText();
									m_isCorrectAndroidVersion = mstrNewAndroidMajorVersion.equals(mstrCurAndroidMajorVersion);
								} else if (m_isCorrectAndroidVersion && nXmlState == eXML_VERSION) {
									curVersion = parserV.getText();
									boolean match = ( curMajorVer == getOfficeMajorVersion(curVersion) );
									boolean minor = ( curMinorVer == getOfficeMinorVersion(curVersion) );
									boolean type = ( curVersionType == getOfficeBuildVersionType(curVersion) );
									// A build counts as newer when its number is higher, or equal
									// with a higher UI number; current "1.2.3456.78" against
									// "1.2.3456.80" gives build 456 equal and UI 78 < 80, so it is
									// accepted.
									boolean bupgrade = ( curBuildVer < getOfficeBuildVersionNumber(curVersion) ||
											(curBuildVer == getOfficeBuildVersionNumber(curVersion) && curUIVer < getOfficeBuildUiVersionNumber(curVersion)));

									// bXmlVersion stays true until the next Version text is
									// judged, so DownloadURL and FileName are taken only for the
									// version just accepted.
									bXmlVersion = (type && match && minor && bupgrade);

									// A rejected later entry does not clear an earlier accepted
									// one, because the fields are only written on a match.
									if (bXmlVersion) {
										mstrNewVersion = curVersion;
										m_needUpdate = bXmlVersion;
									}
								} else if (m_isCorrectAndroidVersion && bXmlVersion && nXmlState == eXML_DOWNLOADURL) {
									mstrDownloadURL = parserV.getText();
								} else if (m_isCorrectAndroidVersion && bXmlVersion && nXmlState == eXML_FILENAME) {
									mstrFileName = parserV.getText();
								}
							} else {
								if (mstrNewVersion == null) {
									mstrNewVersion = "1";
								}
							}
							break;
						case XmlPullParser.END_TAG:
							nXmlState = eXML_NONE;
							break;
					}
					parserEvent = parserV.next();
				}
				if(inputStream != null)
					inputStream.close();
				if(urlConnection != null)
					citrix.java.net.HttpURLConnection.disconnect(urlConnection);

				return mstrNewVersion;
			}
			return mstrNewVersion;
        }catch (Exception ex) {
            try {
                 if(urlConnection != null)
                     citrix.java.net.HttpURLConnection.disconnect(urlConnection);

                 if(inputStream != null)
                     inputStream.close();

                 // Marks the failure with "0" when no version was chosen, which onUpdateApk turns
                 // into a network-error broadcast; a version already chosen is kept.
                 if (mstrNewVersion == null)
                 {
                     mstrNewVersion = "0";
                 }
            }catch (Exception ex2) {
            }
            throw ex;
        }
    }

    /**
     * Reads fixed positions of a version string; for "1.2.3456.78" the getters below give major 1,
     * minor 2, type 3, build 456 (characters 5 to 7) and UI 78 (from index 9 to the end); each
     * returns -1 for null.
     */
    public int getOfficeMajorVersion(String Version) {
        int major = -1;
        if(Version != null){

            char a = Version.charAt(0);
            major = a -('0');
        }
        return major;
    }

    public int getOfficeMinorVersion(String Version) {
        int minor = -1;
        if (Version != null){
            char b = Version.charAt(2);
            minor = b - ('0');
        }
        return minor;
    }

    public int getOfficeBuildVersionType(String Version) {

        int type = -1;
        if (Version != null){
            char c = Version.charAt(4);
            type = c - ('0');
        }
        return type;
    }

    public int getOfficeBuildVersionNumber(String Version) {

        int num = -1;
        if(Version != null){
            char[] dst = new char[3];
            Version.getChars(5, 8, dst, 0);
            num = Integer.parseInt(String.valueOf(dst));
        }
        return num;
    }

    public int getOfficeBuildUiVersionNumber(String Version) {

        int uinum = -1;
        if(Version != null){
            uinum = Integer.parseInt(Version.substring(9, Version.length()));
        }
        return uinum;
    }

    /**
     * Matches the first run of four digits, so "1.2.3456.78" loads "3456".
     */
    private final static Pattern parseVersion = Pattern.compile("\\d{4}");

    public String loadCurrentVersion() {

        String loadVersion = null;
        Matcher matcher = parseVersion.matcher(mstrCurVersion);

        if (matcher.find()) {
            loadVersion = matcher.group();
        }

        return loadVersion;
    }

    /**
     * Combines the first and third characters of a four-character string: "1234" gives 1 * 10 + 3
     * = 13; null or any other length gives 0.
     */
    public int convertVersion(String strVersion) {
        int iVersion = 0;

        if (strVersion == null || strVersion.length() != 4) {
            return iVersion;
        }

        iVersion = Integer.parseInt(strVersion.substring(0, 1));
        iVersion = iVersion * 10 + Integer.parseInt(strVersion.substring(2, 3));

        return iVersion;
    }

    protected void makeRootDir() {

        // The root directory is created only when a root path is configured.
        if(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH.length() > 0) {
            FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, true, this);
        }
    }

    protected void makeOfficeDir() {
        makeRootDir();

        // Sets mTempPath, which onDownloadApk uses as the download directory and the base for the
        // containment check.
        mTempPath  = FileUtils.createCustomPath(CMModelDefine.CUSTOM_TEMP_PATH,"polarisTemp", CMDefine.OfficeDefaultPath.TEMP_PATH, this);
    }

    private static boolean isInsideDirectory(String basePath, File file) throws IOException {
        // Both sides are canonicalised so "..", "." and symbolic links cannot disguise the real
        // location; a null or empty base falls back to the working directory.
        File baseDir = new File(basePath != null && basePath.length() > 0 ? basePath : ".").getCanonicalFile();
        String base = baseDir.getPath();
        // The trailing separator keeps a sibling such as "/tmp/polarisTemp2" from passing for
        // "/tmp/polarisTemp".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private String getAndroidMajorVersion() {
        String majorVersion = null;
        String full_version = Build.VERSION.RELEASE;

        // Keeps the text before the first dot, so release "8.1.0" gives "8", which is compared
        // with the manifest's AndroidMajorVersion.
        String[] split_version = full_version.split("\\.");

        if (split_version.length != 0)
            majorVersion = split_version[0];

        return majorVersion;
    }

    public double getAPKTotalMByte(){
        // Converts bytes to MiB rounded to one decimal: 1,200,000 bytes is 1.144 MiB, and
        // (int)(11.44 + 0.5) / 10.0 gives 1.1.
        double MBSize = m_dTotalByte / 1048576;
        return (int)(MBSize*10 + 0.5) / 10.0;
    }

    public double getAPKCurMByte(){
        double MBSize = m_dCurByte / 1048576;
        return (int)(MBSize*10 + 0.5) / 10.0;
    }

    public boolean isDownloadFinished() {
        // Compares exact byte counts, so it holds only once the counted bytes equal the reported
        // content length.
        if(m_dTotalByte == m_dCurByte)
            return true;

        return false;
    }
}
