/*
 * Holds the settings of a broadcast session and converts them to and from one line of seven
 * '>'-separated fields. createBroadcastSession fills the fields and stamps the creation time.
 * convertObjToStr writes the line and convertStrToObj reads one back. The password goes out only
 * as a presence marker, never as the hash. CommandMessageResponse.parseResponseMessage builds one
 * of these from a reply of type 100.
 */
package com.privenex.broadcast.command.message;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;

public class BroadcastInfoMessage extends CommonMessage {

	private String mSubject = "";
	private String mCreateDate = "";
	private String mHashedPassword = "";
	private short mCurrentClientCount = 0;
	private boolean mEnableSaving = true;
	private boolean mEnableBluetooth = false;
	private boolean mEnableWifi = false;
	
	/**
	 * Returns the SHA-1 digest of msg's bytes, taken in the platform default charset, as lowercase
	 * hex with two digits per byte (40 characters). Adding 0x100 before formatting and dropping
	 * the first digit keeps a leading zero, so byte 0x0a becomes "0a". Null or empty input, or a
	 * missing algorithm, yields "".
	 */
	public static String MD(String msg){
		String ret = "";
		if(msg != null && msg.length() != 0){
			StringBuffer MD5 = new StringBuffer(); 
			MessageDigest sh;
			try{
				sh = MessageDigest.getInstance("SHA1");
				sh.update(msg.getBytes() );
				byte byteData[] = sh.digest();
				for(int i = 0; i < byteData.length;i++) {
					MD5.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));
				}
				ret = MD5.toString();
			}catch(NoSuchAlgorithmException e){
				e.printStackTrace();
			}	
		}
		return ret;
	}
	
	/**
	 * A null or empty password leaves the session without one, which isRequiredPassword and
	 * usePassword then report as false. The creation date is formatted from the current time in
	 * the default time zone.
	 */
	public void createBroadcastSession(String subject, String password, boolean enable_saving, boolean enable_bluetooth, boolean enable_wi_fi) {
		this.mSubject = subject;
		if(password != null && password.length() != 0){
			mHashedPassword = MD(password);
		}else{
			mHashedPassword = "";
		}
		this.mEnableSaving = enable_saving;
		this.mEnableBluetooth = enable_bluetooth;
		this.mEnableWifi = enable_wi_fi;
	    SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		this.mCreateDate = date.format(System.currentTimeMillis());
	}
	public void setSubject(String subject){this.mSubject = subject;}
	public void setCreateDate(String date){this.mCreateDate = date;}
	public void setEnableSaving(boolean b_enable_saving){this.mEnableSaving = b_enable_saving;}
	public void setEnableBluetooth(boolean b_enable_bluetooth){this.mEnableBluetooth = b_enable_bluetooth;}
	public void setEnableWifi(boolean b_enable_wifi){this.mEnableWifi = b_enable_wifi;}
	/**
	 * Stores the value as given, without hashing, unlike createBroadcastSession.
	 */
	public void setPassword(String HashedPassword){this.mHashedPassword = HashedPassword;}
	public void setCurrentUserCount(short currentclientcount){this.mCurrentClientCount = currentclientcount;}
	
	public short getCurrentUserCount(){return this.mCurrentClientCount;}
	public String getSubject(){return this.mSubject;}
	public boolean isRequiredPassword() {
		if(this.mHashedPassword != null && this.mHashedPassword.length() != 0){
			return true;
		}
		return false;
	}
	public String getCreatedDate(){return this.mCreateDate;}
	public String getHashedPassword(){return this.mHashedPassword;}
	/**
	 * Same test and result as isRequiredPassword.
	 */
	public boolean usePassword(){
		if (this.mHashedPassword != null && this.mHashedPassword.length() != 0) {
			return true;
		}			
		return false;
	}
	
	public boolean isEnableWifi(){return this.mEnableWifi;}
	public boolean isEnableBluetooth(){return this.mEnableBluetooth;}
	public boolean isEnableSaving(){return this.mEnableSaving;}
		
	public String convertObjToStr() {
		// Only "yes" or "" is written in the password field, so the hash stays in this object. The
		// field order must match convertStrToObj.
		return this.mSubject + ">" + this.mCreateDate + ">" + (this.mHashedPassword.equals("") ? "" : "yes") + ">" + this.mCurrentClientCount + ">" + this.mEnableSaving + ">" + this.mEnableBluetooth + ">" + this.mEnableWifi;
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");//subject,createdate,usepwd,current clients,enable_saving,enable_bluetooth,enable_wifi
		boolean b_ret = true;
		// A subject containing '>' splits into extra leading parts, and n counts them so that the
		// last six parts are always the fixed fields. Example: subject "a>b" gives eight parts, so
		// n = 1, the subject is rejoined as parts[0] + ">" + parts[1], and the date is parts[2].
		if(arrStr.length >= 7){
			int n = arrStr.length - 7;
			StringBuilder subject = new StringBuilder(arrStr[0]);
			for(int i = 1; i <= n; i++){
				subject.append(">").append(arrStr[i]);
			}
			this.mSubject = subject.toString();
			this.mCreateDate = arrStr[n + 1];
			// After a round trip this holds "yes" or "", not a digest, so isRequiredPassword still
			// works but getHashedPassword does not return the sender's hash.
			this.mHashedPassword = arrStr[n + 2];
			// A non-numeric count throws NumberFormatException, which is not caught here, and the
			// subject, date and password fields have already been overwritten by then.
			this.mCurrentClientCount = Short.parseShort(arrStr[n + 3]);
			this.mEnableSaving = Boolean.parseBoolean(arrStr[n + 4]);
			this.mEnableBluetooth = Boolean.parseBoolean(arrStr[n + 5]);
			this.mEnableWifi = Boolean.parseBoolean(arrStr[n + 6]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}
}
