package com.pelvaro.APIContainment.csreq;

import android.webkit.WebViewClient;

/**
 * The client a WebView gets when the app sets none, so CSAPIWrap always has a client to wrap.
 */
public class WebViewClientWrap extends WebViewClient {
}
