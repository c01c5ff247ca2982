package com.privenex.polarisoffice5.account;

import android.os.Bundle;

import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice5.OfficeWebView;

/**
 * Sign-up page of a cloud service, started by AddAccountActivity with "key_service_type" (request
 * 260). It shows the sign-up URL that the service's plug-in registered (WSUrlSignup); with no URL
 * it finishes at once. Back closes it without a result.
 */
public class SignUpActivity extends OfficeWebView
{
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		int nServiceType = getIntent().getIntExtra("key_service_type", -1);
		if (WebStorageAPI.WSConfigDataList != null && nServiceType >= 0 && nServiceType < WebStorageAPI.WSConfigDataList.size())
		{
			String strUrl = WebStorageAPI.WSConfigDataList.get(nServiceType).WSUrlSignup;
			if (strUrl != null && strUrl.length() != 0 && !strUrl.startsWith(AddAccountActivity.HTTP_STRING) && !strUrl.startsWith(AddAccountActivity.HTTPS_STRING))
				strUrl = AddAccountActivity.HTTP_STRING + strUrl;
			getIntent().putExtra("key_web_url", strUrl);
		}

		super.ctx_onCreate(savedInstanceState);
	}
}
