package com.privenex.filemanager.webstorage.objects;

import android.graphics.Bitmap;

/**
 * What an installed storage plug-in announced about itself: its name, icons, version, the action
 * its request service listens on, its abilities and its sign-up and terms pages. Its position in
 * WebStorageAPI.WSConfigDataList is the service type used elsewhere.
 */
public class WebStorageConfigData {
	public String WSName = null;
	public Bitmap WSIcon1 = null;
	public Bitmap WSIcon2 = null;
	public Bitmap WSIcon3 = null;
	public Bitmap WSIcon4 = null;
	public Bitmap WSIcon5 = null;
	public String WSVersion = null;
	public String WSAction = null;
	public boolean WSNoSize = false;
	public boolean WSNoOverWrite = false;
	public boolean WSIsWebDAV = false;
	public boolean WSGetProgress = false;
	public boolean WSPutProgress = false;
	public String WSUrlSignup = "";
	public String WSUrlTerms = "";
	public boolean WSUseOauth = false;
}
