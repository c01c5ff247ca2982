package com.privenex.office.baseframe.gestureproc;

import java.util.Timer;
import java.util.TimerTask;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.evengine.EV;

/**
 * Blinks the edit caret. CaretOnOff takes the engine's caret; while there is one, a timer flips
 * the blink phase every BLINK_INTERVAL ms and asks the screen to redraw the cursor (message 59);
 * DrawCaret paints it in the phases where it shows.
 */
public class CaretTask {

	private static final int BLINK_INTERVAL = 500;

	private EvGestureCallback mCallbackListener = null;
	private Timer mTimer = null;
	private EV.CARET_INFO mCaretInfo = null;
	private boolean mbShow = false;
	private boolean mbManualOn = false;
	private Paint mPaint = new Paint();

	public CaretTask( EvGestureCallback listener )
	{
		mCallbackListener = listener;
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Takes the caret the engine reports. Returns true when there is a caret to show; the blink
	 * timer then runs. Without one the timer stops.
	 */
	public synchronized boolean CaretOnOff( EV.CARET_INFO info )
	{
		if( info == null || info.bCaret != 1 ) {
			mCaretInfo = null;
			TimerOff();
			return false;
		}

		if( mCaretInfo == null )
			mCaretInfo = new EV.CARET_INFO();
		boolean bMoved = mCaretInfo.nX != info.nX || mCaretInfo.nY != info.nY || mCaretInfo.nHeight != info.nHeight;
		mCaretInfo.bCaret = info.bCaret;
		mCaretInfo.nDirection = info.nDirection;
		mCaretInfo.nHeight = info.nHeight;
		mCaretInfo.nWidth = info.nWidth;
		mCaretInfo.nX = info.nX;
		mCaretInfo.nY = info.nY;

		// A moved caret shows at once and starts a new blink cycle.
		if( bMoved || mTimer == null ) {
			mbShow = true;
			startTimer();
		}
		return true;
	}

	public synchronized void DrawCaret( Canvas canvas, EvBaseView baseView )
	{
		if( mCaretInfo == null || mCaretInfo.nHeight <= 0 )
			return;
		if( !mbShow && !mbManualOn )
			return;

		int nWidth = mCaretInfo.nWidth > 0 ? mCaretInfo.nWidth : 2;
		canvas.drawRect( mCaretInfo.nX, mCaretInfo.nY, mCaretInfo.nX + nWidth, mCaretInfo.nY + mCaretInfo.nHeight, mPaint );
	}

	/**
	 * With manual on the caret stays visible until the next blink (after a touch, so it does not
	 * vanish under the finger).
	 */
	public synchronized void setManualOnOff( boolean bOn )
	{
		mbManualOn = bOn;
	}

	public synchronized void TimerOff()
	{
		if( mTimer != null ) {
			mTimer.cancel();
			mTimer = null;
		}
		mbShow = false;
		mbManualOn = false;
	}

	public void CaretTaskfinalize()
	{
		TimerOff();
		synchronized (this) {
			mCaretInfo = null;
			mCallbackListener = null;
		}
	}

	private void startTimer()
	{
		if( mTimer != null )
			mTimer.cancel();
		mTimer = new Timer();
		mTimer.schedule( new TimerTask() {
			@Override
			public void run() {
				EvGestureCallback listener;
				synchronized (CaretTask.this) {
					if( mCaretInfo == null || mCallbackListener == null )
						return;
					mbShow = !mbShow;
					mbManualOn = false;
					listener = mCallbackListener;
				}
				listener.ActivityMsgProc( 59, 0, 0, 0, 0, null );
			}
		}, BLINK_INTERVAL, BLINK_INTERVAL );
	}
}
