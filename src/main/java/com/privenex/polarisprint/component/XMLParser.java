/*
 * Loads the list of unsupported printers from a bundled XML asset. getXMLFileFromAssets reads the
 * file into one string, and pullParserFromXML walks it, pairing each device-id text with an
 * emulator text into an item. One lazily created shared instance holds the result list.
 */
package com.privenex.polarisprint.component;

import android.content.Context;
import android.content.res.AssetManager;

import com.privenex.polarisprint.print.printer.PrinterNotSupportItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParser {
	
	private static volatile XMLParser mInstance = null;
	
	private ArrayList<PrinterNotSupportItem> mNotSupportPrinterList = new ArrayList<PrinterNotSupportItem>();
	
	public static XMLParser getInstance(){
		// Double-checked locking on the volatile field creates the instance at most once across
		// threads.
		if(mInstance == null) {
			synchronized(XMLParser.class) {
				if(mInstance == null)
					mInstance = new XMLParser();
			}
		}
		return mInstance;
	}

	public String getXMLFileFromAssets(Context context) throws IOException {
		AssetManager.AssetInputStream is = (AssetManager.AssetInputStream) citrix.android.content.Context.getResources(context).getAssets().open("not_support_printer.xml");
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		try {
		StringBuilder sb = new StringBuilder();
		String line;
		while(((line = rd.readLine()) != null)) {
			// Lines are joined without newlines, so a value split over lines is read as one run of
			// text.
			sb.append(line);
		}
		return sb.toString();
		} finally {
			rd.close();
		}
	}

	public ArrayList<PrinterNotSupportItem> pullParserFromXML(String xml_string) {
		try {
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = parserFactory.newPullParser();

			String tag_name = "";
			String device_id = "";
			String emulator = "";
			
			parser.setInput(new StringReader(xml_string));

			mNotSupportPrinterList.clear();
			int parserEvent = parser.getEventType();
			while (parserEvent != XmlPullParser.END_DOCUMENT) {
				switch (parserEvent) {
					case XmlPullParser.START_TAG:
						tag_name = parser.getName();
						break;
						
					case XmlPullParser.END_TAG:
						// Clearing the tag on each end tag keeps whitespace between elements from
						// being stored as a value.
						tag_name = "";
						break;
						
					case XmlPullParser.TEXT:
						if(tag_name.equals("device-id")) {
							device_id = parser.getText();
						} else if(tag_name.equals("emulator")) {
							emulator = parser.getText();
						}
						break;
						
					default:
						break;
				}
				
				// An item is added as soon as both values are non-empty, whichever came first, and
				// both then reset for the next pair. A device-id with no emulator is overwritten
				// by the next one.
				if(!device_id.equals("") && !emulator.equals("")) {
					PrinterNotSupportItem item = new PrinterNotSupportItem();
								
					item.setDevice_id(device_id);
					item.setEmulator(emulator);

					mNotSupportPrinterList.add(item);
					
					device_id = "";
					emulator = "";
				}
				
				parserEvent = parser.next();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Every parse clears and refills this same list instance; a parse error returns whatever
		// was collected before it.
		return mNotSupportPrinterList;
	}
}
