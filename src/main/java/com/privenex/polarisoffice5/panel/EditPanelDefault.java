/*
 * Plain edit panel that only inflates the panel_edit_font layout through the base class, adding no
 * behaviour of its own.
 */
package com.privenex.polarisoffice5.panel;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

public class EditPanelDefault extends EditPanelContentBase implements
    LocaleChangeListener
{
    public EditPanelDefault( EvBaseViewerActivity ebva )
    {
        super( ebva, R.layout.panel_edit_font );
    }
}
