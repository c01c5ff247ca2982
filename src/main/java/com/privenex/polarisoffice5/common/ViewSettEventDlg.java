/*
 * A settings dialog that lists view options as checkbox rows, chosen by the activity's document
 * type and viewer mode, and sends the final states to a Handler. Callers first seed baseline
 * states through setDefaultChecked and setDefaultEnable, then call show(), which builds the rows
 * from those baselines. Each tap toggles a row, clears options that cannot be on together with it,
 * and enables Done only while some row differs from its baseline. Done packs every listed row's
 * state into a Bundle keyed by the public tag strings. The dialog stays registered for
 * configuration changes until it is dismissed.
 */
package com.privenex.polarisoffice5.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.textservice.TextServicesManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.content.Context;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.dialog.ConfigurationChangeObserver;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 구현될 기능 : 보기 설정 다이얼로그 관리
 * </pre>
 */

public class ViewSettEventDlg extends AlertDialog implements ConfigurationChangeObserver {
	
	/**
	 * Supplies the document type, viewer mode and configuration notifier; a PPTMainActivity
	 * instance also supplies the slide continuous-mode state on rotation.
	 */
	private EvBaseViewerActivity mActivity; 
	Handler mHandler;
	/**
	 * Copied into Message.what on Done so the receiving Handler can tell which event produced the
	 * result.
	 */
	int mEventType;
	
	ListView mListView = null;
	/**
	 * Created afresh by init() on every show(), so it is null until the first show();
	 * setEnableItem and onConfigurationChanged rely on it.
	 */
	List<DialogItem> mListItems;
	public TextServicesManager mTsm;
	public ViewSettEventDlgAdapter mCustomAdapter = null;
	
	/**
	 * String resource ids double as row identities in the Done listener, which maps each row's
	 * text_res_id back to its tag.
	 */
	int MEMO_STR 			  = R.string.dm_memo_display;
	public static final String MEMO = "MEMO";
	int RULER_STR 			  = R.string.dm_ruler_on;
	public static final String RULER = "RULER";
	int SPELL_CHECK_STR       = R.string.dm_spell_check;
	public static final String SPELL_CHECK = "SPELL_CHECK";
	int NO_MARGIN_VIEW_STR	  = R.string.dm_full_width_view_on;
	public static final String NO_MARGIN_VIEW = "NO_MARGIN_VIEW";
	int REFLOW_TEXT_STR		  = R.string.dm_reflow_text;
	public static final String REFLOW_TEXT = "REFLOW_TEXT";
	int SINGLE_SLIDE_VIEW_STR = R.string.dm_single_slide_view_on;
	public static final String SINGLE_SLIDE_VIEW = "SINGLE_SLIDE_VIEW";
	int SMART_GUIDE_STR		  = R.string.dm_show_smart_guides;
	public static final String SMART_GUIDE = "SMART_GUIDE";	
	
	/**
	 * Baseline states, one per tag in declaration order (MEMO through SMART_GUIDE), used both to
	 * seed the rows and to detect user changes.
	 */
	boolean mbCheck1 = false;
	boolean mbCheck2 = false;
	boolean mbCheck3 = false;
	boolean mbCheck4 = false;
	boolean mbCheck5 = false;
	boolean mbCheck6 = false;
	boolean mbCheck7 = false;
	
	/**
	 * Baseline enable state for the REFLOW_TEXT row only; every other row starts enabled.
	 */
	boolean mbEnable5 = false;
	
	/**
	 * Registers for configuration changes at construction; dismiss() removes the registration.
	 */
	public ViewSettEventDlg(EvBaseViewerActivity context, int aEventType) {
		super(context);
		mActivity = context;
		mEventType = aEventType;
		if ( mActivity != null && mActivity.mConfigurationChangeNotifier != null ) {
			mActivity.mConfigurationChangeNotifier.registerObserver(this);
		}
	}

	public ViewSettEventDlg(EvBaseViewerActivity context, int theme, int aEventType) {
		super(context, theme);
		mActivity = context;
		mEventType = aEventType;
		if ( mActivity != null && mActivity.mConfigurationChangeNotifier != null ) {
			mActivity.mConfigurationChangeNotifier.registerObserver(this);
		}		
	}
	
