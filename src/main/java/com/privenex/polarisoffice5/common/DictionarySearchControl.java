/*
 * Looks up the document's marked text, or a given keyword, through a bound dictionary service and
 * reports the outcome to a UI Handler: -1 when the service or any dictionary is missing, 0 with
 * m_Meaning set to a no-result text, 1 after the meaning has been drawn into the shared WebView.
 * getInstance keeps one shared instance and binds the service; the bind callback then asks the
 * loading handler to fill m_DicList and set the Cylazo load-complete flag. The service, current
 * dictionary type, font, WebView and loading handler are static, so every instance shares them.
 * The chosen dictionary type is stored in the "pref_dict" preferences, and initDB checks it
 * against the installed list before each search.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylazo.diodict.core.engine.EntryId;
import com.cylazo.diodict3.phone.service.WrapperIDioDictService;
import com.privenex.common.define.CMModelDefine;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class DictionarySearchControl
{
	
	public static final int DICTIONARY_DB_LANGUAGE_COUNT = 4;	
	public static final String PREFERENCE_DICTIONARY = "pref_dict";
	public static final String PREFERENCE_DIC_TYPE = "dic_type";
	
	private static final boolean DEBUG_EXTRACT			= false;
	private static final String LOG_CAT 				= "DictionarySearchControl";
	private static final boolean USE_SHORTEN_MEANING 	= false;

	/**
	 * WebView that updateMeaing draws a found meaning into; being static, the last setWebView call
	 * from any instance wins, and it has to be set before a search succeeds.
	 */
	private static WebView m_MeanTextView 				= null;
	
	private static Typeface mTypeface 					= null;

	private static DictionarySearchControl instance		= null;
	
	/**
	 * Dictionary type used by the next search and font lookup; each search overwrites it, and the
	 * value carries over between instances.
	 */
	private static int mCurDicType						= 0x0B04;	/* Default dictionary type */
	
	private Context m_Context;
	private Handler m_Handler 							= null;	/** Dictionary Bind, UI Handle */
	/**
	 * Receives the binding result from mInitCallback; every constructor replaces it, so the result
	 * is handled by the most recently built instance.
	 */
	private static Handler mDictionaryLoadingHandler;
	
	private String m_Keyword 							= null;	/** Search Keyword */
	private Spanned m_DicKeyword 						= null;	/** Inner(DB) input Keyword, Result Keyword */
	private Spanned m_Meaning							= null;
	
	private int mDicType								= 0;
	private int mSearchType								= 0;
	private int mMeanType								= 0;
	private int mContentsType							= 0;
	private int mMeanKinds								= 0;


	//----------------------------------------------------------------------
	// OBT Part
	//----------------------------------------------------------------------	
	private ArrayList<String> mWordList					= new ArrayList<String>();
	/**
	 * When true, setConfigChangeSearch keeps the previous keyword instead of reading the marked
	 * text again.
	 */
	private boolean mIsTxt								= false;

	//----------------------------------------------------------------------
	// Cylazo Part
	//----------------------------------------------------------------------	
	private static WrapperIDioDictService mDioDictService	= null;
	private static boolean isBinding						= false;

	/**
	 * Entries read from preferences by readDB; the search methods take the first entry's type when
	 * it is non-zero.
	 */
	private ArrayList<DictionaryInfo> m_DicInfo			= null;
	/**
	 * Installed dictionaries from the service as name and type pairs, in the service's order; the
	 * search methods treat an empty or null list as no dictionary installed.
	 */
	private ArrayList<DictionaryInfo> m_DicList			= null;
	private boolean isGetDB								= false;

	public void setTxt(boolean isTxt){
		mIsTxt = isTxt;
		
	}
	
	/**
	 * Replaces the content with a single entry built from the stored preference; needs the list
	 * created by the one-argument constructor.
	 */
	public void readDictionaryDB() {
		m_DicInfo.clear();
		readDB(m_DicInfo);
	}
	
	public void readDB(ArrayList<DictionaryInfo> dicInfo)	{
		DictionaryInfo info;
		
		SharedPreferences prefs = citrix.android.content.Context.getSharedPreferences(m_Context, PREFERENCE_DICTIONARY, Context.MODE_PRIVATE);
		
		info = new DictionaryInfo();
		// A missing preference reads as 0, which the search methods treat as no stored choice and
		// fall back to the first installed dictionary.
		info.dicType = prefs.getInt(PREFERENCE_DIC_TYPE, 0);
		dicInfo.add(info);
	}

	public ArrayList<DictionaryInfo> getDicInfo()	{
		return m_DicInfo;
		
	}
	
	/* Constuctor */
	public DictionarySearchControl(Context context)	{
		isGetDB = false;
		//Save Context
		m_Context = context;
		
		setDictionLoadingHandler();
		
		// Only this constructor creates the two lists; the other constructors leave them null.
		m_DicInfo = new ArrayList<DictionaryInfo>();
		m_DicList = new ArrayList<DictionaryInfo>();
		
	}
	
	/* Constuctor */
	public DictionarySearchControl(Context context, Handler handler) {
		//Save Context & Handler
		m_Context = context;
		m_Handler = handler;
		
		setDictionLoadingHandler();
	}
		
	public DictionarySearchControl(Context context, Handler handler, String keyword)	{
		//Save Context & Handler, Keyword
		m_Context = context;
		m_Handler = handler;
		m_Keyword = keyword;
		
		setDictionLoadingHandler();
		
		// With no keyword given, the marked document text becomes the keyword.
		if(m_Keyword == null) 
			m_Keyword 	= EvInterface.getInterface().IGetMarkString();
	}
	
	/** 
	 * Singleton pattern
	 * */
	public static DictionarySearchControl getInstance(Context context) {
		// Later calls return the first instance unchanged; the new context is only used for
		// binding.
		if (instance == null) {
			instance = new DictionarySearchControl(context);
		}
		
		// Runs on every call, so a service dropped by stopDictionaryService is created and bound
		// again.
		bindService(context);
		return instance;
	}
	
	private static void bindService(Context context) {
		if (mDioDictService == null) {
			try{
				// A NullPointerException here leaves the service null, which the search methods
				// report with a -1 message and a toast.
				mDioDictService = new WrapperIDioDictService( context, citrix.android.content.Context.getPackageName(context), mInitCallback);
			}catch(NullPointerException e){
				//No action
			}
		}
		
		// Binding finishes asynchronously; mInitCallback reports whether it worked.
		if(mDioDictService != null && mDioDictService.isServiceBinded() != true){
			mDioDictService.bindservice();
		}
	}
	
	/** Set context */
	public void setContext(Context context){
		m_Context = context;
	}
	
	/** Set main handler */
	public void setHandler(Handler handler){
		m_Handler = handler;
	}

	/** Search the currently marked string */
	public void setSearch(DictionaryInfo info, boolean is_check_center_popup )
	{		
		// Clears the previous result so a failure never shows an old meaning.
		resetData();
		
    	m_Keyword 	= EvInterface.getInterface().IGetMarkString();

    	if(mDioDictService == null){
        	sendNotInstalledMessage();
            Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_search_fail, Toast.LENGTH_SHORT).show();
    	}else{
    		// Loads the font for the type from the previous search; it is loaded again after the
    		// new type is chosen.
    		prepareTypeface(false);
	    	
	    	if(m_Keyword.length() > 0){
	    		
	        	// Rewrites the stored preference to an installed type; the choice below reads
	        	// m_DicInfo, which shows the preference only as of the last readDictionaryDB call.
	        	initDB();

	        	if(isDicInstalled() == false){
		        	sendNotInstalledMessage();
	    		    Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_toast_no_installed_dictionay, Toast.LENGTH_SHORT).show();
	        	} else{
			        // Type choice: the first stored entry's type if non-zero, else the first
			        // installed dictionary's; a non-null info then overrides both. Example: stored
			        // 0 with installed types 5 and 7 gives 5, and info with type 7 gives 7.
			        if(m_DicInfo != null){
			        	if(m_DicInfo.size() > 0)
				        	if(m_DicInfo.get(0).dicType != 0)
				        		mCurDicType = m_DicInfo.get(0).dicType;
				        	else
				        		mCurDicType = m_DicList.get(0).dicType;
			        }
			        
			        if(info != null)
				        mCurDicType = info.dicType;
			        prepareTypeface(false);
			        
			        // The service can match a word other than the query, so its keyword is checked
			        // below.
			        if(mDioDictService.searchWord(m_Keyword.trim(), mCurDicType, mSearchType)){
			        	String tmp = mDioDictService.getKeyword().toLowerCase();
			        	// Example: query " Apple " becomes "apple" and a service keyword "Ap·ple"
			        	// becomes "apple", which contains it, so the search succeeds and m_Keyword
			        	// takes the service's form "Ap·ple".
			        	tmp = tmp.replaceAll("\\·", "");
			        	
			        	m_Keyword  	= m_Keyword.trim().toLowerCase();
			        	
			            if(tmp == null || tmp.contains(m_Keyword) == false || m_Keyword.length() == 0){
			            	setSearchFail();
			            }else{
			            	//If_Update m_Keyword to mDioDictService.getKeyword()
				            m_Keyword 	= mDioDictService.getKeyword();
				            // Draws the entry at the service's keyword position into
				            // m_MeanTextView; m_Meaning stays null on this path.
				            getMeaningWordListItem();
					        m_Handler.sendMessage(m_Handler.obtainMessage(1));
			            }
			        }else{
			    		// The no-result text here uses the keyword before trimming.
			    		m_Meaning = Html.fromHtml(String.format(citrix.android.content.Context.getString(m_Context, R.string.string_dictionary_no_result), m_Keyword));
				    	m_Handler.sendMessage(m_Handler.obtainMessage(0));
			        }
			        
			    }
	    	}else{
		        // An empty keyword only shows a toast; the handler gets no message.
		        Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_no_word, Toast.LENGTH_SHORT).show();
	    	}
	    }
	}
	
	/**
	 * Called after m_Keyword was trimmed and lowercased, so the message shows that form.
	 */
	private void setSearchFail(){
    	m_Meaning = Html.fromHtml(String.format(citrix.android.content.Context.getString(m_Context, R.string.string_dictionary_no_result), m_Keyword));
    	m_Handler.sendMessage(m_Handler.obtainMessage(0));
	}
	
	/** Search the given keyword */
	public boolean setKeywordSearch(String keyword, DictionaryInfo info)
	{
		// Becomes true whenever a search reached the service, whether or not it matched; stays
		// false when the service, keyword or dictionary is missing.
		boolean re = false;
		
		resetData();
		
    	m_Keyword 	= keyword;

    	if(mDioDictService == null){
        	sendNotInstalledMessage();
            Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_search_fail, Toast.LENGTH_SHORT).show();
    	}else{
    		prepareTypeface(false);

	    	if(m_Keyword.length() > 0){
	    		
	        	initDB();

	        	if(isDicInstalled() == false){
		        	sendNotInstalledMessage();
	    		    Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_toast_no_installed_dictionay, Toast.LENGTH_SHORT).show();
	        	} else{
			        if(m_DicInfo != null){
			        	if(m_DicInfo.size() > 0)
				        	if(m_DicInfo.get(0).dicType != 0)
				        		mCurDicType = m_DicInfo.get(0).dicType;
				        	else
				        		mCurDicType = m_DicList.get(0).dicType;
			        }
			        
			        if(info != null)
				        mCurDicType = info.dicType;
			        
			        if(mDioDictService.searchWord(m_Keyword.trim(), mCurDicType, mSearchType)){
			        	re = true;
			        	
			        	String tmp = mDioDictService.getKeyword().toLowerCase();
			        	tmp = tmp.replaceAll("\\·", "");
			        	
			        	m_Keyword  	= m_Keyword.trim().toLowerCase();
			        	if(tmp != null && tmp.contains(m_Keyword) && m_Keyword.length() > 0){
				            //If_Update m_Keyword to mDioDictService.getKeyword()
				            m_Keyword 	= mDioDictService.getKeyword();
				            getMeaningWordListItem();
					        m_Handler.sendMessage(m_Handler.obtainMessage(1));
			            }else{
			            	setSearchFail();
			            }
			        }else{
			    		m_Meaning = Html.fromHtml(String.format(citrix.android.content.Context.getString(m_Context, R.string.string_dictionary_no_result), m_Keyword));
				    	m_Handler.sendMessage(m_Handler.obtainMessage(0));
				    	re = true;
			        }
			        
			    }
	    	}else{
		        Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_no_word, Toast.LENGTH_SHORT).show();
	    	}
	    }
    	
		return re;
	}

	public boolean setConfigChangeSearch(DictionaryInfo info){
		boolean re = false;

		resetData();
		
		// On a configuration change the marked text is read again unless the keyword came from
		// plain text.
		if(mIsTxt == false){
	    	m_Keyword 	= EvInterface.getInterface().IGetMarkString();
		}
		
    	if(mDioDictService == null) {
        	sendNotInstalledMessage();
            Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_search_fail, Toast.LENGTH_SHORT).show();
    	}else{
    		prepareTypeface(false);
    		
	    	if(m_Keyword.length() > 0){
	    		
	        	initDB();

	        	if(isDicInstalled() == false){
		        	sendNotInstalledMessage();        		
	    		    Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_toast_no_installed_dictionay, Toast.LENGTH_SHORT).show();
	        	} else {
			        if(m_DicInfo != null){
			        	if(m_DicInfo.size() > 0)
				        	if(m_DicInfo.get(0).dicType != 0)
				        		mCurDicType = m_DicInfo.get(0).dicType;
				        	else
				        		mCurDicType = m_DicList.get(0).dicType;
			        }
			        
			        if(info != null)
				        mCurDicType = info.dicType;
				        
			        if(mDioDictService.searchWord(m_Keyword.trim(), mCurDicType, mSearchType)){
			        	re = true;
			        	
			        	String tmp = mDioDictService.getKeyword().toLowerCase();
			        	tmp = tmp.replaceAll("\\·", "");
			        	
			        	m_Keyword  	= m_Keyword.trim().toLowerCase();
			        	if(tmp != null && tmp.contains(m_Keyword) && m_Keyword.length() > 0){
				            //If_Update m_Keyword to mDioDictService.getKeyword()
				            m_Keyword 	= mDioDictService.getKeyword();
				            getMeaningWordListItem();
					        m_Handler.sendMessage(m_Handler.obtainMessage(1));
			            }else{
			            	setSearchFail();
			            }
			        }else{
			    		m_Meaning = Html.fromHtml(String.format(citrix.android.content.Context.getString(m_Context, R.string.string_dictionary_no_result), m_Keyword));
				    	m_Handler.sendMessage(m_Handler.obtainMessage(0));
				    	re = true;
			        }
			        
			    }
	    	}else{
		        Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), R.string.string_dictionary_no_word, Toast.LENGTH_SHORT).show();
	    	}
	    }
    	
		return re;
	}
	
	//=========================================================================================================================
	//
	// View Application (Cylazo, OBT) Common Funtion
	//
	//=========================================================================================================================
	
	public void setFont(TextView txtWord, TextView txtContent) {
		// Without a loaded dictionary font the views keep their current typeface.
		if( mTypeface != null ) {
			txtWord.setTypeface(mTypeface);
			txtContent.setTypeface(mTypeface);
		}
	}

	public void setWebView(WebView meanText) {
		m_MeanTextView = meanText;
	}

	private void resetData(){
		m_Meaning = null;
		m_DicKeyword = null;
	}

	public String getword() {
		return m_Keyword;
	}
	
	public Spanned getKeyword() {
		return m_DicKeyword;
	}
	
	public Spanned getMeaning() {
		return m_Meaning;
	}

	private void sendNotInstalledMessage(){
		// Code -1 tells the UI that no search could run.
		m_Handler.sendMessage(m_Handler.obtainMessage(-1));
	}

	public void stopDictionaryService(){
		// Unbinds only a bound service, but drops the wrapper either way so the next bindService
		// builds a new one.
		if(mDioDictService != null){
			if(mDioDictService.isServiceBinded()){
				mDioDictService.unbindService();
				mDioDictService.onDestroy();
			}
			
			mDioDictService = null;
		}
		
		if(m_DicInfo != null)
			m_DicInfo.clear();
		if(m_DicList != null)
			m_DicList.clear();
		
		// Resets the shared load-complete state so a later bind starts over.
		CMModelDefine.Cylazo.initialize();
	}	

	
	private void setDictionLoadingHandler() {
		// Handler() uses the calling thread's Looper, so constructors must run on a thread that
		// has one.
		mDictionaryLoadingHandler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
					case 0: //Complete
						// Complete only when the list request worked and gave at least one
						// dictionary; a working request with no dictionaries leaves the flag as it
						// was.
						if(getDBListName() == true){
							if(m_DicList != null && m_DicList.size() > 0)
								CMModelDefine.Cylazo.setLoadComplete(true);
						}else
							CMModelDefine.Cylazo.setLoadComplete(false);
						break;
					case 1: //Fail
						CMModelDefine.Cylazo.setLoadComplete(false);
						break;
				}
			}
		};
	}
	
	/** RunnableCallback for sdk service binding */
	private static WrapperIDioDictService.RunnableCallback mInitCallback = new WrapperIDioDictService.RunnableCallback() {
	
		@Override
		public void run(boolean bResult) {
			
			// Binding has finished, whatever the result.
			isBinding = false;
			
			if ( bResult ) {
				// Drops the cached font so the one for the current type is loaded fresh after a
				// new bind.
				prepareTypeface(true);
				
				//msg.what 0: complete another: fail
				mDictionaryLoadingHandler.sendEmptyMessage(0);
			}else{
				mDictionaryLoadingHandler.sendEmptyMessage(1);
			}
		}
	};

	private static void prepareTypeface( boolean isReset ) {
		// With isReset false a font already loaded is kept if the new load fails.
		if ( isReset && mTypeface != null ) mTypeface = null;
		if ( mDioDictService != null ) {
			String fontPath = mDioDictService.getFontPath( mCurDicType );
			
			if ( fontPath != null ) {
				try {
					// A failed load is ignored, leaving the previous typeface, or null after a
					// reset.
					mTypeface = Typeface.createFromFile( fontPath );					
				} catch ( Exception e ) {
					// do nothing
				}
			}
		}
	}

	public boolean getDBListName()
	{
		boolean re = false;
		if(mDioDictService != null){
			if(mDioDictService.reqDBList()){
				// getDictionaryList ignores these names when m_DicList already has entries.
				CharSequence[] dbDicPath = mDioDictService.getDBListName(true);
				
				getDictionaryList(dbDicPath);
				
				// True whenever the request worked, even if the name array is null and nothing was
				// added.
				re = true;
			}
		}
		
		return re;
	}
	
	public int getAvaliableDBType(int index)	{
		int dicType = 0;
		
		// The index is the position in the service's name list, which pairs each name with its
		// type.
		dicType = mDioDictService.getAvaliableDBType(index);
		
		return dicType;
		
	}

	/** Save the selected dictionary type to preferences */
	public void saveSeletedDictionary(final int dicType)
	{
		SharedPreferences prefs = citrix.android.content.Context.getSharedPreferences(m_Context, PREFERENCE_DICTIONARY, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt( PREFERENCE_DIC_TYPE, dicType );
		// commit writes synchronously; its success result is not checked.
		edit.commit();	
	}

	public boolean isBindedService() {
		if( mDioDictService != null && mDioDictService.isServiceBinded() ) {
			return true;
		}
		else return false;
	}
	
	public void getDicListNSortFromCylazo() {
		if(mDioDictService != null){

			// Clears the list first, because getDictionaryList only fills an empty list.
			CharSequence[] dbDicPath = mDioDictService.getDBListName(true);
			
			resetDioDicList();
			getDictionaryList(dbDicPath);
		}
	}

	public CharSequence[] getSortedAllList() {
		
		// Names in m_DicList order; nothing is sorted here.
		CharSequence[] resultList = new CharSequence[m_DicList.size()];
		
		for(int i = 0 ; i < m_DicList.size() ; i++){
			resultList[i] = m_DicList.get(i).dicName;
		}
		
		return resultList;
	}

	public void initDB(){
		inputInitData();
	}
	
	public void inputInitData() {
		SharedPreferences prefs = citrix.android.content.Context.getSharedPreferences(m_Context, PREFERENCE_DICTIONARY, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		
		// Example: stored 9 with installed types 3 and 5 writes 3; stored 5 keeps 5; stored 0
		// writes 3; no installed dictionaries writes 0.
		int dicIndex = prefs.getInt(PREFERENCE_DIC_TYPE, 0);
		
		if(m_DicList != null && m_DicList.size() >= 1)
			if(dicIndex == 0)
				edit.putInt(PREFERENCE_DIC_TYPE, m_DicList.get(0).dicType);
			else{
				if(isExistDicDB(dicIndex) == false)
					edit.putInt(PREFERENCE_DIC_TYPE, m_DicList.get(0).dicType);
			}
		else
			edit.putInt(PREFERENCE_DIC_TYPE, 0);
		
		edit.commit();

	}
	
	private boolean isExistDicDB(int index) {
		boolean re = false;
		
		// Linear search by type over the installed list.
		for(int i = 0 ; i < m_DicList.size() ; i++){
			if(m_DicList.get(i).dicType == index){
				re = true;
				break;
			}
		}
		
		return re;
	}
	
	public ArrayList<DictionaryInfo> getDicList() {
		return m_DicList;
	}

	private void resetDioDicList() {
		m_DicList.clear();
	}
	
	private void getDictionaryList(final CharSequence[] dbDicPath)	{
		if(dbDicPath == null){
			return;
		}
		
		// Fills only an empty list, so repeated calls do not duplicate entries;
		// getDicListNSortFromCylazo clears it first to force a refresh.
		if(m_DicList != null && m_DicList.size() <= 0) {
			
			for(int i=0; i < dbDicPath.length; i++)
				insertList(dbDicPath[i], getAvaliableDBType(i));
			
			isGetDB = true;
		}			
	}
	
	private void insertList(CharSequence dbDicPath, int index) 	{
		DictionaryInfo info = new DictionaryInfo();
		
		info.dicName = dbDicPath.toString();
		info.dicType = index;
		
		m_DicList.add(info);
		
	}
	
	public DictionaryInfo getUserSelectDictionary(int i)	{
		DictionaryInfo dicInfo;
		
		// Also records the position in the entry, so callers can tell which list row was chosen.
		if(m_DicList.size() > i) {
			m_DicList.get(i).index = i;
			dicInfo = m_DicList.get(i);	
			
		}else
			dicInfo = null;
		
		return dicInfo;
		
	}

	private boolean isDicInstalled(){
		boolean re = false;
		if(m_DicList != null && m_DicList.size() > 0)
			re = true;
		
		return re;
	}
	
	private void updateMeaing(int nSearchedDBType, String szSearchedKeyword, EntryId oEntryResult) {
		// Rendering happens inside the service wrapper; mContentsType and mMeanKinds stay 0 here.
		mDioDictService.updateMeaing(m_MeanTextView, nSearchedDBType, szSearchedKeyword, oEntryResult, mContentsType, mMeanKinds);
	}
	
	private void getMeaningWordListItem() {
		updateMeaing(mDioDictService.getDicType(), mDioDictService.getKeyword(), mDioDictService.getEntryId(mDioDictService.getKeywordPosition()));
	}
	
	public void setDioDictService() {
		try{
			// Unlike bindService, this always replaces the current wrapper.
			mDioDictService = new WrapperIDioDictService( m_Context, citrix.android.content.Context.getPackageName(m_Context), mInitCallback);
		}catch(NullPointerException e){
			//No action
		}
		
		if(mDioDictService != null && mDioDictService.isServiceBinded() != true){
			mDioDictService.bindservice();
			// Set here only; the callback clears it when binding finishes.
			isBinding = true;
		}
	}

	public void removeAllMessage(){
		if(m_Handler != null){
			// A null token removes every pending message and callback on the UI handler.
			m_Handler.removeCallbacksAndMessages(null);
		}
	}
}
