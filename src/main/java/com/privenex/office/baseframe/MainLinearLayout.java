/*
 * A root LinearLayout that watches its own size to resize a MemoView and to infer whether the soft
 * keyboard is shown. onSizeChanged posts a delayed change of the memo's height, while onMeasure
 * caches the display height for each orientation and compares the measured height against it.
 * setMemoView must be called first; until then both callbacks do nothing beyond the base class.
 * finalizeMainLinearLayout drops the references and cancels pending resizes.
 */
package com.privenex.office.baseframe;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice5.common.MemoView;

public class MainLinearLayout extends LinearLayout 
{
	private MemoView mMemoView = null;
	Runnable mMemoLargerRunnable = null;
	Runnable mMemoSmallerRunnable = null;
	EvBaseViewerActivity mActivity = null;
	/**
	 * The starting value is 150 px; setMemoView replaces it with 100.5 dp converted to pixels.
	 */
	int mKeyboardGap = 150; // Depending on Keyboard size. 
	public boolean mIsKeyboardShown = false;

	/**
	 * A value of -1 means not yet recorded. Each height is taken once from the default display and
	 * never refreshed.
	 */
	private int mScreenOrientation = -1;
	private int mScreenHeightPortrait = -1;
	private int mScreenHeightLandscape = -1;

	public MainLinearLayout(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}

	public MainLinearLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public MainLinearLayout(Context context) 
	{
		super(context);
	}
	
	public void setMemoView(EvBaseViewerActivity activity, MemoView mv)
	{
		mKeyboardGap = Utils.dipToPixel(getContext(), 100.5f);
		mMemoView = mv;
		mActivity = activity;
	}
	
	public void finalizeMainLinearLayout()
	{
		mActivity = null;
		mMemoView = null;
		removeCallbacks(mMemoSmallerRunnable);
		removeCallbacks(mMemoLargerRunnable);
		mMemoSmallerRunnable = null;
		mMemoLargerRunnable = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		super.onSizeChanged(w, h, oldw, oldh);

		CMLog.v("MemoSizeChaged", oldh+"->"+h);
		// Shrink or enlarge the memo view depending on the available height
		if (h > 0 && h != oldh && mMemoView != null && mMemoView.isShown())
		{
			int currentMemoHeight = mMemoView.getHeight();

			// If the layout is at most 216.5 dp high and the memo is taller than 150.5 dp, the
			// memo shrinks to 90.5 dp; otherwise a memo shorter than 150.5 dp grows to 216.5 dp.
			if (h <= (Utils.dipToPixel(getContext(), 216.5f)))
			{
				if(currentMemoHeight > Utils.dipToPixel(getContext(), 150.5f))
				{
					if(mMemoSmallerRunnable == null)
					{
						mMemoSmallerRunnable= new Runnable()
						{
							@Override
							public void run() 
							{
								CMLog.v("MemoSizeChaged", "90");
								LayoutParams lp = (LayoutParams) mMemoView.getLayoutParams();
								lp.height = Utils.dipToPixel(getContext(), 90.5f);
								mMemoView.setLayoutParams(lp);	
							}
						};
					}
					// Both runnables are cancelled before posting, so only the latest resize runs,
					// 100 ms later; each runnable is created once and reused.
					removeCallbacks(mMemoSmallerRunnable);
					removeCallbacks(mMemoLargerRunnable);
					postDelayed(mMemoSmallerRunnable, 100);
				}
			}
			else
			{
				if( currentMemoHeight < Utils.dipToPixel(getContext(), 150.5f))
				{
					if(mMemoLargerRunnable == null)
					{
						mMemoLargerRunnable = new Runnable()
						{
							@Override
							public void run() 
							{
								CMLog.v("MemoSizeChaged", "216");
								LayoutParams lp = (LayoutParams) mMemoView.getLayoutParams();
								lp.height = Utils.dipToPixel(getContext(), 216.5f);
								mMemoView.setLayoutParams(lp);
							}

						};
					}
					removeCallbacks(mMemoSmallerRunnable);
					removeCallbacks(mMemoLargerRunnable);
					postDelayed(mMemoLargerRunnable, 100);
				}
			}
		}
	}
	
	public boolean isKeaboardShown()
	{
		return mIsKeyboardShown;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if (mActivity == null)
			return;
		
		Configuration config = Activity.getResources(mActivity).getConfiguration();

		if ( config.orientation == Configuration.ORIENTATION_PORTRAIT )
		{
			if (mScreenHeightPortrait == -1)
			{
				WindowManager w = mActivity.getWindowManager();

				if( w != null )
				{
					Display d = w.getDefaultDisplay();

					if( d != null )
						mScreenHeightPortrait = d.getHeight();
				}
			}
		}
		else if( config.orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			if (mScreenHeightLandscape == -1)
			{
				WindowManager w = mActivity.getWindowManager();

				if( w != null )
				{
					Display d = w.getDefaultDisplay();

					if( d != null )
						mScreenHeightLandscape = d.getHeight();
				}
			}
		}

		// The first measure, and the first one after an orientation change, only record the
		// orientation; keyboard state is evaluated on later measures in the same orientation.
		if ( mScreenOrientation == -1 )
			mScreenOrientation = config.orientation;
		else if ( mScreenOrientation != config.orientation )
			mScreenOrientation = config.orientation;
		else
		{
			mScreenOrientation = config.orientation;
			
			// Example: portrait display height 1920 and a gap of 263 px give a threshold of 1657,
			// so parentHeight 1200 marks the keyboard shown and 1800 marks it hidden. When the
			// current height equals parentHeight, the previous value is kept.
			int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
			int meHeight = getHeight();
			if ( meHeight > parentHeight )
			{
				if ( mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE )
				{
					if ( parentHeight < (mScreenHeightLandscape - mKeyboardGap) )
						mIsKeyboardShown = true;
					else
						mIsKeyboardShown = false;
				}
				else
				{
					if ( mScreenOrientation == Configuration.ORIENTATION_PORTRAIT )
					{
						if ( parentHeight < (mScreenHeightPortrait - mKeyboardGap) )
							mIsKeyboardShown=true;
						else
							mIsKeyboardShown=false;
					}
				}
			}
			else
			{
				if ( meHeight < parentHeight )
				{
					if ( mScreenOrientation == Configuration.ORIENTATION_PORTRAIT)
					{
						if ( parentHeight < (mScreenHeightPortrait - mKeyboardGap) )
							mIsKeyboardShown=true;
						else
							mIsKeyboardShown=false;
					}
					else
					{
						if ( mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE )
						{
							if ( parentHeight < (mScreenHeightLandscape - mKeyboardGap) )
								mIsKeyboardShown=true;
							else
								mIsKeyboardShown=false;
						}
					}
				}
			}
		}
    }
}
