/*
 * Holds the demo PIN and its expiry time and converts them to and from a two-line text form: the
 * PIN, then the expiry as decimal milliseconds, each followed by a newline, using the default
 * charset both ways.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Container for license information
 */
public class LicenseRecord {
	String pin;
	long expiryTime;

	public static LicenseRecord fromBytes(byte [] rawData) throws IOException {
		LicenseRecord rec = new LicenseRecord();
		ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
		InputStreamReader reader = new InputStreamReader(bais);
		BufferedReader buffered = new BufferedReader(reader);
		rec.pin = buffered.readLine();
		// A missing second line gives readLine null, and Long.valueOf then throws
		// NumberFormatException; a PIN containing a newline would shift the expiry onto a
		// different line.
		rec.expiryTime = Long.valueOf(buffered.readLine());
		buffered.close();
		return rec;
	}

	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(pin.getBytes());
		baos.write("\n".getBytes());
		baos.write(String.valueOf(expiryTime).getBytes());
		baos.write("\n".getBytes());
		return baos.toByteArray();
	}
}
