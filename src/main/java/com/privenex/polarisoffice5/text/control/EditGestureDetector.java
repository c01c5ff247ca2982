/*
 * Turns Android gesture callbacks into editing actions on an EditCtrl. Taps place the cursor or
 * show a toast popup, a long press or double tap selects a word, a fling starts kinetic scrolling,
 * and a drag moves a selection handle and auto-scrolls near the view's edges. The only state kept
 * here is m_bAfterFling: onDown sets it when a touch stops a running fling, and
 * onSingleTapConfirmed clears it so that tap does nothing else. Most branches depend on the
 * parent's show mode and view mode values and on whether the selection is non-empty.
 */
package com.privenex.polarisoffice5.text.control;

import android.graphics.Rect;
import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.privenex.polarisoffice5.text.manager.TEConstant;

/**
 * Extends the simple listener so only the gestures the editor reacts to are overridden, and
 * implements the constant interfaces so names such as SIZE_AUTOSCROLL_GAP can be used unqualified.
 */
public class EditGestureDetector extends GestureDetector.SimpleOnGestureListener  implements TEConstant.Type, TEConstant.Size, TEConstant.Flag

{
    /**
     * Editor that every callback reads from and drives. It is set once in the constructor and is
     * dereferenced without a null check, so it must not be null.
     */
    EditCtrl    m_Edit = null;
    /**
     * True only between a down that interrupted a fling and the next confirmed single tap.
     */
    private boolean m_bAfterFling = false;
    
    public  EditGestureDetector( EditCtrl aEdit )
    {
        m_Edit  = aEdit;
    }

    /**
     * A touch during a fling only stops it and records that fact. Returning false leaves the event
     * unconsumed here.
     */
    @Override
    public boolean onDown( MotionEvent evt )
    {
        if( !m_Edit.isFlingFinished() )
        {
            m_Edit.stopFling();
            m_bAfterFling = true;            
        }
        
        return false;
    }
    
    /**
     * Runs on every tap release, before it is known whether the tap is single or double, so the
     * fling and composing flags are cleared in both cases.
     */
    @Override
    public boolean onSingleTapUp( MotionEvent evt )
    {
        m_Edit.setFlingFlag( false );
        
        m_Edit.setComposingFlag( false );    
        
        return false;
    }
    
    @Override
    public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
    {
        m_Edit.dismissPopup();  
        
        // Velocity is negated and truncated. For example, velocityY of -1200 is passed as 1200.
        m_Edit.flickProcess( (int)-velocityY );
        
        return true;
    }
    
