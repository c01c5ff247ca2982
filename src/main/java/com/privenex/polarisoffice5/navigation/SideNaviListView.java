/*
 * Extends ListView with drag-to-reorder over a range of rows. A caller turns on drag mode, calls
 * start with the dragged index and the allowed min and max indices, then calls showDragView to add
 * a bitmap snapshot of the row as a floating window through WindowManager. While drag mode is on,
 * onTouchEvent moves that window with the finger, resizes rows through doExpansion to open a gap
 * under the hovered row, and scrolls near the top and bottom edges. On release it restores row
 * heights, removes the window, and reports RemoveListener then DropListener, or DropFailListener
 * when the row would land where it started; a cancel only restores and clears.
 */
package com.privenex.polarisoffice5.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.privenex.common.util.Utils;

public class SideNaviListView extends ListView {
    /**
     * Height in pixels of the band at the top and bottom edges where dragging scrolls the list.
     */
    private final int SCROLLPOINT = 100;
    
    /**
     * Inclusive range of list positions a drop may land on; drops outside are clamped into it.
     */
    private int m_nMaxIndex         = 0;
    private int m_nMinIndex         = 0;
    private int m_nDragIndex        = 0;
    /**
     * Position under the finger at the last move, and the row that doExpansion widens.
     */
    private int m_nCurrentPosition  = 0;
    private int m_nStatusBarHeight  = 0;
    /**
     * Half the dragged row's height, added to the touch y so the floating image follows the
     * finger.
     */
    private int m_nViewCenter = 0;
    private int mItemHeightNormal;
    /**
     * Double the normal height, so the hovered row opens a gap one row tall.
     */
    private int mItemHeightExpanded;
    
    /**
     * When set, every window y is lowered by the estimated status bar height taken from
     * getStatusBarSize.
     */
    private boolean m_bStatusBarHide = false;
    private boolean m_bDragMode      = false;

    private Bitmap         m_oDragBitmap   = null;
    private ImageView      m_ivDragView    = null;
    private ImageView      m_ivDragBar     = null;
    private WindowManager  m_oWindowManager= null;
    private WindowManager.LayoutParams m_wpView;
    private WindowManager.LayoutParams m_wpBar;

    /**
     * When dragListener is set, a release also calls removeListener and dropFailListener, so all
     * three are set together.
     */
    private DropListener        dragListener = null;
    private RemoveListener      removeListener = null;
    private DropFailListener    dropFailListener = null;
    
    public SideNaviListView (Context a_oContext) {
        super (a_oContext);
        init();
    }

    public SideNaviListView (Context a_oContext, AttributeSet a_oAttrs) {
        super (a_oContext, a_oAttrs);
        init();
    }

    public SideNaviListView (Context a_oContext, AttributeSet a_oAttrs, int a_nDefStyle) {
        super (a_oContext, a_oAttrs, a_nDefStyle);
        init();
    }

    public void setDragListener (DropListener a_listener) {
        dragListener = a_listener;
    }

    public void setRemoveListener (RemoveListener a_listener) {
        removeListener = a_listener;
    }

    public void setDropFailListener (DropFailListener a_listener) {
        dropFailListener = a_listener;
    }

    /**
     * Gates onTouchEvent; release and cancel turn it off again.
     */
    public void setDragMode (boolean a_bDragMode) {
        m_bDragMode = a_bDragMode;
    } 
    
    public boolean getDragMode () {
        return m_bDragMode;
    }
    
    /**
     * Sets up two overlay window layouts, one for the floating row image and one for the bar. Both
     * are not focusable and not touchable, so touches keep reaching the list under them.
     */
    private void init () {
        {
            m_wpView = new WindowManager.LayoutParams ();
            m_wpView.gravity         = Gravity.TOP | Gravity.LEFT;
            m_wpView.height          = WindowManager.LayoutParams.WRAP_CONTENT;
            m_wpView.width           = WindowManager.LayoutParams.WRAP_CONTENT;
            
            m_wpView.flags           = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 
                                     | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                     | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                     | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            
            m_wpView.format          = PixelFormat.TRANSLUCENT;
            m_wpView.windowAnimations = 0;
        }

        {
            m_wpBar = new WindowManager.LayoutParams ();
            m_wpBar.gravity         = Gravity.TOP | Gravity.LEFT;
            m_wpBar.x               = 0;
            m_wpBar.y               = 0;
            // The bar window is 1dp high.
            m_wpBar.height          = Utils.dipToPixel (getContext(), 1);
            m_wpBar.width           = WindowManager.LayoutParams.WRAP_CONTENT;
            
            m_wpBar.flags           = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            
            m_wpBar.format          = PixelFormat.TRANSLUCENT;
            m_wpBar.windowAnimations = 0;
        }
        
        m_oWindowManager = (WindowManager) citrix.android.content.Context.getSystemService(getContext() ,Context.WINDOW_SERVICE);
    }


