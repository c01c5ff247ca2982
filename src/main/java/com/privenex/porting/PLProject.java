/*
 * Holds build-wide static choices of app type and company, and maps the chosen company to a fixed
 * CID string.
 */
package com.privenex.porting;

 
public class PLProject { 
	public enum APP_LIST{ APK, SDK }
	public static APP_LIST APP = APP_LIST.APK;
	public enum COMPANY_LIST{ DEFAULT_APK, ASTEIN, TIMEGATE, IDEAL }
	public static COMPANY_LIST COMPANY = COMPANY_LIST.DEFAULT_APK;

	public static String getAutoCid() {
		String strCid = null;
		switch (PLProject.COMPANY) {
		case ASTEIN:
			strCid = "HXE1WAUF-0F00-0000-0000-000000000000";
			break;
		case TIMEGATE:
			strCid = "XXF1LACF-0Y00-0000-0000-000000000000";
			break;
		case IDEAL:
			strCid = "TXG1NAEF-0S00-0000-0000-000000000000";
			break;
		// DEFAULT_APK has no case, so the method returns null for it.
		default:
			break;
		}
		return strCid;
	}
}
