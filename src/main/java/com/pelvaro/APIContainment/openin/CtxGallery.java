package com.pelvaro.APIContainment.openin;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.List;

/**
 * This class implements the security wrapper API for accessing local storages via the Gallery
 */
public class CtxGallery {
	private static final String TAG = "CtxGallery";
	private static final String[] galleryExceptionMimeTypes = { "application/*", "text/*", "audio/*", "message/*",
			"model/*", "multipart/*", "file/*" };
	private static final String INTENTTYPE_IMAGE = "image/";
	private static final String INTENTTYPE_VIDEO = "video/";

	/**
	 * Nothing is recorded when the read is blocked.
	 */
	public static Intent filterBlockedGalleryReadIntent(Intent intent) {
		return filterBlockedGalleryReadIntent(intent, null);
	}

	/**
	 * This function filters the intent to allow gallery read if allowed by the
	 * managed app policy
	 *
	 * @param intent
	 *            the intent to be checked for exceptions
	 * @param mediaList
	 *            if not null, receives "Gallery" when the read is blocked
	 * @return the intent with exceptions
	 */
	public static Intent filterBlockedGalleryReadIntent(Intent intent, List mediaList) {
		if (CtxGallery.isGalleryReadIntent(intent)){
			if (PolicyManager.isBlocked("Gallery")){
				if(null != mediaList){
					mediaList.add("Gallery");
				}
				// if intent mime type is generic then exclude mimes coming from other apps
				if (CtxGallery.isGenericIntent(intent)) {
					intent.setType("application/*");
					intent.putExtra(Intent.EXTRA_MIME_TYPES, CtxGallery.galleryExceptionMimeTypes);
				}
				
				if (CtxGallery.isBothAudioVideoTypeIntent(intent)) {
					Log.d(TAG, "Media type containing both image and video intercepted");
				}	

				// restrict the intent to this app's own package
				intent.setPackage(PolicyManager.getPackageName());
			}
		}
		return intent;
	}

	public static Boolean isBlockedMedia(Uri baseUri, String where) {
		if (CtxGallery.isMediaUri(baseUri)) {
			Log.d(TAG, "Media query intercepted uri: " + baseUri);
			if (PolicyManager.isBlocked("Gallery", true)) {
				return true;
			}
		}

		if (CtxGallery.isMediaSelection(where)) {
			Log.d(TAG, "Media query intercepted selection: " + where);
			if (PolicyManager.isBlocked("Gallery", true)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * This function checks whether the intent reads from the gallery
	 *
	 * @param intent
	 *            the intent to be checked
	 * @return true if the intent has media data, a media type or a generic type
	 */
	public static boolean isGalleryReadIntent(Intent intent) {
		Log.d(TAG, intent.toString());
		// Checks run in order: the data URI, then the type, then the generic wildcard. The first
		// match returns true.
		if (CtxGallery.isMediaUri(intent.getData())) {
			Log.d(TAG, "Media intent with external uri data intercepted");
			return true;
		} else if(CtxGallery.isMediaType(intent.getType())){
			Log.d(TAG, intent.getType());
			return true;
		}else if (CtxGallery.isGenericIntent(intent)) {
			Log.d(TAG, "Media intent type */* intercepted");
			return true;
		}
		return false;
	}

	/**
	 * This function is used to check for generic intent
	 *
	 * @param intent
	 *            the intent to be checked for generic value
	 * @return true if the intent type contains a generic value
	 */
	private static Boolean isGenericIntent(Intent intent) {
		if (intent.getType() == null) {
			return false;
		}
		if (intent.getType().contains("*/*")) {
			return true;
		}
		return false;
	}

	public static Boolean isMediaQueryBlocked(Uri baseUri, String where) {
		if (baseUri == null) {
			return false;
		}

		// A media URI alone is enough. Otherwise the selection must mention media_type. A null
		// baseUri returns false even when the selection is a media selection.
		if (!isMediaUri(baseUri)) {
			if (where == null || !isMediaSelection(where))
				return false;
		}

		Log.d(TAG, "isMediaQuery: Media intent intercepted");
		if (PolicyManager.isBlocked("Gallery", true)) {
			return true;
		}
		return false;
	}

	private static Boolean isMediaSelection(String selection) {
		if (selection == null) {
			return false;
		}

		// This is a substring match, so any selection such as "media_type=1" counts as a media
		// query.
		return selection.toString().contains("media_type");
	}


	private static Boolean isMediaType(String type) {
		if (type == null) {
			return false;
		}
		if (type.contains(INTENTTYPE_IMAGE)|| type.contains(INTENTTYPE_VIDEO) ||
				type.contains("vnd.android.cursor.dir/image") || type.contains("vnd.android.cursor.dir/video")){
			return true;
		}
		return false;
	}

	/**
	 * This function is used to check for both image & video media types
	 *
	 * @param intent
	 *            the intent to be checked for image types
	 * @return true if the intent type contains both image and video
	 */
	private static Boolean isBothAudioVideoTypeIntent(Intent intent){
		if (intent.getType() == null) {
			return false;
		}
		if (intent.getType().contains(INTENTTYPE_IMAGE) && intent.getType().contains(INTENTTYPE_VIDEO))
		{
			return true;
		}
		return false;
	}

	private static Boolean isMediaUri(Uri data) {
		if (data == null) {
			return false;
		}

		// This is a substring test, so item URIs that extend the external image or video content
		// URI also match.
		if (data.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) || data.toString().contains(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
			return true;
		}
		return false;
	}
}
