package com.privenex.polarisoffice5.sheet;

/**
 * Constant groups of the sheet screens. The callers use the values of SHEET_FUNCTION_LIST as plain
 * numbers, so the group carries no members.
 */
public interface SheetEnum {

	public interface SHEET_FUNCTION_LIST {}
}
