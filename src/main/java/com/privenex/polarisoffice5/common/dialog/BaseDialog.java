/*
 * Base for simple alert dialogs. Subclasses set the title, message, button ids and listeners in
 * the protected fields. show() copies every field that differs from the getDefaultValue() sentinel
 * into an AlertDialog.Builder, then creates and shows the dialog. On dismissal the listener resets
 * all fields and tells the Finalizable given at construction to drop its reference, so each
 * instance serves one showing. onLocaleChanged reapplies the same ids to the live dialog, and
 * onPause and onResume are empty hooks.
 */
package com.privenex.polarisoffice5.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice5.common.dialog.DialogManager.DialogType;

public abstract class BaseDialog implements DialogManager.Dialogable
{

    protected Context			mContext;
    protected View				mDialogView;
    protected AlertDialog		mDialog;
    protected AlertDialog.Builder mBuilder;
    
    protected Finalizable       mFinalizableInstance;
    
    protected int				mTitleId;
    protected int				mMessageId;
    protected String			mStrMsg;
    protected int				mPositiveId;
    protected int				mNeutralId;
    protected int				mNegativeId;

    protected DialogInterface.OnClickListener	mClickListener;
    protected DialogInterface.OnKeyListener		mKeyListener;
    protected DialogInterface.OnCancelListener	mCancelListener;
    
    /**
     * init runs first because it sets mContext to null, so the context can only be assigned
     * afterwards. From Honeycomb on, the builder takes its theme from
     * CMModelDefine.I.DIALOG_THEME().
     */
    public BaseDialog(Context a_context, DialogType a_type, DialogManager a_Instance)
    {
        init();
        
        mFinalizableInstance = a_Instance;
        mContext = a_context;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
            mBuilder = new AlertDialog.Builder(mContext, CMModelDefine.I.DIALOG_THEME());
        else
            mBuilder = new AlertDialog.Builder(mContext);
    }
    
    /**
     * Resets ids to the getDefaultValue() sentinel and references to null, so inflateDialog skips
     * anything a subclass did not set; it runs again on dismissal.
     */
    public void init()
    {
        mContext		= null;
        mTitleId		= getDefaultValue();
        mMessageId	    = getDefaultValue();
        mStrMsg         = null;
        mPositiveId		= getDefaultValue();
        mNeutralId		= getDefaultValue();
        mNegativeId		= getDefaultValue();
        mClickListener	= null;
        mKeyListener	= null;
        mCancelListener	= null;
    }
    
    
    // UI객체 Inflate.
    protected void inflateDialog(Object ...a_args)
    {
        if(mTitleId != getDefaultValue())
            mBuilder.setTitle(mTitleId);
        // When both a message id and mStrMsg are set, the string is applied second and wins.
        if(mMessageId != getDefaultValue())
            mBuilder.setMessage(citrix.android.content.Context.getString(mContext, mMessageId));
        if(mStrMsg != null)
            mBuilder.setMessage(mStrMsg);
        // All three buttons share mClickListener, which tells them apart by the button constant it
        // receives.
        if(mPositiveId != getDefaultValue())
            mBuilder.setPositiveButton(mPositiveId, mClickListener);
        if(mNeutralId != getDefaultValue())
            mBuilder.setNeutralButton(mNeutralId, mClickListener);
        if(mNegativeId != getDefaultValue())
            mBuilder.setNegativeButton(mNegativeId, mClickListener);
        if(mKeyListener != null)
            mBuilder.setOnKeyListener(mKeyListener);
        if(mCancelListener != null)
            mBuilder.setOnCancelListener(mCancelListener);
    }
    
    @Override
    public void show(Object ...a_args)
    {
        // UI 객체 Inflate
        inflateDialog(a_args);
        
        // Dialog 인스턴스 생성
        mDialog = mBuilder.create();
        
        mDialog.setOnDismissListener(mDialogDismissListener);
        // Touching outside the window does not close it, so the dialog closes through its buttons,
        // dismiss(), cancel() or the back key.
        mDialog.setCanceledOnTouchOutside(false);
       
        // Dialog Show
        mDialog.show();
    }
    
    /**
     * Fires on every dismissal, whether from a button, cancel or dismiss(). Clearing the fields
     * and finalizing here is what frees the manager for its next dialog.
     */
    DialogInterface.OnDismissListener mDialogDismissListener = new DialogInterface.OnDismissListener()
    {
        @Override
        public void onDismiss(DialogInterface dialog)
        {
            init();
            mFinalizableInstance.FinalizeDialogInstance();
        }
    };
    
    @Override
    public void dismiss()
    {
        if(mDialog != null)
            mDialog.dismiss();
    }
    
    @Override
    public void cancel()
    {
        if(mDialog != null)
            mDialog.cancel();
    }
    
    @Override
    public boolean isShowing()
    {
        // The AlertDialog object is kept after dismissal, so the live showing state is asked for
        // rather than relying on the null check alone.
        return mDialog != null ? mDialog.isShowing() : false; 
    }
    
    @Override
    public void onResume()
    {
    }
    
    @Override
    public void onPause()
    {
    }
    
    @Override
    public void onLocaleChanged()
    {
        // Expects show() to have created mDialog. Only ids that were set are reapplied, and
        // therefore only the buttons that exist are touched.
        if(mTitleId != getDefaultValue())
            mDialog.setTitle(mTitleId);
        if(mMessageId != getDefaultValue())
            mDialog.setMessage(citrix.android.content.Context.getString(mContext, mMessageId));
        if(mStrMsg != null)
            mDialog.setMessage(mStrMsg);
        if(mPositiveId != getDefaultValue())
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(mPositiveId);
        if(mNegativeId != getDefaultValue())
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(mNegativeId);
        if(mNeutralId != getDefaultValue())
            mDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setText(mNeutralId);
    }
    
    protected int getDefaultValue()
    {
        // -1 marks an unset resource id; subclasses may override it.
        return -1;
    }
}