    /**
     * Always returns false. The early branch returns the flag right after clearing it, and
     * otherwise the flag is already false.
     */
    @Override
    public boolean onSingleTapConfirmed( MotionEvent evt )
    {  
        // The tap that stopped a fling is swallowed, so it neither moves the cursor nor opens a
        // popup.
        if( m_bAfterFling )
        {
            m_bAfterFling = false;
            return m_bAfterFling;
        }
            
                    
        // In show modes 2 and 3 the caret never moves. A popup appears only when a non-empty
        // selection exists and the tap lands on one of its ends.
        if( m_Edit.getActParent().getShowMode() == 2 || m_Edit.getActParent().getShowMode() == 3 )
        {   
            if( m_Edit.getSelectEnd() - m_Edit.getSelectBegin() > 0 &&
               ( m_Edit.isFitTouchSelectionStart( (int)evt.getX(), (int)evt.getY() ) ||
                 m_Edit.isFitTouchSelectionEnd( (int)evt.getX(), (int)evt.getY() ) ) )
            {
                m_Edit.setToastPopupState( 0 );
                m_Edit.showToastPopup( evt.getX(), evt.getY() );
            }
        }
        else
        {
            // A tap away from both selection ends collapses the selection to the touched offset
            // before showing the popup, while a tap on an end keeps the selection.
            if( m_Edit.getSelectEnd() - m_Edit.getSelectBegin() > 0 )
            {
                m_Edit.hideDictionaryPanel();
                
                if( !( m_Edit.isFitTouchSelectionStart( (int)evt.getX(), (int)evt.getY() ) ||
                       m_Edit.isFitTouchSelectionEnd( (int)evt.getX(), (int)evt.getY() ) ) )                
                {
                    int offset = m_Edit.getTouchOffset( (int)evt.getX(), (int)evt.getY() );
                    m_Edit.setSelection( offset );
                    m_Edit.setToastPopupState( 0 );
                    m_Edit.showToastPopup( evt.getX(), evt.getY() );
                }
                else
                {
                    m_Edit.setToastPopupState( 0 );
                    m_Edit.showToastPopup( evt.getX(), evt.getY() );
                }
            }
            else
            {
                // With no selection, taps do nothing in view modes 1 and 2.
                if( m_Edit.getActParent().getViewMode() != 1 && m_Edit.getActParent().getViewMode() != 2 )
                {
                    // A tap on the end handle keeps the current caret instead of re-resolving the
                    // offset.
                    if( !m_Edit.isFitTouchSelectionEnd( (int)evt.getX(), (int)evt.getY() ) )
                        m_Edit.setSelection( m_Edit.getTouchOffset( (int)evt.getX(), (int)evt.getY() ) );
                    
                    // The first tap that finds the cursor hidden only shows it. Later taps show
                    // the popup in state 1, and if the keyboard was hidden it is opened first.
                    if( m_Edit.isShowSoftKey() )
                    {
                        if( m_Edit.isShowCursor() )
                        {
                            m_Edit.setToastPopupState( 1 );
                            m_Edit.showToastPopup( evt.getX(), evt.getY() );
                            // Focus is dropped after the popup unless the editor is the texteditor
                            // instance.
                            if( !m_Edit.isTexteditorInstance() )
                            {
                                m_Edit.clearFocus();    
                            }
                        }
                        else
                        {
                            m_Edit.setShowCursor( true );
                            m_Edit.invalidate();                    
                        }                        
                    }
                    else
                    {
                        m_Edit.showSoftKeyboard();
                        
                        if( m_Edit.isShowCursor() )
                        {
                            m_Edit.setToastPopupState( 1 );
                            m_Edit.showToastPopup( evt.getX(), evt.getY() );
                            if( !m_Edit.isTexteditorInstance() )
                            {
                                m_Edit.clearFocus();    
                            }
                        }
                        else
                        {
                            m_Edit.setShowCursor( true );
                            m_Edit.invalidate(); 
                        }
                    }
                }
            }
        }
        
        return m_bAfterFling;
    }
    
    /**
     * Ignored in show modes 2, 3 and 4. Otherwise it selects the word under the finger and picks
     * popup state 1 for an empty result or 0 for a real selection.
     */
    @Override
    public void onLongPress( MotionEvent e )
    {
        if( m_Edit.getActParent().getShowMode() == 2 || m_Edit.getActParent().getShowMode() == 3 || m_Edit.getActParent().getShowMode() == 4 )
            return;
            
        m_Edit.setIsLongTapEvent( true );
        m_Edit.setSelectWord( (int)e.getX(), (int)e.getY() );
        
          if( m_Edit.getSelectEnd() == m_Edit.getSelectBegin() )
          {
              m_Edit.setToastPopupState( 1 );
          }
          else
          {
              m_Edit.setToastPopupState( 0 );
          }      
        
        // The delayed popup is requested only when a word was actually selected.
        if( m_Edit.getSelectEnd() - m_Edit.getSelectBegin() != 0 )
        {
            m_Edit.showDelayToastPopup();
        }
    }
    
