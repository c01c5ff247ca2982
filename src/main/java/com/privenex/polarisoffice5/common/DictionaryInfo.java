package com.privenex.polarisoffice5.common;

/**
 * One dictionary known to DictionarySearchControl: its name, its type (0 when none is set), what
 * language pairing it serves ("1" to "4", as DictionarySettingActivity numbers them) and its
 * position in the dictionary list.
 */
public class DictionaryInfo {
	public String dicName;
	public int dicType;
	public String dicWhat;
	public int index;
}
