/*
 * Stand-in for the dictionary engine's entry id, as the dictionary app passes it in its results
 * (ExSearchResult): three ints, the first being the entry number (suid).
 */
package com.cylazo.diodict.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryId implements Parcelable {
	private int[] mIds = new int[3];

	public EntryId() {
	}

	public EntryId(int[] ids) {
		System.arraycopy(ids, 0, mIds, 0, Math.min(ids.length, mIds.length));
	}

	public int getEntryNum() {
		return mIds[0];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeIntArray(mIds);
	}

	public static final Parcelable.Creator<EntryId> CREATOR = new Parcelable.Creator<EntryId>() {
		public EntryId createFromParcel(Parcel in) {
			return new EntryId(in.createIntArray());
		}

		public EntryId[] newArray(int size) {
			return new EntryId[size];
		}
	};
}
