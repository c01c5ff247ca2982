/*
 * Wraps a remote dictionary service that is reached through an AIDL interface: binding to it,
 * sending search and meaning requests, and showing meanings in a WebView. bindservice starts an
 * asynchronous bind, and m_connection then stores the interface, logs the API version and
 * registers a scan-finished callback that reports back through RunnableCallback. Most requests
 * first check isActiveService, map the requested dictionary type onto the cached list of available
 * databases, fill a reused request object, and treat a return or last-error code of 2 as success.
 * Results are kept in fields that the public getters read back, so the getters only reflect the
 * most recent request. Exceptions from most request methods go to printExceptionLog, which
 * unbinds, so the caller has to bind again after a failure.
 */
package com.cylazo.diodict3.phone.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import citrix.android.content.pm.PackageManager;
import citrix.android.util.Log;

import draleVel.android.webkit.WebViewClient;

import com.cylazo.diodict.core.engine.EntryId;
import com.cylazo.diodict.mean.TagConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrapperIDioDictService {
    /**
     * Static, so enableDebugMessage switches verbose logging for every instance at once, not just
     * the one it is called on.
     */
    private static boolean DEBUG = false;
    private static final String TAG = "WrapperIDioDictService";

    private Context mContext = null;

    /**
     * Set only in onServiceConnected and cleared by recycleObject; isActiveService also checks
     * that its binder is still alive before any request uses it.
     */
    private IDioDictService mService = null;
    /**
     * Rows returned by reqProviderItem, each a HashMap read by the getProviderItem* getters
     * through the keys "DictType", "keyword", "suid" and "bookmark".
     */
    private List<Map> mProviderTableItem = null;
    private Bitmap mBitmap = null;
    /**
     * Identifies this client in every service request; the constructor fills it with the host
     * package name, which addBoldKeywordForSamsungOCR also compares against.
     */
    private String mSerial;

    private RunnableCallback mCallback = null;
    /**
     * Dictionary type used when no search result exists yet; requests that go through
     * changeDicType overwrite it with the mapped type, and searchWord overwrites it again with the
     * type the service reports.
     */
    private int mDicType = 2820;
    /**
     * Set on connect and cleared on disconnect or unbind; isActiveService needs it together with a
     * live binder.
     */
    private boolean mIsServiceBinded = false;

    /**
     * Raw database rows from reqAvailableDBList, keyed by "db_name", "language_name", "db_type",
     * "language_code_source" and "language_code_target"; fetched lazily by changeDicType when
     * still null.
     */
    private List<Map> mAvailableDBList = null;
    /**
     * Maps db_type to its row data; rebuilt by makeDBHashMap on each reqDBList and used by
     * getAvailableDicType to check whether a requested type exists.
     */
    private HashMap<Integer,DbInfo> mDBListMap = new HashMap<Integer,DbInfo>();

    /**
     * Request objects are created on first use and then refilled, so one instance of each is
     * reused by every call that sets search or meaning info.
     */
    private ExSearchInfo mSearchInfo = null;
    private ExMeanInfo mMeanInfo = null;

    private ExSearchResult mSearchResult = null;
    private ExMeanResult mMeanResult = null;

    /**
     * The same two builders are cleared and refilled on every converted meaning request in
     * reqMeaning and then attached to the meaning result.
     */
    private SpannableStringBuilder mKeywordBuilder = new SpannableStringBuilder();
    private SpannableStringBuilder mContentsBuilder = new SpannableStringBuilder();

    /**
     * Passed to setSummary each time setMeanInfo runs, so setImportantMeaning has to be called
     * before the meaning request it should affect.
     */
    private boolean mIsImportantMeaning = false;

    private IDioDictServiceCallback mServiceCallback = null;
    /**
     * The view that both load handlers write into; it is replaced on each updateMeaing or
     * updateMeaningForWordbank call.
     */
    private WebView mMeanWebView = null;
    /**
     * Created on the thread that constructs this object, so Runnables posted to it run on that
     * thread's looper.
     */
    private Handler mStartCallbackHandler = new Handler();

    private final String SAMSUNG_OCR_PACKAGE_NAME = "com.sec.android.app.ocr";

	/**
	 * Bundle key shared by both WebView handlers; it carries HTML for the data handler and a
	 * javascript: URL for the URL handler.
	 */
	private static final String WEBVIEW_NAVIGATE_MESSAGE_KEY = "webview_navigate_message_key";

	/**
	 * Values accepted by changeMeanType, in the same order as the four style scripts it can call.
	 */
	private final static int MEANTYPE_ALL = 0;
	private final static int MEANTYPE_PURE = 1;
	private final static int MEANTYPE_IDIOM = 2;
	private final static int MEANTYPE_EXAMPLE = 3;

    /**
     * Receives true when the service finishes a scan or provider items arrive, and false when the
     * service disconnects.
     */
    public interface RunnableCallback {
        void run(boolean isConnect);
    }

    /**
     * Does not bind; bindservice must be called afterwards, and the callback created here is the
     * one that m_connection registers with the service.
     */
    public WrapperIDioDictService(Context context, String serial, RunnableCallback callback) {
        mContext = context;
        mCallback = callback;

        mSerial = citrix.android.content.Context.getPackageName(mContext);

        if(DEBUG) Log.i(TAG, "mSerial = "+mSerial);

        // Registered once the connection is up; it calls mCallback directly on the thread that
        // delivers the binder call, not through mStartCallbackHandler.
        mServiceCallback = new IDioDictServiceCallback.Stub() {
            @Override
            public void scanFinished() throws RemoteException {
                if (mCallback != null) {
                    Log.d(TAG, "Service Scan Completed!");
                    mCallback.run(true);
                }
            }
        };

    }

    /**
     * Clears mContext and mService along with the cached results, and unbindService does nothing
     * once mContext is null, so unbindService has to be called before this.
     */
    public void onDestroy() {
        recyleBitmap();
        recycleObject();
    }

    /**
     * Returns false without loading when meanWebView is null; otherwise it configures the view and
     * fetches and shows the meaning for the given entry.
     */
    public boolean updateMeaing(WebView meanWebView, int dicType, String keyword, EntryId entryId, int contentsType, int meanKinds) {
    	boolean isSucceed = false;

    	mMeanWebView = meanWebView;
    	if(settingWebView() == false) {
    		return isSucceed;
    	}

    	isSucceed = loadMeanInWebView(meanWebView, dicType, keyword, entryId, contentsType, meanKinds);

    	return isSucceed;
    }

    /**
     * Looks up a meaning by language pair instead of by a database type, passing dictionary type
     * -1000 and an EntryId holding the source code, the target code and suid 0.
     */
    public boolean updateMeaningForWordbank(WebView meanWebView, String keyword, ExSupportLanguage srcLang, ExSupportLanguage trgLang) {
    	final int suid = 0;
    	final int contentsType = 0;
    	// 15 is not one of the cases in getDisplayMode, so it falls through to the default of 15,
    	// which the comments in that switch mark as All.
    	final int meanKinds = 15;

    	boolean isSucceed = false;

    	mMeanWebView = meanWebView;
    	if(settingWebView() == false) {
    		return isSucceed;
    	}

    	// Both languages are needed to build the EntryId; if either is null the method logs and
    	// returns false without touching the view.
    	if(srcLang != null && trgLang != null) {
    		final int dicType = -1000;
    		final int srcLanguage = srcLang.getCode();
    		final int trgLanguage = trgLang.getCode();
        	EntryId entryId = new EntryId(new int[]{srcLanguage, trgLanguage, suid});
        	isSucceed = loadMeanInWebView(meanWebView, dicType, keyword, entryId, contentsType, meanKinds);
    	} else {
    		Log.e(TAG, "Argument is null");
    	}

    	return isSucceed;
    }

    /**
     * Asks for the meaning with result type 1, which skips the TagConverter branch in reqMeaning,
     * so the raw meaning text from the service is what gets loaded as HTML.
     */
    private boolean loadMeanInWebView(WebView meanWebView, int dicType, String keyword, EntryId entryId, int contentsType, int meanKinds) {
    	boolean isSucceed = false;
    	if(getMeaning(keyword, entryId, dicType, 1, contentsType, meanKinds, false)) {
    		// Type 1 selects the meaning rather than the keyword, and getMeaning(int) returns it
    		// only if the service's last error code is 2.
    		CharSequence meanSequence = getMeaning(1);
    		if(meanSequence == null) {
    			return isSucceed;
        	} else {
        		Log.i(TAG, "Success get meaning");
        	}


    		// The HTML is not loaded here; it is sent to mWebviewLoadDataHandler, so the WebView
    		// call runs on the looper of the thread that built this object.
    		Message loadMessage = new Message();
    		Bundle loadBundle = new Bundle();
    		loadBundle.putString(WEBVIEW_NAVIGATE_MESSAGE_KEY, meanSequence.toString());
    		loadMessage.setData(loadBundle);

    		mWebviewLoadDataHandler.sendMessage(loadMessage);
    		// The view is shown and true is returned as soon as the message is queued, before the
    		// page has actually loaded.
    		meanWebView.setVisibility(View.VISIBLE);
    		isSucceed = true;
    	}

    	return isSucceed;
    }

    /**
     * Loads the HTML with a file base URL in the service package's files directory, so relative
     * resource paths in the meaning markup resolve against that directory.
     */
    private Handler mWebviewLoadDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();

			if(bundle.containsKey(WEBVIEW_NAVIGATE_MESSAGE_KEY)) {
				String htmlUrl = bundle.getString(WEBVIEW_NAVIGATE_MESSAGE_KEY);
				Log.i(TAG, String.format("Success get meaning data length : %d", htmlUrl.length()));
				if(mMeanWebView != null) {
					Log.i(TAG, "Success get Webview");
					citrix.android.webkit.WebView.loadDataWithBaseURL(mMeanWebView, "file:///data/data/com.cylazo.diodict3.service/files/", htmlUrl, "text/html", "utf-8", null);
			    	Log.i(TAG, "load meaning");
				} else {
					Log.e(TAG, "Webview is null!!!!");
				}
			} else {
				Log.e(TAG, "meaning data is null!!!!!");
				super.handleMessage(msg);
			}
		}
    };

    /**
     * Used by invokeJavaScript; loading a javascript: URL runs the named function in the page
     * already loaded.
     */
    private Handler mWebviewLoadUrlHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();

			if(bundle.containsKey(WEBVIEW_NAVIGATE_MESSAGE_KEY)) {
				final String htmlUrl = bundle.getString(WEBVIEW_NAVIGATE_MESSAGE_KEY);
				if(mMeanWebView != null) {
					citrix.android.webkit.WebView.loadUrl(mMeanWebView, htmlUrl);
				}
			} else {
				super.handleMessage(msg);
			}
		}
    };

    /**
     * Returns false for a null view or a meanType outside 0 to 3; for example, 2 becomes
     * "javascript:addStyleForIdiom();". The script runs in mMeanWebView, and webView is only
     * checked for null.
     */
    public boolean changeMeanType(WebView webView, int meanType) {
    	boolean isSucceed = false;

    	if(webView == null) {
    		return isSucceed;
    	}

    	if(meanType < MEANTYPE_ALL || meanType > MEANTYPE_EXAMPLE ) {
    		return isSucceed;
    	}

    	String javascriptName = null;
    	switch(meanType) {
    		case MEANTYPE_ALL:
    			javascriptName = "addStyleForFullMeaning";
    			break;
    		case MEANTYPE_PURE:
    			javascriptName = "addStyleForPureMeaning";
    			break;
    		case MEANTYPE_IDIOM:
    			javascriptName = "addStyleForIdiom";
    			break;
    		case MEANTYPE_EXAMPLE:
    			javascriptName = "addStyleForExample";
    			break;
    	}

    	invokeJavaScript(javascriptName);
    	isSucceed = true;

    	return isSucceed;
    }

    /**
     * A null name sends nothing; otherwise the call is queued on mWebviewLoadUrlHandler instead of
     * being loaded straight away.
     */
    private void invokeJavaScript(String javaScriptName) {
    	if(javaScriptName != null) {
    		String javaScript = String.format("javascript:%s();", javaScriptName);

    		Message loadMessage = new Message();
    		Bundle loadBundle = new Bundle();
    		loadBundle.putString(WEBVIEW_NAVIGATE_MESSAGE_KEY, javaScript);

    		loadMessage.setData(loadBundle);
    		mWebviewLoadUrlHandler.sendMessage(loadMessage);
    	}
    }

    /**
     * Returns false only when mMeanWebView is null; otherwise it enables JavaScript, which the
     * style functions in changeMeanType need, and installs new logging clients on every call.
     */
    private boolean settingWebView() {
    	boolean isSucceed = true;

    	if(mMeanWebView == null) {
			Log.e(TAG, "webview is null!!!");
			return isSucceed = false;
		}

    	WebSettings webSettings = mMeanWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// Console messages from the page are logged only when DEBUG is on.
		mMeanWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				if(DEBUG) {
					Log.e(TAG, String.format("%s %d : %s", sourceID, lineNumber, message));
				}
				super.onConsoleMessage(message, lineNumber, sourceID);
			}
		});

		citrix.android.webkit.WebView.setWebViewClient(mMeanWebView, new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i(TAG, "End load meaning");
				super.onPageFinished(view, url);
			}
			@Override
			public void onPageStarted(WebView view, String url,	Bitmap favicon) {
				Log.i(TAG, "Start load meaning");
				super.onPageStarted(view, url, favicon);
			}
		});

		// A hardware-accelerated view is switched to a software layer before the meaning is loaded
		// into it.
		if(mMeanWebView.isHardwareAccelerated() == true) {
			mMeanWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		return isSucceed;
    }

    /**
     * Clears every cached result and reference, including the callbacks and mContext; after this,
     * request methods fail the isActiveService check and unbindService does nothing.
     */
    private void recycleObject() {
        if(mSearchInfo != null) {
            mSearchInfo.recycle();
            mSearchInfo = null;
        }

        if(mMeanInfo != null) {
            mMeanInfo.recycle();
            mMeanInfo = null;
        }

        if(mSearchResult != null) {
            mSearchResult.recycle();
            mSearchResult = null;
        }

        if(mMeanResult != null) {
            mMeanResult.recycle();
            mMeanResult = null;
        }

        if(mProviderTableItem != null) {
            mProviderTableItem.clear();
            mProviderTableItem = null;
        }

        if(mAvailableDBList != null) {
            mAvailableDBList.clear();
            mAvailableDBList = null;
        }

        mStartCallbackHandler = null;
        mServiceCallback = null;

        mContext = null;
        mService = null;
        mCallback = null;
    }

    /**
     * Used as the gate for every service request: the flag from onServiceConnected, a non-null
     * interface and a live binder must all hold.
     */
    private boolean isActiveService() {
        if(mIsServiceBinded && mService != null) {
            IBinder binder = mService.asBinder();
            if(binder != null && binder.isBinderAlive() == true) {
                return true;
            }
        }

        return false;
    }

    private void recyleBitmap() {
        if(mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public boolean isServiceBinded() {
        return isActiveService();
    }

    /**
     * Connection events arrive asynchronously after bindservice; until onServiceConnected runs,
     * every request returns its failure value.
     */
    private ServiceConnection m_connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IDioDictService.Stub.asInterface(service);

            if(mService != null) {
                mIsServiceBinded = true;
                if(DEBUG) Log.d(TAG, "Service Connected!");

                // Only logs the version; nothing else here depends on the result.
                getApiVersion();

                try {
                    // The constructor already sets mServiceCallback, so this fallback is built
                    // only if the field has been cleared. It also refreshes the DB list and posts
                    // the caller's callback to mStartCallbackHandler.
                    if(mServiceCallback == null) {
                        mServiceCallback = new IDioDictServiceCallback.Stub() {
                            @Override
                            public void scanFinished() throws RemoteException {
                                reqDBList();
                                Log.d(TAG, "Service Scan Completed!");
                                // run the callback on the handler's thread
                                mStartCallbackHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if(mCallback != null) {
                                                mCallback.run(true);
                                            }
                                        } catch (Exception e) {
                                            Log.e(TAG, "Error to call the callback function!!!");
                                        }
                                    }
                                });
                            }
                        };
                    }

                    // A RemoteException here is printed but not passed to printExceptionLog, so
                    // the connection stays bound.
                    mService.setScanFinishedCallback(mServiceCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the flag makes isActiveService fail, so requests return their failure
            // values until the service reconnects.
            mIsServiceBinded = false;
            if(DEBUG) Log.d(TAG, "Service disconnected!");
            if(mCallback != null) {
                mCallback.run(false);
            }
        }

    };

    /**
     * Returns whether the bind request was accepted, not whether it is connected; the connection
     * arrives later in m_connection. Returns false if the service package is missing or mContext
     * is null.
     */
    public boolean bindservice() {
        boolean isSuccess = false;

        if(!chkPackage(mContext, "com.cylazo.diodict3.service")) {
            Log.e(TAG, "DioDict3 Service package not installed!!");
            isSuccess = false;
        } else {
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.cylazo.diodict3.service", "com.cylazo.diodict3.phone.service.DioDictService");
            if(mContext != null) {
                isSuccess = citrix.android.content.Context.bindService(mContext, serviceIntent, m_connection, Context.BIND_AUTO_CREATE);
                if(DEBUG) {
                    if(isSuccess == true) {
                        Log.d(TAG, "bind request success!");
                    } else {
                        Log.d(TAG, "bind request failed!");
                    }
                }
            }
        }

        return isSuccess;
    }

    /**
     * Any lookup failure, including the package manager throwing for an unknown package, is
     * reported as not installed.
     */
    private boolean chkPackage(Context c, String packageName)
    {
        boolean iRet = false;
        PackageInfo pi = null;
        try {
            pi = PackageManager.getPackageInfo(citrix.android.content.Context.getPackageManager(c), packageName, 0);
            if (pi != null) {
                iRet = true;
            } else {
                iRet = false;
            }
        } catch (Exception e) {
            iRet = false;
        }
        return iRet;
    }

    /**
     * Unbinds only while the flag is set, but clears the flag whenever mContext exists; exceptions
     * from unbinding are printed and swallowed.
     */
    public void unbindService() {
        if(mContext != null) {
            if(mIsServiceBinded) {
                try {
                    citrix.android.content.Context.unbindService(mContext, m_connection);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when no unbind happened, so isActiveService fails from here on.
            mIsServiceBinded = false;
        }
    }

    public void enableDebugMessage(boolean isEnable) {
        DEBUG = isEnable;
    }

    /**
     * A null version with last error 0 is logged as unsupported and a negative one as an error,
     * but only in debug mode.
     */
    private void getApiVersion() {
        if(isActiveService()) {
            try {
                String version = mService.reqApiVersion();

                if(DEBUG) {
                    String error = "";
                    if(version == null) {
                        int errorInt = mService.reqLastError();
                        if(errorInt == 0) {
                            error = "API Not-supported";
                        } else if (errorInt < 0) {
                            error = "Error Return";
                        }
                    }

                    Log.d(TAG, error);
                }

                if(version != null) {
                    Log.d(TAG, "Service Version : " + version);
                }

            } catch (Exception e) {
                printExceptionLog(e);
            }
        } else {
            if(DEBUG) Log.d(TAG, "Service not active");
        }
    }

    /**
     * Queries the open API level for this client; 0 is treated as unsupported and negative values
     * as errors, and the result is only logged.
     */
    private void requestOpenApiLevel() {
        if(isActiveService()) {
            try {
                int openApiLevel = mService.reqOpenApiLevel(mSerial);

                if(DEBUG) {
                    String errorStr = "Open API Level :  " + openApiLevel;
                    if(openApiLevel == 0) {
                        errorStr = "API Not-supported";
                    } else if (openApiLevel < 0) {
                        errorStr = "Error Return";
                    }

                    Log.d(TAG, errorStr);
                }

            } catch (Exception e) {
                printExceptionLog(e);
            }
        } else {
            if(DEBUG) Log.d(TAG, "Service not active");
        }
    }

    /**
     * Keeps the bitmap when the size is unchanged and recreates it otherwise; ARGB_8888 takes 4
     * bytes per pixel, so 480 by 800 needs 1,536,000 bytes.
     */
    public void setBitmapConfiguration(int width, int height) {
        if(mBitmap == null) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            if(mBitmap.getWidth() != width
                || mBitmap.getHeight() != height) {
                recyleBitmap();
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }
    }

    /**
     * Fills the shared search request, creating it on the first call; a suid of -1 is passed by
     * the plain word searches.
     */
    private void setSearchInfo(int dicType, String word, int suid) {
        if(mSearchInfo == null) {
            mSearchInfo = new ExSearchInfo(dicType, word, suid);
        } else {
            mSearchInfo.setSearchInfo(dicType, word, suid);
        }
    }
    /**
     * Fills the shared meaning request and applies the current summary flag on every call.
     */
    private void setMeanInfo(int dicType, String word, EntryId entryId)
    {
        if( mMeanInfo == null) {
            mMeanInfo = new ExMeanInfo(dicType, word, entryId);
        } else {
            mMeanInfo.setMeanInfo(dicType, word, entryId);
        }

        mMeanInfo.setSummary(mIsImportantMeaning);
    }

    public void setImportantMeaning(boolean isImportant) {
        mIsImportantMeaning = isImportant;
    }

    // Manipulate Searching Data!!!
    public Bitmap getResultBitmap() {
        return mBitmap;
    }

    public List<Map> getProviderTableItem() {
        return mProviderTableItem;
    }

    /**
     * With no search yet, the getters below return "", -1, mDicType, false or null rather than
     * throwing.
     */
    public String getKeyword() {
        return (mSearchResult != null) ? mSearchResult.getKeyword() : "";
    }

    public int getSuid() {
        return (mSearchResult != null) ? mSearchResult.getSuid() : -1;
    }

    public int getDicType() {
        return (mSearchResult != null) ? mSearchResult.getDicType() : mDicType;
    }

    /**
     * index must be within the last result's lists, because only the null result is guarded.
     */
    public String getKeyword(int index) {
        return (mSearchResult != null) ?
                mSearchResult.getSearchWordList().get(index) : "";
    }

    public EntryId getEntryId(int index) {
        return (mSearchResult != null) ?
                mSearchResult.getEntryIdList().get(index) : null;
    }

    /**
     * Reads the entry number of the EntryId at index, not a separate suid list.
     */
    public int getSuid(int index) {
        return (mSearchResult != null) ?
                mSearchResult.getEntryIdList().get(index).getEntryNum() : -1;
    }

    public boolean isExactMatch() {
        return (mSearchResult != null) ?
                mSearchResult.isExactMatch() : false;
    }

    public ArrayList<String> getWordList() {
        return (mSearchResult != null) ?
                (ArrayList<String>) mSearchResult.getSearchWordList() : null;
    }

    private int[] getSuidList() {
        return (mSearchResult != null) ?
                mSearchResult.getSuidList() : null;
    }

    public int getKeywordPosition() {
        return (mSearchResult != null) ?
                mSearchResult.getKeywordPos() : -1;
    }

    /**
     * Asks for the font path of the current default dictionary type; getFontPath(int) does the
     * same for a given type.
     */
    public String getFontPath() {
        if(isActiveService()) {
            try {
                return mService.reqFontPath(mSerial, mDicType);
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    public String getFontPath(int dicType) {
        if(isActiveService()) {
            try {
                return mService.reqFontPath(mSerial, dicType);
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    /**
     * Fills the meaning request and returns the meaning text only if the service's last error code
     * is 2; meanType is not used in the request.
     */
    private CharSequence getMeaning(String keyword, EntryId entryId, int dicType, int meanType) {
        if(isActiveService()) {
            setMeanInfo(dicType, keyword, entryId);

            try {
                mMeanResult = mService.reqMeaning(mSerial, mMeanInfo);
                if(mMeanResult != null
                        && mService.reqLastError() == 2) {
                    return mMeanResult.getMeaning();
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    /**
     * loadMeanType and meanKinds are applied only when they are not -1. Result type 0 asks for the
     * markup to be converted into styled spans; any other value leaves the service's text as it
     * is.
     */
    private boolean reqMeaning(String keyword, EntryId entryId, int dicType, int loadMeanType, int meanKinds, int resultType) {
        boolean isSuccess = false;
        if(isActiveService()) {

            setMeanInfo(dicType, keyword, entryId);
            if(loadMeanType != -1) {
                mMeanInfo.setContainContent(loadMeanType);
            }

            if(meanKinds != -1) {
                mMeanInfo.setDisplayMode(meanKinds);
            }

            // The result type is set on every call, so a value from an earlier request does not
            // carry over.
            mMeanInfo.setResultType(resultType);

            try{
                mMeanResult = mService.reqMeaning(mSerial, mMeanInfo);
                // Success needs only a non-null meaning; if the conversion below fails or yields
                // an empty meaning field, the service's meaning is left in place and true is still
                // returned.
                if(mMeanResult != null && mMeanResult.getMeaning() != null) {
                    if(resultType == 0) {
                        TagConverter converter = new TagConverter(mContext, 0, null);
                        if(converter.loadMeaning(mMeanResult.getMeaning().toString(), dicType)) {
                            if(converter.getMeanFieldSpan().length() > 0) {

                                // The display mode is applied to the converted spans as well, so
                                // pure, idiom or example filtering also shows up in the styled
                                // text.
                                converter.updateDispalyMode(meanKinds);

                                mKeywordBuilder.clear();
                                mKeywordBuilder.append(converter.getKeyFieldSpan());
                                mMeanResult.setKeyword(mKeywordBuilder);

                                mContentsBuilder.clear();
                                // Runs after the clear and before the meaning is appended, so a
                                // bolded keyword for the OCR host comes first in the contents.
                                addBoldKeywordForSamsungOCR();
                                mContentsBuilder.append(converter.getMeanFieldSpan());
                                mMeanResult.setMeaning(mContentsBuilder);

                            }
                        }
                    }

                    isSuccess = true;
                }
            }catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return isSuccess;
    }

    /**
     * Only for the host whose package equals the OCR package name; it reads the keyword from the
     * last search result, so a search must have run first.
     */
    private void addBoldKeywordForSamsungOCR() {
        // if Host is Samsung OCR, then Adding bolding keyword ...
        if("com.sec.android.app.ocr".compareTo(mSerial) == 0) {
            // The trailing space keeps the bold keyword apart from the meaning, and the span
            // covers offsets 0 to the keyword length plus one.
            String str = mSearchResult.getKeyword() + " " ;
            if (str.length() > 0) {
                mContentsBuilder.append(str);
                mContentsBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Type 0 returns the keyword and any other value the meaning, and only when the last service
     * error code is 2.
     */
    public CharSequence getMeaning(int type) {
        try {
            if(mMeanResult != null
                    && mService.reqLastError() == 2) {
                if( type == 0) {
                    return mMeanResult.getKeyword();
                }
                else {
                    return mMeanResult.getMeaning();
                }
            }
        } catch (Exception e) {
        	printExceptionLog(e);
        }

        return null;
    }

    /**
     * Searches first, and only when the dictionary type is enabled in the service; the search
     * result is also kept in mSearchResult for the getters.
     */
    private CharSequence getMeaning(String keyword, int dicType, int meanType) {
        CharSequence meaning = null;
        if(isActiveService() && checkDBTypeAvailable(dicType)) {
            mSearchResult = requestSearchWord(keyword, dicType);
            if(mSearchResult != null) {
                meaning = getMeaning(mSearchResult.getKeyword(), mSearchResult.getSuid(), mSearchResult.getDicType());
            }
        }

        return meaning;
    }

    /**
     * The type is mapped through changeDicType before the search, so an unavailable type is
     * swapped for one that exists.
     */
    private ExSearchResult requestSearchWord(String keyword, int dicType) {
        if(isActiveService()) {

            mDicType = changeDicType(dicType, keyword);

            setSearchInfo(mDicType, keyword, -1);

            try {
                return mService.reqSearchWord(mSerial, mSearchInfo);
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    /**
     * Succeeds only with a non-null search result and a last error code of 2; the result is stored
     * even when this returns false.
     */
    private boolean getWordList(String keyword, int dicType) {
        boolean isSuccess = false;
        if(checkDBTypeAvailable(dicType)) {
            mSearchResult = requestSearchWord(keyword, dicType);
            if(isActiveService()) {
                try {
                    if(mSearchResult != null
                            && mService.reqLastError() == 2) {
                        isSuccess = true;
                    }
                } catch (Exception e) {
                	printExceptionLog(e);
                }
            }
        }

        return isSuccess;
    }

    /**
     * The callback runs synchronously on the calling thread, and only when items came back; a null
     * list logs the last error.
     */
    public boolean requestProviderItem(int dicType, RunnableCallback callback) {
        boolean isSuccess = false;

        if(isActiveService()) {
            try {
                mProviderTableItem = mService.reqProviderItem(mSerial, dicType, 3);

                if(mProviderTableItem != null) {
                    if(callback != null) {
                        callback.run(true);
                    }
                    isSuccess = true;
                } else {
                    printError(mService.reqLastError());
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return isSuccess;
    }

    /**
     * True only for a non-empty list, so a successful request that returned no rows still reads as
     * having no items.
     */
    public boolean isExistProviderItem() {
        return (mProviderTableItem != null && mProviderTableItem.size() > 0) ? true : false;
    }

    /**
     * The list lookup is outside the try, so index must be in range; only a missing or wrongly
     * typed value falls back to -1.
     */
    public int getProviderItemDicType(int index) {
        if(mProviderTableItem != null) {
            HashMap table = (HashMap)mProviderTableItem.get(index);
            try {
                return ((Integer)table.get("DictType")).intValue();
            } catch (Exception e) {
            }
        }

        return -1;
    }

    public String getProviderItemKeyword(int index) {
        if(mProviderTableItem != null) {
            HashMap table = (HashMap)mProviderTableItem.get(index);
            try {
                return ((String)table.get("keyword"));
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Puts suid in the first slot with zeros after it, as the public getMeaning overload does;
     * failure returns a default EntryId.
     */
    public EntryId getProviderItemEntryId(int index) {
        if(mProviderTableItem != null) {
            HashMap table = (HashMap)mProviderTableItem.get(index);
            try {
                int suid = ((Integer)table.get("suid")).intValue();
                return new EntryId(new int[]{suid, 0, 0});
            } catch (Exception e) {
            }
        }

        return new EntryId();
    }

    public int getProviderItemSuid(int index) {
        if(mProviderTableItem != null) {
            HashMap table = (HashMap)mProviderTableItem.get(index);
            try {
                return ((Integer)table.get("suid")).intValue();
            } catch (Exception e) {
            }
        }

        return 0;
    }

    public boolean getProviderItemBookmark(int index) {
        if(mProviderTableItem != null) {
            HashMap table = (HashMap)mProviderTableItem.get(index);
            try {
                return ((Boolean)table.get("bookmark")).booleanValue();
            } catch (Exception e) {
            }
        }

        return false;
    }

    /**
     * Only builds and logs the text in debug mode; for example, -2 logs "Service not
     * initialization".
     */
    private void printError(int error) {
        String str = "";
        if(DEBUG) {
            if(error == 1) {
                str = "Request FAILED";
            } else if (error == 2) {
                str = "Request Succeed";
            } else if (error == -1) {
                str = "INVALID_PARAMETER";
            } else if (error == 0) {
                str = "API Not-supported";
            } else if (error == -2) {
                str = "Service not initialization";
            } else {
                str = "Unknown()" + error;
            }

            Log.d(TAG, str);
        }
    }

    /**
     * Only a return code of 2 means the dictionary type is enabled; exceptions also count as not
     * enabled.
     */
    private boolean checkDBTypeAvailable(int dicType) {
        if(isActiveService()) {
            try {
                if(mService.reqIsDBEnable(mSerial, dicType) == 2) {
                    return true;
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    /**
     * Returns the dictionary type set by the last mapped request or search.
     */
    public int getDeaultDicType() {
        return mDicType;
    }
    /**
     * The search type is set only when it differs from the one already in the reused request. On
     * success mDicType follows the type the service actually searched, which can differ from the
     * one requested.
     */
    public boolean searchWord(String keyword, int dicType, int searchType) {
        if(isActiveService()) {

            mDicType = changeDicType(dicType, keyword);

            setSearchInfo(mDicType, keyword, -1);
            if(mSearchInfo.getSearchType() != searchType) {
                mSearchInfo.setSearchType(searchType);
            }

            try {
                mSearchResult = mService.reqSearchWord(mSerial, mSearchInfo);
                if(mSearchResult != null) {
                    mDicType = mSearchResult.getDicType();

                    return true;
                } else {
                    printError(mService.reqLastError());
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    // get Meaning
    public boolean getMeaning(String keyword, EntryId entryId, int dicType, int resultType, int contentsType, int meanKinds) {
        // Uses the full meaning (short meaning off) and passes the EntryId unchanged.
        return getMeaning(keyword, entryId, dicType, resultType, contentsType, meanKinds, false);
    }

    public boolean getMeaning(String keyword, int suid, int dicType, int resultType, int contentsType, int meanKinds, boolean bShortMean) {
        // Wraps suid into an EntryId of {suid, 0, 0}, the same layout getProviderItemEntryId
        // builds.
        return getMeaning(keyword, new EntryId(new int[]{suid, 0, 0}), dicType, resultType, contentsType, meanKinds, bShortMean);
    }

    /**
     * Converts meanKinds to a display mode and adds 0x200 for short meanings; for example, kind 3
     * becomes 4, and with bShortMean it becomes 0x204.
     */
    private boolean getMeaning(String keyword, EntryId entryId, int dicType, int resultType, int contentsType, int meanKinds, boolean bShortMean) {
        int displayMode = 0;
        displayMode = getDisplayMode(meanKinds);

        if(bShortMean) { displayMode |= 0x200; }

        boolean isParsing = false;

        // getDisplayMode never returns -1, so reqMeaning always applies the display mode from this
        // path.
        if( isActiveService()) {
            isParsing = reqMeaning(keyword, entryId, dicType, contentsType, displayMode, resultType);
        }

        return isParsing;
    }

    /**
     * Tells the service whether the device counts as a tablet, as decided by isPadDevice.
     */
    public CharSequence getIntroduceDownloadMsg() {
        if(isActiveService()) {
            try {
                boolean isTabletDevice = isPadDevice();
                return mService.reqIntroduceDownloadMsg(mSerial, isTabletDevice);
            } catch (Exception e) {
            	printExceptionLog(e);
                return null;
            }
        }

        return null;
    }

    /**
     * Both positions must be valid in both the word list and the EntryId list of the last search;
     * the service then compares the two word and entry pairs.
     */
    public boolean isSameWord(int dicType, int pos1, int pos2) {
        if(!isActiveService()) return false;
        if(mSearchResult == null) return false;

        final List<String> wordList = mSearchResult.getSearchWordList();
        final List<EntryId> entryIdList = mSearchResult.getEntryIdList();
        if(wordList == null || entryIdList == null) return false;

        if( pos1 < 0 || pos1 >= entryIdList.size() ||
            pos2 < 0 || pos2 >= entryIdList.size() ||
            pos1 >= wordList.size()||
            pos2 >= wordList.size())
            return false;

        try {
            String s1 = wordList.get(pos1);
            String s2 = wordList.get(pos2);
            EntryId id1 = entryIdList.get(pos1);
            EntryId id2 = entryIdList.get(pos2);
            return mService.isSameWord(dicType, s1, id1, s2, id2);
        } catch (Exception e) {
            printExceptionLog(e);
        }
        return false;
    }

    /**
     * 0 maps to 15, 1 to 1, 2 to 2 and 3 to 4; any other value, such as the 15 passed for
     * word-bank lookups, keeps the default of 15.
     */
    private int getDisplayMode(int meanKinds) {
        int displayMode = 15;

        switch(meanKinds) {
            case 0: displayMode = 15; //All
            break;
            case 1: displayMode = 1; //Pure
            break;
            case 2: displayMode = 2; //Idiom
            break;
            case 3: displayMode = 4; //Example
            break;

        }

        return displayMode;
    }

    /**
     * A null name is returned as it is after logging the last error; the activity-name method
     * below follows the same pattern.
     */
    public String getDictionaryPackageName() {
        if(isActiveService()) {
            try {
                String pName = mService.reqApplicationPackageName(mSerial);
                if(pName == null) {
                    printError(mService.reqLastError());
                }

                return pName;
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    public String getDictionaryActivityName() {
        if(isActiveService()) {
            try {
                String aName = mService.reqApplicationActivityName(mSerial);
                if(aName == null) {
                    printError(mService.reqLastError());
                }

                return aName;
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return null;
    }

    /**
     * Replaces the DB list and rebuilds mDBListMap from it; it is called lazily by changeDicType
     * and also from the fallback scan-finished callback.
     */
    public boolean reqDBList() {
        if(isActiveService()) {
            try {
                mAvailableDBList = mService.reqAvailableDBList(mSerial);
                if(mAvailableDBList != null) {
                    makeDBHashMap();
                    return true;
                } else {
                    printError(mService.reqLastError());
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    /**
     * Clears the map first so removed databases do not linger; rows sharing a db_type overwrite
     * one another, so the last one wins.
     */
    private void makeDBHashMap()
    {
        if(mDBListMap != null)
        {
            mDBListMap.clear();
        }

        if(mAvailableDBList != null && mDBListMap != null)
        {
            int size = mAvailableDBList.size();
            Log.e(TAG, "size = "+size+"\n");

            for(int i=0; i<size; i++)
            {
                HashMap table = (HashMap) mAvailableDBList.get(i);
                DbInfo info = new DbInfo((Integer)table.get("language_code_source"),
                        (Integer)table.get("language_code_target"),
                        (String)table.get("db_name"),
                        (String)table.get("language_name"));

                mDBListMap.put((Integer)table.get("db_type"), info);
            }
        }
    }

    public int getDBListSize() {
        return (mAvailableDBList != null) ? mAvailableDBList.size() : 0;
    }

    /**
     * Returns null when no list has been fetched; with isContainLanguage each entry becomes
     * db_name and language_name joined by "/", for example "A/B".
     */
    public CharSequence[] getDBListName(boolean isContainLanguage) {
        CharSequence[] names = null;

        if(mAvailableDBList != null) {
            int size = getDBListSize();
            names = new CharSequence[size];

            for(int i = 0; i < size; i++) {
                HashMap table = (HashMap)mAvailableDBList.get(i);

                StringBuilder builder = new StringBuilder((String)table.get("db_name"));
                if(isContainLanguage) {
                    builder.append("/" + (String)table.get("language_name"));
                }
                names[i] = builder.toString();
            }
        }

        return names;
    }

    private void printDBList() {
        if(mAvailableDBList != null) {
            int size = mAvailableDBList.size();
            Log.e(TAG, "size = "+size+"\n");
            for(int i = 0; i < size; i++) {
                HashMap table = (HashMap)mAvailableDBList.get(i);
                Log.e(TAG, "dbName = "+(String)table.get("db_name")+"\n"
                + "langName = " +(String)table.get("language_name")+"\n"
                + "dbType="+((Integer)table.get("db_type")).intValue()+"\n"
                + "srcLang="+((Integer)table.get("language_code_source")).intValue()+"\n"
                + "trgLang="+((Integer)table.get("language_code_target")).intValue());
            }
        }
    }

    public String getAvailableDBName(int index) {
        if(mAvailableDBList != null) {
            HashMap table = (HashMap)mAvailableDBList.get(index);
            try {
                return (String)table.get("db_name");
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Falls back to the code 45 when there is no list or the value is missing; the target-language
     * getter uses the same fallback.
     */
    public int getAvailableDBSourceLanguage(int index) {
        if(mAvailableDBList != null) {
            HashMap table = (HashMap)mAvailableDBList.get(index);
            try {
                return (Integer)table.get("language_code_source");
            } catch (Exception e) {
            }
        }

        return 45;
    }

    public int getAvailableDBTargetLanguage(int index) {
        if(mAvailableDBList != null) {
            HashMap table = (HashMap)mAvailableDBList.get(index);
            try {
                return (Integer)table.get("language_code_target");
            } catch (Exception e) {
            }
        }

        return 45;
    }

    /**
     * Returns the db_type of the first row whose source and target codes both match, skipping rows
     * with missing fields; -1 if none match.
     */
    public int getAvailableDBType(int srcLang, int trgLang) {
        if(mAvailableDBList != null) {
            int entries = mAvailableDBList.size();
            for(int index = 0; index < entries; index++) {
                HashMap table = (HashMap)mAvailableDBList.get(index);

                try {
                    int src = (Integer)table.get("language_code_source");
                    int trg = (Integer)table.get("language_code_target");
                    int dicType = (Integer)table.get("db_type");

                    if(srcLang == src && trgLang == trg) {
                        return dicType;
                    }
                } catch (Exception e) {
                }
            }
        }

        return -1;
    }

    public String getAvailableDBLanguageName(int index) {
        if(mAvailableDBList != null) {
            HashMap table = (HashMap)mAvailableDBList.get(index);
            try {
                return (String)table.get("language_name");
            } catch (Exception e) {
            }
        }

        return null;
    }

    public int getAvaliableDBType(int index) {
        if(mAvailableDBList != null) {
            HashMap table = (HashMap)mAvailableDBList.get(index);
            try {
                return (Integer)table.get("db_type");
            } catch (Exception e) {
            }
        }

        return -1;
    }

    /**
     * Maps the type, builds a search request with the given suid, and succeeds only on return code
     * 2; the two provider operation methods and requestMeanDialog follow the same pattern.
     */
    public boolean requestSpeech(String keyword, int suid, int dicType, int requestIndex){
        if(isActiveService()) {

            mDicType = changeDicType(dicType, keyword);
            setSearchInfo(mDicType, keyword, suid);

            try {
                int error = mService.reqSpeech(mSerial, mSearchInfo, requestIndex);
                if(error == 2) {
                    return true;
                }
                else {
                    printError(error);
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    public boolean requestProvideItemOperation(String keyword, int suid, int dicType, int requestType, int retCount) {
        if(isActiveService()) {

            mDicType = changeDicType(dicType, keyword);
            setSearchInfo(mDicType, keyword, suid);

            try {
                int error = mService.reqProviderItemOperation(mSerial, requestType, retCount, mSearchInfo);
                if(error == 2) {
                    return true;
                }
                else {
                    printError(error);
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    public boolean requestProvideDataOperation(int requestType) {
        if(isActiveService()) {
            try {
                int error = mService.reqProviderDataOperation(mSerial, requestType);
                if(error == 2) {
                    return true;
                }
                else {
                    printError(error);
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    public boolean requestMeanDialog(String keyword, int suid, int dicType) {
        if(isActiveService()) {
            mDicType = changeDicType(dicType, keyword);

            setSearchInfo(mDicType, keyword, suid);

            try {
                int error = mService.reqMeanDialog(mSerial, mSearchInfo);
                if(error == 2) {
                    return true;
                }
                else {
                    printError(error);
                }
            } catch (Exception e) {
            	printExceptionLog(e);
            }
        }

        return false;
    }

    /**
     * Fetches the DB list the first time it is needed, so the mapping below has data to check
     * against.
     */
    private int changeDicType(int dicType, String keyword) {
        if(mAvailableDBList == null) {
            reqDBList();
        }

        return getAvailableDicType(dicType);
    }

    /**
     * An available type is returned unchanged. Otherwise it returns the first key in the map's
     * iteration order, which HashMap does not define, or -1 when no database is known.
     */
    private int getAvailableDicType(int dicType) {
        if(mDBListMap == null)
        {
            mDBListMap = new HashMap<Integer, DbInfo>();
        }
        if(! mDBListMap.containsKey(dicType))
        {
            if(!mDBListMap.isEmpty())
            {
                dicType = mDBListMap.keySet().iterator().next();
            }
            else
            {
                dicType = -1;
            }
        }
        return dicType;
    }

    /**
     * True as soon as any character is an ASCII letter or a Latin-1 letter (U+00C0 to U+00FF
     * without U+00F7); for example, "1a" returns true.
     */
    private boolean isEnglish(String str) {
        int length = str.length();
        for(int i = 0; i < length; i++) {
            if(('a' <= str.charAt(i) && str.charAt(i) <= 'z')
                    || ('A' <= str.charAt(i) && str.charAt(i) <= 'Z')
                    // european
                    || (0x00c0 <= str.charAt(i) && str.charAt(i) <= 0x00f6)
                    || (0x00f8 <= str.charAt(i) && str.charAt(i) <= 0x00ff)){
                return true;
            }
        }

        return false;
    }

    /**
     * Like isEnglish but only ASCII letters count, so an accented Latin-1 letter alone returns
     * false.
     */
    private boolean isLatin(String str)
    {
        int length = str.length();
        for(int i = 0; i < length; i++)
        {
            if(('a' <= str.charAt(i) && str.charAt(i) <= 'z') || ('A' <= str.charAt(i) && str.charAt(i) <= 'Z') )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any character is a Hangul syllable (U+AC00 to U+D7A3) or a Hangul compatibility jamo
     * (U+3131 to U+318E).
     */
    private boolean isKorean(String str) {
        int length = str.length();
        for(int i = 0; i < length; i++) {
            if(('\uac00' <= str.charAt(i) && str.charAt(i) <= '\ud7a3')
                || ('\u3131' <= str.charAt(i) && str.charAt(i) <= '\u318e')){
                return true;
            }
        }

        return false;
    }
    /**
     * Logs only in debug mode, but unbinds in every case, so after any caught request failure
     * isActiveService is false until bindservice runs again.
     */
    private void printExceptionLog(Exception e) {
        if(DEBUG)
            Log.e(TAG, "" + new Throwable().getStackTrace()[0].getClassName() + ": "
                    + new Throwable().getStackTrace()[0].getMethodName() + ": "
                    + new Throwable().getStackTrace()[0].getLineNumber() + ": Exception: e = " + e);
        unbindService();
    }

    /**
     * A device counts as a tablet only above API level 10 with a large or extra-large screen
     * layout; with a null context the answer is false.
     */
    boolean isPadDevice()
    {
        boolean isLarge = ( Build.VERSION.SDK_INT>10 );

        boolean isLargeScreen = false;
        boolean isXLargeScreen = false;
        if( isLarge )
        {
            if( mContext != null )
            {
                isLargeScreen = ( ( citrix.android.content.Context.getResources(mContext).getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) == Configuration.SCREENLAYOUT_SIZE_LARGE );
                isXLargeScreen = ( ( citrix.android.content.Context.getResources(mContext).getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) == Configuration.SCREENLAYOUT_SIZE_XLARGE );
            }
        }

        boolean isTabletDevice = ( isLargeScreen || isXLargeScreen );

        return isTabletDevice;
    }

    /**
     * Holds one database row's languages, database name and language name as stored in mDBListMap.
     */
    private class DbInfo
    {
        private int source_lang;
        private int target_lang;
        private String db_name;
        private String lang_name;

        public DbInfo(int sLang, int tLang, String dbName, String LangName)
        {
            source_lang = sLang;
            target_lang = tLang;
            db_name = dbName;
            lang_name = LangName;
        }
    }
}
