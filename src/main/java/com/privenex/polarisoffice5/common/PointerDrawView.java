/*
 * Draws a colored pointer image where a touch lands and sends each touch, with the edge offsets
 * removed and the current zoom, to ServerCommandManager for broadcast. The view's own onTouchEvent
 * returns false, so the owner must pass events in through onTouch. A tap shows a tap image and a
 * drag shows a drag image, each centred on the finger; a delayed message on the internal Handler
 * hides it after the finger lifts. setColor picks which of the five colored image sets is drawn.
 * removeAllMessage drops every pending redraw and hide.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class PointerDrawView extends ImageView {

	/**
	 * Milliseconds the pointer stays after the finger lifts, so a tap's pointer is seen before the
	 * hide message clears it.
	 */
	private static final int DELAY_TIME = 1000;

	private Paint   		mPaint = null;
	/**
	 * The top-left corner for drawing, already shifted back by half the image size so the image is
	 * centred on the touch point.
	 */
	private Point   		mPointerPosition = null;
	/**
	 * Holds one image per color, indexed by mPointerIndex. Both sets take their half sizes from
	 * entry 0, so all five images are treated as the same size.
	 */
	private Bitmap[]		mPointerTap = new Bitmap[5];
	private Bitmap[]		mPointerDrag = new Bitmap[5];
	/**
	 * Controls onDraw: NONE draws nothing, TAP draws from mPointerTap and MOVE draws from
	 * mPointerDrag.
	 */
	private int	    		mPointerStatus = PointerStatus.POINTER_NONE;
	private int				mPointerTapHalfWidth = 0;
	private int				mPointerTapHalfHeight = 0;
	private int				mPointerDragHalfWidth = 0;
	private int				mPointerDragHalfHeight = 0;
	private int				mPointerIndex = 0;
	
	/**
	 * Sent with every broadcast; it has no effect on drawing here.
	 */
	private int 			mZoom = 0;
	
	/**
	 * Subtracted from touch coordinates before broadcasting: a touch at x 150 with an edge width
	 * of 30 is sent as 120.
	 */
	private int 			mEdgeWidth = 0;
	private int 			mEdgeHeight = 0;

    /**
     * Created without a looper, so it runs on the thread that built the view, and invalidate is
     * called there. HIDE and DELETE both reset the status to NONE and redraw.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case EventType.UPDATE_EVENT:
            	invalidate();
                break;
            case EventType.HIDE_POINTER_EVENT: 
            	mPointerStatus = PointerStatus.POINTER_NONE;
            	invalidate();
            	break;
            case EventType.DELETE_PATH_EVENT: 
            	mPointerStatus = PointerStatus.POINTER_NONE;
            	invalidate();
				break;
            }  
        };

    };
    
    // EventType Class
    public class EventType {
		public static final int UPDATE_EVENT = 1;
        public static final int HIDE_POINTER_EVENT = 2;
        public static final int DELETE_PATH_EVENT = 3;
    };
    
    public class PointerStatus{
    	public static final int POINTER_NONE = 0;
    	public static final int POINTER_TAP = 1;
    	public static final int POINTER_MOVE = 2;
    };

    public PointerDrawView(Context context) {
        super(context);
        setInit();
    }

    public PointerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInit();
    }
    
    public PointerDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setInit();
        
    }
    
    private void setInit()
    {
    		// 포인터 Paint 설정.
    		mPaint = new Paint();
    		mPaint.setAntiAlias(true);
    		mPaint.setStyle(Paint.Style.STROKE);
    		mPaint.setStrokeCap(Paint.Cap.ROUND);
    		mPaint.setStrokeWidth(3);
    		
    		mPointerPosition = new Point(0, 0);
    			
    		mPointerTap[0] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_red_onetouch);
    		mPointerTap[1] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_yellow_onetouch);
    		mPointerTap[2] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_green_onetouch);
    		mPointerTap[3] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_blue_onetouch);
    		mPointerTap[4] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_purple_onetouch);
    		// The half sizes centre the image on the finger: a 40 by 40 image touched at (100,100)
    		// is drawn from (80,80).
    		mPointerTapHalfWidth = mPointerTap[0].getWidth()/2;
    		mPointerTapHalfHeight = mPointerTap[0].getHeight()/2;
	
    		mPointerDrag[0] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_red_normal);
    		mPointerDrag[1] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_yellow_normal);
    		mPointerDrag[2] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_green_normal);
    		mPointerDrag[3] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_blue_normal);
    		mPointerDrag[4] = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_purple_normal);
    		mPointerDragHalfWidth = mPointerDrag[0].getWidth()/2;
    		mPointerDragHalfHeight = mPointerDrag[0].getHeight()/2;
    }
    
    public void setColor(final int nColor){
    		mPaint.setColor(nColor);
    		
    		// The color is matched exactly against five color resources. Any other color still
    		// sets the paint color but leaves the image index unchanged.
    		if(nColor == getResources().getColor(R.color.marker_pointer_color01))
    			mPointerIndex = 0;
    		else if(nColor == getResources().getColor(R.color.marker_pointer_color02))
    			mPointerIndex = 1;
    		else if(nColor == getResources().getColor(R.color.marker_pointer_color03))
    			mPointerIndex = 2;
    		else if(nColor == getResources().getColor(R.color.marker_pointer_color04))
    			mPointerIndex = 3;
    		else if(nColor == getResources().getColor(R.color.marker_pointer_color05))
    			mPointerIndex = 4;
    }
    
    public void setZoom(int nZoom)
    {
    		mZoom = nZoom;
    }
    
    public void setEdge(int _nEdgeWidth, int _nEdgeHeight)
    {
    	mEdgeWidth = _nEdgeWidth;
    	mEdgeHeight = _nEdgeHeight;
    }
    
    public void onClear()
    {
    		// The clear is posted instead of applied directly, so it runs on the handler's thread
    		// after any messages already queued.
    		mHandler.sendEmptyMessage(EventType.DELETE_PATH_EVENT);
    }

  	/****************************************************************************
   	 * MotionEvent function
   	 ****************************************************************************/
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    		// Returning false leaves touches to the views underneath; pointer drawing is fed only
    		// through onTouch.
    		return false;
    }
    
    public void onTouch(MotionEvent event)
    {
    		final float x = event.getX();
    		final float y = event.getY();
    		
    		// Pending hides and clears are cancelled first, so a new touch within DELAY_TIME keeps
    		// the pointer on screen.
    		mHandler.removeMessages(EventType.HIDE_POINTER_EVENT);
    		mHandler.removeMessages(EventType.DELETE_PATH_EVENT);
    			
    		switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN : {
					// DOWN resets the status to NONE so that UP can tell a tap from the end of a
					// drag. DOWN then UP gives TAP; DOWN, MOVE, UP stays MOVE at the last
					// position.
					mPointerStatus = PointerStatus.POINTER_NONE;
				} break;
		
				case MotionEvent.ACTION_MOVE : {
					mPointerStatus = PointerStatus.POINTER_MOVE;
					mPointerPosition.set((int)(x - mPointerDragHalfWidth), (int)(y - mPointerDragHalfHeight));
				}
				break;
	
				case MotionEvent.ACTION_UP : {
					if (mPointerStatus == PointerStatus.POINTER_NONE) {
							mPointerStatus = PointerStatus.POINTER_TAP;
						
						mPointerPosition.set((int)(x - mPointerTapHalfWidth), (int)(y - mPointerTapHalfHeight));
						// The hide fires after DELAY_TIME unless the next onTouch cancels it
						// first.
						mHandler.sendEmptyMessageDelayed(EventType.HIDE_POINTER_EVENT, DELAY_TIME);
					} else if (mPointerStatus == PointerStatus.POINTER_MOVE) {
						mPointerPosition.set((int)(x - mPointerDragHalfWidth), (int)(y - mPointerDragHalfHeight));
						mHandler.sendEmptyMessageDelayed(EventType.HIDE_POINTER_EVENT, DELAY_TIME);
					}
				} break;
    		}
    		
    		// A redraw follows every event, DOWN included, so a DOWN clears any pointer still
    		// shown.
    		mHandler.sendEmptyMessage(EventType.UPDATE_EVENT);
    		    
    		// The action code is sent as returned by getAction, and the coordinates are view-local
    		// minus the edge offsets.
    		broadcastPointerEvent(event.getAction(), x - mEdgeWidth, y - mEdgeHeight);
    }

  	/****************************************************************************
   	 * OnDraw function
   	 ****************************************************************************/
    
    @Override
    protected void onDraw(Canvas canvas) {  		
    		if(mPointerTap != null && mPointerDrag != null) {
	    		if(mPointerStatus == PointerStatus.POINTER_TAP)
	    			canvas.drawBitmap(mPointerTap[mPointerIndex], mPointerPosition.x, mPointerPosition.y, null);
	    		else if(mPointerStatus == PointerStatus.POINTER_MOVE)
	    			canvas.drawBitmap(mPointerDrag[mPointerIndex], mPointerPosition.x, mPointerPosition.y, null);
    		}
    }
    
    public void broadcastPointerEvent(int _nType, float _fX, float _fY)
    {
    	ServerCommandManager.getInstance().sendPointerEvent(_nType, _fX, _fY, mZoom);
    }
    
    public void removeAllMessage()
    {
    	// Cancels every pending update, hide and clear, so the pointer status stays as last set
    	// until the next touch or clear.
    	if(mHandler != null)
    		mHandler.removeCallbacksAndMessages(null);
    }
}
