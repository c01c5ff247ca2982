/*
 * Chains two account manager requests: addAccount for a "com.google" account with the "cloudprint"
 * token type, then, inside its callback, getAuthToken for the account that request returned. Only
 * the inner callback can set RESULT_OK, and every path ends the activity with finish.
 */
package com.privenex.polarisoffice5.print;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;

import com.privenex.common.util.CMLog;
import com.privenex.porting.activity.PLActivity;

/**
 * Adds a Google account for cloud printing through the system's account manager. The result
 * carries the account name ("GoogleAccount") and its cloud print token ("AccountToken"); any
 * failure or cancel ends with RESULT_CANCELED.
 */
public class AddPrinterAccountActivity extends PLActivity {

	private static final String TAG = "AddPrinterAccountActivity";

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);

		final AccountManager accountManager = AccountManager.get(this);
		// Passing the activity lets the account manager start the authenticator's own screens; the
		// callback runs once those screens finish or fail.
		accountManager.addAccount("com.google", "cloudprint", null, null, this, new AccountManagerCallback<Bundle>() {
			@Override
			public void run(AccountManagerFuture<Bundle> future) {
				try {
					// getResult throws when the user cancels or the add fails, and the catch below
					// turns that into RESULT_CANCELED.
					Bundle added = future.getResult();
					final String accountName = added.getString(AccountManager.KEY_ACCOUNT_NAME);
					Account account = new Account(accountName, added.getString(AccountManager.KEY_ACCOUNT_TYPE));
					accountManager.getAuthToken(account, "cloudprint", null, AddPrinterAccountActivity.this, new AccountManagerCallback<Bundle>() {
						@Override
						public void run(AccountManagerFuture<Bundle> tokenFuture) {
							try {
								Intent result = new Intent();
								result.putExtra("GoogleAccount", accountName);
								result.putExtra("AccountToken", tokenFuture.getResult().getString(AccountManager.KEY_AUTHTOKEN));
								setResult(RESULT_OK, result);
							} catch (Exception e) {
								CMLog.e(TAG, "getAuthToken : " + e.toString());
								setResult(RESULT_CANCELED);
							}
							finish();
						}
					}, null);
					// From here the token callback owns the result and finish(); returning keeps
					// the lines below from cancelling and closing the activity while the token
					// request is still running.
					return;
				} catch (Exception e) {
					CMLog.e(TAG, "addAccount : " + e.toString());
				}
				setResult(RESULT_CANCELED);
				finish();
			}
		}, null);
	}
}