	/**
	 * 디폴트 Checked 상태 설정
	 * @param aTag item Tag
	 * @param aChecked Checked 상태
	 */
	public void setDefaultChecked(String aTag, boolean aChecked) {
		// A null tag or one not matching any public tag constant is ignored.
		if ( aTag == null )
			return;
		
		// Must be called before show(), because init() reads these baselines when it builds the
		// rows.
		if ( aTag.equals(MEMO) ) {
			mbCheck1 = aChecked;
			
		} else if ( aTag.equals(RULER) ) {
			mbCheck2 = aChecked;
			
		} else if ( aTag.equals(SPELL_CHECK) ) {
			mbCheck3 = aChecked;
			
		} else if ( aTag.equals(NO_MARGIN_VIEW) ) {
			mbCheck4 = aChecked;
			
		} else if ( aTag.equals(REFLOW_TEXT) ) {
			mbCheck5 = aChecked;
			
		} else if ( aTag.equals(SINGLE_SLIDE_VIEW) ) {
			mbCheck6 = aChecked;
			
		} else if ( aTag.equals(SMART_GUIDE) ) {
			mbCheck7 = aChecked;
			
		}
	}
	
	/**
	 * 디폴트 Enable 상태 설정
	 * @param aTag item Tag
	 * @param aEnable 활성화 여부(true)
	 */
	public void setDefaultEnable(String aTag, boolean aEnable) {
		if ( aTag == null )
			return;
		
		// Only REFLOW_TEXT honours this; other tags are silently ignored.
		if ( aTag.equals(REFLOW_TEXT) ) {
			mbEnable5 = aEnable;
		}
	}
	
	/**
	 * item 활성화
	 * @param aTag item Tag
	 */
	public void setEnableItem(String aTag) {
		// Only enables, never disables, every row whose key matches, then refreshes the list;
		// needs show() to have run so the list and adapter exist.
		for ( DialogItem item : mListItems ) {
			if ( item.key.equals(aTag) ) {
				item.enable = true;
			}
		}
		
		mCustomAdapter.notifyDataSetChanged();
	}

