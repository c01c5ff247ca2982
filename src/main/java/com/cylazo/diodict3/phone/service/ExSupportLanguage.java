/*
 * Defines a fixed set of 26 language constants, each pairing an integer code with a display name,
 * and maps a code back to its constant. The constants are built once at class load.
 * getSupportLanguage compares the given code against each constant in turn and returns the match.
 * toString and getCode expose the stored pair.
 */
package com.cylazo.diodict3.phone.service;

public class ExSupportLanguage {
	
	/**
	 * Free-text label, read only by toString.
	 */
	private String languageDescription;
	/**
	 * The value getSupportLanguage compares against; it has no setter, so it is fixed once
	 * constructed.
	 */
	private int languageCode;
	
	/**
	 * Codes run 0 through 25 in the order listed, without gaps or repeats, so at most one constant
	 * can match any code in getSupportLanguage.
	 */
	public final static ExSupportLanguage 	Arabic = 					new ExSupportLanguage(0, 			"Arabic");
	public final static ExSupportLanguage	Chinese_Simplified =		new ExSupportLanguage(1, 			"Chinese (Simplified)");
	public final static ExSupportLanguage	Croatian = 					new ExSupportLanguage(2, 			"Croatian");
	public final static ExSupportLanguage	Czech = 					new ExSupportLanguage(3, 			"Czech");
	public final static ExSupportLanguage	Danish = 					new ExSupportLanguage(4, 			"Danish");
	public final static ExSupportLanguage	Dutch = 					new ExSupportLanguage(5,	 			"Dutch");
	public final static ExSupportLanguage	English_UK = 				new ExSupportLanguage(6, 			"English (UK)");
	public final static ExSupportLanguage	English_US = 				new ExSupportLanguage(7, 		"English (US)");
	public final static ExSupportLanguage	Finnish = 					new ExSupportLanguage(8, 			"Finnish");
	public final static ExSupportLanguage	French = 					new ExSupportLanguage(9, 			"French");
	public final static ExSupportLanguage	German =					new ExSupportLanguage(10, 			"German");
	public final static ExSupportLanguage	Greek = 					new ExSupportLanguage(11,	 			"Greek");
	public final static ExSupportLanguage	Italian = 					new ExSupportLanguage(12,	 			"Italian");
	public final static ExSupportLanguage	Japanese = 					new ExSupportLanguage(13,	 			"Japanese");
	public final static ExSupportLanguage	Korean = 					new ExSupportLanguage(14, 			"Korean");
	public final static ExSupportLanguage	Norwegian = 				new ExSupportLanguage(15, 			"Norwegian");
	public final static ExSupportLanguage	Polish = 					new ExSupportLanguage(16, 			"Polish");
	public final static ExSupportLanguage	Portuguese_Brazil =			new ExSupportLanguage(17, 			"Portuguese (Brazil)");
	public final static ExSupportLanguage	Portuguese_Portugal = 		new ExSupportLanguage(18, 		"Portuguese (Portugal)");
	public final static ExSupportLanguage	Russian = 					new ExSupportLanguage(19, 			"Russian");
	public final static ExSupportLanguage	Spanish = 					new ExSupportLanguage(20, 			"Spanish");
	public final static ExSupportLanguage	Spanish_Latin_America =		new ExSupportLanguage(21, 		"Spanish (Latin America)");
	public final static ExSupportLanguage	Swedish = 					new ExSupportLanguage(22, 			"Swedish");
	public final static ExSupportLanguage	Thai = 						new ExSupportLanguage(23,	 			"Thai");
	public final static ExSupportLanguage	Turkish = 					new ExSupportLanguage(24, 			"Turkish");
	public final static ExSupportLanguage	Vietnamese = 				new ExSupportLanguage(25,	 			"Vietnamese");
	
	/**
	 * Public, so callers can build instances with any code and description. getSupportLanguage
	 * still returns only the predefined constants, never such an instance.
	 */
	public ExSupportLanguage(int languageCode, String languageDesc) {
		this.languageCode = languageCode;
		this.languageDescription = languageDesc;
	}
	
	/**
	 * For example, English_US formats as "Language : 7 (English (US))".
	 */
	public String toString() {
		return String.format("Language : %d (%s)", languageCode, languageDescription);
	}	
	
	public int getCode() {
		return languageCode;
	}
	
	
	/**
	 * Walks the constants from Arabic to Vietnamese and returns the first whose code equals the
	 * argument; 13 yields Japanese. A code outside 0–25, such as -1 or 26, matches none, so the
	 * result is null and callers must check it.
	 */
	public static ExSupportLanguage getSupportLanguage(int languageCode) {
		// Stays null unless one of the branches below assigns it.
		ExSupportLanguage language = null;
		if(Arabic.getCode() == languageCode) {
			language = Arabic;
		} else if(Chinese_Simplified.getCode() == languageCode) {
			language = Chinese_Simplified;			
		} else if(Croatian.getCode() == languageCode) {
			language = Croatian;
		} else if(Czech.getCode() == languageCode) {
			language = Czech;
		} else if(Danish.getCode() == languageCode) {
			language = Danish;
		} else if(Dutch.getCode() == languageCode) {
			language = Dutch;
		} else if(English_UK.getCode() == languageCode) {
			language = English_UK;
		} else if(English_US.getCode() == languageCode) {
			language = English_US;							
		} else if(Finnish.getCode() == languageCode) {
			language = Finnish;
		} else if(French.getCode() == languageCode) {
			language = French;
		} else if(German.getCode() == languageCode) {
			language = German;
		} else if(Greek.getCode() == languageCode) {
			language = Greek;							
		} else if(Italian.getCode() == languageCode) {
			language = Italian;
		} else if(Japanese.getCode() == languageCode) {
			language = Japanese;
		} else if(Korean.getCode() == languageCode) {
			language = Korean;
		} else if(Norwegian.getCode() == languageCode) {
			language = Norwegian;							
		} else if(Polish.getCode() == languageCode) {
			language = Polish;
		} else if(Portuguese_Brazil.getCode() == languageCode) {
			language = Portuguese_Brazil;
		} else if(Portuguese_Portugal.getCode() == languageCode) {
			language = Portuguese_Portugal;
		} else if(Russian.getCode() == languageCode) {
			language = Russian;							
		} else if(Spanish.getCode() == languageCode) {
			language = Spanish;
		} else if(Spanish_Latin_America.getCode() == languageCode) {
			language = Spanish_Latin_America;
		} else if(Swedish.getCode() == languageCode) {
			language = Swedish;
		} else if(Thai.getCode() == languageCode) {
			language = Thai;							
		} else if(Turkish.getCode() == languageCode) {
			language = Turkish;
		} else if(Vietnamese.getCode() == languageCode) {
			language = Vietnamese;
		} 

		return language;
	}
	
}
