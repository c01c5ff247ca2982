/*
 * Builds a row or grid of selectable panel buttons from an inflated layout and reports taps to a
 * Handler. One of the initialize methods must run first: each inflates a layout into this view,
 * records the panel kind in mLayerType and the count in m_nButtonCount, gathers button views into
 * one of three lists, and fills their text or icons from array resources. The selection, enable
 * and locale methods then pick a list by mLayerType, so the kind set at initialization decides
 * which views they touch. A tap clears the selection, toggles the tapped view and sends its
 * 1-based position plus its new selected state to the handler given to addHandler.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every view it wires, so all taps from any panel kind route
 * into onClick.
 */
public class PanelList extends LinearLayout implements LocaleChangeListener,View.OnClickListener {
	/**
	 * Kinds stored in mLayerType: IMAGE selects through mImageBtnList, TEXT through mTextBtnList,
	 * and LAYER_FONT_FACE, TEXT_STYLE, LAYER_LEFT and LAYER_LEFT_RIGHT through mLayerBtnList.
	 */
	public static final int TEXT = 0;
	public static final int IMAGE = 1;
	public static final int LAYER_FONT_FACE = 2;
	public static final int TEXT_STYLE = 3;
	public static final int LAYER_LEFT = 4;
	public static final int LAYER_LEFT_RIGHT = 5;
	private Context mContext = null;
	/**
	 * Upper bound for every index loop over the active list, so that list must hold at least this
	 * many entries; it stays 0 until an initialize method sets it, which makes the loops do
	 * nothing.
	 */
	private int m_nButtonCount = 0;
	/**
	 * Filled by the initialize methods; which one is used depends on mLayerType, and a list left
	 * null or shorter than m_nButtonCount cannot serve the index loops.
	 */
	private ArrayList<Button> mTextBtnList = null;
	private ArrayList<ImageButton> mImageBtnList = null;
	private ArrayList<LinearLayout> mLayerBtnList = null;
	
	/**
	 * Array resource ids kept so onLocaleChanged can reload strings or images; the default 0 means
	 * none was set, and the > 0 checks there skip that case.
	 */
	private int m_nTextArray;
	private int m_nImageArray;
	/**
	 * Set before setTitle runs and read again by onLocaleChanged to refresh the title text.
	 */
	private int mTitleResId;
	private int mLayerType;
	
	/**
	 * Target and what-code used by onSendMessage; with no handler set, taps only change the
	 * selection.
	 */
	private Handler mHandler = null;
	private int mHandlerId = 0;
	/**
	 * isTextStyle makes initializeTextRes restyle the sixth and seventh labels; isBidi makes
	 * onLocaleChanged reset the two direction labels.
	 */
	private boolean isTextStyle = false;
	private boolean isBidi = false;

	/**
	 * Only keeps the context; nothing is inflated until an initialize method runs, and until then
	 * every button list is null.
	 */
	public PanelList(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Builds the text-style panel from a fixed layout. addEventTextStyle must run before
	 * initializeTextRes because it creates the seven centre buttons that receive the strings. It
	 * gathers the clickable layouts only when buttonCount is 7, so this panel needs a count of 7
	 * for its listener loop to find entries.
	 */
	public void initializeTextStyleArray( int buttonCount, int textArray ){
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_font_style, this, true);
		isTextStyle = true;
		mLayerType = TEXT_STYLE;
		m_nButtonCount = buttonCount;
		m_nTextArray = textArray;
		addEventTextStyle();
		initializeTextRes( m_nTextArray );
	}

	/**
	 * Inflates the given layout, gathers button_01 onward as text buttons through addEventText,
	 * then labels them from the string array, whose length must not exceed buttonCount.
	 */
	public void initializeTextArray( int res, int buttonCount, int textArray ){
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(res, this, true);
		mLayerType = TEXT;
		m_nButtonCount = buttonCount;
		m_nTextArray = textArray;
		addEventText();
		initializeTextRes( m_nTextArray );
	}
	
	/**
	 * Uses the default text list layout with the same count and string array rules.
	 */
	public void initializeTextArray(int buttonCount, int textArray){
		initializeTextArray(R.layout.panel_list_text, buttonCount, textArray);
	}
	
