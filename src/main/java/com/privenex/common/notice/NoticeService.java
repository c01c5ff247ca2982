/*
 * Fetches a list of notices from a remote server once when the service is created, hands the
 * parsed result to NoticeNotifyManager, and then stops itself. The work moves as a chain of
 * messages through one Handler: a connectivity probe and the server request each run on their own
 * worker thread and report back by message, while parsing of the downloaded XML file runs in the
 * handler itself. Each result message ends in EH_FORM_CLOSE, which calls stopSelf. A server that
 * gives no response is retried once against a secondary host, tracked by m_isDoc2Server, and
 * mTempPath and the fail fields are written by the worker threads and read by the handler.
 */
package com.privenex.common.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import draleVel.android.app.Service;

import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.SyncNetworkingStep;
import com.privenex.common.util.FileUtils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Started service only: the whole fetch is kicked off from ctx_onCreate, and the service shuts
 * itself down when the message chain finishes.
 */
public class NoticeService extends Service{
    
    /**
     * Default notice endpoint, used unless SERVER_PROPERTY is set; its "usermgr1" host label is
     * what the secondary retry rewrites.
     */
    private static final String NOTICE_INFO_URL = "https://usermgr1.office-notice.example/api/GetNoticeInfo.aspx";
    // Settings (system properties) that point the notice server and the connectivity probe at another address, e.g. this machine
    public static final String SERVER_PROPERTY = "notice.server.url";
    public static final String PROBE_PROPERTY = "notice.probe.url";
    
    private static final String DEVICE_TYPE_PHONE = "m";
    private static final String DEVICE_TYPE_TABLET = "t";
    /**
     * Name of the downloaded notice file inside mTempPath; the parser reads mTempPath + FILE_NAME.
     */
    private final String FILE_NAME = "OfficeNotice.xml";
    /**
     * Sent as the device type parameter of every request, so requests always declare the phone
     * value.
     */
    private static final String DEVICE_TYPE = DEVICE_TYPE_PHONE;
    
    private Context context = null;
    /**
     * Message codes for the handler's switch; the numbers only need to be distinct, each naming
     * one step or outcome of the fetch.
     */
    private static final int EH_CONNECT_CHECK = 900;
    private static final int EH_CONNECT_NETWORK = 1000;
    private static final int EH_GET_NOTICE_SUCCESS = 1100;
    private static final int EH_GET_NOTICE_FAIL = 1200;
    private static final int EH_NETWORK_ERROR = 1300;
    private static final int EH_NO_RESPONSE_SERVER_ERROR = 1400;
    private static final int EH_FORM_CLOSE = 1500;
    private static final int EH_NO_NOTICE = 1600;
    private static final int EH_XML_PARSING_ERROR = 1700;
    
    private Handler mEventHandler = null;
    private boolean m_bGetNoticeSuccess = false;
    /**
     * Starts false and is set to true at most once, by the first no-response result, which limits
     * the secondary retry to one attempt.
     */
    private boolean m_isDoc2Server = false;
    
    /**
     * Set by makeOfficeDir on the request thread before the result message is sent, and read by
     * the parser on the handler's thread.
     */
    private String mTempPath = "";
    /**
     * Holds the last result code that was neither 1 nor 2, e.g. 6 for a server that gave no
     * response.
     */
    int m_nFailValue = 0;
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
    
    @Override
    public void ctx_onCreate() {
        CMLog.w("NoticeService", "onCreate()");
        super.ctx_onCreate();
        
        context = this;
        // The handler must exist before the first message is sent on the next line, which starts
        // the chain with the connectivity probe.
        SetEventHandler();
        mEventHandler.sendEmptyMessage(EH_CONNECT_CHECK);
    }

