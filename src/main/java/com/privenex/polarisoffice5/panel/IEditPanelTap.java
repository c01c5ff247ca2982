package com.privenex.polarisoffice5.panel;

/**
 * A tab of a property panel: builds its views, reads the object's properties into them, applies
 * changes and refreshes itself.
 */
public interface IEditPanelTap {

	public void initUI();

	public void cmdUI();

	public void setData();

	public void updateUI(int updateType);
}
