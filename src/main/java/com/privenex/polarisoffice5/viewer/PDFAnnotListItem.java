/*
 * Keeps a row's own copy of one annotation record. setItem copies the fields out of an engine
 * record, and getItem writes them back into a record obtained from the engine.
 */
package com.privenex.polarisoffice5.viewer;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

public class PDFAnnotListItem
{
	public int AnnotItem = 0;
	public int nType = 0;
	public int nIndex = 0;
	public int nPageNum = 0;
	public String pText = "";
	public float[] rect = new float[4];

	public void setItem(EV.PDF_ANNOT_ITEM a_item)
	{
		nPageNum = a_item.nPageNum;
		nIndex = a_item.nIndex;
		nType = a_item.nType;
		pText = a_item.pText;
		AnnotItem = a_item.AnnotItem;
		
		// A new four-value array is created, so the row does not share the source's rect array.
		rect = new float[4];
		for(int i = 0; i < 4; i++)
			rect[i] = a_item.rect[i];
	}
	
	public EV.PDF_ANNOT_ITEM getItem()
	{
		// The record comes from the engine, and every field is overwritten with this copy.
		EV.PDF_ANNOT_ITEM item = EvInterface.getInterface().EV().getPdfAnnotationListItem();

		item.nPageNum = nPageNum;
		item.nIndex	= nIndex;
		item.nType	= nType;
		item.pText	= pText;
		item.AnnotItem = AnnotItem;
		item.rect[0]	= rect[0];
		item.rect[1]	= rect[1];
		item.rect[2]	= rect[2];
		item.rect[3]	= rect[3];
		
		return item;
	}



}