    @Override
    public void onDestroy() {
        CMLog.w("NoticeService", "onDestroy()");
        // Drops any queued step so none runs after the service is gone.
        if(mEventHandler != null)
            mEventHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void SetEventHandler() {

        // The no-argument Handler binds to the Looper of the thread that calls SetEventHandler,
        // here the one running ctx_onCreate, so every handleMessage case runs on that thread
        // rather than on the worker threads.
        mEventHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch(msg.what) {
                        
                    case EH_CONNECT_CHECK :
                        
                        // Network access runs on a new thread, and the outcome comes back as
                        // EH_CONNECT_NETWORK or EH_NETWORK_ERROR.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
    
                                NoticeNetworkConnect mconCheck = new NoticeNetworkConnect();
                                // The probe target can be replaced through PROBE_PROPERTY;
                                // otherwise a public site is used to test reachability.
                                mconCheck.SyncConnectNetworkCheck(System.getProperty(PROBE_PROPERTY, "http://www.google.com"));
                                
                                if(mconCheck.getConnectNetwork())
                                    mEventHandler.sendEmptyMessage(EH_CONNECT_NETWORK);
                                else {
                                    CMLog.d("NoticeService", "Network Error");
                                    mEventHandler.sendEmptyMessage(EH_NETWORK_ERROR);
                                }
                            }
                        }).start();
                        
                        break;
                        
                    case EH_CONNECT_NETWORK :
                        
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                        
                                String strTemp = System.getProperty(SERVER_PROPERTY, NOTICE_INFO_URL);
                                    
                                // Secondary server once the primary did not respond
                                if(m_isDoc2Server){
                                    // Only the first "usermgr1" is replaced, so the default URL's
                                    // host becomes usermgr2; a URL from SERVER_PROPERTY without
                                    // that label stays unchanged, and the retry goes to the same
                                    // server.
                                    strTemp = strTemp.replaceFirst("usermgr1", "usermgr2");
                                }

                                // Model parameter: a Build.DEVICE value of "abc" gives
                                // "abc/product;".
                                String strDevice = Build.DEVICE + "/product" + ";";
                                
                                // Bare language code of the current configuration, such as "en" or
                                // "ko", which getParamLanguage maps to the server's code.
                                String currentLanguage = citrix.android.app.Service.getResources(NoticeService.this).getConfiguration().locale.getLanguage();
                                
                                String ParamLanguage = getParamLanguage(currentLanguage);
                                
                                // Product code is the engine version, a dash and the vendor name
                                // with spaces removed: version "1.0" and vendor "X Y" give
                                // "1.0-XY".
                                String ProductCode = citrix.android.app.Service.getString(NoticeService.this, R.string.engine_version) + "-" + CMModelDefine.S.CURRENT_VENDOR().replaceAll(" ", "");
        
                                // Must run before setFilePath, since it creates the directories
                                // and assigns mTempPath, where the notice file is expected.
                                makeOfficeDir();
                                
                                SyncNetworkingStep mStep = new SyncNetworkingStep();
                                
                                NoticeNetworkConnect mConn = new NoticeNetworkConnect();
                                mConn.setDevice_Type(DEVICE_TYPE);
                                mConn.setModel(strDevice);
                                mConn.setLanguage(ParamLanguage);
                                mConn.setProduct_code(ProductCode);
                                mConn.setFilePath(mTempPath);
                                
                                // The same step object is handed to the connection and then waited
                                // on, so getResult is read only after waitTurn returns.
                                mConn.setSyncher(mStep);
                                
                                mConn.connectNetwork(strTemp);
                                mStep.waitTurn();                            
                                
                                // Result codes: 1 means notices were fetched, 2 means the server
                                // has none, 6 means no response and leads to the retry, and any
                                // other value is a plain failure.
                                int nResult = mConn.getResult();
    
