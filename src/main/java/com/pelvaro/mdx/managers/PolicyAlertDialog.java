/*
 * Builds a non-cancelable alert dialog from string resource ids and click listeners and logs its
 * message at info level. One constructor takes a layout resource and shows it as the dialog
 * content. The other two set a plain message, given either as a resource id or as a string. All
 * three share setButtons, which adds only the buttons that have both a text id and a listener.
 */
package com.pelvaro.mdx.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.worx.sdk.CtxLog;

public class PolicyAlertDialog extends AlertDialog
{
   /**
    * Stays null unless the layout constructor found the checkbox view in its inflated layout.
    */
   public CheckBox dontAskAgainCheckBox = null;

   public PolicyAlertDialog(Activity context, int message, int layoutId, int okButton,DialogInterface.OnClickListener okLister, int cancelButton,DialogInterface.OnClickListener cancelListener)
   {
      super(context);
      final View dialogContent = getLayoutInflater().inflate(layoutId,null);
      setView(dialogContent);

      // A layout without this view leaves the field null, so callers must check it before reading
      // its state.
      dontAskAgainCheckBox = (CheckBox) dialogContent.findViewById(RHelper.ctxmam_dontaskagain_checkBox());
      if(dontAskAgainCheckBox != null)
         dontAskAgainCheckBox.setChecked(false);

      //set buttons
      setButtons(context,okButton,okLister,cancelButton,cancelListener);

      // In this constructor the message text only goes to the log; the inflated layout supplies
      // what the dialog shows.
      String msg = context.getString(message);
      CtxLog.Info("MDX-PolicyAlert",msg);
   }

   public PolicyAlertDialog(Activity context, int message, int okButton,DialogInterface.OnClickListener okLister, int cancelButton,DialogInterface.OnClickListener cancelListener)
   {
      super(context);
      final String msg = context.getString(message);
      setMessage(msg);

      //set buttons
      setButtons(context,okButton,okLister,cancelButton,cancelListener);

      CtxLog.Info("MDX-PolicyAlert",msg);
   }

   public PolicyAlertDialog(Activity context, String msg, int okButton,DialogInterface.OnClickListener okLister, int cancelButton,DialogInterface.OnClickListener cancelListener)
   {
      super(context);
      setMessage(msg);

      //set buttons
      setButtons(context,okButton,okLister,cancelButton,cancelListener);

      CtxLog.Info("MDX-PolicyAlert",msg);
   }

   private void setButtons(Activity context, int okButton,DialogInterface.OnClickListener okLister, int cancelButton,DialogInterface.OnClickListener cancelListener)
   {
      // Back presses and outside taps cannot dismiss the dialog, so one of the added buttons is
      // the way out.
      this.setCancelable(false);

      // A button is added only when both its text id is nonzero and its listener is non-null; for
      // example, cancelButton 0 yields a dialog with a positive button alone.
      if(okButton != 0 && okLister != null)
      {
         final String okText = context.getString(okButton);
         this.setButton(DialogInterface.BUTTON_POSITIVE,okText,okLister);
      }

      if(cancelButton != 0 && cancelListener != null)
      {
         final String noText = context.getString(cancelButton);
         this.setButton(DialogInterface.BUTTON_NEGATIVE,noText,cancelListener);
      }
   }
}
