/*
 * Turns an engine animation record into the icon and the string shown in its list row. setinfo
 * first resets both to the unknown resources. It then chooses the entrance or exit tables by
 * preset type and looks up the index of the animation type; that same index selects the icon and
 * the name. The type, icon and name tables must therefore keep the same length and order. While no
 * info is set, the frame and order getters return 0.
 */
package com.privenex.polarisoffice5.ppt;

import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * One animation of the slide's animation list, from the engine's SLIDE_ANIMATION_INFO: its order
 * number, the frame it animates, and the icon and name of the effect (preset 2 entrance, 3 exit,
 * with the animation types the add screen sets). Any other effect shows as unknown.
 */
public class SlideAnimationDragNDropListItem {

	// Animation types of the entrance buttons 01..13 and of the exit buttons 01..13.
	private static final int[] ENTRANCE_TYPES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
	/**
	 * Several exit types repeat entrance values, and a type is looked up only in the table of its
	 * preset. For example, type 2 with preset 3 is index 1, so it shows the exit_02 icon and name.
	 */
	private static final int[] EXIT_TYPES = { 32, 2, 33, 34, 5, 6, 7, 8, 9, 35, 11, 12, 13 };

	private static final int[] ENTRANCE_ICONS = {
		R.drawable.ico_ani_entrance_01, R.drawable.ico_ani_entrance_02, R.drawable.ico_ani_entrance_03,
		R.drawable.ico_ani_entrance_04, R.drawable.ico_ani_entrance_05, R.drawable.ico_ani_entrance_06,
		R.drawable.ico_ani_entrance_07, R.drawable.ico_ani_entrance_08, R.drawable.ico_ani_entrance_09,
		R.drawable.ico_ani_entrance_10, R.drawable.ico_ani_entrance_11, R.drawable.ico_ani_entrance_12,
		R.drawable.ico_ani_entrance_13 };
	private static final int[] EXIT_ICONS = {
		R.drawable.ico_ani_exit_01, R.drawable.ico_ani_exit_02, R.drawable.ico_ani_exit_03,
		R.drawable.ico_ani_exit_04, R.drawable.ico_ani_exit_05, R.drawable.ico_ani_exit_06,
		R.drawable.ico_ani_exit_07, R.drawable.ico_ani_exit_08, R.drawable.ico_ani_exit_09,
		R.drawable.ico_ani_exit_10, R.drawable.ico_ani_exit_11, R.drawable.ico_ani_exit_12,
		R.drawable.ico_ani_exit_13 };
	private static final int[] ENTRANCE_NAMES = {
		R.string.slide_ani_entrance_01, R.string.slide_ani_entrance_02, R.string.slide_ani_entrance_03,
		R.string.slide_ani_entrance_04, R.string.slide_ani_entrance_05, R.string.slide_ani_entrance_06,
		R.string.slide_ani_entrance_07, R.string.slide_ani_entrance_08, R.string.slide_ani_entrance_09,
		R.string.slide_ani_entrance_10, R.string.slide_ani_entrance_11, R.string.slide_ani_entrance_12,
		R.string.slide_ani_entrance_13 };
	private static final int[] EXIT_NAMES = {
		R.string.slide_ani_exit_01, R.string.slide_ani_exit_02, R.string.slide_ani_exit_03,
		R.string.slide_ani_exit_04, R.string.slide_ani_exit_05, R.string.slide_ani_exit_06,
		R.string.slide_ani_exit_07, R.string.slide_ani_exit_08, R.string.slide_ani_exit_09,
		R.string.slide_ani_exit_10, R.string.slide_ani_exit_11, R.string.slide_ani_exit_12,
		R.string.slide_ani_exit_13 };

	private EV.SLIDE_ANIMATION_INFO mInfo = null;
	private int mResId = R.drawable.ico_ani_unknown;
	private int mStringId = R.string.slide_ani_unknown;

	public SlideAnimationDragNDropListItem(boolean bExist, EV.SLIDE_ANIMATION_INFO info) {
		setinfo(info);
	}

	/**
	 * The resources are reset before each lookup so that a match from an earlier record does not
	 * carry over when the info is replaced.
	 */
	public void setinfo(EV.SLIDE_ANIMATION_INFO info) {
		mInfo = info;
		mResId = R.drawable.ico_ani_unknown;
		mStringId = R.string.slide_ani_unknown;
		if (info == null)
			return;

		int[] types = null, icons = null, names = null;
		// Presets other than 2 and 3 keep the unknown icon and name.
		if (info.nPresetType == 2) {
			types = ENTRANCE_TYPES; icons = ENTRANCE_ICONS; names = ENTRANCE_NAMES;
		} else if (info.nPresetType == 3) {
			types = EXIT_TYPES; icons = EXIT_ICONS; names = EXIT_NAMES;
		}
		if (types == null)
			return;
		// The first matching index wins, and no match leaves the unknown resources. For example,
		// type 35 with preset 3 is found at index 9, which gives exit_10.
		for (int i = 0; i < types.length; i++) {
			if (types[i] == info.nAnimationType) {
				mResId = icons[i];
				mStringId = names[i];
				break;
			}
		}
	}

	public int getFrameId() {
		return mInfo == null ? 0 : mInfo.nFrameId;
	}

	public int getNoder() {
		return mInfo == null ? 0 : mInfo.nOrder;
	}

	public int getResId() {
		return mResId;
	}

	public int getStingId() {
		return mStringId;
	}
}
