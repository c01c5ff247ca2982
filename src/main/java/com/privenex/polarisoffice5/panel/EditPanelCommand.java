/*
 * Turns edit-panel requests into calls on the viewer activity's mEvInterface engine handle. Text,
 * paragraph, table and object-layout setters forward their arguments directly. Most of them first
 * pass the command id through IsUndoCondition, which compares it with the last id stored in mCmd,
 * and they hand that result on as the engine's final boolean where the call takes one. Shape
 * setters instead read, modify and write back: they fetch a Hashtable of info structs for a
 * selector with EvShapeInterfaceUtil.getShapeInfo, change fields of the cast entry, put it back
 * and pass the table to setShapeInfo. SetShapeLine, SetObjOpacity and SetShapeEffect route a
 * command id to these shape setters.
 */
package com.privenex.polarisoffice5.panel;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;

import java.util.Hashtable;

public class EditPanelCommand implements E.EV_SHAPE_EFFECT_MASK,
										 E.EV_SHAPE_FILL_SELECTOR,
										 E.EV_SHAPE_LINE_COLOR_SELECTOR,
										 E.EV_SHAPE_FORMAT_SELECTOR,
										 E.EV_SHAPE_3DFORMAT_BEVELTYPE_PRESET,
										 E.EV_SHAPE_3DROTATION_PRESET,
										 E.EV_SHAPE_CROPPING_SELECTOR
{
	/**
	 * Activity whose mEvInterface receives every engine call made by this class; it is set once in
	 * the constructor.
	 */
	private EvBaseViewerActivity		mActivity				= null;
	/**
	 * Id of the most recent command seen by IsUndoCondition; it is -1 after construction or Reset,
	 * so the next non-negative id always compares as new.
	 */
	int 								mCmd;

	public EditPanelCommand(EvBaseViewerActivity ebva) 
	{
		mActivity = ebva;
		mCmd = -1;
	}

	/**
	 * Forgets the previous command, so after Reset even a repeat of the last id, such as
	 * SetFont(4, ...) following SetFont(4, ...), passes true.
	 */
	public void Reset()
	{
		mCmd = -1;
	}

	/**
	 * Logs the values, then applies the font attributes with true as the final argument whatever
	 * newCmd is. Unlike SetFont, it neither reads nor updates mCmd, and the engine gets two zero
	 * arguments in place of a_nWidth and a_nHeight.
	 */
	public void SetFontNewCmd(int newCmd, String a_pszFont, int a_nFSize, int a_nUNum, int a_nMaskAtt, int a_nFontAtt, int a_nFColor, int a_nBColor, int a_nUColor, int a_nWidth, int a_nHeight) 
	{
		CMLog.d("#####", "[SetFontNewCmd]:"
			+ "\na_nFSize:" + a_nFSize
			+ "\na_nUNum:" + a_nUNum
			+ "\na_nMaskAtt:" + a_nMaskAtt
			+ "\na_nFontAtt:" + a_nFontAtt
			+ "\na_nFColor:" + a_nFColor
			+ "\na_nBColor:" + a_nBColor
			+ "\na_nUColor:" + a_nUColor
			+ "\na_nWidth:" + a_nWidth
			+ "\na_nHeight:" + a_nHeight
			);
		mActivity.mEvInterface.ISetFontAttribute(a_pszFont, a_nFSize, a_nUNum, a_nMaskAtt, a_nFontAtt, a_nFColor, a_nBColor, a_nUColor, 0, 0, true);
	}

	public void SetFont(int newCmd, String a_pszFont, int a_nFSize, int a_nUNum, int a_nMaskAtt, int a_nFontAtt, int a_nFColor, int a_nBColor, int a_nUColor, int a_nWidth, int a_nHeight) 
	{
		CMLog.d("#####", "[SetFont]:"
			+ "\na_nFSize:" + a_nFSize
			+ "\na_nUNum:" + a_nUNum
			+ "\na_nMaskAtt:" + a_nMaskAtt
			+ "\na_nFontAtt:" + a_nFontAtt
			+ "\na_nFColor:" + a_nFColor
			+ "\na_nBColor:" + a_nBColor
			+ "\na_nUColor:" + a_nUColor
			+ "\na_nWidth:" + a_nWidth
			+ "\na_nHeight:" + a_nHeight
			);

		// Repeating the same newCmd takes the false branch: ids 4 then 4 pass true then false,
		// while 4 then 5 pass true both times.
		if (IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.ISetFontAttribute(a_pszFont, a_nFSize, a_nUNum, a_nMaskAtt, a_nFontAtt, a_nFColor, a_nBColor, a_nUColor, 0, 0, true);
		}
 		else 
		{
			mActivity.mEvInterface.ISetFontAttribute(a_pszFont, a_nFSize, a_nUNum, a_nMaskAtt, a_nFontAtt, a_nFColor, a_nBColor, a_nUColor, 0, 0, false);
		}
		return;
	}

	/**
	 * Follows the same pattern as SetFont, forwarding every paragraph field plus the
	 * IsUndoCondition result as the last argument.
	 */
	public void SetParaMask(int newCmd, int a_nMask, int a_VAlign, int a_HAlign, int a_nLeftMargineValue, int a_nRightMarginValue, int a_nFirstLineType, int a_nFirstLineValue, int a_nLineSpace, int a_nLineSpaceValue, int a_nParaTopValue, int a_nParaBottomValue, int a_nParaBidi, int a_nTextFlow) {
		if (IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.ISetParaAttributeMask(a_nMask, a_VAlign, a_HAlign, a_nLeftMargineValue, a_nRightMarginValue, a_nFirstLineType, a_nFirstLineValue, a_nLineSpace, a_nLineSpaceValue, a_nParaTopValue, a_nParaBottomValue, a_nParaBidi, a_nTextFlow, true);
		}

		else 
		{
			mActivity.mEvInterface.ISetParaAttributeMask(a_nMask, a_VAlign, a_HAlign, a_nLeftMargineValue, a_nRightMarginValue, a_nFirstLineType, a_nFirstLineValue, a_nLineSpace, a_nLineSpaceValue, a_nParaTopValue, a_nParaBottomValue, a_nParaBidi, a_nTextFlow, false);
		}
		return;
	}

	/**
	 * IParagraphAlign takes no flag, so the call is the same on either outcome; the lasting effect
	 * of the comparison is that newCmd is recorded in mCmd.
	 */
	public void SetParaAlign(int newCmd, int paragraphAlign) 
	{
		if (IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.IParagraphAlign(paragraphAlign);
		}
 		else 
		{
			mActivity.mEvInterface.IParagraphAlign(paragraphAlign);
		}
		return;
	}

	/**
	 * Follows the SetParaAlign pattern: one call either way, with mCmd updated by the comparison.
	 */
	@SuppressWarnings("unused") 
	public void SetParaIndentation(int newCmd, int indentation) 
	{
		if (IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.IIndentation(indentation);
		}

		else 
		{
			mActivity.mEvInterface.IIndentation(indentation);
		}
	}
	
	/**
	 * Follows the SetParaAlign pattern: ISetFontStyle gets the value either way, and mCmd records
	 * newCmd.
	 */
	public void SetFontStyle(int newCmd, int value) 
	{
		if (IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.ISetFontStyle(value);
		}
 		else 
 		{
			mActivity.mEvInterface.ISetFontStyle(value);
		}
	}
	//styleAttribute : QuickStyle frame type (0 shape, 1 line, 2 picture)
	public void SetStyle(int newCmd, int value, int styleAttribute) {
		// The result is discarded; the call only records newCmd in mCmd before the switch
		// dispatches on the same id.
		IsUndoCondition(newCmd);
		// Only ids 4, 34 and 48 reach the engine; any other id returns after mCmd has been
		// updated.
		switch (newCmd) 
		{
			case 4 :
				mActivity.mEvInterface.ISetFontStyle(value);
				break;
			case 34 :
				mActivity.mEvInterface.ISetShadowStyle(value);
				break;
			case 48 :{
				// Selector 1 yields the quick-style entry under key 1; if it is missing, a
				// NullPointerException naming the selector is thrown before anything is written.
				Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 1);
				EV.SHAPE_QUICK_STYLE shapeInfo = (EV.SHAPE_QUICK_STYLE) infoList.get(1);
				if( shapeInfo == null ) {
					throw new NullPointerException("QuickStyle Info is NULL, request Selector = "+ 1);
				}
				// The frame type is stored even when it is outside 0 to 2, and then no preset
				// changes; for example, styleAttribute 1 with value 7 sets nLinePreset to 7 and
				// leaves the shape and picture presets as read.
				shapeInfo.nQuickStyleFrameType = styleAttribute;
				if(shapeInfo.nQuickStyleFrameType == 0){
					shapeInfo.nShapePreset = value;
				} else if(shapeInfo.nQuickStyleFrameType == 1) {
					shapeInfo.nLinePreset = value;
				}else if(shapeInfo.nQuickStyleFrameType == 2) {
					shapeInfo.nPicturePreset = value;
				}
				infoList.put(1, shapeInfo);
				EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
				break;
			}
		}
	}
	
	public void SetTableStyle(int newCmd, int mask, int styleNumber, int option)
	{
		// Records newCmd; only id 52 reaches the engine.
		IsUndoCondition(newCmd);
		
		switch(newCmd)
		{
			case 52 :
				mActivity.mEvInterface.ISetTableStyleInfo(mask, styleNumber, option);
				break;
		}
	}
	
	
	/**
	 * Logs the fields joined by colons, then forwards them with the IsUndoCondition result.
	 */
	public void SetTableProperty(int newCmd, int nMask, int nBorderMask, int nBorderStyle, int nBorderThickness, int nBorderColor, int nFillColor)
	{
		CMLog.d("#####", "[SetTableProperty] TABLE>>SetTableProperty:\n"
				+ nMask+":"
				+ nBorderMask + ":"
				+ nBorderStyle + ":"
				+ nBorderThickness + ":"
				+ nBorderColor + ":"
				+ nFillColor);
		
		if(IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.ISetTableProperty(nMask, nBorderMask, nBorderStyle, nBorderThickness, nBorderColor, nFillColor, true);
		}
		else
		{
			mActivity.mEvInterface.ISetTableProperty(nMask, nBorderMask, nBorderStyle, nBorderThickness, nBorderColor, nFillColor, false);
		}	
	}
	
	/**
	 * Uses the same pattern as SetTableProperty without the log; no border mask is passed for
	 * cells.
	 */
	public void SetCellProperty(int newCmd, int nMask, int nBorderStyle, int nBorderThickness, int nBorderColor, int nFillColor)
	{
		if(IsUndoCondition(newCmd)) 
		{
			mActivity.mEvInterface.ISetCellProperty(nMask, nBorderStyle, nBorderThickness, nBorderColor, nFillColor, true);
		}
		else
		{
			mActivity.mEvInterface.ISetCellProperty(nMask, nBorderStyle, nBorderThickness, nBorderColor, nFillColor, false);
		}		
	}
	
	/**
	 * Like SetParaAlign, this makes one call either way and keeps mCmd current; SetTextWrapType,
	 * SetMultiObjectAlign and SetRotateFrame below behave alike.
	 */
	public void SetObjPos(int newCmd, int aValue) {
		if( IsUndoCondition(newCmd)) {
			mActivity.mEvInterface.ISetObjPos(aValue);
		}
		else
		{
			mActivity.mEvInterface.ISetObjPos(aValue);
		}		
	}
	
	public void SetTextWrapType(int newCmd, int aValue) {
		if( IsUndoCondition(newCmd)) {
			mActivity.mEvInterface.ISetTextWrapType(aValue);
		}
		else
		{
			mActivity.mEvInterface.ISetTextWrapType(aValue);
		}
	}
		
	public void SetMultiObjectAlign(int newCmd, int aValue) {
		if( IsUndoCondition(newCmd)) {
			mActivity.mEvInterface.ISetMultiObjectAlign(aValue);
		}
		else
		{
			mActivity.mEvInterface.ISetMultiObjectAlign(aValue);
		}
	}
	
	public void SetRotateFrame(int newCmd, int angle) {
		if( IsUndoCondition(newCmd)) {
			mActivity.mEvInterface.IRotateFrame(angle);
		}
		else
		{
			mActivity.mEvInterface.IRotateFrame(angle);
		}
	}
	
	/**
	 * The chart setters forward directly; they neither use newCmd nor touch mCmd.
	 */
	public void SetChartFontInfo(int newCmd, String a_fName, float a_Ratio)
	{
		mActivity.mEvInterface.IChartFontInfo(a_fName, a_Ratio);
	}
	
	public void SetChartTitleInfo(int newCmd, int a_nChartType, int a_nChartStyle, 
			boolean a_bShowTitle, boolean a_bShowPlotBorder, boolean a_bPlotVisOnly, boolean a_bShowChartBorder)
	{
		mActivity.mEvInterface.IChartTitleInfo(a_nChartType, a_nChartStyle, 
				a_bShowTitle, a_bShowPlotBorder, a_bPlotVisOnly, a_bShowChartBorder);
	}
	
	public void SetChartDataLabelInfo(int newCmd, int a_nChartType, int a_nFlag, 
			int a_nLabelPos, int a_bEnableNumFmt, int a_nDecPlaces, int a_nNegativeType)
	{
		mActivity.mEvInterface.IChartDataLabelInfo(a_nChartType, a_nFlag, 
				a_nLabelPos, a_bEnableNumFmt, a_nDecPlaces, a_nNegativeType);
	}
	
	public void SetShapeFill(int nCMD, int nColor)
	{
		// Selector 2 returns the fill struct under key 2, which is edited in place and written
		// back.
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL shapeInfo = (EV.SHAPE_FILL) infoList.get(2);
		if( shapeInfo == null ) {
			throw new NullPointerException("Fill Info is NULL, request Selector = "+ 2);
		}
		
		// a zero color means no fill, anything else is a solid fill
		if(nColor == 0x0) {
			// Transparency is reset to 0 on both paths, and the color value is stored even when
			// the fill selector becomes 0.
			shapeInfo.nFillSelector = 0;
			shapeInfo.nSolidColor = nColor;
			shapeInfo.nSolidTransparency = 0;
		} else {
			shapeInfo.nFillSelector = 1;
			shapeInfo.nSolidColor = nColor;
			shapeInfo.nSolidTransparency = 0;
		}
		infoList.put(2, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	/**
	 * Applies one opacity value to both fill and line color. Selector 6 returns the fill under key
	 * 2 and the line color under key 4, and either one missing throws.
	 */
	public void SetShapeShapeOpacity(int nCMD, int nOpacity)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 6);
		EV.SHAPE_FILL fillInfo = (EV.SHAPE_FILL) infoList.get(2);
		
		if( fillInfo == null ) {
			throw new NullPointerException("Fill Info is NULL, request Selector = "+ 6);
		}
		EV.SHAPE_LINE_COLOR colorInfo = (EV.SHAPE_LINE_COLOR)infoList.get(4);
		if( colorInfo == null ) {
			throw new NullPointerException("LineColor Info is NULL, request Selector = "+ 6);
		}
		
		// Fill selector 0 is switched to 1 with a fixed solid color, 1 keeps its color, and 3 uses
		// the picture transparency field. Any other selector leaves the fill untouched, while the
		// line still gets nOpacity.
		switch(fillInfo.nFillSelector) {
			case 0:
				fillInfo.nFillSelector = 1;
				fillInfo.nSolidColor = 0xFF000000;
				fillInfo.nSolidTransparency = nOpacity;
			break;
			case 1:
				fillInfo.nFillSelector = 1;
				fillInfo.nSolidTransparency = nOpacity;
			break;
			case 3:
				fillInfo.nFillSelector = 3;
				fillInfo.nPictureTransparency = nOpacity;
			break;
		}
		
		colorInfo.nSolidTransparency = nOpacity;
		infoList.put(2, fillInfo);
		infoList.put(4, colorInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	/**
	 * Reads opacity from the fill entry only: selectors 0 and 1 return nSolidTransparency, 3
	 * returns nPictureTransparency, and any other selector returns 0.
	 */
	public int GetShapeShapeOpacity()
	{
		int nResult = 0;
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 6);
		EV.SHAPE_FILL fillInfo = (EV.SHAPE_FILL) infoList.get(2);
		
		if( fillInfo == null ) {
			throw new NullPointerException("Fill Info is NULL, request Selector = "+ 6);
		}
		
		switch(fillInfo.nFillSelector) {
			case 0:
				nResult = fillInfo.nSolidTransparency;
			break;
			case 1:
				nResult = fillInfo.nSolidTransparency;
			break;
			case 3:
				nResult = fillInfo.nPictureTransparency;
			break;
		}
		return nResult;
	}
	
	/**
	 * When bReset is set, both value arguments are ignored and brightness and contrast become 0;
	 * otherwise the two values are stored as given, with no range check here.
	 */
	public void setImgEffect( int nBrightValue, int nContrastValue, boolean bReset ) {
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 1024);
		EV.SHAPE_PICTURE_CORRECTION shapeInfo = (EV.SHAPE_PICTURE_CORRECTION) infoList.get(1024);
		if( shapeInfo == null ) {
			throw new NullPointerException("Picture Correction is NULL, request Selector = "+ 1024);
		}
		if( bReset ) {
			shapeInfo.nBrightness = 0;
			shapeInfo.nContrast = 0;
		} else {
			shapeInfo.nBrightness = nBrightValue;
			shapeInfo.nContrast = nContrastValue;
		}
		infoList.put(1024, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	/**
	 * Routes through SetShapeLineColor with id 45, which writes nOpacity to the line color's
	 * nSolidTransparency only; nCMD is not read.
	 */
	public void SetShapeImageOpacity(int nCMD, int nOpacity)
	{
		SetShapeLineColor(45, nOpacity);	
	}
	
	public void SetShapeLineStyle(int nCMD, int nValue)
	{
		// Selector 12 supplies both the line style (key 8) and the line color (key 4), and both
		// must be present.
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 12);
		EV.SHAPE_LINE_STYLE styleInfo = (EV.SHAPE_LINE_STYLE) infoList.get(8);
		EV.SHAPE_LINE_COLOR colorInfo = (EV.SHAPE_LINE_COLOR)infoList.get(4);
		if( styleInfo == null ) {
			throw new NullPointerException("LineStyle Info is NULL, request Selector = "+ 12);
		}
		if( colorInfo == null ) {
			throw new NullPointerException("LineColor Info is NULL, request Selector = "+ 12);
		}
		
		// no line yet: start from a default solid black line
		if( colorInfo.nLineColorSelector == 0) {
			colorInfo.nLineColorSelector = 1;
			colorInfo.nSolidColor = 0xFF000000;
			// A width of 20 is what case 40 computes for nValue 100.
			styleInfo.nWidth = 20 * 1;
			styleInfo.nDashType = 1;
			styleInfo.nCompoundType= 1;

			// Only the color entry is put back here; the style entry is put back after the switch
			// on every path.
			infoList.put(4, colorInfo);
		}
		switch(nCMD) {
			case 40:
			{
				// nValue is a percentage of 20: 150 gives a ratio of 1.5 and a width of 30, 33
				// gives 6.6 truncated to 6, and 0 gives 0.
				float fRatio = nValue / 100.f;
				styleInfo.nWidth = (int) (20 * (fRatio));
			}
			break;
			case 41:
			{
				styleInfo.nDashType = nValue;
			}
			break;
			case 43:
			{
				// When the begin arrow is type 0 with a size below 1, the size is first raised to
				// 1; then the new type is stored, and type 0 forces the size back to 0. For
				// example, type 0 with size 0 and nValue 2 ends as type 2 with size 1.
				if( styleInfo.stArrow.nBeginType == 0 && styleInfo.stArrow.nBeginSize < 1 ) 
					styleInfo.stArrow.nBeginSize = 1;
				styleInfo.stArrow.nBeginType = nValue;
				
				if( styleInfo.stArrow.nBeginType == 0 )
					styleInfo.stArrow.nBeginSize = 0;
			}
			break;
			case 44:
			{
				// The end arrow follows the same three steps as the begin arrow.
				if( styleInfo.stArrow.nEndType == 0 && styleInfo.stArrow.nEndSize < 1 ) 
					styleInfo.stArrow.nEndSize = 1;
				styleInfo.stArrow.nEndType = nValue;
				
				if( styleInfo.stArrow.nEndType == 0 ) 
					styleInfo.stArrow.nEndSize = 0;
			}
			break;
		}
		infoList.put(8, styleInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeLineColor(int nCMD, int nValue)
	{
		// Selector 4 returns the line color under key 4; ids other than 42 and 45 write it back
		// unchanged.
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 4);
		EV.SHAPE_LINE_COLOR shapeInfo = (EV.SHAPE_LINE_COLOR) infoList.get(4);
		if( shapeInfo == null ) {
			throw new NullPointerException("LineColor Info is NULL, request Selector = "+ 4);
		}
		
		switch(nCMD) {
			case 42:
			{
				// Zero sets the selector to 0 and clears transparency but keeps the old color; any
				// other value sets selector 1 with that color and keeps the existing transparency.
				if(nValue == 0x0) {
					shapeInfo.nLineColorSelector = 0;
					shapeInfo.nSolidTransparency = 0;
				} else {
					shapeInfo.nLineColorSelector = 1;
					shapeInfo.nSolidColor = nValue;
				}
			}
			break;
			case 45:
			{
				shapeInfo.nSolidTransparency = nValue;
			}
			break;
		}
		infoList.put(4, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeLine(int newCmd, int a_nValue1, int a_nValue2) {
		// Ids 40, 41, 43 and 44 edit the line style, 42 and 45 edit the line color, and other ids
		// do nothing; only a_nValue1 is forwarded.
		switch( newCmd ) {
			case 40:
			case 41:
			case 43:
			case 44:
			{
				SetShapeLineStyle(newCmd, a_nValue1);
			}
			break;
			case 42:
			case 45:
			{
				SetShapeLineColor(newCmd, a_nValue1);
			}
			break;
		}
	}
	
	public void SetObjOpacity(int newCmd, int a_nValue1, int a_nValue2) {
		// Id 33 goes through SetShapeImageOpacity, which ends in the same line-transparency write
		// as id 45; id 47 sets fill and line opacity together.
		switch( newCmd ) {
			case 33: {
				SetShapeImageOpacity(newCmd, a_nValue1);
			}
			break;
			
			case 47: {
				SetShapeShapeOpacity(newCmd, a_nValue1);
			}
			break;
			
			case 45: {
				SetShapeLineColor(newCmd, a_nValue1);
			}
			break;
		}
	}
	
	public void SetShapeEffectShadow(int nPreset)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 16);
		EV.SHAPE_SHADOW shapeInfo = (EV.SHAPE_SHADOW) infoList.get(16);
		if( shapeInfo == null ) {
			throw new NullPointerException("Shadow Info is NULL, request Selector = "+ 16);
		}
		
		// getShadowInfo turns the preset into shadow fields, and the struct it returns replaces
		// the one that was read.
		shapeInfo = EvShapeInterfaceUtil.getShadowInfo(shapeInfo, nPreset);
		infoList.put(16, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeEffectReflection(int nCMD, int nValue)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 32);
		EV.SHAPE_REFLECTION shapeInfo = (EV.SHAPE_REFLECTION) infoList.get(32);
		if( shapeInfo == null ) {
			throw new NullPointerException("Reflection Info is NULL, request Selector = "+ 32);
		}
		
		// nPreset is forced to 1 before the switch, so every id except 101 leaves it at 1,
		// including ids the switch does not list.
		shapeInfo.nPreset = 1;
		switch(nCMD) {
		case 101:
		{
			shapeInfo.nPreset = 0;
			shapeInfo.nBlur = 0;
			shapeInfo.nDistance = 0;
			shapeInfo.nSize = 0;
			shapeInfo.nTransparency = 0;
		}
		break;
		case 102:
		{
			shapeInfo.nTransparency = nValue;
		}
		break;
		case 103:
		{
			shapeInfo.nSize = nValue;
		}
		break;
		case 104:
		{
			// Case 104 sets fixed values for all fields, while 102 and 103 change one field each.
			shapeInfo.nPreset = 1;
			shapeInfo.nTransparency = 0;
			shapeInfo.nSize = 65;
			shapeInfo.nDistance = 4;
			shapeInfo.nBlur = 0;
		}
		break;
		}
		infoList.put(32, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeEffectGlow(int nCMD, int nValue)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 64);
		EV.SHAPE_GLOW shapeInfo = (EV.SHAPE_GLOW) infoList.get(64);
		if( shapeInfo == null ) {
			throw new NullPointerException("Glow Info is NULL, request Selector = "+ 64);
		}
		
		// Unlike reflection, the reset id 105 leaves nPreset at 1 while it zeroes color, size and
		// transparency.
		shapeInfo.nPreset = 1;
		switch(nCMD) {
		case 105:
		{
			shapeInfo.nColor = 0;
			shapeInfo.nSize = 0;
			shapeInfo.nTransparency = 0;
		}
		break;
		case 106:
		{
			shapeInfo.nColor = nValue;
		}
		break;
		case 107:
		{
			shapeInfo.nSize = nValue;
		}
		break;
		case 108:
		{
			shapeInfo.nPreset = 1;
			shapeInfo.nColor = 0xFF0000FF;
			shapeInfo.nSize = 10;
			shapeInfo.nTransparency = 60;
		}
		break;
		}
		infoList.put(64, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeEffect3DFormat(int nCMD, int nValue)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 256);
		EV.SHAPE_3D_FORMAT shapeInfo = (EV.SHAPE_3D_FORMAT) infoList.get(256);
		if( shapeInfo == null ) {
			throw new NullPointerException("3DFormat Info is NULL, request Selector = "+ 256);
		}
		// Ids other than 110 and 112 write the 3D-format entry back unchanged.
		switch(nCMD) {
			case 110:
			{
				shapeInfo.nBevelTopType = nValue;
				// a bevel preset brings its default format, no bevel clears the depth
				if( nValue != 0 )
					shapeInfo = EvShapeInterfaceUtil.getDefault3DFormat(shapeInfo, nValue);
				else
					shapeInfo.nBackDepth = 0;
			}
			break;
			case 112:
			{
				shapeInfo.nBackDepth = nValue;
			}
			break;
		}
		infoList.put(256, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeEffect3DRotation(int nPreset)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 512);
		EV.SHAPE_3D_ROTATION shapeInfo = (EV.SHAPE_3D_ROTATION) infoList.get(512);
		if( shapeInfo == null ) {
			throw new NullPointerException("3DRotation Info is NULL, request Selector = "+ 512);
		}
		
		// Preset 0 zeroes all three rotation angles; any other preset takes its fields from
		// getDefault3DRotation.
		shapeInfo.nPreset = nPreset;
		if( nPreset == 0 ) {
			shapeInfo.nXRotation = 0;
			shapeInfo.nYRotation = 0;
			shapeInfo.nZRotation = 0;
		} else {
			shapeInfo = EvShapeInterfaceUtil.getDefault3DRotation(shapeInfo, nPreset);
		}
		infoList.put(512, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeCropping(int nCMD, int value)
	{
		Hashtable<Integer, Object> infoList = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 8192);
		EV.SHAPE_CROPPING shapeInfo = (EV.SHAPE_CROPPING) infoList.get(8192);
		if( shapeInfo == null ) {
			throw new NullPointerException("ShapeCropping Info is NULL, request Selector = "+ 8192);
		}
		// The crop selector is set to 2 on every call, and value becomes the crop shape; nCMD is
		// not read.
		shapeInfo.nCropSelector = 2;
		shapeInfo.nShape = value;
		infoList.put(8192, shapeInfo);
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface,infoList);
	}
	
	public void SetShapeEffect(int newCmd, int a_nValue1, int a_nValue2) {
		// The result is discarded, so each effect setter below runs the same way whether or not
		// the id repeats.
		IsUndoCondition(newCmd);
		switch(newCmd) {
			case 100:
			{
				SetShapeEffectShadow(a_nValue1);
			}
			break;
			case 101:
			case 102:
			case 103:
			case 104:
			{
				SetShapeEffectReflection(newCmd, a_nValue1);
			}
			break;
			case 105:
			case 106:
			case 107:
			case 108:
			{
				SetShapeEffectGlow(newCmd, a_nValue1);
			}
			break;
			// Ids 112 and 110 both go to SetShapeEffect3DFormat, which tells them apart; id 111
			// passes only the preset value to the rotation setter.
			case 112:
			case 110:
			{
				SetShapeEffect3DFormat(newCmd, a_nValue1);
			}
			break;
			case 111:
			{
				SetShapeEffect3DRotation(a_nValue1);
			}
			break;
			case 113:
			{
				SetShapeCropping(newCmd, a_nValue1);
			}
			break;
			default:
			break;
		}
	}
	// true when the command differs from the previous one
	private boolean IsUndoCondition( int newCmd )
	{
		if( mCmd != newCmd )
		{
			mCmd = newCmd;
			return true;
		}

		// Because the id is stored on both paths, mCmd always equals the latest id, so three calls
		// with 4 return true, false, false.
		mCmd = newCmd;
		return false;
	}
}