	/**
	 * Same setup as initializeTextArray but labels through initializeSheetCellFormatTextRes, which
	 * has no style step; the kind is still TEXT, so onLocaleChanged later relabels it through
	 * initializeTextRes.
	 */
	public void initializeSheetCellFormatArray(int res, int buttonCount, int textArray){
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(res, this, true);
		mLayerType = TEXT;
		m_nButtonCount = buttonCount;
		m_nTextArray = textArray;
		addEventText();
		initializeSheetCellFormatTextRes(m_nTextArray);
	}

	/**
	 * Gathers up to twelve layouts b1 to b12 in id order, skipping ids absent from the layout, so
	 * list position follows the ids present rather than their numbers. Example: a layout holding
	 * b1, b2 and b4 puts b4 at position 2, while onClick still reports 4 for it. count must not
	 * exceed the number of views found, since listeners are set by index.
	 */
	public void initializeLayerImageArrayLineType(int imgLayerResId, int count){
		m_nButtonCount = count;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(imgLayerResId, this, true);
		mLayerBtnList = new ArrayList<LinearLayout>( m_nButtonCount );
		LinearLayout b1 = (LinearLayout)findViewById( R.id.b1 );
		if( b1 != null )
			mLayerBtnList.add( b1 );
		LinearLayout b2 = (LinearLayout)findViewById( R.id.b2 );
		if( b2 != null )
			mLayerBtnList.add( b2 );
		LinearLayout b3 = (LinearLayout)findViewById( R.id.b3 );
		if( b3 != null )
			mLayerBtnList.add( b3 );
		LinearLayout b4 = (LinearLayout)findViewById( R.id.b4 );
		if( b4 != null )
			mLayerBtnList.add( b4 );
		LinearLayout b5 = (LinearLayout)findViewById( R.id.b5 );
		if( b5 != null )
			mLayerBtnList.add( b5 );
		LinearLayout b6 = (LinearLayout)findViewById( R.id.b6 );
		if( b6 != null )
			mLayerBtnList.add( b6 );
		LinearLayout b7 = (LinearLayout)findViewById( R.id.b7 );
		if( b7 != null )
			mLayerBtnList.add( b7 );
		LinearLayout b8 = (LinearLayout)findViewById( R.id.b8 );
		if( b8 != null )
			mLayerBtnList.add( b8 );
		LinearLayout b9 = (LinearLayout)findViewById( R.id.b9 );
		if( b9 != null )
			mLayerBtnList.add( b9 );
		LinearLayout b10 = (LinearLayout)findViewById( R.id.b10 );
		if( b10 != null )
			mLayerBtnList.add( b10 );
		LinearLayout b11 = (LinearLayout)findViewById( R.id.b11 );
		if( b11 != null )
			mLayerBtnList.add( b11 );
		LinearLayout b12 = (LinearLayout)findViewById( R.id.b12 );
		if( b12 != null )
			mLayerBtnList.add( b12 );
		for( int loop = 0; loop < m_nButtonCount; loop++){
			mLayerBtnList.get( loop ).setOnClickListener( this );	
		}
		// Set last; as LAYER_LEFT_RIGHT, selection and enabling go through mLayerBtnList gathered
		// above.
		mLayerType = LAYER_LEFT_RIGHT;
	}
	