    /**
     * Picks a fixed pixel height for the status bar from the display density bucket instead of
     * measuring it; densities not listed get 50.
     */
    private void getStatusBarSize () {
        DisplayMetrics oMetrics = new DisplayMetrics ();

		WindowManager oWindowManager = (WindowManager)citrix.android.content.Context.getSystemService(getContext(), Context.WINDOW_SERVICE);
		
        oWindowManager.getDefaultDisplay ().getMetrics (oMetrics);
        
        switch (oMetrics.densityDpi) {
        
            case DisplayMetrics.DENSITY_LOW:
            	m_nStatusBarHeight = 19;            
            	break;
            	
            case DisplayMetrics.DENSITY_MEDIUM:
            	m_nStatusBarHeight = 25;
            	break;
            	
            case 240:
            	m_nStatusBarHeight = 38;
            	break;
            	
            case 320:
            	m_nStatusBarHeight = 50;
            	break;
            	
            default:
            	m_nStatusBarHeight = 50;
            	break;
        }
    }
    
    /**
     * An index of -1 does nothing. The row has to be on screen, because it is found among the
     * visible children by its offset from the first visible position: index 7 with first visible 5
     * gives child 2.
     */
    public void start (int a_nIndex, int a_nMaxIndex, int a_nMinIndex, boolean a_bStatusBarHide) {
        if (a_nIndex != -1) {
            getStatusBarSize ();
            m_bStatusBarHide = a_bStatusBarHide;

            // set the item's index
            m_nDragIndex        = a_nIndex;
            m_nMaxIndex         = a_nMaxIndex;
            m_nMinIndex         = a_nMinIndex;
            // init current's index
            m_nCurrentPosition  = a_nIndex;
            LinearLayout oSelectedLayout = (LinearLayout)getChildAt (a_nIndex - getFirstVisiblePosition());
            mItemHeightNormal = oSelectedLayout.getHeight();
            mItemHeightExpanded = mItemHeightNormal * 2;
            
            // enabled drawable cache
            oSelectedLayout.setDrawingCacheEnabled (true);
            oSelectedLayout.getChildAt(0).setDrawingCacheEnabled (true);
            
            m_nViewCenter = oSelectedLayout.getHeight () / 2;
            
            // Drops any earlier bitmap and window before a new drag begins.
            stopDrag ();
            // The top passed in is the row's vertical centre within the list.
            startDrag (0, oSelectedLayout.getHeight() / 2 + oSelectedLayout.getTop (), oSelectedLayout.getChildAt (0));
        }
    }
    
    /**
     * Recycles the snapshot and takes the floating view out of the window manager.
     */
    public void stopDrag () {
        if (m_oDragBitmap != null) {
            m_oDragBitmap.recycle ();
            m_oDragBitmap = null;
        }
        
        if (m_ivDragView != null) {
            WindowManager oWindow = (WindowManager)citrix.android.content.Context.getSystemService(getContext(), Context.WINDOW_SERVICE);
            
            // removeView throws IllegalArgumentException when the view was never added, as when
            // showDragView was not called; that case is ignored.
            try {
                oWindow.removeView (m_ivDragView);
            } catch (IllegalArgumentException e) {
            	
            }
                            
            m_ivDragView.setImageDrawable (null);
            m_ivDragView = null;
        }
        
        if(m_ivDragBar !=null)
        {
        	m_ivDragBar=null;
        }
    }   
    
