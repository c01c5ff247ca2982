/*
 * Builds and drives a custom title bar that is inflated into a host activity's layout: a title, a
 * text button, up to two image buttons and, on print screens, extra icons for print, refresh and
 * delete printer. The constructor picks one of two layouts from the click-event code.
 * resourcesInit then looks up the child views by id and attaches the shared listeners, and
 * setActionTitleBar or changeType decide which buttons are visible. Every click goes through one
 * listener that switches on mClickEvent and casts the host activity to the matching screen class,
 * so the event code and the activity type must agree. The bar starts hidden until show() is
 * called.
 */
package com.privenex.office.actionbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.CommonInputFieldActivity;
import com.privenex.polarisoffice5.common.CommonNumberInputActivity;
import com.privenex.polarisoffice5.common.ExportToPdf;
import com.privenex.polarisoffice5.common.InsertHyperlinkActivity;
import com.privenex.polarisoffice5.common.InsertTableActivity;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.PasswordActivity;
import com.privenex.polarisoffice5.common.ResizeImageActivity;
import com.privenex.polarisoffice5.common.RotateObjActivity;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.common.SplitCellActivity;
import com.privenex.polarisoffice5.ppt.SlideAnimationAddActivity;
import com.privenex.polarisoffice5.ppt.SlideAnimationEffectActivity;
import com.privenex.polarisoffice5.ppt.SlideAnimationListActivity;
import com.privenex.polarisoffice5.ppt.SlideTransitionActivity;
import com.privenex.polarisoffice5.print.PrintActivity;
import com.privenex.polarisoffice5.sheet.SheetAutoFilter;
import com.privenex.polarisoffice5.sheet.SheetCFActivity;
import com.privenex.polarisoffice5.sheet.SheetNumberList;
import com.privenex.polarisoffice5.sheet.SheetNumberListCurrency;
import com.privenex.polarisoffice5.sheet.SheetNumberListDate;
import com.privenex.polarisoffice5.sheet.SheetSort;
import com.privenex.polarisoffice5.viewer.PDFAnnotListActivity;
import com.privenex.polarisoffice5.word.PageLayoutActivity;
import com.privenex.polarisprint.print.PrintPreviewActivity;
import com.privenex.polarisprint.print.printer.PrinterListActivity;
import com.privenex.polarisprint.print.setting.PrintSettingAdvancedActivity;

/**
 * Implements LocaleChangeListener so onLocaleChanged can reload the title and button text from the
 * resource ids stored in mTitlResId and mButtonTextResId.
 */
public class ActionTitleBar implements LocaleChangeListener, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_ACTIONBAR_TYPE, E.EV_DOCEXTENSION_TYPE
{
	
	private final String LOG_CAT = "ActionTitleBar";
	
	/**
	 * Holds whatever inflate returned; when the container passed as root is non-null, the
	 * framework attaches the layout to it and returns that container, so show and hide toggle the
	 * whole container.
	 */
	private View mActionbarView = null;
	
	private TextView mActionBarTitle = null;
	
	private Button mActionBarButton = null;
	
	private ImageButton mActionBarImageButton = null;
	/**
	 * A non-zero value makes a long press on the image button show the save tooltip instead of the
	 * done tooltip; it is set only by setButtonImage_ex.
	 */
	private int mActionBarImageButtonStringId = 0;
	private ImageButton mActionBarImageButton2 = null;
	
	private TextView mRulerbarTopBubble = null;
	
	private ImageView mActionBarImage = null;
	private ImageButton mActionBarBackup = null;
	private ImageButton mActionBarIconButton = null;
	private ImageButton mActionBarIconButtonReflash = null;
	private ImageButton mActionBarIconButtonPrint = null;
	private ImageButton mActionBarIconButtonDeletePrinter = null;
	
	private Activity mActivity = null;
	private int mActionBarType = 0;
	/**
	 * Decides what mActionBarButtonListener does on any click, whichever wired button was pressed;
	 * setEvent changes it later.
	 */
	private int mClickEvent = 0;
	private int mClickEvent2 = 0;
	
	private LinearLayout mMainLayout = null;
	
	/**
	 * Resource ids are kept so onLocaleChanged can re-read the text in the new locale; 0 means no
	 * id was set and the text is left alone.
	 */
	private int mTitlResId = 0;
	private int mButtonTextResId = 0;
	private int mBackupImageResId = 0;
	
