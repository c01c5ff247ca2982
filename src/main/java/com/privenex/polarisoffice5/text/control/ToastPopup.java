/*
 * Wraps a PopupWindow that floats over a parent view in a TextEditorActivity at absolute screen
 * coordinates. Callers first supply a content view, either directly or by inflating a layout
 * resource, and optionally a listener and a fixed width. They then call showToastPopup, which
 * configures the window for the given mode, clamps the y position to the editor's visible area and
 * shows it. Dismissal is queued through a Handler message, and removeAllMessage can cancel that
 * message before it runs. A touch outside the window closes it at once.
 */
package com.privenex.polarisoffice5.text.control;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import citrix.android.content.Context;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.text.manager.TEConstant;

public class ToastPopup implements TEConstant.Type, TEConstant.Flag
{
	interface ToastPopupListener
	{
		void onToastPopupShowFinished(int xpos, int ypos);
	}

	private final View m_Parent;
	private final PopupWindow m_PopupWnd;
	private View m_ContentView;
	private int m_morepopupWidth;

	private ToastPopupListener mListener;

	private int m_viewmode = 0;

	public ToastPopup(View parent) {
		m_Parent = parent;
		m_PopupWnd = new PopupWindow(m_Parent.getContext());

		// The interceptor sees touches before the content does. Returning true consumes the
		// outside touch, and returning false lets every other touch reach the content.
		// ACTION_OUTSIDE arrives because showToastPopup sets setOutsideTouchable(true).
		m_PopupWnd.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
                // Close the popup when the user touches outside of it
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                	m_PopupWnd.dismiss();
                    return true;
                }

                return false;
            }
        });

	}

	public void setListener(ToastPopupListener listener) {
		mListener = listener;
	}

	public void setContentView(View contentView) {
		m_ContentView = contentView;
		m_PopupWnd.setContentView(contentView);
	}

	/**
	 * The layout is inflated with a null parent, so its XML root layout params are dropped, but
	 * showToastPopup replaces them anyway.
	 */
	public void setContentView(int layoutResID) {
		LayoutInflater inflator = (LayoutInflater) Context.getSystemService(m_Parent.getContext(), "layout_inflater");
		setContentView(inflator.inflate(layoutResID, null));
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		m_PopupWnd.setOnDismissListener(listener);
	}

	/**
	 * This width in pixels is used only when showToastPopup runs with mode 2, both as the window
	 * width and for measuring the content.
	 */
	public void setMorePopupWidth(int size) {
		m_morepopupWidth = size;
	}
	public void setFocusable(boolean flag)
	{
		m_PopupWnd.setFocusable(flag);
	}

	public void showToastPopup(int mode,int xpos,int ypos)
	{
		// Showing does nothing until one of the setContentView overloads has run.
		if(m_ContentView == null || m_PopupWnd == null)
			return;

		AssetManager		asstManager		= Context.getResources(m_Parent.getContext()).getAssets();

		// Modes 0 and 2 get no window background. Any other mode gets a BitmapDrawable with no
		// bitmap, but the switch below never shows those modes.
		if(mode == 2 || mode == 0){
			m_PopupWnd.setBackgroundDrawable(null);
		}else{
			m_PopupWnd.setBackgroundDrawable(new BitmapDrawable(new Resources(asstManager,new DisplayMetrics(),new Configuration())));	
		}
		if(mode == 2) {
			m_PopupWnd.setWidth(m_morepopupWidth);
		}
		else {
			m_PopupWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		m_PopupWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		m_PopupWnd.setTouchable(true);
		// Each show forces focusable off, overriding any earlier setFocusable call.
		m_PopupWnd.setFocusable(false);
		m_PopupWnd.setOutsideTouchable(true);

		if(mode == 2) {
			m_ContentView.setLayoutParams(new ViewGroup.LayoutParams(m_morepopupWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
			m_ContentView.measure(m_morepopupWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
	    } else {
	    	m_ContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	    	m_ContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	    }
		
		// The parent's context must be a TextEditorActivity, or this cast throws
		// ClassCastException.
		TextEditorActivity context = (TextEditorActivity)m_Parent.getContext();
		Rect visibleArea = new Rect();
		context.getEditCtrl().getGlobalVisibleRect(visibleArea);
		
		// Keep the popup below the top of the editor's visible area
		if(ypos < visibleArea.top) {
			ypos = visibleArea.top + Utils.dipToPixel(m_Parent.getContext(), 10.0f);
		}
		
		switch(mode) {
		// Only mode 0 notifies the listener, passing the possibly clamped coordinates. If showing
		// throws BadTokenException, the exception is swallowed and the callback is skipped as
		// well.
		case 0:
		{
			try {
				m_PopupWnd.showAtLocation(m_Parent, Gravity.NO_GRAVITY, xpos, ypos);
				mListener.onToastPopupShowFinished(xpos, ypos);
			} catch (WindowManager.BadTokenException e) {}
			break;
		}

		// Mode 2 shows the window without a callback. Any other mode sets up the window but never
		// shows it.
		case 2:
			try {
				m_PopupWnd.showAtLocation(m_Parent, Gravity.NO_GRAVITY, xpos, ypos);
			} catch (WindowManager.BadTokenException e) {}
			break;

		default:
			break;
		}
	}

	public void setHeight(int height)
	{
		m_PopupWnd.setHeight(height);
	}

	public void setWidth(int width)
	{
		m_PopupWnd.setWidth(width);
	}

	public PopupWindow getPopup() {
		return m_PopupWnd;
	}

	public void dismiss() {
		// Dismissal is queued as message 0 instead of running directly. Because the handler checks
		// isShowing, repeated calls do no harm.
		m_handler.sendEmptyMessage(0);
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this ToastPopup,
	 * and that is where dismissal runs.
	 */
	private Handler m_handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try{
				if(m_PopupWnd!=null && m_PopupWnd.isShowing()){
					m_PopupWnd.dismiss();
				}
			} catch(Exception e){}
		}
	};

	public boolean isShowing()
	{
		return m_PopupWnd.isShowing();
	}

	public void setViewMode(int viewmode)
	{
		// Stored for callers only; nothing in this class reads the view mode.
		m_viewmode = viewmode;
	}
	public int getViewMode()
	{
		return m_viewmode;
	}
	
	/**
	 * Drops queued dismiss messages, so a dismiss() call that has not been handled yet will not
	 * close the popup.
	 */
	public void removeAllMessage() {
		if (null != m_handler) {
			m_handler.removeCallbacksAndMessages(null);
		}
	}
}