    /**
     * Always consumes the gesture. Show mode 4 returns at once, and show modes 2 and 3 only set
     * the popup state for an existing selection.
     */
    @Override
    public boolean onDoubleTap( MotionEvent evt )
    {
        if( m_Edit.getActParent().getShowMode() == 4 )
            return true;
            
        if( m_Edit.getActParent().getShowMode() == 2 || m_Edit.getActParent().getShowMode() == 3 )
        {
            if( m_Edit.getSelectEnd() != m_Edit.getSelectBegin() )
            {
                m_Edit.setToastPopupState( 0 );
            }
        }
        else
        {
            m_Edit.setSelectWord( (int)evt.getX(), (int)evt.getY() );
            if( m_Edit.getSelectEnd() == m_Edit.getSelectBegin() )
            {
                m_Edit.setToastPopupState( 1 );                
            }
            else
            {
                m_Edit.setToastPopupState( 0 );  
            }
            
            // The text between selection start and end is sent to the dictionary only when it is
            // non-empty, so a double tap on whitespace sends nothing.
            if( m_Edit.getText().toString().substring( m_Edit.getSelectionStart(), m_Edit.getSelectionEnd()) != null &&
                    m_Edit.getText().toString().substring(m_Edit.getSelectionStart(), m_Edit.getSelectionEnd()).length() > 0) {
                String word = m_Edit.getText().toString().substring( m_Edit.getSelectionStart(), m_Edit.getSelectionEnd() );
                m_Edit.sendDictionaryMessage( word );
            } 
        }
        
        return true;
    }
    
    /**
     * Reacts only to the release of the second tap, showing the popup whose state onDoubleTap
     * already chose, and only when the selection is non-empty.
     */
    @Override 
    public boolean onDoubleTapEvent( MotionEvent e ) 
    { 
    	if( e.getAction() == MotionEvent.ACTION_UP )
    	{
	        if( m_Edit.getSelectEnd() - m_Edit.getSelectBegin() != 0 )
	        {
	            m_Edit.showToastPopup( e.getX(), e.getY() );
	        } 
    	}
    	
    	return false; 
    }
    