	/**
	 * True only when actionbar_done_print was inflated. The print-only view fields stay null
	 * otherwise, which is why every use of them checks this flag first.
	 */
	private boolean isPrintMenu = false;
	
	//Constructor
	public ActionTitleBar(Activity act, int insertLayout)
	{
		mActivity = act;
		LinearLayout layout = (LinearLayout)mActivity.findViewById(insertLayout);
		// With no type or event given, mActionBarType and mClickEvent stay 0, so setActionTitleBar
		// is not run and clicks hit the default branch until setEvent is called.
		mActionbarView = mActivity.getLayoutInflater().inflate(R.layout.actionbar_done, layout);
		resourcesInit();
	}
	
	//Constructor
	public ActionTitleBar(Activity act, int insertLayout, int ActionBarType, int ClickEvent)
	{	
		mActivity = act;
		LinearLayout layout = (LinearLayout)mActivity.findViewById(insertLayout);
		 // The layout has to be chosen before resourcesInit runs, because resourcesInit reads
		 // isPrintMenu to decide whether to look up the print-only views.
		 if (ClickEvent == 81 
				 || ClickEvent == 293
				 || ClickEvent == 292)
		 { // print screens use actionbar_done_print
			mActionbarView = mActivity.getLayoutInflater().inflate(R.layout.actionbar_done_print, layout);
			isPrintMenu = true;
		 }
		 else // other features use the common actionbar_done layout
		 {
			mActionbarView = mActivity.getLayoutInflater().inflate(R.layout.actionbar_done, layout);
			isPrintMenu = false;
		 }
		 
		mActionBarType = ActionBarType;
		// Only records the done label id so a locale change can restore it; the button's text
		// itself is not set here.
		if(1 == mActionBarType)
		{
			mButtonTextResId = R.string.dm_done;
		}
		mClickEvent = ClickEvent;		
		resourcesInit();
		// Must follow resourcesInit, since it changes the visibility of views that resourcesInit
		// looks up.
		setActionTitleBar();
	}
	
	private void resourcesInit()
	{
		// All lookups go through the activity rather than the inflated view, so each id must be
		// unique in the activity's window, or the first match is taken.
		mMainLayout = (LinearLayout)mActivity.findViewById(R.id.common_actionbar_layout);
		
		// The bar is hidden from the start; callers reveal it with show().
		mActionbarView.setVisibility(View.GONE);
		
		mActionBarTitle = (TextView)mActivity.findViewById(R.id.common_actionbar_title);
		mActionBarButton = (Button)mActivity.findViewById(R.id.common_actionbar_text_button);
		mActionBarButton.setOnClickListener(mActionBarButtonListener);
		mActionBarButton.setOnKeyListener(mKeyListener);	
		mActionBarButton.setOnLongClickListener(mActionBarLongClickListener);
        
		mActionBarImageButton = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button);
		mActionBarImageButton.setOnClickListener(mActionBarButtonListener);	
		mActionBarImageButton.setOnLongClickListener(mActionBarLongClickListener);

		// The default spoken label is "done"; setButtonImage and setButtonImage_ex switch it to
		// "save" for the two save drawables.
		mActionBarImageButton.setContentDescription(citrix.android.app.Activity.getString(mActivity, R.string.dm_done));
		
