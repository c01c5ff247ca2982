/*
 * Edit panel for a sheet cell's horizontal and vertical text alignment and its wrap-text setting.
 * cmdUI reads the current values from the engine's format info and reflects them on two image
 * button rows and a checkbox. Each button handler updates its cached code and sends both cached
 * codes through ISheetSetAlignment, so the cache must already hold the other axis's current value.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;

@SuppressWarnings("nls")
public class EditPanelCellAlign extends EditPanelContentBase implements LocaleChangeListener
{
	private PanelButtonImage mTextHorizontalAlign = null;
	private PanelButtonImage mTextVerticalAlign = null;
	
	private CheckBox mWrapTextBtn = null;
	
	/**
	 * Cached codes shared by the handlers and ChangeSelectionState; GetAlignInfo overwrites both
	 * from the engine.
	 */
	private int m_nHAlign = 268;
	private int m_nVAlign = 271;

	public EditPanelCellAlign(EvBaseViewerActivity ebva)
	{
		super(ebva, R.layout.panel_edit_cell_align);
		super.setAncherText(R.id.anchor_sheet_text_alignment, R.id.anchor_sheet_text_control, 0, 0, 0);
		super.setAncherTextRes(R.string.dm_alignment, R.string.dm_Wrap_text, 0, 0, 0);
		initUI();
	}

    public void initUI()
    {
    	initTextAlignment();
    	initTextControl();
    	
        cmdUI();
    }
    
    
    private void initTextAlignment()
    {
    	mTextHorizontalAlign = (PanelButtonImage)findViewById(R.id.btn_horizontal_align);
		mTextHorizontalAlign.initImage( 3, true, R.array.sheet_align_01);
		mTextHorizontalAlign.addHandler(mHandler01, 0);
		
		mTextVerticalAlign = (PanelButtonImage)findViewById(R.id.btn_vertical_align);
		mTextVerticalAlign.initImage( 3, true, R.array.fontpara_align_02);
		mTextVerticalAlign.showSepateLine(false, true);
		mTextVerticalAlign.addHandler(mHandler02, 1);
    }
    
    private void initTextControl( )
    {
    	mWrapTextBtn = (CheckBox)findViewById( R.id.slide_btn_wrap_text );
    	mWrapTextBtn.setOnClickListener( mCheckClickListener );
    }
    
    /**
     * Maps each cached code to button position 0 to 2 in code order. A horizontal code of 0 clears
     * that row; any other unlisted code, on either axis, falls back to position 0.
     */
    private void ChangeSelectionState()
    {
    	int nSelHorizontalPos = 0;
    	int nSelVerticalPos = 0;
    	
    	switch(m_nHAlign)
    	{
    		case 265:
    			nSelHorizontalPos = 0;
    			break;
    		case 266:
    			nSelHorizontalPos = 1;
    			break;
    		case 267:
    			nSelHorizontalPos = 2;
    			break;
    		case 0:
    			nSelHorizontalPos = -1;
    			break;
    	}
    	
    	if (nSelHorizontalPos == -1)
    	{
    		mTextHorizontalAlign.clearSelection();
    	}
    	else
    	{
    		mTextHorizontalAlign.setSelection(nSelHorizontalPos);
    	}
  
    	switch(m_nVAlign)
    	{
    		case 269:
    			nSelVerticalPos = 0;
    			break;
    		case 270:
    			nSelVerticalPos = 1;
    			break;
    		case 271:
    			nSelVerticalPos = 2;
    			break;
    	}
    	mTextVerticalAlign.setSelection(nSelVerticalPos);
    	
    }
    

    @Override
    public void cmdUI()
    {
    	// The codes must be fetched before they are mapped to selections.
    	GetAlignInfo();
    	ChangeSelectionState();
    	getWrapText();
    }
    
    public void setAlignInfo(int HAlign, int VAlign)
    {
    	mEbva.mEvInterface.ISheetSetAlignment(HAlign, VAlign);
    }
	
    public void GetAlignInfo()
    {
		EV.SHEET_FORMAT_INFO   sheetFormatInfo;
		
		sheetFormatInfo = mEbva.mEvInterface.IGetFormatInfo();	
		m_nHAlign = sheetFormatInfo.wHorizontalAlignment;
		m_nVAlign = sheetFormatInfo.wVerticalAlignment;
	}
    
    public void setWrapText()
    {
            // Called on each checkbox click; the call carries no value, so the checkbox's own
            // checked state is not sent.
            mEbva.mEvInterface.ISheetWrap();
    }
    
    public void getWrapText() {
                  EV.SHEET_FORMAT_INFO cellInfo = mEbva.mEvInterface.IGetFormatInfo();
                  mWrapTextBtn.setChecked(cellInfo.bWrap);
    }
    
	/**
	 * Field initializers run once the super constructor returns, so both handlers exist before
	 * initUI registers them. arg1 1 to 3 picks the codes in order; any other value keeps the
	 * cached code but still resends both.
	 */
	Handler mHandler01 = new Handler()
    {
    	@Override
        public void handleMessage(Message msg)
    	{
    		switch( msg.arg1 )
            {
    			case 1: 
                    m_nHAlign = 265;
                    break;
                    
                case 2: 
                    m_nHAlign = 266;
                    break;
                    
                case 3: 
                    m_nHAlign = 267;
                    break;
                    
                default:
                    break;
            }
    		setAlignInfo(m_nHAlign, m_nVAlign);
    	}

    };
    
    Handler mHandler02 = new Handler()
    {
    	@Override
        public void handleMessage(Message msg)
    	{
    		// arg1 is offset by 4, so 1 to 3 land on cases 5 to 7; other values leave the vertical
    		// code unchanged, yet the pair is still sent.
    		switch( msg.arg1 + 4 )
            {
    			case 5: 
                    m_nVAlign = 269;
                    break;
                    
                case 6: 
                    m_nVAlign = 270;
                    break;
                    
                case 7: 
                    m_nVAlign = 271;
                    break;
                    
                default:
                    break;
            }
    		setAlignInfo(m_nHAlign, m_nVAlign);
    	}

    };
    
    View.OnClickListener mCheckClickListener = new View.OnClickListener()
    {
    	@Override
        public void onClick( View v )
        {
              setWrapText();
        }
    };
	
	@Override
	public void onLocaleChanged()
	{
		super.onLocaleChanged();
		if (mTextHorizontalAlign != null)
			mTextHorizontalAlign.onLocaleChanged();
		if (mTextVerticalAlign != null)
			mTextVerticalAlign.onLocaleChanged();
		// The wrap-text label is reloaded from its string resource here, alongside the two button
		// rows.
		TextView text = (TextView) findViewById(R.id.form_title_wrap_text);			
		if (text != null)
			text.setText(R.string.dm_Wrap_text);
	}
	
	// drops pending handler messages
	@Override
	public void removeAllMessage() {
		if (mHandler01 != null) {
			mHandler01.removeCallbacksAndMessages(null);
		}
		
		if (mHandler02 != null) {
			mHandler02.removeCallbacksAndMessages(null);
		}		
	}
}
