package com.privenex.polarisoffice4.api.interfaces;

/**
 * Told by the document screens when the office comes back to the foreground or leaves it.
 */
public interface IOfficeResume {

	public void onOfficeResume();

	public void onOfficePause();
}
