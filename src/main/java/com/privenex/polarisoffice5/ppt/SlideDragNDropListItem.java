package com.privenex.polarisoffice5.ppt;

import android.graphics.Bitmap;

/**
 * One slide of the slide manager: its thumbnail (null until the engine has drawn it), whether the
 * thumbnail is there and up to date, and whether the slide is hidden in the show.
 */
public class SlideDragNDropListItem {

	private boolean mbExistImage = false;
	private Bitmap mImage = null;
	private boolean mbHideSlide = false;

	public SlideDragNDropListItem(boolean bExistImage, Bitmap image) {
		mbExistImage = bExistImage;
		mImage = image;
	}

	public Bitmap getImage() {
		return mImage;
	}

	public void setImage(Bitmap image) {
		mImage = image;
	}

	public boolean getExistImage() {
		return mbExistImage;
	}

	public void setExistImage(Boolean bExistImage) {
		mbExistImage = bExistImage;
	}

	public boolean isHideSlide() {
		return mbHideSlide;
	}

	public void setSlideHideInfo(boolean bHide) {
		mbHideSlide = bHide;
	}
}
