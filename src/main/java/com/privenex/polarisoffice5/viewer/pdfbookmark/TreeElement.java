package com.privenex.polarisoffice5.viewer.pdfbookmark;

import com.privenex.office.evengine.EV;

/**
 * One row of the PDF outline tree: the engine's bookmark item (its handle, title, link and
 * whether it has children), its depth in the tree and whether its children are shown.
 */
public class TreeElement {

	private EV.PDF_BOOKMARK_LIST_ITEM mItem;
	private int mLevel = 0;
	private boolean mbExpanded = false;

	public TreeElement(EV.PDF_BOOKMARK_LIST_ITEM item) {
		mItem = item;
	}

	public long getItem() {
		return mItem.item;
	}

	public String getTitle() {
		return mItem.szTitle;
	}

	public String getUrl() {
		return mItem.szURL;
	}

	public int getBookmarkType() {
		return mItem.nType;
	}

	public boolean hasChild() {
		return mItem.bHasChild;
	}

	public int getLevel() {
		return mLevel;
	}

	public void setLevel(int level) {
		mLevel = level;
	}

	public boolean isExpanded() {
		return mbExpanded;
	}

	public void setExpanded(boolean expanded) {
		mbExpanded = expanded;
	}
}
