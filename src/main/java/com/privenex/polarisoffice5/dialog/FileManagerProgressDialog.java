/*
 * Shows a modal progress dialog that inflates one shared layout and, based on the style set before
 * creation, shows either a horizontal main bar plus sub-bar with count and file-name text, a plain
 * spinner, or a spinner with file and count lines. Setters called before onCreate only store
 * values in fields, and onCreate replays them onto the views once they exist. After that, progress
 * changes call onProgressChanged, which posts an empty message to a Handler that redraws the text.
 * setProgressStyle therefore has to be called before the dialog is first shown.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.text.NumberFormat;

public class FileManagerProgressDialog extends AlertDialog {
	public static final int STYLE_SPINNER = 0;
	
	public static final int STYLE_HORIZONTAL = 1;
	
	public static final int STYLE_SPINNER_WITH_FILES = 2;
	
	/**
	 * Read only in onCreate, so changing it after creation has no visible effect.
	 */
	private int mProgressStyle = STYLE_HORIZONTAL;
	
	private TextView mProgressMessage, mProgressCount, mProgressPercent, mProgressCountAcer, mProgressFilesAcer;
	
	private ProgressBar mProgressCircle, mProgressBar, mProgressBarSub;
	
	private LinearLayout mProgressInfoLayout;
	
	private Drawable mProgressDrawable;
	private Drawable mIndeterminateDrawable;
	private CharSequence mMessage;
	private CharSequence mUnit;
	
	private String mStrCurFileName;
	
	private String mProgressCountFormat;
	private NumberFormat mProgressPercentFormat;
	
	private boolean mIndeterminate;
	
	/**
	 * mSubMax holds the sub-bar maximum until the sub-bar view exists; onCreate applies it only
	 * when it is above zero.
	 */
	private int mProgressVal,mSubMax;
	private int mSecondaryProgressVal;
	private int mMax;
	private int mProgressSubVal;
	/**
	 * Increments requested before the views exist are summed, e.g. calls with 3 and then 4 leave
	 * 7, which onCreate applies in one step.
	 */
	private int mIncrementBy;
	private int mIncrementSecondaryBy;
	/**
	 * True only between onStart and onStop; setProgress and setProgressSub store their value
	 * instead of touching the view while it is false.
	 */
	private boolean mHasStarted;
	/**
	 * Created only for the horizontal and spinner-with-files styles and stays null for the plain
	 * spinner, which is why onProgressChanged checks the style before using it.
	 */
	private Handler mViewUpdateHandler;

	public FileManagerProgressDialog(Context context) {
		super(context);
	}
	
	public FileManagerProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static FileManagerProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return show(context, title, message, false);
	}
	
	public static FileManagerProgressDialog show(Context context, CharSequence title, CharSequence message ,boolean indeterminate) {
		return show(context, title, message, indeterminate, false, null);
	}
	
	public static FileManagerProgressDialog show(Context context, CharSequence title,CharSequence message, boolean indeterminate, boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}
	
	public static FileManagerProgressDialog show(Context context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable, OnCancelListener cancelListener) {
		FileManagerProgressDialog dialog = null;
		// On API 14 and later the dialog uses the theme id returned by CMModelDefine; older
		// versions use the default dialog theme.
		if (Build.VERSION.SDK_INT >= 14)
		{
			dialog =new FileManagerProgressDialog(context, CMModelDefine.I.DIALOG_THEME());
		}
		else
		{
			dialog =new FileManagerProgressDialog(context);
		}
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the key, so every key that Utils.isSystemKey does not
				// report as a system key is swallowed, and system keys go on to normal dialog
				// handling.
				return !Utils.isSystemKey(keyCode);
			}
		});
		dialog.setCanceledOnTouchOutside(false);

		// show() triggers onCreate, which copies the values that the setters above stored in
		// fields onto the new views.
		dialog.show();

		return dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.po_common_progress_dialog, null);
		// The custom view is set before super.onCreate at the end of this method, so AlertDialog
		// has it when it builds its content.
		setView(view);

		mProgressMessage = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_message);

		if (mProgressStyle == STYLE_HORIZONTAL) {
            mViewUpdateHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    
                    final int progress = mProgressBar.getProgress();
                    final int max = mProgressBar.getMax();
                    
                    final double percent = (double) progress / (double) max;
                    
                    mProgressMessage.setText(mMessage);

                    final String format = mProgressCountFormat;
                    final String value = String.format(format, progress, max);
                    
                    mProgressCount.setText(value + (mUnit == null ? "" : mUnit));

                    mProgressPercent.setText(mStrCurFileName);
                }
            };


	        mProgressCircle = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_circle);
	        mProgressCircle.setVisibility(View.GONE);
	        
	        mProgressBar = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar);
			mProgressBar.setVisibility(View.VISIBLE);

			mProgressBarSub = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar_sub);
			mProgressBarSub.setVisibility(View.VISIBLE);

			mProgressCount = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count);
			mProgressCount.setVisibility(View.VISIBLE);

			mProgressPercent = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_percent);
            mProgressPercent.setVisibility(View.VISIBLE);

            mProgressInfoLayout = (LinearLayout) citrix.android.view.View.findViewById(view, R.id.ll_progress_info);
            mProgressInfoLayout.setVisibility(View.GONE);
            
            mProgressCountAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count_acer);
            mProgressCountAcer.setVisibility(View.GONE);
            
            mProgressFilesAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_files_acer);
            mProgressFilesAcer.setVisibility(View.GONE);

			// Assigned here on every creation, so a format passed to setProgressNumberFormat only
			// takes effect if it is set after onCreate.
			mProgressCountFormat = "%d/%d";
			mProgressPercentFormat = NumberFormat.getPercentInstance();
			mProgressPercentFormat.setMaximumFractionDigits(0);

		} else if (mProgressStyle == STYLE_SPINNER) {
			
			mProgressCircle = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_circle);
			mProgressCircle.setVisibility(View.VISIBLE);
			
			mProgressBar = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar);
			mProgressBar.setVisibility(View.GONE);
			
			mProgressBarSub = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar_sub);
			mProgressBarSub.setVisibility(View.GONE);
            
			mProgressInfoLayout = (LinearLayout) citrix.android.view.View.findViewById(view, R.id.ll_progress_info);
			mProgressInfoLayout.setVisibility(View.GONE);

			mProgressCount = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count);
			mProgressCount.setVisibility(View.GONE);

			mProgressPercent = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_percent);
			mProgressPercent.setVisibility(View.GONE);
			
			mProgressCountAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count_acer);
			mProgressCountAcer.setVisibility(View.GONE);
			
			mProgressFilesAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_files_acer);
			mProgressFilesAcer.setVisibility(View.GONE);
			

		} else if(mProgressStyle == STYLE_SPINNER_WITH_FILES) {
			
			mViewUpdateHandler = new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	                super.handleMessage(msg);

	                final int progress = mProgressBar.getProgress();
	                final int max = mProgressBar.getMax();

	                if(mProgressFilesAcer != null)
	                {
	                	mProgressFilesAcer.setText("File : " + String.valueOf(mMessage));
	                }
	                
	                final String format = mProgressCountFormat;
	                
	                if(max < 100) {	
	                	mProgressCountAcer.setText(String.format(format, progress, max) + (mUnit == null ? "" : mUnit)); 
	                } else {
	                	mProgressCountAcer.setText("");
	                }
	            }
	        };
			
			mProgressCircle = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_circle);
	        mProgressCircle.setVisibility(View.VISIBLE);
	        
	        mProgressBar = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar);
	        mProgressBar.setVisibility(View.GONE);
	        
	        mProgressBarSub = (ProgressBar) citrix.android.view.View.findViewById(view, R.id.po_progress_bar_sub);
	        mProgressBarSub.setVisibility(View.GONE);
	        
	        mProgressInfoLayout = (LinearLayout) citrix.android.view.View.findViewById(view, R.id.ll_progress_info);
	        mProgressInfoLayout.setVisibility(View.GONE);
	        
	        mProgressCount = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count);
	        mProgressCount.setVisibility(View.GONE);
	        
	        mProgressPercent = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_percent);
	        mProgressPercent.setVisibility(View.GONE);
	        
	        mProgressCountAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_count_acer);
	        mProgressCountAcer.setVisibility(View.VISIBLE);
	        
	        mProgressFilesAcer = (TextView) citrix.android.view.View.findViewById(view, R.id.po_progress_files_acer);
	        mProgressFilesAcer.setVisibility(View.VISIBLE);
	        
	        mProgressCountFormat = "%d/%d";
		}

		// Replays the stored values; zero or negative values count as unset and are skipped.
		if (mMax > 0) {
			setMax(mMax);
		}
		
		if(mSubMax > 0) {
			setSubMax(mSubMax);
		}

		if (mProgressVal > 0) {
			// Writes to the bar directly because mHasStarted is still false here, so setProgress
			// would only store the value again.
			mProgressBar.setProgress(mProgressVal);
		}
		
		if (mProgressSubVal > 0) {
			mProgressBarSub.setProgress(mProgressSubVal);
		}

		if (mSecondaryProgressVal > 0) {
			setSecondaryProgress(mSecondaryProgressVal);
		}

		// Runs after the stored progress, so a stored progress of 5 plus a stored increment of 2
		// ends at 7.
		if (mIncrementBy > 0) {
			incrementProgressBy(mIncrementBy);
		}

		if (mIncrementSecondaryBy > 0) {
			incrementSecondaryProgressBy(mIncrementSecondaryBy);
		}

		if (mProgressDrawable != null) {
			setProgressDrawable(mProgressDrawable);
		}

		if (mIndeterminateDrawable != null) {
			setIndeterminateDrawable(mIndeterminateDrawable);
		}

		if (mProgressMessage != null) {
			mProgressMessage.setText(mMessage);
		}

		

		// Applied without a check because false is a meaningful value too.
		setIndeterminate(mIndeterminate);

		// One refresh so the text matches the values replayed above.
		onProgressChanged();
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		mHasStarted = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHasStarted = false;
	}

	/**
	 * Buffers until onStart rather than until the views exist, unlike the other setters that test
	 * the bar for null.
	 */
	public void setProgress(int value) {
		if (mHasStarted) {
			mProgressBar.setProgress(value);
			onProgressChanged();
		} else {
			mProgressVal = value;
		}
	}
	
	public void setProgressSub(int value) {
		if (mHasStarted) {
			mProgressBarSub.setProgress(value);
		} else {
			mProgressSubVal = value;
		}
	}

	/**
	 * Goes to the view once onCreate has found the bar; before that the value waits in a field for
	 * onCreate.
	 */
	public void setSecondaryProgress(int secondaryProgress) {
		if (mProgressBar != null) {
			mProgressBar.setSecondaryProgress(secondaryProgress);
			onProgressChanged();
		} else {
			mSecondaryProgressVal = secondaryProgress;
		}
	}

	/**
	 * Before onCreate this returns the stored value, so it reflects any setProgress call made
	 * before the dialog was shown.
	 */
	public int getProgress() {
		return mProgressBar != null ? mProgressBar.getProgress() : mProgressVal;
	}

	public int getSecondaryProgress() {
		return mProgressBar != null ? mProgressBar.getSecondaryProgress(): mSecondaryProgressVal;
	}

	public int getMax() {
		return mProgressBar != null ? mProgressBar.getMax() : mMax;
	}

	public void setMax(int max) {
		if (mProgressBar != null) {
			mProgressBar.setMax(max);
			onProgressChanged();
		} else {
			mMax = max;
		}
	}

	public void setSubMax(int max) {
		if(mProgressBarSub != null) {
			mProgressBarSub.setMax(max);
		} else {
			mSubMax = max;
		}
	}
	
	/**
	 * Once the bar exists it adds to its current progress; before that it adds to the stored total
	 * that onCreate applies after the stored progress.
	 */
	public void incrementProgressBy(int diff) {
		if (mProgressBar != null) {
			mProgressBar.incrementProgressBy(diff);
			onProgressChanged();
		} else {
			mIncrementBy += diff;
		}
	}

	/**
	 * The name is stored either way, but a refresh is posted only once the bar exists; before that
	 * onCreate's refresh shows it.
	 */
	public void setFileName(String diff) {
		if (mProgressBar != null) {
			mStrCurFileName = diff;
			onProgressChanged();
		} else {
			mStrCurFileName = diff;
		}
	}
	
	public void incrementSecondaryProgressBy(int diff) {
		if (mProgressBar != null) {
			mProgressBar.incrementSecondaryProgressBy(diff);
			onProgressChanged();
		} else {
			mIncrementSecondaryBy += diff;
		}
	}

	public void setProgressDrawable(Drawable d) {
		if (mProgressBar != null) {
			mProgressBar.setProgressDrawable(d);
		} else {
			mProgressDrawable = d;
		}
	}

	public void setIndeterminateDrawable(Drawable d) {
		if (mProgressBar != null) {
			mProgressBar.setIndeterminateDrawable(d);
		} else {
			mIndeterminateDrawable = d;
		}
	}

	public void setIndeterminate(boolean indeterminate) {
		if (mProgressBar != null) {
			mProgressBar.setIndeterminate(indeterminate);
		} else {
			mIndeterminate = indeterminate;
		}
	}

	public boolean isIndeterminate() {
		return mProgressBar != null ? mProgressBar.isIndeterminate() : mIndeterminate;
	}


	
	@Override
	public void setMessage(CharSequence message) {
		mMessage = message;
	}

	public void setProgressStyle(int style) {
		mProgressStyle = style;
	}
	
	/**
	 * Matches the exact byte size: 1024 gives " (KB)", 1048576 gives " (MB)", 1073741824 gives "
	 * (GB)" (2^30 still fits in an int), and any other value clears the suffix.
	 */
	public void setProgressUnit(int value) {
		switch (value) {
		 case 1 * 1024 * 1024 * 1024:
			 mUnit = " (GB)";
			 break;
		 case 1 * 1024 * 1024:
			 mUnit = " (MB)";
			 break;
		 case 1 * 1024:
			 mUnit = " (KB)";
			 break;
		 default:
			 mUnit = null;
		}
	}
	
	/**
	 * Only hides the sub-bar, and false changes nothing; it must be called after onCreate, since
	 * mProgressBarSub is null until then.
	 */
	public void setGoneSubProgress(boolean gone) {
		if(gone)
			mProgressBarSub.setVisibility(View.GONE);
	}
	
	public void setProgressNumberFormat(String format) {
		mProgressCountFormat = format;
	}

	/**
	 * Posting a message defers the text update to the looper of the thread that ran onCreate,
	 * where the Handler was created, instead of setting the text directly from the caller's
	 * thread.
	 */
	private void onProgressChanged() {
		if (mProgressStyle == STYLE_HORIZONTAL || mProgressStyle == STYLE_SPINNER_WITH_FILES) {
			mViewUpdateHandler.sendEmptyMessage(0);
		}
	}	
}