	/**
	 * Image panel with up to eight buttons; addEventImage must run before initializeImageRes,
	 * which sets one image per array entry by position, so the image array must not be longer than
	 * buttonCount.
	 */
	public void initializeImageArray( int buttonCount, int imageArray ){
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_image, this, true);
		mLayerType = IMAGE;
		m_nButtonCount = buttonCount;
		m_nImageArray = imageArray;
		addEventImage();
		initializeImageRes( m_nImageArray );
	}
	
	/**
	 * Picks the font array by the locale type that Utils reports, then fixes the panel at eight
	 * layout buttons with no title; mTitleResId of -1 keeps onLocaleChanged from touching the
	 * title. updateFontResource then sets icons on the sixth to eighth centre buttons of the
	 * inflated layout.
	 */
	public void initializeFontface(){
		if( Utils.getCurrentLocaleType( citrix.android.content.Context.getResources(mContext))== 1)
			m_nImageArray = R.array.fontfacelist_ko;
		else
			m_nImageArray = R.array.fontfacelist;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_font, this, true);
		mLayerType = LAYER_FONT_FACE;
		m_nButtonCount = 8;
		mTitleResId = -1; 
		addEvenLayer();
		updateFontResource();
	}
	
	/**
	 * Same as the untitled version but shows the given title; setTitle needs the inflated layout,
	 * so it follows the inflate call and precedes the button wiring.
	 */
	public void initializeFontface( int title_resid ){
		if( Utils.getCurrentLocaleType( citrix.android.content.Context.getResources(mContext))== 1)
			m_nImageArray = R.array.fontfacelist_ko;
		else
			m_nImageArray = R.array.fontfacelist;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_font, this, true);
		mLayerType = LAYER_FONT_FACE;
		m_nButtonCount = 8;
		mTitleResId = title_resid;
		setTitle();
		addEvenLayer();
		updateFontResource();
	}
	
	/**
	 * Two-button panel selected through mLayerBtnList; isBidi stays false, so onLocaleChanged
	 * leaves its labels as they are.
	 */
	public void initializeNumber(){
		m_nTextArray = R.array.text_direction_str;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_text_number, this, true);
		mLayerType = LAYER_LEFT_RIGHT;
		m_nButtonCount = 2;
		addEvenLayer();		
	}
	
	/**
	 * Two-button direction panel; isBidi makes onLocaleChanged reset the left-to-right and
	 * right-to-left labels on the centre buttons of this layout.
	 */
	public void initializeBidi() {
		m_nTextArray = R.array.text_direction_str;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_text_dir, this, true);
		mLayerType = LAYER_LEFT_RIGHT;
		m_nButtonCount = 2;
		isBidi = true;
		addEvenLayer();	
	}
	
	/**
	 * Titled variant of the image panel; the title is set after inflation and before the buttons
	 * are gathered and given images.
	 */
	public void initializeImageArray( int buttonCount, int imageArray, int title_resid ){
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.panel_list_image, this, true);
		mLayerType = IMAGE;
		m_nButtonCount = buttonCount;
		m_nImageArray = imageArray;
		mTitleResId = title_resid;
		setTitle();
		addEventImage();
		initializeImageRes( m_nImageArray );
	}
	
	/**
	 * Looks up the title view in the inflated layout and shows it with mTitleResId; a layout with
	 * no title view leaves the panel unchanged.
	 */
	private void setTitle(){
		TextView title = (TextView)findViewById( R.id.title );
		if( title != null ){
			title.setVisibility( VISIBLE );
			title.setText( mTitleResId );			
		}
	}
	
	private void initializeLayerRes( int Res ){
		if( mTextBtnList == null ){
			mTextBtnList = new ArrayList<Button>( m_nButtonCount );
			
			Button btn01 = (Button)findViewById(R.id.button01center);
			mTextBtnList.add(btn01);
			Button btn02 = (Button)findViewById(R.id.button02center);
			mTextBtnList.add(btn02);
			Button btn03 = (Button)findViewById(R.id.button03center);
			mTextBtnList.add(btn03);
			Button btn04 = (Button)findViewById(R.id.button04center);
			mTextBtnList.add(btn04);
			Button btn05 = (Button)findViewById(R.id.button05center);
			mTextBtnList.add(btn05);
			Button btn06 = (Button)findViewById(R.id.button06center);
			mTextBtnList.add(btn06);
			Button btn07 = (Button)findViewById(R.id.button07center);
			mTextBtnList.add(btn07);
			Button btn08 = (Button)findViewById(R.id.button08center);
			mTextBtnList.add(btn08);
		}
		Resources resource = citrix.android.content.Context.getResources(mContext);
		TypedArray imgs = resource.obtainTypedArray( Res);
		for( int loop = 0; loop < imgs.length(); loop++ ){
			int imgId = imgs.getResourceId( loop, 0 );
			mTextBtnList.get( loop ).setCompoundDrawablesWithIntrinsicBounds( imgId, 0, 0, 0 );
		}
		imgs.recycle();
	}
	
	/**
	 * Labels mTextBtnList in order from the string array, which must not be longer than the list.
	 * For text-style panels the sixth and seventh labels are wrapped in HTML tags and parsed back,
	 * so they show bold italic and bold underline; the label text is inserted as is, so any markup
	 * characters in it are parsed too.
	 */
	private void initializeTextRes( int Res ){
		Resources resource = citrix.android.content.Context.getResources(mContext);
		String[] str = resource.getStringArray( Res );
		CMLog.d("#####", "m_nButtonCount:" + m_nButtonCount + "," + str.length);
		for( int loop = 0; loop < str.length; loop++ )
			mTextBtnList.get( loop ).setText( str[loop] );
		
		if( isTextStyle ){
			mTextBtnList.get(5).setText( Html.fromHtml( "<i><b>" + mTextBtnList.get(5).getText() + "</b></i>"));
			mTextBtnList.get(6).setText( Html.fromHtml( "<u><b>" + mTextBtnList.get(6).getText() + "</b></u>"));
		}
	}
	/**
	 * Labels the buttons in order from the string array with no styling; the array must not be
	 * longer than mTextBtnList.
	 */
	private void initializeSheetCellFormatTextRes(int res){
		Resources resource = citrix.android.content.Context.getResources(mContext);
		String[] format = resource.getStringArray(res);
		CMLog.d("#####", "m_nButtonCount:" + m_nButtonCount + "," + format.length);
		for( int loop = 0; loop < format.length; loop++ )
			mTextBtnList.get(loop).setText( format[loop] );
	}

	/**
	 * Sets each array entry's resource id as the image of the button at the same position; an
	 * entry with no resource yields id 0. The TypedArray is recycled afterwards, as that class
	 * requires once reading is done.
	 */
	private void initializeImageRes( int Res ){
		Resources resource = citrix.android.content.Context.getResources(mContext);
		TypedArray imgs = resource.obtainTypedArray( Res);
		for( int loop = 0; loop < imgs.length(); loop++ ){
			int imgId = imgs.getResourceId( loop, 0 );
			mImageBtnList.get( loop ).setImageResource( imgId );
		}
		imgs.recycle();
	}
	/**
	 * Collects the eight fixed image buttons, keeps the first m_nButtonCount in the list and wires
	 * their clicks. Example: a count of 5 keeps button_01 to button_05 and sets the other three to
	 * GONE. The count must be at most 8, the size of arrBtn.
	 */
	private void addEventImage(){
		mImageBtnList = new ArrayList<ImageButton>( m_nButtonCount );
		
		ImageButton b1 = (ImageButton)findViewById( R.id.button_01 );
		ImageButton b2 = (ImageButton)findViewById( R.id.button_02 );
		ImageButton b3 = (ImageButton)findViewById( R.id.button_03 );
		ImageButton b4 = (ImageButton)findViewById( R.id.button_04 );
		ImageButton b5 = (ImageButton)findViewById( R.id.button_05 );
		ImageButton b6 = (ImageButton)findViewById( R.id.button_06 );
		ImageButton b7 = (ImageButton)findViewById( R.id.button_07 );
		ImageButton b8 = (ImageButton)findViewById( R.id.button_08 );

		ImageButton[] arrBtn = { b1, b2, b3, b4, b5, b6, b7, b8 };
		
		int i;
		for( i = 0; i < m_nButtonCount; i++ ) {
			mImageBtnList.add( arrBtn[i] );
		}
		
		// Hide the buttons beyond the requested count
		for( ; i < 8; i++ ){
			arrBtn[i].setVisibility( View.GONE );
		}

		for( int loop = 0; loop < m_nButtonCount; loop++ )			
			mImageBtnList.get( loop ).setOnClickListener( this );
	}
	
	/**
	 * Gathers the seven clickable layouts when the count is 7 and always gathers seven centre
	 * buttons into mTextBtnList for labels. Only the layouts get click listeners here, and
	 * selection for this kind goes through them; the centre buttons carry the text.
	 */
	private void addEventTextStyle(){
		mLayerBtnList = new ArrayList<LinearLayout>( m_nButtonCount );
		if( m_nButtonCount == 7 ){
			LinearLayout b1 = (LinearLayout)findViewById( R.id.button_01 );
			mLayerBtnList.add( b1 );
			LinearLayout b2 = (LinearLayout)findViewById( R.id.button_02 );
			mLayerBtnList.add( b2 );
			LinearLayout b3 = (LinearLayout)findViewById( R.id.button_03 );
			mLayerBtnList.add( b3 );
			LinearLayout b4 = (LinearLayout)findViewById( R.id.button_04 );
			mLayerBtnList.add( b4 );
			LinearLayout b5 = (LinearLayout)findViewById( R.id.button_05 );
			mLayerBtnList.add( b5 );
			LinearLayout b6 = (LinearLayout)findViewById( R.id.button_06 );
			mLayerBtnList.add( b6 );
			LinearLayout b7 = (LinearLayout)findViewById( R.id.button_07 );
			mLayerBtnList.add( b7 );
		}
		
		for( int loop = 0; loop < m_nButtonCount; loop++ )			
			mLayerBtnList.get( loop ).setOnClickListener( this );
		
		mTextBtnList = new ArrayList<Button>( m_nButtonCount );
		
		Button btn01 = (Button)findViewById(R.id.button01center);
		mTextBtnList.add(btn01);
		Button btn02 = (Button)findViewById(R.id.button02center);
		mTextBtnList.add(btn02);
		Button btn03 = (Button)findViewById(R.id.button03center);
		mTextBtnList.add(btn03);
		Button btn04 = (Button)findViewById(R.id.button04center);
		mTextBtnList.add(btn04);
		Button btn05 = (Button)findViewById(R.id.button05center);
		mTextBtnList.add(btn05);
		Button btn06 = (Button)findViewById(R.id.button06center);
		mTextBtnList.add(btn06);
		Button btn07 = (Button)findViewById(R.id.button07center);
		mTextBtnList.add(btn07);
	}
	
	/**
	 * Collects button_01 onward as layouts for counts 2 to 8 and wires each one's click; other
	 * counts add nothing, so a positive count outside that range leaves the listener loop with an
	 * empty list.
	 */
	private void addEvenLayer(){
		mLayerBtnList = new ArrayList<LinearLayout>( m_nButtonCount );
		switch( m_nButtonCount ){
			case 2:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				break;
			case 3:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				break;
			case 4:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_04 ) );
				break;
			case 5:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_04 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_05 ) );
				break;
			case 6:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_04 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_05 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_06 ) );
				break;
			case 7:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_04 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_05 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_06 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_07 ) );
				break;
			case 8:
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_01 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_02 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_03 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_04 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_05 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_06 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_07 ) );
				mLayerBtnList.add( (LinearLayout)findViewById( R.id.button_08 ) );
				break;
				
			default:
				break;
		}
		for( int loop = 0; loop < m_nButtonCount; loop++ )			
			mLayerBtnList.get( loop ).setOnClickListener( this );
	}
	
	private void addEventLayerButton( int imageArray  ){
		if( mTextBtnList == null ){
			mTextBtnList = new ArrayList<Button>( m_nButtonCount );
			switch( m_nButtonCount ){
				case 2:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					break;
				case 3:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					break;
				case 4:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					break;
				case 5:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
					break;
				case 6:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
					break;
				case 7:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
					break;
				case 8:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_08 ) );
					break;
				case 9:
					mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_08 ) );
					mTextBtnList.add( (Button)findViewById( R.id.button_09 ) );					
					break;
					
				default:
					break;
			}
		}
		
		Resources resource = citrix.android.content.Context.getResources(mContext);
		TypedArray imgs = resource.obtainTypedArray( imageArray );
		if( imgs != null ){
			for( int loop = 0; loop < imgs.length(); loop++ ){
				int imgId = imgs.getResourceId( loop, 0 );
				mTextBtnList.get( loop ).setCompoundDrawables(citrix.android.content.Context.getResources(mContext).getDrawable(imgId), null, null, null );
			}
			imgs.recycle();
		}
	}
	
	/**
	 * Replaces mTextBtnList with button_01 onward for counts 2 to 9 and wires clicks; as with
	 * addEvenLayer, a positive count outside that range leaves the list too short for the listener
	 * loop.
	 */
	private void addEventText(){
		mTextBtnList = new ArrayList<Button>( m_nButtonCount );
		switch( m_nButtonCount ){
			case 2:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				break;
			case 3:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				break;
			case 4:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				break;
			case 5:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
				break;
			case 6:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
				break;
			case 7:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
				break;
			case 8:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_08 ) );
				break;
			case 9:
				mTextBtnList.add( (Button)findViewById( R.id.button_01 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_02 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_03 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_04 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_05 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_06 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_07 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_08 ) );
				mTextBtnList.add( (Button)findViewById( R.id.button_09 ) );					
				break;
			default:
				break;
		}
		for( int loop = 0; loop < m_nButtonCount; loop++ )			
			mTextBtnList.get( loop ).setOnClickListener( this );
	}
	
	/**
	 * Maps the tapped view id to a 1-based position, with three id families sharing positions 1 to
	 * 8 and only the b ids reaching 10 to 12. The selection is cleared first, so for a view in the
	 * active list the toggle below sees a cleared state and selects it, leaving one view selected.
	 * Example: tapping b3 gives 3, and the message then reports isSelected(2) as true.
	 */
	@Override
	public void onClick( View v ) {
		// 1-based position of the clicked button, 0 if unknown
		int nResult = 0;
		clearSelection();
		switch( v.getId() ){
			case R.id.button_01:
			case R.id.b1:
			case R.id.button01center:
				nResult = 1;
				break;
			case R.id.button_02:
			case R.id.b2:
			case R.id.button02center:
				nResult = 2;
				break;
			case R.id.button_03:
			case R.id.b3:
			case R.id.button03center:
				nResult = 3;
				break;
			case R.id.button_04:
			case R.id.b4:
			case R.id.button04center:
				nResult = 4;
				break;
			case R.id.button_05:
			case R.id.b5:
			case R.id.button05center:
				nResult = 5;
				break;
			case R.id.button_06:
			case R.id.b6:
			case R.id.button06center:
				nResult = 6;
				break;
			case R.id.button_07:
			case R.id.b7: 
			case R.id.button07center:
				nResult = 7;
				break;
			case R.id.button_08:
			case R.id.b8:
			case R.id.button08center:
				nResult = 8;
				break;
			case R.id.button_09:
			case R.id.b9:
				nResult = 9;
				break;
			case R.id.b10:
				nResult = 10; 
				break;
			case R.id.b11:
				nResult = 11;
				break;
			case R.id.b12:
				nResult = 12; 
				break;
		}
		
		if( v.isSelected() )
			v.setSelected( false );
		else
			v.setSelected( true );

		// Sent after the toggle so the message carries the tapped view's new selected state.
		onSendMessage(nResult);
	}
	
	/**
	 * Clears everything first, then selects the view at the 0-based index in the list that
	 * mLayerType picks; an index outside 0 to m_nButtonCount - 1 leaves nothing selected, so
	 * setSelection(-1) acts as a plain clear.
	 */
	public void setSelection( int nIndex ){
		clearSelection();
		if( nIndex >= 0 && nIndex < m_nButtonCount){
			if( mLayerType == IMAGE )
				mImageBtnList.get( nIndex ).setSelected( true );
			else if( mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE
					|| mLayerType == TEXT_STYLE)
				mLayerBtnList.get( nIndex ).setSelected( true );
			else
				mTextBtnList.get( nIndex ).setSelected( true );

		}
	}

	/**
	 * Reads the selected state at a 0-based index from the active list; an index out of range
	 * reports false, which covers position 0 from onSendMessage.
	 */
	public boolean isSelected(int nIndex) {
		boolean isSelected = false;
		
		if(nIndex >= 0 && nIndex < m_nButtonCount){
			if(mLayerType == IMAGE)
				isSelected = mImageBtnList.get(nIndex).isSelected();
			else if(mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE
					|| mLayerType == TEXT_STYLE)
				isSelected = mLayerBtnList.get(nIndex).isSelected();
			else
				isSelected = mTextBtnList.get(nIndex).isSelected();
		}
		
		return isSelected;
	}
	
	/**
	 * Returns the 0-based index of the first selected view in the active list, or -1 when none is
	 * selected or the list is empty. Example: with only the third layout selected it returns 2.
	 */
	public int getSelection(){
		if( mLayerType == IMAGE ){
			for( int loop = 0; loop < m_nButtonCount; loop++ ){
				if( mImageBtnList.size() == 0 )
					return -1;
				if( mImageBtnList.get( loop ).isSelected() )
					return loop;
			}
		}
		else if( mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE
				|| mLayerType == TEXT_STYLE){
			if( mLayerBtnList.size() == 0 )
				return -1;
			for( int loop = 0; loop < m_nButtonCount; loop++ ){
				if( mLayerBtnList.get( loop ).isSelected() )
					return loop;
			}
		}
		else {
			for( int loop = 0; loop < m_nButtonCount; loop++ ){
				if( mTextBtnList.size() == 0 )
					return -1;
				if( mTextBtnList.get( loop ).isSelected() )
					return loop;
			}
		}
		return -1;
	}
	
	/**
	 * Deselects the first m_nButtonCount views of the list picked by mLayerType; before any
	 * initialize method the count is 0, so nothing is touched.
	 */
	public void clearSelection(){
		if( mLayerType == IMAGE ){
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mImageBtnList.get( loop ).setSelected( false );
		}
		else if( mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE
				|| mLayerType == TEXT_STYLE){
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mLayerBtnList.get( loop ).setSelected( false );
		}
		else {
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mTextBtnList.get( loop ).setSelected( false );
		}
	}
	
	/**
	 * Deselects one view; only negative indexes are rejected, so the caller must keep the index
	 * below the active list's size.
	 */
	public void clearSelection( int nIndex ){
		if( nIndex >= 0){
			if( mLayerType == IMAGE )
				mImageBtnList.get( nIndex ).setSelected( false );
			else if( mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE
					|| mLayerType == TEXT_STYLE)
				mLayerBtnList.get( nIndex ).setSelected( false );
			else
				mTextBtnList.get( nIndex ).setSelected( false );
		}
	}
	
	/**
	 * Enables or disables the first m_nButtonCount views of the list picked by mLayerType;
	 * TEXT_STYLE is not in the layout branch here, so for that kind the centre text buttons change
	 * rather than the clickable layouts.
	 */
	public void setAllEnable( boolean bShow ){

		if( mLayerType == IMAGE ){
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mImageBtnList.get( loop ).setEnabled( bShow );
		}
		else if( mLayerType == LAYER_LEFT || mLayerType == LAYER_LEFT_RIGHT || mLayerType == LAYER_FONT_FACE){
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mLayerBtnList.get( loop ).setEnabled( bShow );
		}
		else {
			for( int loop = 0; loop < m_nButtonCount; loop++ )
				mTextBtnList.get( loop ).setEnabled( bShow );
		}
	}
	
	/**
	 * Stores the handler and the what-code put on each message; a later call replaces both.
	 */
	public void addHandler(Handler evtHandler, int iHandlerId){
		mHandler = evtHandler;
		mHandlerId = iHandlerId;
	}
	
	/**
	 * Posts a message with what set to mHandlerId, arg1 to the 1-based position, and arg2 to 1
	 * when the view at position - 1 is now selected, else 0. Example: a tap giving 4 checks index
	 * 3; position 0 checks index -1, which isSelected reports as false, so arg2 is 0.
	 */
	public void onSendMessage(int iSelectedPos){
		if(mHandler != null){
			// Message.obtain reuses a message from the shared pool rather than allocating a new
			// one.
			Message msg = Message.obtain();
        	msg.what = mHandlerId;
        	msg.arg1 = iSelectedPos;
        	
        	if(isSelected(iSelectedPos - 1))
        		msg.arg2 = 1;
        	else
        		msg.arg2 = 0;
        	mHandler.sendMessage(msg);
		}
	}

	/**
	 * Re-registers click listeners on every list that exists, reloads labels or icons for the
	 * current kind from the stored array ids, then refreshes the title. Each list present is
	 * indexed up to m_nButtonCount, so it must hold that many entries; for text-style panels that
	 * means both the seven layouts and the seven centre buttons, which gain listeners here.
	 */
	@Override
	public void onLocaleChanged() {
		for( int loop = 0; loop < m_nButtonCount; loop++ ){
			if( mTextBtnList != null )
				mTextBtnList.get( loop ).setOnClickListener(this);
			if( mLayerBtnList != null )
				mLayerBtnList.get( loop ).setOnClickListener(this);
		}
		
		// TEXT, IMAGE and TEXT_STYLE reload only when an array id was stored; the font kind resets
		// m_nImageArray to the fontfacelist array and redraws the locale-dependent icons.
		switch(mLayerType){
		case TEXT:
			if( m_nTextArray > 0 )
				initializeTextRes( m_nTextArray );
			break;
		case IMAGE:
			if( m_nImageArray > 0 )
				initializeImageRes( m_nImageArray );
			break;
		case LAYER_FONT_FACE:
			m_nImageArray = R.array.fontfacelist;
			updateFontResource();
			break;
		case TEXT_STYLE:
			if( m_nTextArray > 0 )
				initializeTextRes( m_nTextArray );
			break;
		// Only direction panels relabel here, through the centre button ids of their layout;
		// number panels share this kind with isBidi false and are left alone.
		case LAYER_LEFT_RIGHT:
			if(isBidi){
				Button btn_01 = (Button) findViewById(R.id.button_01_center);
				btn_01.setText(R.string.dm_direction_ltr);
				Button btn_02 = (Button) findViewById(R.id.button_02_center);
				btn_02.setText(R.string.dm_direction_rtl);
			}
		}
		
		// Only a panel given a title resource holds a positive id here; 0 and -1 mean no title to refresh.
		if(mTitleResId > 0){
			TextView title = (TextView)findViewById( R.id.title );
			if( title != null ){
				title.setText( mTitleResId );			
			}
		}
	}

	/**
	 * Returns the live list rather than a copy, so changes the caller makes show up in this
	 * panel's own loops; null until an initialize method that fills it runs.
	 */
	public ArrayList<Button> getTextBtnList(){
		return mTextBtnList;
	}
	
	/**
	 * Live image button list, null unless an image panel was initialized.
	 */
	public ArrayList<ImageButton> getImageBtnList(){
		return mImageBtnList;
	}
	
	/**
	 * Live layout list, null unless a layout-based panel was initialized.
	 */
	public ArrayList<LinearLayout> getLinearBtnList(){
		return mLayerBtnList;
	}
	
	/**
	 * Sets the icons of the sixth, seventh and eighth centre buttons from one of two drawable sets
	 * chosen by the locale type that Utils reports. setBounds must come first because
	 * setCompoundDrawables draws with the bounds as given, unlike the intrinsic-bounds variant, so
	 * without it the icons would have no size.
	 */
	private void updateFontResource(){
		if( Utils.getCurrentLocaleType( citrix.android.content.Context.getResources(mContext)) == 1  ){
			Drawable img06 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_hangul_gulim_selector  );
			img06.setBounds(0, 0, img06.getIntrinsicWidth(), img06.getIntrinsicHeight());
			((Button)findViewById( R.id.button06center )).setCompoundDrawables( img06, null, null, null );
			Drawable img07 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_hangul_dotum_selector  );
			img07.setBounds(0, 0, img07.getIntrinsicWidth(), img07.getIntrinsicHeight());
			((Button)findViewById( R.id.button07center )).setCompoundDrawables( img07, null, null, null );
			Drawable img08 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_hangul_batang_selector  );
			img08.setBounds(0, 0, img08.getIntrinsicWidth(), img08.getIntrinsicHeight());
			((Button)findViewById( R.id.button08center ) ).setCompoundDrawables( img08, null, null, null );
		}else{
			Drawable img06 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_gulim_selector  );
			img06.setBounds(0, 0, img06.getIntrinsicWidth(), img06.getIntrinsicHeight());
			((Button)findViewById( R.id.button06center )).setCompoundDrawables( img06, null, null, null );
			Drawable img07 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_dotum_selector  );
			img07.setBounds(0, 0, img07.getIntrinsicWidth(), img07.getIntrinsicHeight());
			((Button)findViewById( R.id.button07center )).setCompoundDrawables( img07, null, null, null );
			Drawable img08 = citrix.android.content.Context.getResources(mContext).getDrawable( R.drawable.panel_icon_font_text_batang_selector  );
			img08.setBounds(0, 0, img08.getIntrinsicWidth(), img08.getIntrinsicHeight());
			((Button)findViewById( R.id.button08center )).setCompoundDrawables( img08, null, null, null );
		}

	}
}