                                if(nResult == 1) {
                                    m_bGetNoticeSuccess = true;
                                    mEventHandler.sendEmptyMessage(EH_GET_NOTICE_SUCCESS);
                                } else if(nResult == 2) {
                                    m_bGetNoticeSuccess = true;
                                    mEventHandler.sendEmptyMessage(EH_NO_NOTICE);
                                } else if(nResult == 6) {
                                    m_nFailValue = nResult;
                                    m_bGetNoticeSuccess = false;
                                    mEventHandler.sendEmptyMessage(EH_NO_RESPONSE_SERVER_ERROR);
                                } else {
                                    m_nFailValue = nResult;
                                    m_bGetNoticeSuccess = false;
                                    mEventHandler.sendEmptyMessage(EH_GET_NOTICE_FAIL);
                                }
                            }
                        }).start();
                        
                        break;
                        
                    case EH_GET_NOTICE_SUCCESS:
                        
                        // Parsing runs on the handler's thread; the path is a plain concatenation
                        // with no separator added, so createCustomPath's result is used as a
                        // prefix as it stands.
                        NoticeItem NItem = XmlParser.parsingXML(mTempPath+FILE_NAME);
                        
                        // Null means the parser hit an exception (missing file, malformed XML),
                        // and this is reported as EH_XML_PARSING_ERROR rather than passed on.
                        if(NItem == null){
                        	mEventHandler.sendEmptyMessage(EH_XML_PARSING_ERROR);
                            break;
                        }
                        NoticeNotifyManager.setNoticeItem(context, NItem);
                        mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        
                        break;
                        
                    case EH_NO_NOTICE:
                        mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        break;
                        
                    // The failure code stays in m_nFailValue; this path, like the other errors,
                    // just ends the service.
                    case EH_GET_NOTICE_FAIL:
                        int nFaileValue = m_nFailValue;
                        
                        mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        break;
                        
                    case EH_NETWORK_ERROR:
                        mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        break;
                        
                    case EH_NO_RESPONSE_SERVER_ERROR:
                        // Retry once against the secondary server
                        if(m_isDoc2Server == false){
                            m_isDoc2Server = true;
                            mEventHandler.sendEmptyMessage(EH_CONNECT_NETWORK);
                        } else {
                            mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        }
                        break;
                        
                    case EH_XML_PARSING_ERROR:
                        mEventHandler.sendEmptyMessage(EH_FORM_CLOSE);
                        break;
                        
                    case EH_FORM_CLOSE :
                        // Stopping the service leads to onDestroy, which clears any messages still
                        // queued.
                        stopSelf();
                        break;

                }
            }
        };
    }
    
    /**
     * The root directory is only created when a root path is configured; an empty path skips it.
     */
    protected void makeRootDir()
    {
        if (CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH.length() > 0)
            FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, true, NoticeService.this);        
    }
    
    protected void makeOfficeDir()
    {
        // Cleared before the directories are made, then replaced by the result of
        // createCustomPath.
        mTempPath = null;
        
        makeRootDir();  // RootPath Directory
        
        mTempPath = FileUtils.createCustomPath(CMModelDefine.CUSTOM_TEMP_PATH, "polarisTemp",
                CMDefine.OfficeDefaultPath.TEMP_PATH, NoticeService.this);
    }
    
    /**
     * Maps a language code to the server's language parameter: "ko" equals Locale.KOREAN's string
     * and gives "kr", "zh" matches Locale.CHINESE and gives "ch", and an unlisted code such as
     * "fr" gives "etc".
     */
    private String getParamLanguage(String currentLanguage) {
        String ret ="";
        if(currentLanguage.equals(Locale.KOREA.toString()) || currentLanguage.equals(Locale.KOREAN.toString())) {
            ret = "kr";
        } else if(currentLanguage.equals(Locale.ENGLISH.toString())|| currentLanguage.equals(Locale.US.toString())|| currentLanguage.equals(Locale.UK.toString() )) {
            ret = "en";
        } else if(currentLanguage.equals(Locale.JAPAN.toString()) || currentLanguage.equals(Locale.JAPANESE.toString())) {
            ret = "jp";
        } else if(currentLanguage.equals(Locale.CHINA.toString()) || currentLanguage.equals(Locale.CHINESE.toString())) {
            ret = "ch";
        } else {
        	ret = "etc";
        }
        return ret;
    }
    
    /**
     * Streams the notice XML with a pull parser, using nType as a small state machine to route
     * each text node to the field of the element it belongs to.
     */
    private static class XmlParser
    {
    	static final int INDEX_OF_A = 1;
        static final int INDEX_OF_B = 2;
        static final int INDEX_OF_C = 3;
        static final int INDEX_OF_DDD = 4;
        static final int INDEX_OF_F = 5;
        static final int INDEX_OF_GG = 6;
        static final int INDEX_OF_HH = 7;
        static final int INDEX_OF_DEVICE = 0;
        static final int INDEX_OF_LANGUAGE = 8;
    	
    	/**
    	 * Values of nType: which known element is open, so the following text event knows where
    	 * its text goes; eXML_NONE means the text is ignored.
    	 */
    	static final int eXML_FAQ_URL = 2;
    	static final int eXML_USER_GUIDE_URL = 3;
    	static final int eXML_NOTICE_URL = 4;
    	static final int eXML_MAIN_URL = 5;
    	static final int eXML_NOTICE_ID = 6;
    	static final int eXML_NOTICE_CREATE_DATE = 7;
    	static final int eXML_NOTICE_LIMIT_DATE = 8;
    	static final int eXML_NOTICE_TYPE = 1;
    	static final int eXML_NONE = 0;
    	
    	
    	/**
    	 * Returns a filled NoticeItem, or null if any exception is thrown while opening or parsing
    	 * the file.
    	 */
    	public static NoticeItem parsingXML(String strFileName) {
            NoticeItem NItem = new NoticeItem();
    		
            InputStream is = null;
            
            try {
                
                int nType = 0;
                
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();

                is = new FileInputStream(strFileName);
                // A null encoding lets the parser detect the encoding from the document itself.
                xpp.setInput(is, null);
                
                int eventType = xpp.getEventType();
                
                String strNoticeID = "";
                String strNoticeCreateDate = "";
                String strNoticeLimitDate = "";
                
                while (eventType != XmlPullParser.END_DOCUMENT){
                    
                    switch (eventType) {
                        case XmlPullParser.START_TAG :
                            
                            // NoticeType attributes are stored by position, so the first attribute
                            // goes to index 0, the second to index 1, and so on, whatever their
                            // names.
                            if(xpp.getName().equals("NoticeType"))
                            {
                            	nType = eXML_NOTICE_TYPE;
                                int nCount = xpp.getAttributeCount();
                                
                                for(int i=0; i<nCount; i++){
                                    NItem.setArrNotice_Attribute(xpp.getAttributeValue(i), i);
                                }
                            }
                            else if(xpp.getName().equals("FAQURL"))
                            	nType = eXML_FAQ_URL;
                            else if(xpp.getName().equals("UserGuideURL"))
                            	nType = eXML_USER_GUIDE_URL;
                            else if(xpp.getName().equals("NoticeURL"))
                            	nType = eXML_NOTICE_URL;
                            else if(xpp.getName().equals("MainURL"))
                            	nType = eXML_MAIN_URL;
                            else if(xpp.getName().equals("NoticeID"))
                            	nType = eXML_NOTICE_ID;
                            else if(xpp.getName().equals("NoticeCreateDate"))
                            	nType = eXML_NOTICE_CREATE_DATE;
                            else if(xpp.getName().equals("NoticeLimitDate"))
                            	nType = eXML_NOTICE_LIMIT_DATE;
                            break;
                        // Text only counts when a known element is open; whitespace between tags
                        // arrives after an END_TAG has reset nType, so it falls through.
                        case XmlPullParser.TEXT :
                            
                            switch(nType)
                            {
                            case eXML_FAQ_URL:
                        		NItem.setFAQUrl(xpp.getText());
                        		break;
                            case eXML_USER_GUIDE_URL:
                        		NItem.setUserGuideUrl(xpp.getText());
                        		break;
                            case eXML_NOTICE_URL:
                        		NItem.setNoticeUrl(xpp.getText());
                        		break;
                            case eXML_MAIN_URL:
                        		NItem.setMainUrl(xpp.getText());
                        		break;
                            case eXML_NOTICE_ID:
                        		strNoticeID = xpp.getText();
                        		break;
                            case eXML_NOTICE_CREATE_DATE:
                        		strNoticeCreateDate = xpp.getText();
                        		break;
                            case eXML_NOTICE_LIMIT_DATE:
                        		strNoticeLimitDate = xpp.getText();
                        		break;
                            }
                            
                            break;
                        case XmlPullParser.END_TAG :
                            // Resetting on every closing tag keeps text after a closed element
                            // from being attributed to it.
                            nType = eXML_NONE;
                            if(xpp.getName().equals("Notice"))
                            {
                                // One list entry per closed Notice element; a Notice without, say,
                                // NoticeLimitDate is added with an empty string for it, and the
                                // three values are then cleared for the next Notice.
                                NItem.addNoticeList(strNoticeID, strNoticeCreateDate, strNoticeLimitDate);
                                
                                strNoticeID = "";
                                strNoticeCreateDate = "";
                                strNoticeLimitDate = "";
                            }
                            break;
                       }
                    
                    eventType = xpp.next();
                }               
            } catch(Exception e) {
                CMLog.e("NOTICE_SERVICE", e.toString());
                NItem = null;
            } finally{
                
                // The stream is null if opening the file failed, so it is closed only when it was
                // opened.
                if(is != null){
                    
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            
            return NItem;
        } 
    }
}
