/*
 * Carries a dictionary search result across a Binder boundary as a Parcelable. It holds keyword,
 * equivalent and entry-id lists, a selected position, an exact-match flag and a DB version.
 * Setters fill it, and writeToParcel writes the fields in a fixed order. CREATOR rebuilds a copy
 * by reading them back in that same order. getKeyword, getSuid and getEntryId all index their
 * lists with mKeywordPos, so the keyword and entry-id lists are read as lining up index by index.
 */
package com.cylazo.diodict3.phone.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylazo.diodict.core.engine.EntryId;

import java.util.ArrayList;
import java.util.List;

public final class ExSearchResult implements Parcelable {
	public static final int	DIODICT_DB_VERSION_3 = 3;	/**< DioDict DB version 3 */
	public static final int	DIODICT_DB_VERSION_4 = 4;	/**< DioDict DB version 4 */
	private int					mDicType;
	private List<String>		mKeywordList = new ArrayList<String>();
	private List<String>		mEquivList = new ArrayList<String>();
	private List<EntryId>		mEntryIdList = new ArrayList<EntryId>();
	private int					mKeywordPos;
	/**
	 * Kept as an int (1 or 0) so it travels with writeInt. setExactMatch and isExactMatch convert
	 * to and from boolean.
	 */
	private int					mbExactMatch;
	private int					mDBVersion;
	
	/**
	 * Leaves all three lists null. setSuidList and setEntryIdList recreate the entry-id list when
	 * it is null, but the keyword and equivalent lists stay null until their setters run.
	 */
	public ExSearchResult() {
		super();
		mDicType = -1;
		mKeywordList = null;
		mEquivList = null;
		mEntryIdList = null;		
		mKeywordPos = -1;
		mbExactMatch = 0;
		mDBVersion = DIODICT_DB_VERSION_3;
	}
	
	/**
	 * Unlike the no-argument constructor, this keeps the empty lists from the field initializers
	 * and leaves position, flag and DB version at 0.
	 */
	public ExSearchResult(int dictype) {
		super();
		mDicType = dictype;
	}
	
	/**
	 * Depends on the field initializers having created empty lists, because readFromParcel appends
	 * into the existing list objects instead of assigning new ones.
	 */
	private ExSearchResult(final Parcel in) {
        readFromParcel(in);
    }

	
	@Override
	public int describeContents() {
		return 0;
	}    
    

	public static final Parcelable.Creator<ExSearchResult> CREATOR = 
											new Parcelable.Creator<ExSearchResult>() {
		public ExSearchResult createFromParcel(final Parcel in) {
			return new ExSearchResult(in);
		}
	
		public ExSearchResult[] newArray(final int size) {
			return new ExSearchResult[size];
		}
	};

	/**
	 * This field order is the wire format, and readFromParcel must read in exactly the same
	 * sequence.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(mDicType);
		out.writeList(mKeywordList);
		out.writeList(mEquivList);
		out.writeTypedList(mEntryIdList);
		out.writeInt(mKeywordPos);
		out.writeInt(mbExactMatch);
		out.writeInt(mDBVersion);
	}

	public void setSearchInfo(int dicType, int dbVersion) {
		mDicType = dicType;
		mDBVersion = dbVersion;
	}
	
	public void setEquivList(List<String> equivs)  {
		mEquivList = equivs;
	}
	
	/**
	 * Appends rather than replaces: each id becomes an EntryId built from {suid, 0, 0}, so passing
	 * [12, 40] adds two entries after any already present. A null or empty list adds nothing.
	 */
	public void setSuidList(ArrayList<Integer> suidlist) {
		if(mEntryIdList == null) {
			mEntryIdList = new ArrayList<EntryId>();
		}
		
		if(suidlist != null && suidlist.size() > 0) {
			for(int suid : suidlist) {
				mEntryIdList.add(new EntryId(new int[]{suid, 0, 0}));
			}
		}
	}
	
	public void setEntryIdList(ArrayList<EntryId> entryIdList) {
		if(mEntryIdList == null) {
			mEntryIdList = new ArrayList<EntryId>();
		}
		
		if(entryIdList != null && entryIdList.size() > 0) {
			for(EntryId entry : entryIdList) {
				mEntryIdList.add(entry);
			}
		}
	}
	
	public void setSearchWordList(List<String> keywords) {
		mKeywordList = keywords;
	}
	
	public void setKeywordPos(int position) {
		mKeywordPos = position;
	}
	
	public void setExactMatch(boolean isExactMatch) {
		mbExactMatch = (isExactMatch == true)? 1: 0;
	}
	
	public int getDicType() {
		return mDicType;
	}
	
	public String getKeyword() {
		return mKeywordList.get(mKeywordPos);		
	}
	
	public int getSuid() {
		return mEntryIdList.get(mKeywordPos).getEntryNum();
	}
	
	public EntryId getEntryId() {
		return mEntryIdList.get(mKeywordPos);
	}
	
	public boolean isExactMatch() {
		return (mbExactMatch == 1)? true: false;
	}
	
	public List<String> getSearchWordList() {
		return mKeywordList;
	}
	
	public List<String> getEquivList() {
		return mEquivList;
	}
	
	public int[] getSuidList() {
		int[] suids = new int[mEntryIdList.size()];
		for(int i = 0; i < mEntryIdList.size(); i++) {
			suids[i] = mEntryIdList.get(i).getEntryNum();
		}
		return suids;
	}
	
	public List<EntryId> getEntryIdList() {
		return mEntryIdList;
	}
	
	public int getKeywordPos() {
		return mKeywordPos;
	}
	
	public int getDBVersion() {
		return mDBVersion;
	}
	
	private void readFromParcel(final Parcel in) {
		mDicType = in.readInt();
		
		in.readList(mKeywordList, null);
		in.readList(mEquivList, null);		
		in.readTypedList(mEntryIdList, EntryId.CREATOR);
		
		mKeywordPos = in.readInt();
		mbExactMatch = in.readInt();
		mDBVersion = in.readInt();
    }
	
	/**
	 * Empties the lists in place. This also empties any list a caller passed to setSearchWordList
	 * or setEquivList, since those are stored by reference. Scalar fields keep their values.
	 */
	public void recycle() {
		if(mKeywordList != null) {
			mKeywordList.clear();
		}
		if(mEquivList != null) {
			mEquivList.clear();
		}
		if(mEntryIdList != null) {
			mEntryIdList.clear();
		}
	}
}