	/**
	 * 다른 item들을  checked false로 변경하는 함수
	 * @param item 체크된 item
	 */
	public void uncheckOtherItems(DialogItem item){

		// In landscape a SINGLE_SLIDE_VIEW tap returns at once; no exclusion rule below involves
		// that key anyway.
		if(item.key.equals(SINGLE_SLIDE_VIEW) && Context.getResources(getContext()).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			//가로일경우는 정상동작 안함.
			return;
		}

		//노마진적용된 상태에서 리플로우텍스트 클릭없을때
		if( item.key.equals(NO_MARGIN_VIEW) && item.checked ) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(REFLOW_TEXT) ) {
					item1.checked=false;
					break;
				}
			}
		}
		

		//리플로우 텍스트적용된 상태애서, 노마진 클릭없을때
		if( item.key.equals(REFLOW_TEXT) && item.checked ) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(NO_MARGIN_VIEW) ) {
					item1.checked=false;
					break;
				}
			}
		}

		//노마진적용된 상태에서 눈금자항목클릭없을때
		if( item.key.equals(NO_MARGIN_VIEW) && item.checked ) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(RULER) ) {
					item1.checked=false;
					break;
				}
			}
		}
		
		//눈금자항목 적용된 상태에서 노마진클릭없을때
		if( item.key.equals(RULER) && item.checked) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(NO_MARGIN_VIEW) ) {
					item1.checked=false;
					break;
				}
			}
		}
		
		//메모디스플레이 적용된 상태에서 리플로우텍스트항목클릭없을때
		if( item.key.equals(MEMO) && item.checked) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(REFLOW_TEXT) ) {
					item1.checked=false;
					break;
				}
			}
		}
		
		//리플로우텍스트 적용된 상태에서 메모디스빨레이항목클릭없을때
		if( item.key.equals(REFLOW_TEXT) && item.checked ) { 
			for ( int i = 0 ; i < mListItems.size() ; ++i ) { 
				DialogItem item1 = mListItems.get(i);
				if( item1.key.equals(MEMO) ) {
					item1.checked=false;
					break;
				}
			}
		}
		
	}

	@Override
	public void show() {
		init();
		super.show();
		// Done starts disabled because a freshly built list always equals its baselines.
		getButton(BUTTON_POSITIVE).setEnabled(false);
	}
	
	private void init(){
		
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_sett_dlg, null);

		setView(layout);
		setTitle(R.string.dm_view_setting);
		
		mListView = (ListView) layout.findViewById(android.R.id.list);
		mListItems = new ArrayList<DialogItem>();
		
		// 문서 종류 : 1 = Word, 3 = PowerPoint, 6 = PDF, 확장자 37 = Text
		if( mActivity.getDocType() == 1 ) {
			if( mActivity.IsViewerMode() ) {
				mListItems.add(new DialogItem(MEMO,      MEMO_STR,      mbCheck1));
				mListItems.add(new DialogItem(NO_MARGIN_VIEW, 	NO_MARGIN_VIEW_STR,   mbCheck4));
				mListItems.add(new DialogItem(REFLOW_TEXT,	REFLOW_TEXT_STR,      mbCheck5, mbEnable5));
			} else {
				mListItems.add(new DialogItem(MEMO,      MEMO_STR,      mbCheck1));
				mListItems.add(new DialogItem(RULER,     RULER_STR,     mbCheck2));				
				mListItems.add(new DialogItem(NO_MARGIN_VIEW, 	NO_MARGIN_VIEW_STR,   mbCheck4));
				mListItems.add(new DialogItem(REFLOW_TEXT,	REFLOW_TEXT_STR,      mbCheck5, mbEnable5));
			}
		} else if( mActivity.getDocType() == 3 ) {
			if( mActivity.IsViewerMode() ){
				mListItems.add(new DialogItem(SINGLE_SLIDE_VIEW,    SINGLE_SLIDE_VIEW_STR,   mbCheck6));
				mListItems.add(new DialogItem(SMART_GUIDE,    SMART_GUIDE_STR,   mbCheck7));
			} else {
				// In edit mode the single-slide row is disabled when opened in landscape;
				// onConfigurationChanged updates this later on rotation.
				DialogItem tmpItem = new DialogItem(SINGLE_SLIDE_VIEW,    SINGLE_SLIDE_VIEW_STR,   mbCheck6); 
				mListItems.add(tmpItem);
				if(Context.getResources(getContext()).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
					tmpItem.setEnable(false);					
				}
				mListItems.add(new DialogItem(SMART_GUIDE,    SMART_GUIDE_STR,   mbCheck7));
			}
		}else if( mActivity.getDocType() == 6 ) {
			if( mActivity.IsViewerMode() ) {
				mListItems.add(new DialogItem(MEMO,      MEMO_STR,      mbCheck1));
				mListItems.add(new DialogItem(NO_MARGIN_VIEW, 	NO_MARGIN_VIEW_STR,   mbCheck4));
				mListItems.add(new DialogItem(REFLOW_TEXT,	REFLOW_TEXT_STR,      mbCheck5, mbEnable5));
			} 
		}
		else if( mActivity.getDocExtensionType() == 37 ) {
			mListItems.add(new DialogItem(NO_MARGIN_VIEW,    NO_MARGIN_VIEW_STR,   mbCheck4));
			mListItems.add(new DialogItem(REFLOW_TEXT,	REFLOW_TEXT_STR,      mbCheck5, mbEnable5));
		}
		
		mCustomAdapter = new ViewSettEventDlgAdapter(getContext(), mEventType);
		mListView.setAdapter(mCustomAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView, int position, long id) {
				DialogItem item = mListItems.get(position);
			
				// Disabled rows are also blocked by the adapter's isEnabled, so this check is a
				// second guard.
				if(item.enable){
					item.checked = !item.checked;	
					
					//하나의 아이템이 체크되면 다른 아이템들과의 체크상태를 고려하여 
					//다른 아이템들은 해제되어야한다.
					uncheckOtherItems(item);
					
					mCustomAdapter.notifyDataSetChanged();
					
					// Done is enabled while at least one row differs from its baseline, so
					// toggling a row twice disables it again.
					if(isItemDefaultChecked()){
						getButton(BUTTON_POSITIVE).setEnabled(true);
					}else{
						getButton(BUTTON_POSITIVE).setEnabled(false);
					}
				}
			}
		});
		
		// setButton maps to the positive button and setButton2 to the negative one, which
		// getButton(BUTTON_POSITIVE/NEGATIVE) later looks up.
		setButton(Context.getString(getContext(), R.string.cm_btn_done), mDoneClickListener);
		setButton2(Context.getString(getContext(), R.string.cm_btn_cancel), mCancelClickListener);
		
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Returns this so it can be chained after construction; without a handler Done only dismisses.
	 */
	public AlertDialog setEventHandler(Handler aHandler) {
		mHandler = aHandler;		
		return this;
	}
	

	DialogInterface.OnClickListener mDoneClickListener = new OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			if ( mHandler != null ) {
				Message msg = mHandler.obtainMessage();
				msg.what	= mEventType;
				
				Bundle bundle = new Bundle();	

				// The bundle holds keys only for rows present in the list, so a receiver must
				// treat an absent key as not offered rather than false.
				for(int i = 0; i < mCustomAdapter.getCount(); i++){
					int text_res_id = mListItems.get(i).text_res_id;
					
					if( text_res_id == MEMO_STR){
						bundle.putBoolean(MEMO, mListItems.get(i).checked );
					} else if (text_res_id == RULER_STR) {
						bundle.putBoolean( RULER, mListItems.get(i).checked );
					} else if (text_res_id == SPELL_CHECK_STR) {
						bundle.putBoolean( SPELL_CHECK, mListItems.get(i).checked );
					} else if (text_res_id == NO_MARGIN_VIEW_STR) {
						bundle.putBoolean( NO_MARGIN_VIEW, mListItems.get(i).checked );
					} else if (text_res_id == REFLOW_TEXT_STR) {
						bundle.putBoolean( REFLOW_TEXT, mListItems.get(i).checked );
					} else if (text_res_id == SINGLE_SLIDE_VIEW_STR) {
					    bundle.putBoolean( SINGLE_SLIDE_VIEW, mListItems.get(i).checked );
					} else if (text_res_id == SMART_GUIDE_STR) {
					    bundle.putBoolean( SMART_GUIDE, mListItems.get(i).checked );
					} 
				}
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
		
			// Dismisses even with no handler, which also unregisters the configuration observer.
			dismiss();
		}
	};
	
	DialogInterface.OnClickListener mCancelClickListener = new OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dismiss();			
		}
	};

	@Override
	public void onConfigurationChanged(Configuration aNewConfig) {
			
		// Only the SINGLE_SLIDE_VIEW row reacts to rotation, and only in a PPTMainActivity.
		for(int i = 0; i < mListItems.size(); ++i){
			DialogItem item = mListItems.get(i);			
			
			if( item.key.equals(SINGLE_SLIDE_VIEW)){
				
				if( mActivity instanceof PPTMainActivity == false)
					continue;
				
				PPTMainActivity pptActivity = (PPTMainActivity)mActivity;			
				
				if(aNewConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
					// Single-slide is shown as checked when continuous mode is off; the baseline
					// is updated too, so this re-sync does not count as a user change for the Done
					// button.
					item.checked = !pptActivity.getContinuMode();
					mbCheck6 = item.checked;
					item.setEnable(true);			
				}else{
					item.checked = !pptActivity.getContinuMode();
					mbCheck6 = item.checked;
					item.setEnable(false);
				}
			}
		}
		
		// Title and button texts are set again so they reload from resources under the new
		// configuration.
		mCustomAdapter.notifyDataSetChanged();
		
		setTitle(R.string.dm_view_setting);
			getButton(BUTTON_POSITIVE).setText(R.string.cm_btn_done);
			getButton(BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);		
	}

	@Override
	public void dismiss() {
		
		// Mirrors the constructor's registration so a dismissed dialog no longer receives
		// configuration callbacks.
		if (mActivity != null && mActivity.mConfigurationChangeNotifier != null) {
        	mActivity.mConfigurationChangeNotifier.removeObserver(this);
        }
        
		super.dismiss();
	}
	
	/**
	 * Returns true as soon as any row's checked state differs from its baseline, false when all
	 * match or the list is empty.
	 */
	private boolean isItemDefaultChecked(){
		
		for(int i = 0; i < mListItems.size(); ++i){
			DialogItem item = mListItems.get(i);	
			
			if( item.key.equals(MEMO) ) {
				if(mbCheck1 != item.checked){
					return true;
				}
			}else if( item.key.equals(RULER) ) {
				if(mbCheck2 != item.checked){
					return true;
				}
			}else if( item.key.equals(SPELL_CHECK) ) {
				if(mbCheck3 != item.checked){
					return true;
				}
			}else if( item.key.equals(NO_MARGIN_VIEW) ) {
				if(mbCheck4 != item.checked){
					return true;
				}
			}else if( item.key.equals(REFLOW_TEXT) ) {
				if(mbCheck5 != item.checked){
					return true;
				}
			}else if( item.key.equals(SINGLE_SLIDE_VIEW) ) {
				if(mbCheck6 != item.checked){
					return true;
				}
			}else if( item.key.equals(SMART_GUIDE) ) {
				if(mbCheck7 != item.checked){
					return true;
				}
			}
		}
		
		return false;
	}
	

	/**
	 * One row of the list: key is the public tag string, text_res_id the label resource, checked
	 * and enable its current state.
	 */
	class DialogItem {
		
		String	key;
		int 	text_res_id;
		boolean checked;
		/**
		 * Defaults to true, so only the four-argument constructor or setEnable can create a
		 * disabled row.
		 */
		boolean	enable = true;
		
		public DialogItem(String key, int text_res_id, boolean checked) {
			this.key 			= key;
			this.text_res_id	= text_res_id;
			this.checked 		= checked;
		}
		
		public DialogItem(String key, int text_res_id, boolean checked, boolean enable) {
			this.key 			= key;
			this.text_res_id	= text_res_id;
			this.checked 		= checked;
			this.enable			= enable;
		}

		public void setChecked(boolean checked){
			this.checked = checked;
		}
		
		public void setEnable(boolean enable){
			this.enable = enable;
		}
	}
	
	/**
	 * Caches a row's views in its tag so recycled rows skip repeated findViewById lookups.
	 */
	private class Holder {
		TextView	txt;
		CheckBox	check;
	}
	
	/**
	 * Reads mListItems directly rather than holding a copy, so notifyDataSetChanged after changing
	 * the list is enough to redraw.
	 */
	class ViewSettEventDlgAdapter extends BaseAdapter
	{
		private LayoutInflater	m_oInflater;
		
		public ViewSettEventDlgAdapter(android.content.Context aContext, int eventType)
		{
			m_oInflater = LayoutInflater.from(aContext);
		}

		public int getCount()
		{
			return mListItems.size();
		}


		public Object getItem(int position)
		{
			// An empty list yields null; an out-of-range position on a non-empty list still throws
			// from List.get.
			return mListItems.size() == 0 ? null : mListItems.get(position);
		}


		public long getItemId(int position)
		{
			return position;
		}
		@Override
		public boolean isEnabled(int position) {
			if(mListItems != null) {
				DialogItem Item = mListItems.get(position);
				if(!Item.enable)
					return false;
			}
			
			return super.isEnabled(position);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			Holder holder;
			if(convertView == null)
			{
				convertView = m_oInflater.inflate(R.layout.view_sett_dlg_item, null);
				holder = new Holder();
				// Views are looked up through the citrix View helper, and the inflated row must
				// provide R.id.txt and R.id.check.
				holder.txt = (TextView) citrix.android.view.View.findViewById(convertView, R.id.txt);
				holder.check = (CheckBox) citrix.android.view.View.findViewById(convertView, R.id.check);
				convertView.setTag(holder);
			}
			else
			{
				holder = (Holder)convertView.getTag();
			}
			
			CheckBox checkBox = holder.check;
			DialogItem item = mListItems.get(position);
			// Tags the checkbox with its row, though clicks are handled by the list's item
			// listener rather than by the checkbox.
			checkBox.setTag(item);
			

			String text = Context.getResources(getContext()).getString(mListItems.get(position).text_res_id);
			
			holder.txt.setText(text);
			
			if(item.enable){
				holder.check.setEnabled(true);
				holder.txt.setEnabled(true);
			}else{
				holder.txt.setEnabled(false);
				holder.check.setEnabled(false);
			}
			
			holder.check.setChecked(item.checked);
			
			// In landscape the single-slide row is drawn checked and disabled whatever its stored
			// state; the display override does not change item.checked.
			if (SINGLE_SLIDE_VIEW.equals(item.key)) {
				if( Context.getResources(getContext()).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					holder.txt.setEnabled(false);
					holder.check.setEnabled(false);
					holder.check.setChecked(true);
				} else {
					holder.txt.setEnabled(true);
					holder.check.setEnabled(true);
				}
			}
			
			// Clears any selected state a recycled view may still carry.
			convertView.setSelected(false);
			
			return convertView;
		}
	}
}

/* More Info */
// 1. setDefaultChecked() : 리스너와 다르게 View 를 처음 생성할때 기본 setting 값이 필요하다.