        mActionBarImageButton2 = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button2);
		
        // print menu
        if (isPrintMenu)
        {
	        // Uses the same id as mActionBarImageButton, so both fields hold the same view in the
	        // print layout, and setBackupButtonListener also replaces the image button's click
	        // listener.
	        mActionBarBackup = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button);
	        mActionBarBackup.setOnClickListener(mActionBarButtonListener);
	        
	        mActionBarImage = (ImageView)mActivity.findViewById(R.id.common_actionbar_image);
	        mActionBarIconButton = (ImageButton)mActivity.findViewById(R.id.title_menu_option);
	        
	        mActionBarIconButtonReflash = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button_reflash);
	        mActionBarIconButtonPrint = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button_print);
	        mActionBarIconButtonDeletePrinter = (ImageButton)mActivity.findViewById(R.id.common_actionbar_image_button_delete_printer);
	        
	        mActionBarIconButtonReflash.setOnClickListener(mActionBarButtonListener);
	        mActionBarIconButtonPrint.setOnClickListener(mActionBarButtonListener);
	        mActionBarIconButtonDeletePrinter.setOnClickListener(mActionBarButtonListener);
        }
	}
	
	/**
	 * Does nothing outside the print layout. Refresh and print are always shown or hidden
	 * together.
	 */
	public void setPrinterVisibility(int nVisibility)
	{
		if (isPrintMenu == true)
		{
			mActionBarIconButtonPrint.setVisibility(nVisibility);
			mActionBarIconButtonReflash.setVisibility(nVisibility);
		}
	}
	
	public void setDeletePrinterVisibility(int nVisibility)
	{
		if (isPrintMenu == true)
			mActionBarIconButtonDeletePrinter.setVisibility(nVisibility);
	}
	
	/**
	 * Call only when the screen is torn down. Nulling these fields drops just this object's
	 * references; the views keep the listeners attached in resourcesInit, and those listeners read
	 * mActivity.
	 */
	public void finalizeActionTitleBar()
	{
		if(mActivity != null)
		{
			mActivity = null;
		}
		
		if(mMainLayout != null)
		{
			Utils.unbindDrawables(mMainLayout);
		}
		
		if(mActionBarButtonListener != null)
		{
			mActionBarButtonListener = null;
		}
		
		if(mActionBarLongClickListener != null)
		{
			mActionBarLongClickListener = null;
		}
		
		if(mKeyListener != null)
		{
			mKeyListener = null;
		}
	}
	
	/**
	 * Disabling also flattens the text shadow to radius 0. Enabling restores radius 1 with the
	 * vertical offset taken from cm_shadow_dy_actionbar.
	 */
	public void setButtonEnabled(boolean change)
	{
		if(change == false)
		{
			mActionBarButton.setEnabled(false);
	        mActionBarButton.setShadowLayer(0, 0, 0, citrix.android.app.Activity.getResources(mActivity).getColor(R.color.actionbar_shadow));				
			mActionBarImageButton.setEnabled(false);
			
			if (isPrintMenu)
			{
				// In the print layout mActionBarBackup is the same view as mActionBarImageButton,
				// so this repeats the call above; the options icon is the only extra view changed.
				mActionBarBackup.setEnabled(false);	
				mActionBarIconButton.setEnabled(false);
			}
		}
		else
		{
			mActionBarButton.setEnabled(true);	
			mActionBarButton.setShadowLayer(1, 0, citrix.android.app.Activity.getResources(mActivity).getInteger(R.integer.cm_shadow_dy_actionbar) , citrix.android.app.Activity.getResources(mActivity).getColor(R.color.actionbar_shadow));
			mActionBarImageButton.setEnabled(true);
			
			if (isPrintMenu)
			{
				mActionBarBackup.setEnabled(true);	
				mActionBarIconButton.setEnabled(true);
			}
		}
	}
	
	public void setButton2Enabled(boolean change)
	{
		if(change == false)
		{
			mActionBarImageButton2.setEnabled(false);
		}
		else
		{
			mActionBarImageButton2.setEnabled(true);
		}
	}
	
	/**
	 * Enabled state and visibility are tied: false both disables the options icon and removes it
	 * from layout with GONE. Outside the print layout the call does nothing.
	 */
	public void setActionBarIconButton(boolean change)
	{	
		if (isPrintMenu) 
		{
			mActionBarIconButton.setEnabled(change);
			
			if(change == false)
			{
				mActionBarIconButton.setVisibility(View.GONE);
			}
			else
			{
				mActionBarIconButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setEvent(int event)
	{
		mClickEvent = event;
	}
	
	
	/**
	 * Unlike setActionTitleBar, this only swaps buttons and never touches the root's visibility.
	 * Type 0 hides both buttons, 1 shows the text button, 2 shows the image button, and any other
	 * value is ignored.
	 */
	public void changeType(int ActionBarType)
	{
		switch(ActionBarType)
		{
			case 0:
				mActionBarImageButton.setVisibility(View.GONE);
				mActionBarButton.setVisibility(View.GONE);
				
				if (isPrintMenu) 
				{
					mActionBarBackup.setVisibility(View.GONE);	
					mActionBarIconButton.setVisibility(View.GONE);
					mActionBarImage.setVisibility(View.GONE);
				}
			break;
			case 1:
				mActionBarButton.setVisibility(View.VISIBLE);	
				mActionBarImageButton.setVisibility(View.GONE);
				
				if (isPrintMenu) 
				{
					mActionBarBackup.setVisibility(View.GONE);	
					mActionBarIconButton.setVisibility(View.GONE);
					mActionBarImage.setVisibility(View.GONE);
				}				
			break;
			case 2:
				mActionBarButton.setVisibility(View.GONE);		
				mActionBarImageButton.setVisibility(View.VISIBLE);
				
				if (isPrintMenu) 
				{
					// Shows the same view that mActionBarImageButton just made visible, since both
					// fields share one id in the print layout.
					mActionBarBackup.setVisibility(View.VISIBLE);	
					mActionBarIconButton.setVisibility(View.GONE);
					mActionBarImage.setVisibility(View.GONE);
				}
			break;
			default:
			break;
		}
	}
	
	/**
	 * Attached to the text and image buttons; it returns true to consume the long press only for
	 * those two ids. setButtonImage(int) detaches it from the image button and setButtonImage_ex
	 * attaches it again.
	 */
	OnLongClickListener mActionBarLongClickListener = new OnLongClickListener()
	{		
		public boolean onLongClick(View v)
		{
			CMLog.v(LOG_CAT, "onLongClick : " + v.getId());
			
			switch(v.getId())
			{
				case R.id.common_actionbar_text_button :
				{
					Utils.showActionBarToolTip(mActivity, mActionbarView, mActionBarButton, R.string.cm_btn_done);
					break;
				}
				
				case R.id.common_actionbar_image_button :
				{
					// The stored string id is only tested for non-zero; the tooltip text is always
					// one of the two fixed strings.
					if(mActionBarImageButtonStringId != 0)
						Utils.showActionBarToolTip(mActivity, mActionbarView, mActionBarImageButton, R.string.cm_btn_save);
					else
						Utils.showActionBarToolTip(mActivity, mActionbarView, mActionBarImageButton, R.string.cm_btn_done);
					break;
				}
				
				default:
				{
					return false;
				}
			}
			
			return true;
		}
	};
    
    /**
     * Switches on mClickEvent rather than on the clicked view, so every view wired to this
     * listener triggers the same action. Only the print screens (81, 104, 293) receive v so they
     * can tell which icon was pressed.
     */
    OnClickListener mActionBarButtonListener = new OnClickListener() {
		public void onClick(View v) {
			// Each case casts mActivity to a specific screen class, so a code paired with a
			// different host activity throws ClassCastException. Codes that have no case are
			// ignored.
			switch( mClickEvent ){
				case 1		: ((SaveAsActivity) mActivity).actionTitleBarButtonClick();               		break;
				case 2		: ((ExportToPdf) mActivity).actionTitleBarButtonClick();                 		break;
				// Viewer-based screens forward a second event code to
				// EvBaseViewerActivity.OnActionBarEvent instead of calling a screen method.
				case 7		: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(65);	 				break;
				case 9		: ((PageLayoutActivity) mActivity).actionTitleBarButtonClick();  		    break;
				case 16		:
					// When the model flag is off, the click is dropped silently.
					if(CMModelDefine.B.USE_HYPERLINK()){
						((InsertHyperlinkActivity)mActivity).actionTitleBarButtonClick();
					}
					break;
				case 18		: ((InsertTableActivity) mActivity).actionTitleBarButtonClick();           		break;
				case 37		: ((SheetSort) mActivity).actionTitleBarButtonClick();      			    break;
				case 38		: ((SheetAutoFilter) mActivity).actionTitleBarButtonClick(); 		break;
				case 49		: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(84); 					break;
				case 50		: ((CommonInputFieldActivity)mActivity).actionTitleBarButtonClick();	 		break;
				case 51		: ((ColorPickerActivity) mActivity).actionTitleBarButtonClick();        		break;
				case 54		: ((SheetNumberList) mActivity).actionTitleBarButtonClick();       			break;
				case 55		: ((SheetNumberListCurrency) mActivity).actionTitleBarButtonClick();        break;
				case 57		: ((SplitCellActivity) mActivity).actionTitleBarButtonClick(); 					break;
				case 64		: ((ResizeImageActivity) mActivity).actionTitleBarButtonClick();    	  		break;
				case 66		: ((CommonNumberInputActivity) mActivity).actionTitleBarButtonClick(); 			break;
				case 67		: ((RotateObjActivity) mActivity).actionTitleBarButtonClick();			break;
				case 68		: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(69);   				break;
				case 70		: ((PasswordActivity) mActivity).actionTitleBarButtonClick();  		        break;
				case 71		: ((CommonNumberInputActivity) mActivity).actionTitleBarButtonClick(); 			break;
				case 72		: ((SheetNumberListDate) mActivity).actionTitleBarButtonClick(); 			break;
				case 73		: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(80); 					break;
				case 81		: ((PrintPreviewActivity)mActivity).actionTitleBarButtonClick(v);	break;
				// After forwarding, the second image button is hidden, so each press hides it
				// until setVisibilitySecondImageButton shows it again.
				case 82		: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(83); mActionBarImageButton2.setVisibility(View.GONE); break;
				case 86		: ((PDFAnnotListActivity)mActivity).actionTitleBarButtonClick();			break;
				case 100	: ((SheetCFActivity) mActivity).actionTitleBarButtonClick();   				break;
				case 104	: ((PrintActivity)mActivity).actionTitleBarButtonClick(mClickEvent , v);		break;
				case 105	: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(112); break;
				case 113	: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(113); break;
				case 121	: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(121); break;
				case 148	: ((SlideTransitionActivity)mActivity).actionTitleBarButtonClick();     	break;				
				case 149	: ((SlideTransitionActivity)mActivity).actionTitleBarConfirmButtonClick();     	break;
				case 152	: ((SlideAnimationListActivity)mActivity).actionTitleBarButtonClick();  		break;
				case 256	: ((SlideAnimationAddActivity)mActivity).actionTitleBarButtonClick();    break;
				case 257	: ((SlideAnimationEffectActivity)mActivity).actionTitleBarButtonClick();  break;
				case 260	: ((EvBaseViewerActivity)mActivity).OnActionBarEvent(261); mActionBarImageButton2.setVisibility(View.GONE); break;
				case 292	: ((PrintSettingAdvancedActivity)mActivity).actionTitleBarButtonClick();	break;
				case 293	: ((PrinterListActivity)mActivity).actionTitleBarButtonClick(v);			break;

				default:
					break;
			}		
		}		
	};
	
	
	/**
	 * Attached only to the text button. Returning true consumes the key; key-up events always
	 * return false and pass through.
	 */
	OnKeyListener mKeyListener = new OnKeyListener() {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean bResult = false;
		    System.out.println("[[[[[ onKey " + keyCode);

			if (event.getAction() == KeyEvent.ACTION_DOWN)
		    {
		        switch (keyCode) {		        	
			        // Returning false here lets the framework carry out its normal focus movement
			        // and Enter click.
			        case KeyEvent.KEYCODE_DPAD_RIGHT:
			        case KeyEvent.KEYCODE_DPAD_LEFT:
			        case KeyEvent.KEYCODE_ENTER:
			        	break;
			        // DPAD down is consumed, so focus cannot move down out of the button.
			        case KeyEvent.KEYCODE_DPAD_DOWN:		            
			        	bResult = true;
						break;
		            // Back clears focus but returns false, so the activity still gets the key.
		            case KeyEvent.KEYCODE_BACK:
		            	mActionBarButton.clearFocus();
		                break;
		            case KeyEvent.KEYCODE_F2 :
		                // On API 14 and newer, F2 moves focus to the document view and then falls
		                // through. The SOFT_RIGHT check below fails there, the ESCAPE step clears
		                // focus again, and the default branch consumes the key.
		                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
		                {
		                	 System.out.println("[[[[[ f2");
		                	mActionBarButton.clearFocus();
		                	if(mActivity instanceof EvBaseViewerActivity)
		                	{
		                		 System.out.println("[[[[[ f3");
		                		((EvBaseViewerActivity) mActivity).setFocus();
		                	}
		                }
		                // fall through
		            case KeyEvent.KEYCODE_SOFT_RIGHT :
		            	// Below API 14, SOFT_RIGHT and a falling-through F2 move focus to the
		            	// document view here instead.
		            	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
		            	{
		            		mActionBarButton.clearFocus();
		            		if(mActivity instanceof EvBaseViewerActivity)
		            		{
		            			((EvBaseViewerActivity) mActivity).setFocus();
		            		}
		            	}
		            	// fall through
		            case KeyEvent.KEYCODE_ESCAPE :
		            	mActionBarButton.clearFocus();
		            	// fall through
		            default:
			            // Every other key-down is consumed, including ESCAPE and the keys that
			            // fell through from above.
			            bResult = true;
		                break;
		        } 
		    }
				 
			return bResult;
		}
	};	
	
	/**
	 * Types 1 and 2 pick the text or image button. Types 3 to 6 also hide the root, which stays
	 * hidden until show(). The print-only views change only in the print layout, and type 0 or any
	 * unknown type leaves everything as resourcesInit set it.
	 */
	public void setActionTitleBar() 
	{
		switch(mActionBarType)
		{
			case 1:
				mActionBarButton.setVisibility(View.VISIBLE);
				mActionBarImageButton.setVisibility(View.GONE);			
				break;
			case 2:
				mActionBarImageButton.setVisibility(View.VISIBLE);
				mActionBarButton.setVisibility(View.GONE);
				break;
			case 3:
				mActionbarView.setVisibility(View.GONE);
				if (isPrintMenu) 
				{
					mActionBarBackup.setVisibility(View.VISIBLE);	
					// The text button is made visible even though the root was just hidden, so it
					// appears once show() is called.
					mActionBarButton.setVisibility(View.VISIBLE);
					mActionBarIconButton.setVisibility(View.VISIBLE);
					mActionBarImage.setVisibility(View.GONE);					
				}			
				break;
			case 4:
			case 6:
				mActionbarView.setVisibility(View.GONE);
				// Types 4 and 6 hide the text button in both layouts. Type 5 hides it only in the
				// print layout.
				mActionBarButton.setVisibility(View.GONE);				

				if (isPrintMenu)  
				{
					mActionBarBackup.setVisibility(View.VISIBLE);	
					mActionBarIconButton.setVisibility(View.GONE);
					mActionBarImage.setVisibility(View.GONE);					
				}						
				break;
			case 5:
				mActionbarView.setVisibility(View.GONE);

				if (isPrintMenu)  
				{
					mActionBarBackup.setVisibility(View.VISIBLE);	
					mActionBarButton.setVisibility(View.GONE);
					mActionBarIconButton.setVisibility(View.GONE);
					mActionBarImage.setVisibility(View.GONE);					
				}	
				break;
			default:
			break;
		}
	}
	
	public void show()
	{
		mActionbarView.setVisibility(View.VISIBLE);
	}
	
	public boolean isShow()
	{
		return mActionbarView.getVisibility() == View.VISIBLE;
	}
	
	public void hide()
	{
		mActionbarView.setVisibility(View.GONE);
	}
	
	public void setVisibilitySecondImageButton(boolean bSecondImageButton, int clickEvent) 
	{
		// The code is only stored in mClickEvent2; clicks still go by mClickEvent.
		mClickEvent2 = clickEvent;
		
		if(bSecondImageButton)
		{
			mActionBarImageButton2.setVisibility(View.VISIBLE);
		}
		else
		{
			mActionBarImageButton2.setVisibility(View.GONE);
		}
	}
	
	public void setTitle(int title)
	{
		// Only this overload records the id. setTitle(String) leaves mTitlResId unchanged, so
		// after a resource title has been set, a later locale change puts that older title back.
		mTitlResId = title;
		mActionBarTitle.setText(mTitlResId);
	}
	public void setTitle(String strTitle){
		mActionBarTitle.setText(strTitle);
	}
	
	public void setBackupImage(int nResId) 
	{		
		mBackupImageResId = nResId;
		// Valid only in the print layout, where mActionBarBackup is set; there it also replaces
		// the image of mActionBarImageButton.
		mActionBarBackup.setImageResource(mBackupImageResId);
	}
	
	public void setBackupButtonListener(OnClickListener backupButtonListener) 
	{
		mActionBarBackup.setOnClickListener(backupButtonListener);
	}

	public void setButtonText(int text)
	{
		// Stored so onLocaleChanged can relabel the button; ids of 0 or less are skipped on
		// reload.
		mButtonTextResId = text;
		mActionBarButton.setText(mButtonTextResId);
	}
	
	public void setButtonImageDrawable( Drawable d )
	{
		mActionBarImageButton.setImageDrawable( d );
	}
		
	public void setButtonImage(int imageResourceId)
	{
		// Removing the long-click listener turns off the tooltip for this image. The spoken label
		// changes only for the two save drawables and otherwise keeps its previous value.
		mActionBarImageButton.setImageResource(imageResourceId);
		mActionBarImageButton.setOnLongClickListener(null);
		
		if(imageResourceId == R.drawable.actionbar_save ||imageResourceId == R.drawable.actionbar_save_pdf)
			mActionBarImageButton.setContentDescription(citrix.android.app.Activity.getString(mActivity, R.string.dm_save));
	}
	
	public void setButtonImage_ex(int imageResourceId, int imageResourceStringId)
	{
		mActionBarImageButton.setImageResource(imageResourceId);
		// Any non-zero id makes the long-press tooltip read "save"; 0 makes it read "done".
		mActionBarImageButtonStringId = imageResourceStringId;
		mActionBarImageButton.setOnLongClickListener(mActionBarLongClickListener);
		
		if(imageResourceId == R.drawable.actionbar_save || imageResourceId == R.drawable.actionbar_save_pdf)
			mActionBarImageButton.setContentDescription(citrix.android.app.Activity.getString(mActivity, R.string.dm_save));
	}
	
	public void setButtonImage(int imageResourceIdNormal, int imageResourceIdPressed)
	{
		Drawable  nomalDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdNormal);
		Drawable  pressedDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdPressed);
		// StateListDrawable uses the first entry whose states match, so the empty state set must
		// come last as the fallback. Pressed, focused and selected all show the pressed image.
		StateListDrawable stateDrawable = new StateListDrawable(); 
		stateDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_focused}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
		stateDrawable.addState(new int[] {}, nomalDrawable);
		mActionBarImageButton.setImageDrawable( stateDrawable );
	}

	public void setButtonImage(int imageResourceIdNormal, int imageResourceIdPressed, int imageResourceDisabled)
	{
		Drawable  nomalDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdNormal);
		Drawable  pressedDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdPressed);
		Drawable  disabledDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceDisabled);
		StateListDrawable stateDrawable = new StateListDrawable(); 
		// The disabled entry comes first so a disabled button shows the disabled image even while
		// it is focused or selected; placed later, focused would match first.
		stateDrawable.addState(new int[] {-android.R.attr.state_enabled}, disabledDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_focused}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
		stateDrawable.addState(new int[] {}, nomalDrawable);
		mActionBarImageButton.setImageDrawable( stateDrawable );
	}
	
	public void setButtonImage2(int imageResourceId)
	{
		// Sets a single image for every state of the second button.
		mActionBarImageButton2.setImageResource(imageResourceId);
	}
	
	public void setButtonImage2(int imageResourceIdNormal, int imageResourceIdPressed)
	{
		Drawable  nomalDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdNormal);
		Drawable  pressedDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdPressed);
		StateListDrawable stateDrawable = new StateListDrawable(); 
		stateDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_focused}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
		stateDrawable.addState(new int[] {}, nomalDrawable);
		mActionBarImageButton2.setImageDrawable( stateDrawable );
	}

	public void setButtonImage2(int imageResourceIdNormal, int imageResourceIdPressed, int imageResourceDisabled)
	{
		Drawable  nomalDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdNormal);
		Drawable  pressedDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceIdPressed);
		Drawable  disabledDrawable = citrix.android.app.Activity.getResources(mActivity).getDrawable(imageResourceDisabled);
		StateListDrawable stateDrawable = new StateListDrawable(); 
		stateDrawable.addState(new int[] {-android.R.attr.state_enabled}, disabledDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_focused}, pressedDrawable);
		stateDrawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
		stateDrawable.addState(new int[] {}, nomalDrawable);
		mActionBarImageButton2.setImageDrawable( stateDrawable );
	}
	
	public Button getButton(){
		return mActionBarButton;
	}
	
	public ImageButton getImageButton(){
		return mActionBarImageButton;
	}
	
	public ImageButton getImageButton2(){
		return mActionBarImageButton2;
	}

	@Override
	public void onLocaleChanged() 
	{
		// The checks skip ids that were never set and views that are not available.
		if(mTitlResId > 0 && mActionBarTitle != null)
			mActionBarTitle.setText(mTitlResId);
		
		if(mButtonTextResId > 0 && mActionBarButton != null)
			mActionBarButton.setText(mButtonTextResId);
	}
	// ActionBar height: 40dp in landscape, 48dp otherwise
	public void changeActionTitleBarHeight()
	{
		// Reads the orientation from the current configuration. The cast requires mMainLayout's
		// parent to be a LinearLayout, and heights are converted from dp to pixels.
		Configuration screenConf = citrix.android.app.Activity.getResources(mActivity).getConfiguration();
		if(screenConf.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{	
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mMainLayout.getLayoutParams();
			
	        param.height = Utils.dipToPixel(mActivity, 40); //40dp
	        mMainLayout.setLayoutParams(param);
	        mMainLayout.requestLayout();
		}
		else
		{
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mMainLayout.getLayoutParams();
			
	        param.height = Utils.dipToPixel(mActivity, 48); //48dp
	        mMainLayout.setLayoutParams(param);
	        mMainLayout.requestLayout();
		}
	}
	// ActionBar height: 40dp in landscape, 48dp otherwise
	public void changeActionTitleBarHeight(int nOrientation)
	{
		// Uses the orientation the caller passes instead of reading resources; any value other
		// than landscape, including undefined, gets the 48dp height.
		if(nOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{	
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mMainLayout.getLayoutParams();
			
	        param.height = Utils.dipToPixel(mActivity, 40); //40dp
	        mMainLayout.setLayoutParams(param);
	        mMainLayout.requestLayout();
		}
		else
		{
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mMainLayout.getLayoutParams();
			
	        param.height = Utils.dipToPixel(mActivity, 48); //48dp
	        mMainLayout.setLayoutParams(param);
	        mMainLayout.requestLayout();
		}
	}
	
	// [BEGIN] Ruler Bubble
    public void createRulerbarTopBubble(){

    	// The lookup runs only once. The minimum width is pinned to the width at that moment,
    	// which is 0 if the bubble has not been laid out yet. Every other ruler-bubble method
    	// assumes this has already run.
    	if(null == mRulerbarTopBubble)
    	{	
    		mRulerbarTopBubble = (TextView)mActivity.findViewById(R.id.rulerbar_bubbleballon);
	        mRulerbarTopBubble.setMinimumWidth(mRulerbarTopBubble.getWidth());
        }
    }
    
    public boolean RulerBubbleShowStatus(){
    	
    	return mRulerbarTopBubble.getVisibility() == View.VISIBLE; 	
    }
    
    public int RulerBubbleSize(){
    	
    	 // Returns half the width, rounded: a width of 45 gives 22.5 + 0.5 = 23.0, cast to 23. A
    	 // hidden bubble returns 0.
    	 return (mRulerbarTopBubble.getVisibility() == View.VISIBLE) ? 
    			 (int) (mRulerbarTopBubble.getWidth()/2.0F + 0.5) : 0;    	
    }
    
    // Sets the bubble balloon text
    public void setTextRulerbarBubble(String text)
    {
    	mRulerbarTopBubble.setText(text);
    }
    
    public void showRulerBubble(){
    	CMLog.d("Action Bubble", "hideRulerBubble ");
    	mRulerbarTopBubble.setVisibility(View.VISIBLE);
    }
    
    public void hideRulerBubble(){
    	CMLog.d("Action Bubble", "hideRulerBubble ");
    	mRulerbarTopBubble.setVisibility(View.GONE);
    }
    
    public void setRulerBubblePos(int xPosition){
    	CMLog.d("Action Bubble", "xPosition : " + xPosition);
    	// The cast requires the bubble's parent to be a FrameLayout. The margin is changed in
    	// place on the existing params, so requestLayout is needed to apply it.
    	android.widget.FrameLayout.LayoutParams param = (android.widget.FrameLayout.LayoutParams)mRulerbarTopBubble.getLayoutParams();
    	CMLog.d("Action Bubble", "left Margin:"+ param.leftMargin);
    	param.leftMargin = xPosition;
    	mRulerbarTopBubble.requestLayout();
    	
    }
    // [END] Ruler Bubble
    
    public boolean isFreeDrawMode(){
    	// The mode is inferred by comparing the shown title with the localized string, so it holds
    	// only while the bar is visible and the title was set from dm_freedraw in the current
    	// locale.
    	return (mActionbarView.getVisibility() == View.VISIBLE) && 
    			mActionBarTitle.getText().toString().equals(citrix.android.app.Activity.getString(mActivity, R.string.dm_freedraw));
    }

    public boolean isTableDrawMode(){
    	// Same test as isFreeDrawMode, comparing against dm_table_draw.
    	return (mActionbarView.getVisibility() == View.VISIBLE) && 
    			mActionBarTitle.getText().toString().equals(citrix.android.app.Activity.getString(mActivity, R.string.dm_table_draw));
    }

    
    public void setFocus()
    {
    	if(mActionBarButton != null)
    	{
    	    // requestFocusFromTouch is added so the button can take focus even when the device is
    	    // in touch mode, where requestFocus alone may not give it focus.
    	    mActionBarButton.setFocusable(true);
    	    mActionBarButton.requestFocus();
    		mActionBarButton.requestFocusFromTouch();
    	}
    }
    
}
