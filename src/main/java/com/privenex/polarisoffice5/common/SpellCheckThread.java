/*
 * Looks up spelling for one word at a time on a background thread through an Android spell-checker
 * session fixed to English, and hands the answer back to the editor activity. The caller first
 * stores the word and its document position with setWord (and a popup rectangle with setRect),
 * then calls runSpellCheckThread with a mode. The worker asks the session for up to five
 * suggestions, and the session answers through onGetSuggestions. In underline mode a word flagged
 * as a likely typo is reported to the editor engine with the stored position; in replace mode the
 * suggestions are passed to the activity's spelling popup. If no session could be created, nothing
 * runs.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;

import java.util.Locale;


public class SpellCheckThread implements SpellCheckerSession.SpellCheckerSessionListener {
	public Thread mThread;
	public Handler mHandler;
	private EvBaseViewerActivity mActivity;
	public SpellCheckerSession mScs;
	public TextServicesManager mTsm;
	static final int SPELLCHECK_UNDERLINE = 0;
	static final int SPELLCHECK_REPLACE = 1;
	private String mSpellCheckWord = null;
	private int mSpellCheckLen;
	private int mSpellCheckClass;
	private int mSpellCheckPageNum;
	private int mSpellCheckObjectID;
	private int mSpellCheckNoteNum;
	private int mSpellCheckParaIndex;
	private int mSpellCheckColIndex;
	public String[] mCandidateWordList = null;
	int mCandidateWordNumber=5;
	Rect mRect=null;
	private int mCheckType=SPELLCHECK_UNDERLINE;
	private Runnable mSpellCheckRunnable;
	public SpellCheckThread(EvBaseEditorActivity activity)
	{
		mActivity = activity;
		mRect = new Rect();
		startSpellCheckThread();
	}

	private void startSpellCheckThread()
	{
		mTsm = (TextServicesManager)Activity.getSystemService(mActivity, Context.TEXT_SERVICES_MANAGER_SERVICE);
		// Passing false tells the session to use the given English locale rather than the user's
		// language settings; the manager returns null when no spell checker is available.
		mScs = mTsm.newSpellCheckerSession(null, Locale.ENGLISH, this, false);
		if(mScs != null)
		{
			mHandler = new Handler();
			// The runnable is kept so that later checks can wrap it in a new Thread.
			mThread =  new Thread(mSpellCheckRunnable = new Runnable() {
				public void run() {
					// The word is read when the thread runs, so setWord must come before
					// runSpellCheckThread.
					mScs.getSuggestions(new TextInfo(mSpellCheckWord),
					mCandidateWordNumber);
				}
			});
		}
	}

	/**
	 * The mode should be SPELLCHECK_UNDERLINE or SPELLCHECK_REPLACE; with any other value the
	 * callback ignores the result.
	 */
	public void runSpellCheckThread(int mode)
	{
		if (mScs != null){
			this.mCheckType = mode;
			// A Java Thread can be started only once; a second start throws
			// IllegalThreadStateException, so a used thread is replaced.
			if (mThread.getState() != Thread.State.NEW)
				mThread = new Thread(mSpellCheckRunnable);
			mThread.start();
		}
	}

	public void closeSpellCheckThread()
	{
		if (mThread != null)
			mThread.interrupt();
		if (mScs != null)
			mScs.close();
	}

	@Override
	public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {

	}

	@Override
	public void onGetSuggestions(SuggestionsInfo[] results) {

		// Only one TextInfo is sent, so underline mode looks at the first result only.
		if(mCheckType == SPELLCHECK_UNDERLINE)
		{
			// This tests the typo flag alone, so a result that carries other attribute flags as well
			// is still reported.
			if((results[0].getSuggestionsAttributes() & SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO) != 0)
			{
				mActivity.mEvInterface.ISpellCheckWrong(mSpellCheckWord,mSpellCheckLen,mSpellCheckClass,mSpellCheckPageNum,mSpellCheckObjectID,mSpellCheckNoteNum,mSpellCheckParaIndex,mSpellCheckColIndex);
			}
		}
		else if(mCheckType == SPELLCHECK_REPLACE )
		{

			StringBuilder sb = new StringBuilder();
			// For example, the suggestions "cat" and "cart" build "cat,cart,", and split drops the
			// trailing empty piece, giving ["cat","cart"]; with no suggestions the list is a
			// single empty string.
			for (int i = 0; i < results.length; ++i) {
				// Returned suggestions are contained in SuggestionsInfo
				final int len = results[i].getSuggestionsCount();

				for (int j = 0; j < len; ++j) {

					sb.append(results[i].getSuggestionAt(j) + ",");

				}
			}
			mCandidateWordList = sb.toString().split(",");
			if(mRect==null && mCandidateWordList ==null)
				return;

			mActivity.showSpellPopup(mRect,mSpellCheckWord,mCandidateWordList);
		}
	}

	/**
	 * Returns the list from the last replace-mode answer, or null before any.
	 */
	public String[] getWordList()
	{
		return mCandidateWordList;
	}

	/**
	 * These values are passed unchanged to ISpellCheckWrong when the word looks like a typo.
	 */
	public void setWord(String mw,int len,int mclass,int pgnum,int objid,int mnotnext,int prindex,int pcolindex)
	{
		mSpellCheckWord = mw;
		mSpellCheckLen = len;
		mSpellCheckClass = mclass;
		mSpellCheckPageNum = pgnum;
		mSpellCheckObjectID = objid;
		mSpellCheckNoteNum = mnotnext;
		mSpellCheckParaIndex = prindex;
		mSpellCheckColIndex = pcolindex;
	}

	public void setRect(Rect rect)
	{
		mRect = rect;
	}
}
