/*
 * Shows and edits the advanced print options: pages per sheet, page order, duplex mode, and the
 * both-sides, mirror and border switches, plus a size-handling choice. Each resume calls
 * initResources, which loads the inherited setting fields through getSettingValues and pushes them
 * into the widgets. Widget callbacks and the three Handlers write user choices back into those
 * same fields. ctx_onPause stores them again through setSettingValues. updateUI ties the widgets
 * together: duplex mode is usable only with duplex on, and page order only from pages-per-sheet
 * index 2 upward.
 */
package com.privenex.polarisprint.print.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.common.CommonImageButton;
import com.privenex.polarisprint.common.CommonTextButton;

public class PrintSettingAdvancedActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
	/**
	 * Locale code last applied by onLocaleChange; it starts at 0, so the first configuration
	 * change that yields a nonzero code calls onLocaleChange.
	 */
	private int m_nLocaleCode = 0;
	/**
	 * Orientation last recorded by onOrientationChanged, compared against each new configuration.
	 */
	private int m_nOrientation = 0;

	private CommonTextButton m_ctbNupCount = null;
	private CommonImageButton m_cibNupOrder = null;
	private CommonImageButton m_cibDuplexMode = null;

	private CheckBox m_cbPrintDuplex = null;
	private CheckBox m_cbPrintMirror = null;
	private CheckBox m_cbPrintBorder = null;
	private Button m_btnSizeHandling = null;
	private Button m_btnSetDefault = null;
	
	private TextView mNupOrderTextView = null;
	private TextView mDuplexTextView = null;
	/**
	 * Labels for the size-handling button, indexed by mImageSize; they come from the same array
	 * resource as the dialog's choices, so the indices line up.
	 */
	private String[] m_arImageSize = null;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.print_setting_advanced);

		setTitleBar();
		
		m_ctbNupCount = (CommonTextButton)findViewById(R.id.ctb_nup_count);
		m_ctbNupCount.initLayerTextButton(true, false, R.array.print_nup_count_list);
		m_ctbNupCount.addHandler(mHandlerNupCount);
		
		m_cibNupOrder = (CommonImageButton)findViewById(R.id.cib_nup_order);
		m_cibNupOrder.initImage(R.layout.print_setting_image_button_list, true, R.array.print_nup_order_resource_list);
		m_cibNupOrder.addHandler(0, mHandlerNupOrder);
				
		m_cibDuplexMode = (CommonImageButton)findViewById(R.id.cib_duplex_mode);
		m_cibDuplexMode.initImage(R.layout.print_setting_image_button_list, true, R.array.print_duplex_resource_list);
		m_cibDuplexMode.addHandler(1, mHandlerDuplexMode);
		m_cibDuplexMode.setText(0, R.string.str_print_duplex_empty);

		m_arImageSize = Activity.getResources(this).getStringArray(R.array.print_size_handling);
		m_btnSizeHandling = (Button)findViewById(R.id.btn_size_handling);
		m_btnSizeHandling.setOnClickListener(this);

		m_cbPrintDuplex = (CheckBox)findViewById(R.id.cb_print_both_side);
		m_cbPrintDuplex.setButtonDrawable(R.drawable.btn_check);
		m_cbPrintDuplex.setOnCheckedChangeListener(this);

		m_cbPrintMirror = (CheckBox)findViewById(R.id.cb_print_mirror);
		m_cbPrintMirror.setButtonDrawable(R.drawable.btn_check);
		m_cbPrintMirror.setOnCheckedChangeListener(this);

		m_cbPrintBorder = (CheckBox)findViewById(R.id.cb_print_border);
		m_cbPrintBorder.setButtonDrawable(R.drawable.btn_check);
		m_cbPrintBorder.setOnCheckedChangeListener(this);

		m_btnSetDefault = (Button)findViewById(R.id.btn_set_default);
		m_btnSetDefault.setBackgroundResource(R.drawable.default_btn_selector);
		m_btnSetDefault.setOnClickListener(this);

	    mNupOrderTextView = (TextView)findViewById(R.id.tv_nup_order);
	    mDuplexTextView = (TextView)findViewById(R.id.tv_duplex_mode);
	    
	    // Records the starting orientation so the first onConfigurationChanged compares against a
	    // real value rather than 0.
	    onOrientationChanged();
	}

	private void initResources()
	{
		// Fills the inherited fields first; every setter below reads them.
		getSettingValues();
		
		m_ctbNupCount.setSelection(mNupCount);
		m_cibNupOrder.setSelection(mNupOrder);
		m_cibDuplexMode.setSelection(mDuplexOrder);
		
		// setChecked fires onCheckedChanged only when the state actually changes; for the duplex
		// box that rewrites mDuplex with the same value and reruns updateUI.
		m_cbPrintDuplex.setChecked(mDuplex == 1);
		m_cbPrintMirror.setChecked(mPrintMirror == 1);
		m_cbPrintBorder.setChecked(mPrintBorder == 1);
		
		// mImageSize must be a valid index into m_arImageSize, or this throws.
		m_btnSizeHandling.setText(m_arImageSize[mImageSize]);
		// Runs after all selections are set, so the dependency rules can override a stored duplex
		// mode that is not allowed.
		updateUI();
	}
	

    // 각 설정값에 따른 UI를 설정한다.
	private void updateUI()
	{
		// Duplex off greys the label and disables every duplex mode; duplex on enables them, then
		// narrows them by page count.
		if(mDuplex == 1)
		{
		    mDuplexTextView.setTextColor(0xFF646464);
		    m_cibDuplexMode.setAllEnable(true);
		    if(mNupCount == 1) // 2-UP 일때는 용지방향 보다 vertical + vertical flip 선택 가능
		    {
		        m_cibDuplexMode.setEnabled(2, true);
		        m_cibDuplexMode.setEnabled(3, true);
		    }
		    else
		    {
		        // Only modes 0 and 1 stay valid here; for example mNupCount 2 with mDuplexOrder 3
		        // resets to 0, and that value is saved on pause.
		        if(mDuplexOrder > 1) // 2-UP 이상은 용지방향 이상 선택 못하도록.
		        {
		            mDuplexOrder = 0;
		        }
		        m_cibDuplexMode.setSelection(mDuplexOrder);
		        m_cibDuplexMode.setEnabled(2, false);
		        m_cibDuplexMode.setEnabled(3, false);
		    }
		}
		else
		{
            mDuplexTextView.setTextColor(0xFFC8C8C8);
            m_cibDuplexMode.setAllEnable(false);
		}

		
		// Index 0 or 1 greys and disables page order; the stored mNupOrder is kept and reapplied
		// when the control is enabled again.
		if(mNupCount >= 2) // 2-UP 부터 용지방향 활성화
		{
		    mNupOrderTextView.setTextColor(0xFF646464);
		    m_cibNupOrder.setAllEnable(true);
		    m_cibNupOrder.setSelection(mNupOrder);
		}
		else
		{
		    mNupOrderTextView.setTextColor(0xFFC8C8C8);
		    m_cibNupOrder.setAllEnable(false);
		}
	}

	/**
     * onConfigurationChanged
     * 국가엔 언어가 바뀌었거나, 화면회전이 되는 등 컨피그 설정이 바뀌었을 때 호출된다.
     * 다시 그려져야 할 위젯이 호출되어야 하는 함수 되겠다. 
     * onConfigurationChanged 만 구현해 주고 manifest에서 configChanges="orientation" 처리해주면 아래 처럼 불린다.
     */
	@Override
    public void onConfigurationChanged(Configuration newConfig)
    {
	    // Orientation and locale are handled independently, so one configuration change may
	    // trigger both.
	    if(m_nOrientation != newConfig.orientation)
        { // 화면 회전시에만 호출
            onOrientationChanged();
        }
	    
		int locale = Utils.getLocaleType(newConfig.locale);
		if(m_nLocaleCode != locale)
        { // 국가 변경시만 호출
            onLocaleChange(locale);
        }
		
	    super.onConfigurationChanged(newConfig);
    }

	public void onOrientationChanged()
	{
		// Reads the current resources configuration rather than the passed one; it is called only
		// after the change has been detected.
		int nOrientation = Activity.getResources(this).getConfiguration().orientation;
		m_nOrientation = nOrientation;
	}

	@Override
	public void ctx_onResume()
	{
		super.ctx_onResume();
		// Reloads on every resume, so values reset elsewhere, including by the default button,
		// appear here.
		initResources();
	}

	@Override
	public void ctx_onPause()
	{
		super.ctx_onPause();
		// Saves whatever the fields hold, including the duplex mode that updateUI may have reset.
		setSettingValues();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(buttonView.getId() == R.id.cb_print_both_side)
		{
			if(isChecked)
			{
				mDuplex = 1;
			}
			else
			{
				mDuplex = 0;
			}
			// Only the duplex switch changes which other options are usable; mirror and border
			// just store 1 or 0.
			updateUI();
		}
		else if(buttonView.getId() == R.id.cb_print_mirror)
		{
			if(isChecked)
			{
				mPrintMirror = 1;
			}
			else
			{
				mPrintMirror = 0;
			}
		}
		else if(buttonView.getId() == R.id.cb_print_border)
		{
			if(isChecked)
			{
				mPrintBorder = 1;
			}
			else
			{
				mPrintBorder = 0;
			}
		}				
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btn_set_default)
		{
			// The reset must come before initResources, which re-reads the reset values into the
			// fields and widgets.
			PrintSetting.getInstance().initializeSettings(this);
			initResources();
		}
		else if(v.getId() == R.id.btn_size_handling)
		{
			AlertDialog dialog =
					new AlertDialog.Builder(this)
					.setTitle(R.string.str_print_setting_advanced_size_handling)
					.setSingleChoiceItems(R.array.print_size_handling, mImageSize, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
						    dialog.dismiss();
							mImageSize = which;
							m_btnSizeHandling.setText(m_arImageSize[which]);
						}
					})
					.create();

			if(dialog != null)
			{
				// Touching outside does not close the dialog.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
	}

    /**
     * onLocaleChange
     * 다국어 처리 버튼 변경시 불린다.
     * 다국어 적용을 위해서 런타임에서 바뀌는 다이얼로그 처럼 다시 생성될 수 없는 텍스트 뷰 같은 것들을 여기서 강제한다.
     * ex> mTextView.setText("새로운 텍스트")
     */
    @Override
    public void onLocaleChange(int nLocale)
    {
        m_nLocaleCode = nLocale;
        // Re-reads the string from resources so the button follows the new locale.
        m_btnSetDefault.setText(R.string.str_print_setting_general_set_default);
    }
    
    Handler mHandlerNupCount = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // arg1 is 1-based and the stored index 0-based: arg1 3 gives mNupCount 2, which
            // enables page order and limits duplex to modes 0 and 1; any other arg1 leaves the
            // value unchanged.
            switch(msg.arg1)
            {
        	case 1: mNupCount = 0; break;
        	case 2: mNupCount = 1; break;
        	case 3: mNupCount = 2; break;
        	case 4: mNupCount = 3; break;
        	default:
        		break;
            }
            // Runs even for an unmapped arg1, so the widgets always match the current fields.
            updateUI();
        }
    };

    Handler mHandlerNupOrder = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Same 1-to-0-based mapping, but no updateUI, since page order limits no other option.
            switch(msg.arg1)
            {
            case 1: mNupOrder = 0; break;
            case 2: mNupOrder = 1; break;
            case 3: mNupOrder = 2; break;
            case 4: mNupOrder = 3; break;
            default:
                break;
            }		            
        }
    };

    Handler mHandlerDuplexMode = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // No updateUI here, so a mode picked while modes 2 and 3 are disabled is corrected
            // only on the next updateUI.
            switch(msg.arg1)
            {
            case 1: mDuplexOrder = 0; break;
            case 2: mDuplexOrder = 1; break;
            case 3: mDuplexOrder = 2; break;
            case 4: mDuplexOrder = 3; break;
            default:
                break;
            }             
        }
    };

	/**
	 * Action Title Bar
	 */
	public void setTitleBar()
	{
		// The guard keeps repeated calls from building a second title bar.
		if (mActionTitleBar == null)
		{
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 4, 292);
			mActionTitleBar.setTitle(R.string.str_print_setting_title);
			mActionTitleBar.setBackupImage(R.drawable.title_print_backup_selector);
			mActionTitleBar.show();
		}
	}

	public void actionTitleBarButtonClick()
	{
		// Closing triggers ctx_onPause, which saves the current choices.
		finish();
	}
}
