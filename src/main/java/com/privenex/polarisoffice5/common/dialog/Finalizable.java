package com.privenex.polarisoffice5.common.dialog;

// Stands outside BaseDialog: DialogManager implements it while BaseDialog implements DialogManager.Dialogable.
public interface Finalizable
{
    public void FinalizeDialogInstance();
}
