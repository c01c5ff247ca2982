/*
 * Panel for choosing a paragraph list style: "None", one of six bullet images, one of six
 * numbering images, and a "restart numbering" check box. initLayer must run before any other
 * method, because it inflates the layout, looks up every view and stores the activity whose
 * mEvInterface receives each engine call. Image picks arrive as messages on mHandler, and
 * check-box changes go to mCheckListener. Both lead to IBulletNumbering with mode 0 for bullets, 1
 * for numbering or 2 for none. cmdUI works the other way, reading the editor's current list state
 * back into the controls.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

public class PanelKitList extends LinearLayout implements LocaleChangeListener, E.EV_BULLET_NUMBERING, E.EV_BULLETNUMBER_TYPE
{
	// View
    private CheckBox		mibtnNone;
	//List bullet
	private PanelButtonImage mListBullet;
	//List numbering
	private PanelButtonImage mListNumbering;
	//re-numbering
	private CheckBox 	mcbRenumbering;
	
	/**
	 * Last state read in cmdUI: nBulletMode 0 is bullets, 1 is numbering and any other value shows
	 * None; nBulletType 1 to 6 maps to list index 0 to 5.
	 */
	private EV.BULLET_TYPE mBulletType;
	
	/**
	 * Passed to PanelButtonImage.addHandler and received back as msg.what, so the handler can tell
	 * which image list was tapped.
	 */
	private final int MSG_LIST_BULLET 		= 1;
	private final int MSG_LIST_NUMBERING 	= 2;
	
	private EvBaseViewerActivity mEbva = null;
	
	public PanelKitList(Context context)
	{
		super(context);		
	}
	
	public PanelKitList(Context context, AttributeSet attrs)
	{
		super(context, attrs);		
	}
	
	/**
	 * Keeps the activity for every later engine call; then inflates the panel into this layout and
	 * wires the views.
	 */
	public void initLayer(EvBaseViewerActivity ebva)
	{
		mEbva = ebva;
		LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(getContext(), 
				Context.LAYOUT_INFLATER_SERVICE);	
		
		inflater.inflate(R.layout.edit_panel_kit_list, this, true);
		addEvent();
	}
	
	private void addEvent(){
						
		mibtnNone = (CheckBox) findViewById(R.id.ibtnNone);		
		// The panel starts in the "no list" state: None checked, and renumbering unchecked and
		// greyed out.
		mibtnNone.setChecked(true);
		mibtnNone.setOnCheckedChangeListener(mCheckListener);
		//List bullet
		mListBullet = (PanelButtonImage) findViewById(R.id.fontParaListBullet);
		mListBullet.initImage(6, false, R.array.text_para_bullet);
		mListBullet.addHandler(mHandler, MSG_LIST_BULLET);
		
		//List numbering
		mListNumbering = (PanelButtonImage) findViewById(R.id.fontParaListNumbering);
		mListNumbering.initImage(6, false, R.array.text_para_numbering);
		mListNumbering.addHandler(mHandler, MSG_LIST_NUMBERING);
		
		//Re-numbering
		mcbRenumbering = (CheckBox) findViewById(R.id.fontParaList_renumber);
		mcbRenumbering.setChecked(false);		
		mcbRenumbering.setEnabled(false);
		mcbRenumbering.setTextColor(getResources().getColorStateList(R.color.panel_text_deactivated_color));
		mcbRenumbering.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_check_disabled), null);
		mcbRenumbering.setOnCheckedChangeListener(mCheckListener);
	}
		
	/**
	 * msg.arg1 is a 1-based entry number, so arg1 - 1 is the list index; for example, arg1 = 3
	 * selects index 2 and sends type 3. Both lists are cleared first, so only one entry stays
	 * selected across them. Unchecking None here reaches mCheckListener, which ignores an
	 * unchecked None.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) 
		{
			mListBullet.clearSelection();
			mListNumbering.clearSelection();
			mibtnNone.setChecked(false);
			
			switch(msg.what){
				case MSG_LIST_BULLET:
					int nListBullet = msg.arg1;
					mListBullet.setSelection(msg.arg1-1);
					// Bullets are sent with start flag 0, and setListBullet also disables and
					// unchecks renumbering.
					setListBullet(nListBullet, 0);
					mcbRenumbering.setTextColor(getResources().getColorStateList(R.color.panel_text_deactivated_color));
					mcbRenumbering.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_check_disabled), null);
					break;
					
				case MSG_LIST_NUMBERING:
					int nListNumber = msg.arg1;
					mListNumbering.setSelection(msg.arg1-1);
					// Numbering is sent with start flag 1, and renumbering is then enabled,
					// checked and drawn active.
					setListNumber(nListNumber, 1);
					mcbRenumbering.setEnabled(true);
					mcbRenumbering.setChecked(true);
					mcbRenumbering.setTextColor(getResources().getColorStateList(R.color.panel_button_title_text_color));
					mcbRenumbering.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_check), null);
					break;
			}			
		}		
	};
		
    /**
     * Mirrors the editor's list state into the panel without sending bullet commands. Example:
     * mode 1 with type 4 selects numbering index 3 and leaves renumbering enabled but unchecked.
     */
    public void cmdUI(){
        mBulletType = mEbva.mEvInterface.IGetBulletType_Editor();
        
        mListBullet.clearSelection();
        mListNumbering.clearSelection();

        if (mBulletType.nBulletMode == 0){


            switch (mBulletType.nBulletType){
                case 1:
                    mListBullet.setSelection(0);
                    break;
                case 2:
                    mListBullet.setSelection(1);
                    break;
                case 3:
                    mListBullet.setSelection(2);
                    break;
                case 4:
                    mListBullet.setSelection(3);
                    break;
                case 5:
                    mListBullet.setSelection(4);
                    break;
                case 6:
                    mListBullet.setSelection(5);
                    break;
                // A type outside 1 to 6 leaves both image lists unselected.
                default:
                    mListBullet.setSelection(-1);
                    mListNumbering.setSelection(-1);
                    break;
            }

            mcbRenumbering.setChecked(false);
            mcbRenumbering.setEnabled(false);
            mibtnNone.setChecked(false);
        }
        else if (mBulletType.nBulletMode == 1){

            switch (mBulletType.nBulletType){
                case 1:
                    mListNumbering.setSelection(0);
                    break;
                case 2:
                    mListNumbering.setSelection(1);
                    break;
                case 3:
                    mListNumbering.setSelection(2);
                    break;
                case 4:
                    mListNumbering.setSelection(3);
                    break;
                case 5:
                    mListNumbering.setSelection(4);
                    break;
                case 6:
                    mListNumbering.setSelection(5);
                    break;
                default:
                    mListNumbering.setSelection(-1);
                    mListBullet.setSelection(-1);
                    break;
            }

            mcbRenumbering.setEnabled(true);
            // The listener is detached while unchecking, so showing the state does not send a
            // numbering command back to the engine.
            mcbRenumbering.setOnCheckedChangeListener(null);
            mcbRenumbering.setChecked(false);
            mcbRenumbering.setOnCheckedChangeListener(mCheckListener);
            mcbRenumbering.setTextColor(getResources().getColorStateList(R.color.panel_button_title_text_color));
            mcbRenumbering.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_check), null);
            mibtnNone.setChecked(false);
        }else
        {
        	// Any mode other than 0 or 1 is shown as no list. Android calls the listener only when
        	// the checked state actually changes, so checking None here sends mode 2 only if it
        	// was unchecked.
        	mcbRenumbering.setEnabled(false);
            mcbRenumbering.setChecked(false);
            mibtnNone.setChecked(true);
        }

    }
    
    /**
     * Sends mode 0 with the given bullet type and start value unchanged, after turning off
     * renumbering, which does not apply to bullets.
     */
    public void setListBullet(int nBulletType, int starts_with_number)
    {
    	CMLog.d( "#####", "setListBullet:" + nBulletType + "," + starts_with_number );
    	    	
    	mcbRenumbering.setEnabled( false );
		mcbRenumbering.setChecked( false );
    	   	
        mEbva.mEvInterface.IBulletNumbering( 0, nBulletType, starts_with_number );
    }
    
    /**
     * Sends mode 1 with the given type and start flag. It enables the renumber box but leaves its
     * checked state as the caller set it.
     */
    public void setListNumber(int nNumberingType, int starts_with_number)
    {
    	CMLog.d( "#####", "setListNumber:" + nNumberingType + "," + starts_with_number );
    	
    	if( !mcbRenumbering.isEnabled() ) {
    		mcbRenumbering.setEnabled( true );
    	}
    	
        mEbva.mEvInterface.IBulletNumbering( 1, nNumberingType, starts_with_number );        
    }	

	@Override
	public void onLocaleChanged() {
		mibtnNone.setText(R.string.dm_none);
		mcbRenumbering.setText(R.string.dm_restart_numbering);
	}
	/**
	 * Shared by the None box and the renumber box, which are told apart by view id.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckListener = new CompoundButton.OnCheckedChangeListener()
	{
		@SuppressWarnings("unused")
		@Override
		public void onCheckedChanged(CompoundButton view, boolean isChecked)
		{
			int id = view.getId();
			switch( id )
			{
				case R.id.ibtnNone:
					// Only checking None acts; unchecking is a no-op.
					if(isChecked)
					{									
						mcbRenumbering.setEnabled(false);
						mcbRenumbering.setChecked(false);
						mListBullet.clearSelection();
						mListNumbering.clearSelection();
						if( mcbRenumbering.isChecked() ) {
							mcbRenumbering.setChecked(false);
						}
						
						mcbRenumbering.setTextColor(getResources().getColorStateList(R.color.panel_text_deactivated_color));
						mcbRenumbering.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.btn_check_disabled), null);
						// Mode 2 with type 0 and start 0 removes the list from the paragraph.
						mEbva.mEvInterface.IBulletNumbering(2, 0, 0);
						view.setSelected(true);
					}
					break;					
				case R.id.fontParaList_renumber:
					boolean bRenumber;
					// Renumbering has no effect while None is checked, so the box is forced back
					// off and nothing is sent.
					if( mibtnNone.isChecked() ) {
						mcbRenumbering.setChecked( false );
					} 
					else if( mListNumbering.getSelection() >= 0 ) {					
						if(isChecked) {
							bRenumber = true;
						} else {
							bRenumber = false;
						}
						
						int type = mListNumbering.getSelection();
						if( type >= 0 ) setListNumber( type + 1, bRenumber ? 1 : 0 );
					}
					break;				
			}			
		}
	};
	
	/**
	 * Drops every pending message and callback on mHandler, so queued image picks are not applied
	 * later.
	 */
	public void removeAllMessage(){
		if(mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
	}
}
