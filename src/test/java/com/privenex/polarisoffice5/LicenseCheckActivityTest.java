/*
 * Drives the licence screen that ProgramStart.behindLicenceCheck leaves on top, against the stub
 * licence server run by Host. One test types a key, sends it, and checks the refusal message, the
 * three requests in order, and the CID kept for the screen's next opening. The other marks every
 * network as down and checks that the screen reports this without sending anything. Host.start
 * before each test and host.stop after it bound the stub server's life, so each test reads only
 * its own recorded requests.
 */
package com.privenex.polarisoffice5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import stub.server.RecordedRequest;

/** The licence screen the program's start leaves on top: a key typed, sent and refused. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckActivityTest {

	/**
	 * Recreated for every test; its license field is the stub server whose recorded requests are
	 * checked.
	 */
	private Host host;

	/**
	 * Runs before each test, so the stub servers are up before ProgramStart builds any screen.
	 */
	@Before
	public void startHost() throws Exception {
		host = Host.start();
	}

	@After
	public void stopHost() {
		// Stops the stub servers, so the next test's Host.start begins with no recorded requests.
		host.stop();
	}

	@Test
	public void typedKeyIsSentAndTheServersRefusalShown() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		LicenseCheckActivity licence = start.licence;
		EditText key = (EditText) licence.findViewById(R.id.license_register_1);
		Button confirm = (Button) licence.findViewById(R.id.license_register_confirm);
		TextView message = (TextView) licence.findViewById(R.id.license_register_error_info);

		// Confirm stays disabled until the field is long enough: nine characters keep it off and
		// ten turn it on.
		assertFalse(confirm.isEnabled());
		key.setText("ABCDEFGH1");
		assertFalse(confirm.isEnabled());
		key.setText("ABCDEFGH12");
		assertTrue(confirm.isEnabled());
		confirm.performClick();

		// The answer arrives later than the click, so any message text is polled for up to 20000
		// ms; it must then be the invalid-licence string.
		assertTrue(ProgramStart.waitFor(() -> message.getText().length() > 0, 20000));
		assertEquals(licence.getString(R.string.str_license_error_invalid_license), message.getText().toString());
		// A refusal keeps both the licence screen and the home screen behind it open.
		assertFalse(licence.isFinishing());
		assertFalse(start.home.isFinishing());

		List<RecordedRequest> requests = host.license.getRequests();
		// Exactly three requests in this order: the basecode GET, the auth GET, then the
		// registration POST, whose XML body starts with deviceinfo and holds the serial key.
		assertEquals(3, requests.size());
		assertEquals("GET /license/basecode", requests.get(0).method + " " + requests.get(0).uri);
		assertEquals("GET /license/auth", requests.get(1).method + " " + requests.get(1).uri);
		assertEquals("POST /license/regist", requests.get(2).method + " " + requests.get(2).uri);
		assertTrue(requests.get(2).body, requests.get(2).body.startsWith("<deviceinfo>"));
		assertTrue(requests.get(2).body, requests.get(2).body.contains("<serialKey>"));

		// The key, expanded into the CID, is kept for the next time the screen opens.
		String cid = "ABCDEFGH-1200-0000-0000-000000000000";
		// Trace for 'ABCDEFGH12': the first eight characters, a dash, then the remaining '12'
		// zero-padded to '1200', then all-zero groups. The same CID must sit in the SDK user
		// config and in the licence preferences.
		assertEquals(cid, InterfaceManager.getInstance().getSdkInterface().mIUserConfig.strCID);
		assertEquals(cid, licence.getSharedPreferences("pref:forLicense", Context.MODE_PRIVATE)
				.getString("PREF_KEY_AUTO_CID", null));
		// A second licence screen built from the same intent must turn the stored CID back into
		// the ten-character key, which in turn enables confirm.
		LicenseCheckActivity again = org.robolectric.Robolectric
				.buildActivity(LicenseCheckActivity.class, licence.getIntent()).setup().get();
		assertEquals("ABCDEFGH12", ((EditText) again.findViewById(R.id.license_register_1)).getText().toString());
		assertTrue(again.findViewById(R.id.license_register_confirm).isEnabled());
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		LicenseCheckActivity licence = start.licence;
		// Marks both mobile and Wi-Fi as disconnected and clears the active network, so the screen
		// finds no connection whichever of these it checks.
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) licence.getSystemService(Context.CONNECTIVITY_SERVICE));
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		network.setActiveNetworkInfo(null);
		((EditText) licence.findViewById(R.id.license_register_1)).setText("ABCDEFGH12");
		licence.findViewById(R.id.license_register_confirm).performClick();
		// Lets pending work run before the message view is read.
		Host.idle(0);

		assertEquals(licence.getString(R.string.str_license_error_network_not_connect),
				((TextView) licence.findViewById(R.id.license_register_error_info)).getText().toString());
		// The stub server recorded nothing, so the network check happens before any request is
		// made.
		assertTrue(host.license.getRequests().isEmpty());
		assertFalse(licence.isFinishing());
	}
}