    /**
     * Outside drag mode touches go to the normal list handling; in drag mode every event is used
     * up here.
     */
    @Override
    public boolean onTouchEvent (MotionEvent a_oEvent) {
        if (m_bDragMode == false) {
            return super.onTouchEvent (a_oEvent);
        }
        
        int x = (int)a_oEvent.getX ();
        int y = (int)a_oEvent.getY ();
        
        switch (a_oEvent.getAction ()) {
        
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The floating image's y follows the finger, offset by half a row.
                m_wpView.y = m_nViewCenter + y;
                if (m_bStatusBarHide == true) {
                    m_wpView.y -= m_nStatusBarHeight;
                }
                
                if (m_ivDragView != null) {
                    m_oWindowManager.updateViewLayout (m_ivDragView, m_wpView);
                } else {
                    break;
                }
                
                // Points over dividers or outside any row give INVALID_POSITION, and the move
                // stops there.
                int nNewPos = pointToPosition (x, y);
                if (nNewPos == INVALID_POSITION) {
                    m_ivDragBar.setVisibility (View.GONE);
                    break;
                }

                if (nNewPos != m_nCurrentPosition) {
                    m_nCurrentPosition = nNewPos;
                }
                
                // 확장 실시
                doExpansion (m_nCurrentPosition);
                
                int nScrollVal = 0;
                // Scroll speed is half the depth into the edge band. With getHeight() 800 and y
                // 780, (780 - 800 + 100) / 2 = 40. Near the top the result is negative and scrolls
                // up.
                if (y > getHeight () - SCROLLPOINT) {
                    nScrollVal = (y - getHeight () + SCROLLPOINT) / 2;
                } else if (y < SCROLLPOINT) {
                    nScrollVal = (y - SCROLLPOINT) / 2;
                }
                
                if (nScrollVal != 0) {
                    // shift the center item once here, then once more in scroll()
                    int nCenterPosition = pointToPosition (0, getHeight() / 2);
                    // The centre point can fall on a divider, so a second try is made one divider
                    // height lower.
                    if (nCenterPosition == INVALID_POSITION) {
                        nCenterPosition = pointToPosition (0, getHeight() / 2 + getDividerHeight ());
                    }
                    View oCenterView = getChildAt (nCenterPosition - getFirstVisiblePosition());
                    if (oCenterView != null) {
                        setSelectionFromTop (nCenterPosition, oCenterView.getTop () - nScrollVal);
                    }
                    scroll (nScrollVal);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                unExpandViews (false);
                stopDrag ();
                m_bDragMode = false;
                
                // The hovered row opens its gap below itself, so dropping on the row just above
                // the dragged one changes nothing. A drop above the dragged row inserts after the
                // hovered one: with drag 5, a drop on 2 becomes 3.
                if (dragListener != null) {
                    int nItemIndex = pointToPosition (x, y);

                    if (nItemIndex == INVALID_POSITION) {
                        dropFailListener.dropFail();
                    } else if ((nItemIndex + 1) == m_nDragIndex) { // 그자리에 그대로 놓기
                        dropFailListener.dropFail();
                    } else {
                        // Clamping example: with min 2 and max 6, a drop at 0 becomes 2 and a drop
                        // at 9 becomes 6.
                        if (nItemIndex < m_nMinIndex) {
                            nItemIndex = m_nMinIndex;
                        } else if (nItemIndex > m_nMaxIndex) {
                            nItemIndex = m_nMaxIndex;
                        } else if (nItemIndex < m_nDragIndex) {
                            nItemIndex++;
                        }
                        
                        if (nItemIndex != m_nDragIndex) {
                            // Remove is called before drop, and both get indices worked out
                            // against the list as it was before the move.
                            removeListener.remove (m_nDragIndex);
                            dragListener.drop (nItemIndex);
                        } else {
                            dropFailListener.dropFail();
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Makes every visible row visible again, because doExpansion may have hidden the
                // dragged one.
                for (int i = getFirstVisiblePosition(); i <= this.getLastVisiblePosition(); i++) {
                    View oChildLayout = getChildAt (i - getFirstVisiblePosition());
                    oChildLayout.setVisibility (View.VISIBLE);
                }
                unExpandViews (false);
                stopDrag ();
                m_bDragMode = false;
                break;
            }
        }
        
        return true;
    }
    
    /**
     * Sets each visible row in the range to its drag height. An index below min maps to min minus
     * 1, the row just above the range. The dragged row is hidden when hovering over its own spot
     * and squeezed to 1px otherwise; the hovered row is doubled unless it is the last item; all
     * others return to normal. Example: drag 3 over 5 makes row 3 1px high and row 5 twice the
     * normal height.
     */
    private void doExpansion (int a_nIndex) {
        if (a_nIndex > m_nMaxIndex) {
            a_nIndex = m_nMaxIndex;
        } else if (a_nIndex < m_nMinIndex) {
            a_nIndex = m_nMinIndex - 1;
        }
        
        int nFirstPosition = a_nIndex - getFirstVisiblePosition();
        
        View oDragView = getChildAt (m_nDragIndex - getFirstVisiblePosition());
        
        // Starts at the row above the range or at the first visible row, whichever is lower on
        // screen, and stops at the first position with no child view.
        for (int i = Math.max (m_nMinIndex - 1, getFirstVisiblePosition()); i <= m_nMaxIndex; i++) {
            View oChild = getChildAt (i - getFirstVisiblePosition());
            
            if (oChild == null) {
                break;
            }
            
            int nVisibility = View.VISIBLE;
            int nItemheight = mItemHeightNormal;
            
            if (oChild.equals (oDragView)) {
                if(a_nIndex == m_nDragIndex) {
                    nVisibility = View.INVISIBLE;
                } else {
                    nItemheight = 1;
                }
            } else if ((i - getFirstVisiblePosition() == nFirstPosition) && (a_nIndex < getCount() - 1)) {
                nItemheight = mItemHeightExpanded;
            }
            
            ViewGroup.LayoutParams  params = oChild.getLayoutParams();
            params.height = nItemheight;
            oChild.setLayoutParams(params);
            oChild.setVisibility(nVisibility);
        }
    }
    
    /**
     * Puts every row in the range back to normal height and visible after a drag ends.
     */
    private void unExpandViews (boolean a_bDeletion) { // for after drop
        for (int i = Math.max (m_nMinIndex - 1, getFirstVisiblePosition()); i <= m_nMaxIndex; i++) {
            View oChild = getChildAt (i - getFirstVisiblePosition());
            if (oChild == null) {
                // With a deletion, setting the adapter again makes the list recount its items, and
                // the scroll position saved just before is then restored.
                if (a_bDeletion) {
                    // HACK force update of mItemCount
                    int nPos = getFirstVisiblePosition();
                    int nOffsetTop = getChildAt(0).getTop();
                    setAdapter (getAdapter());
                    setSelectionFromTop (nPos, nOffsetTop);
                    // end hack
                }
                // force children to be recreated where needed
                layoutChildren();
                oChild = getChildAt (i - getFirstVisiblePosition());
                if (oChild == null) {
                    break;
                }
            }
            
            ViewGroup.LayoutParams params = oChild.getLayoutParams();
            params.height = mItemHeightNormal;
            oChild.setLayoutParams(params);
            oChild.setVisibility(View.VISIBLE);
        }
    }
    
    private void moveDragBar (int a_nNewPosition) {
        int nNewPosition = a_nNewPosition;
        if (nNewPosition > m_nMaxIndex) {
            nNewPosition = m_nMaxIndex;
        }
            
        if (nNewPosition < m_nMinIndex) {
            LinearLayout oChild = (LinearLayout)getChildAt (m_nMinIndex - getFirstVisiblePosition());
            m_wpBar.y = oChild.getHeight() / 2 + oChild.getTop ();
        } else {
            LinearLayout oChild = (LinearLayout)getChildAt (nNewPosition - getFirstVisiblePosition());
            m_wpBar.y = oChild.getHeight() / 2 + oChild.getBottom ();
        }

        if (m_bStatusBarHide == true) {
            m_wpBar.y -= m_nStatusBarHeight;
        }
        
        m_wpBar.y -= m_wpBar.height;
        m_oWindowManager.updateViewLayout (m_ivDragBar, m_wpBar);
    }
    
    /**
     * Moves the row at the list's centre up by a_nScrollVal pixels, so positive values scroll down
     * and negative ones scroll up.
     */
    private void scroll (int a_nScrollVal) {
        int nCenterPosition = pointToPosition (0, getHeight() / 2);
        if (nCenterPosition == INVALID_POSITION) {
            nCenterPosition = pointToPosition (0, getHeight() / 2 + getDividerHeight ());
        }
        
        View oCenterView = getChildAt (nCenterPosition - getFirstVisiblePosition());
        if (oCenterView != null) {
            setSelectionFromTop (nCenterPosition, oCenterView.getTop () - a_nScrollVal);
        }
    }
    
    private void startDrag (int a_nLeft, int a_nTop, View a_oView) {
        // The floating image comes from the row's drawing cache, which start turned on.
        m_oDragBitmap = Bitmap.createBitmap (citrix.android.view.View.getDrawingCache (a_oView) );
       
        m_ivDragView = new ImageView (getContext());
        m_ivDragView.setImageBitmap (m_oDragBitmap);
        
        // The image is placed 15dp right of a_nLeft and 15dp above a_nTop, and lowered again for a
        // hidden status bar.
        m_wpView.x = Utils.dipToPixel (getContext() ,15) + a_nLeft;
        m_wpView.y = a_nTop - Utils.dipToPixel (getContext(), 15);
        if (m_bStatusBarHide == true) {
            m_wpView.y -= m_nStatusBarHeight;
        }
        
        m_ivDragBar = new ImageView (getContext());
    }
    
    /**
     * Has to follow start, which creates the floating view added here; it then opens the gap at
     * the starting row.
     */
    public void showDragView () {
        m_oWindowManager.addView (m_ivDragView, m_wpView);
        doExpansion (m_nCurrentPosition);
    }
    
    /**
     * Gets the target position of a completed drop.
     */
    public interface DropListener {
        void drop (int a_nPosition);
    }

    /**
     * Gets the original position of the dragged row, called just before DropListener.drop.
     */
    public interface RemoveListener {
        void remove (int a_nPosition);
    }
    
    /**
     * Called when a release does not move the row.
     */
    public interface DropFailListener {
        void dropFail ();
    }
}