    /**
     * Never consumes the scroll. It moves whichever selection handle is held, then auto-scrolls
     * one line at a time when the finger is near the view's top or bottom.
     */
    @Override    
    public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
    {           
        m_Edit.setIsScrolling( true );
        
        Layout layout   = m_Edit.getLayout();
        // Offsets cannot be mapped to lines before the text is laid out.
        if( layout == null )
            return false;
        
        if( m_Edit.getSelectEnd() - m_Edit.getSelectBegin() > 0 )
        {
            // Handles cannot be dragged in show modes 2 and 3.
            if( m_Edit.getShowMode() == 2 || m_Edit.getShowMode() == 3 )
                return false;
            
            int beginOff = m_Edit.getSelectBegin();
            int endOff = m_Edit.getSelectEnd();
            
            if( m_Edit.isSelStartDown() )
            {
                int selBegin = 0;
                // The touch point is shifted by 27 pixels plus half a line height before
                // hit-testing. For example, with a line height of 40 and y=300, the offset is read
                // at y=253, or at y=347 for the downward case. The shift is upward when the begin
                // offset is on the first line and downward otherwise.
                if( layout.getLineForOffset( m_Edit.getSelectBegin() ) == 0 )
                {
                    selBegin = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() - 27 - m_Edit.getLineHeight() / 2 ); // Selection View 시작점 보정.
                }
                else
                {
                    selBegin = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() + 27 + m_Edit.getLineHeight() / 2 ); // Selection View 시작점 보정.
                }
                
                // Keeps at least one character selected. With endOff=10 and a touch resolving to
                // 12, the begin becomes 9 and selDownChange is called.
                if( selBegin >= endOff )
                {
                    selBegin = endOff - 1;
                    m_Edit.selDownChange();
                }

                m_Edit.setSelection( selBegin, endOff );
            }
            else if( m_Edit.isSelEndDown() )
            {               
                Rect rect = new Rect();
                m_Edit.getDrawingRect( rect );
                
                // The end handle reads below the touch only when the selection end is on the last
                // or second-to-last line, the text has more than one line and the view is scrolled
                // (rect.top is not 0). Otherwise it reads above the touch.
                int selEnd = 0;
                // last line.
                if( ( layout.getLineForOffset( m_Edit.getSelectionEnd() ) == ( m_Edit.getLineCount()-1 ) ||
                        layout.getLineForOffset( m_Edit.getSelectionEnd())== ( m_Edit.getLineCount()-2 ) ) &&
                        m_Edit.getLineCount() != 1 && // 2줄 이상일 경우에서만 로직 적용
                        rect.top != 0 )
                {
                    selEnd = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() + 27 + m_Edit.getLineHeight() / 2 ); // Selection View 끝점 보정.
                }
                else
                {
                    selEnd = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() - 27 - m_Edit.getLineHeight() / 2 ); // Selection View 끝점 보정.
                }
                // Mirrors the begin clamp: the end never reaches or passes the begin offset.
                if( selEnd <= beginOff )
                {
                    selEnd = beginOff + 1;
                    m_Edit.selDownChange();
                }

                m_Edit.setSelection( beginOff, selEnd );
            }   
        }
        else
        {   
            // With an empty selection only the end handle is dragged, and it moves the caret
            // rather than extending a range.
            int beginOff = m_Edit.getSelectBegin();
            
            if( m_Edit.isSelEndDown() )
            {
                int selEnd;
                Rect rect = new Rect();
                m_Edit.getDrawingRect( rect );
                
                // last line.
                if( ( layout.getLineForOffset( beginOff ) == ( m_Edit.getLineCount()-1 ) ||
                        layout.getLineForOffset( beginOff )== ( m_Edit.getLineCount()-2 ) ) &&
                        ( ( m_Edit.getLineCount() )!= 1 ) && // 2줄 이상일 경우에서만 로직 적용
                        (rect.top != 0) )
                {
                    selEnd = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() + 27 + m_Edit.getLineHeight() / 2 ); // Selection View 끝점 보정.
                }
                else
                {
                    selEnd = m_Edit.getTouchOffset( (int)e2.getX(), (int)e2.getY() - 27 - m_Edit.getLineHeight() / 2 ); // Selection View 끝점 보정.
                }
                
                // The single-argument form places a caret at the resolved offset.
                m_Edit.setSelection( selEnd );
            }
        }
        
        Rect rectSrc = new Rect();
        Rect rectDst = new Rect();
        m_Edit.getGlobalVisibleRect( rectSrc );        
        
        // Auto-scroll applies only while a non-empty selection is being dragged by a handle.
        if( m_Edit.getSelectEnd() != m_Edit.getSelectBegin() && ( m_Edit.isSelEndDown() || m_Edit.isSelStartDown() ) )
        {
            int moveValue = SIZE_AUTOSCROLL_GAP;
            int lineHeight = m_Edit.getLineHeight();
            
            // Uses raw screen Y against the view's global visible rect. It scrolls down one line
            // only if the end is not on the last line and the scroll would not pass
            // getScrollHeight.
            if( e2.getRawY() > ( rectSrc.bottom - moveValue ) &&
                    layout.getLineForOffset( m_Edit.getSelectEnd() ) != m_Edit.getLineCount()-1 )
            {                    
                m_Edit.getDrawingRect( rectDst );
                if( rectDst.bottom + lineHeight <= m_Edit.getScrollHeight() )
                {
                    m_Edit.scrollBy( 0, +lineHeight );
                }        
            }
            else if( e2.getRawY() < ( rectSrc.top + moveValue ) )
            {                    
                m_Edit.getDrawingRect( rectDst );
                // Scrolling up stops when fewer than one line height of content remains above the
                // visible area.
                if( rectDst.top - lineHeight >= 0 )
                    m_Edit.scrollBy( 0, -lineHeight );
            }
        }

        return false;
    }
}
