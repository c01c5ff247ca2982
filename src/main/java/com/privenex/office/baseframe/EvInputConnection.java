/*
 * Connects the soft keyboard to the document engine. Each IME call is applied to the view's
 * Editable through BaseInputConnection, and it is also passed to EvBaseView or EvInterface.
 * Composing and committed text reach the view together with the length of the current composing
 * span, which calcComposingLen measures before the base class replaces that span. Deletions that
 * run past either end of the Editable are sent to the engine as character counts through
 * ICharInsert. Batch edits are delegated to the view, and a disable flag makes setComposingText
 * and commitText drop input while it is set.
 */
package com.privenex.office.baseframe;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import com.privenex.common.util.CMLog;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;

/**
 * Input connection that forwards IME text input of an {@link EvBaseView}
 * to the document engine.
 */
public class EvInputConnection extends BaseInputConnection
{
	/**
	 * View whose Editable backs every edit here; it is fixed at construction and also receives the
	 * composing, commit and batch-edit notifications.
	 */
	private final EvBaseView	mTextView;
    /**
     * These bit values match the platform's TextUtils cap modes; getCursorCapsMode tests reqModes
     * against them and builds its result from them.
     */
    public static final int CAP_MODE_CHARACTERS = 0x1000;
    public static final int CAP_MODE_WORDS = 0x2000;
    public static final int CAP_MODE_SENTENCES = 0x4000;
    /**
     * While true, setComposingText and commitText return true without touching the view or the
     * Editable; setDisableTextInput sets it.
     */
    private boolean mDisableInputTextMode = false;

	private static final String TAG = "EvInputConnection";
    private static final boolean DEBUG = true;

	public EvInputConnection ( EvBaseView targetView )
	{
		// Passing true makes BaseInputConnection act as a full editor, so its default text
		// operations work on the Editable returned by getEditable.
		super( targetView, true );
		mTextView = targetView;
	}
	
	@Override
    public Editable getEditable() {
		// Returns the view's own editable text, so base-class edits and the view share one buffer.
		if(mTextView != null) {
			return mTextView.getEditableText();
		} else {
			return null;
		}
	}

	@Override
    public boolean performEditorAction(int actionCode) {
		return super.performEditorAction(actionCode);
	}
	
	@Override
    public boolean reportFullscreenMode(boolean enabled) {
		return super.reportFullscreenMode(enabled);
	}
	
    @Override
    public boolean setComposingRegion(int a, int b) {
    	if(DEBUG) {
    		CMLog.i(TAG, "=============================================");	
    		CMLog.e(TAG, "setComposingRegion " + a + " / " + b);		
    	}
        // Before the base class marks a..b as composing, the text now in that range is saved with
        // setPrevText so the view knows what the new composition replaces.
        Editable content = getEditable();
        if (content != null) {
            int ca = a;
            int cb = b;
            // The ends may arrive in either order; for example a=7, b=3 becomes 3..7.
            if (ca > cb) {
                int tmp = ca;
                ca = cb;
                cb = tmp;
            }

            // Clamping to 0..length keeps subSequence from throwing; with a 5-character buffer,
            // 3..7 becomes 3..5.
            final int length = content.length();
            if (ca < 0) {
                ca = 0;
            }
            if (cb < 0) {
                cb = 0;
            }
            if (ca > length) {
                ca = length;
            }
            if (cb > length) {
                cb = length;
            }

            CharSequence temp = content.subSequence(ca, cb);
            CMLog.v(TAG, "setPrevText " + temp);
            mTextView.setPrevText(temp);
        }
        // The base class still receives the original a and b, not the clamped values.
        return super.setComposingRegion(a, b);
    }

    /*==============================================================*
     * Deletes text around the cursor and forwards the part that lies
     * outside the editable buffer to the engine.
     * Parameter    :
     *     leftLength   - number of characters to delete before the cursor
     *     rightLength  - number of characters to delete after the cursor
     * Return       : false if there is no editable, true otherwise
     *==============================================================*/
	@Override
    public boolean deleteSurroundingText(int leftLength, int rightLength) {
    	if(DEBUG) {
	    	CMLog.i(TAG, "=============================================");	
	    	CMLog.e(TAG, "deleteSurroundingText " + leftLength + " / " + rightLength);		
    	}
        boolean bRet = true;
        // Number of characters removed before the cursor when no composing text was saved; the
        // right-hand deletion subtracts it because that removal shifted the text left.
        int lenHiddenCell = 0;
        // Composing text committed before the deletion and set again as composing afterwards; it
        // stays empty unless rightLength is 0 and a composing span exists.
        String strBackupCell = "";

        // The finally block guarantees that the view's batch edit is closed even if an edit
        // throws.
        beginBatchEdit();
        try {

        Editable content = getEditable();
        if (content == null) {
            bRet = false;
        } else {
            int a = Selection.getSelectionStart(content);
            int b = Selection.getSelectionEnd(content);
            if (a > b) {
                final int t = a;
                a = b;
                b = t;
            }
            // The composing span ends are -1 when no span exists; otherwise a..b is widened to
            // cover both the selection and the span.
            int ca = getComposingSpanStart(content);
            int cb = getComposingSpanEnd(content);
            if (cb < ca) {
                int tmp = ca;
                ca = cb;
                cb = tmp;
            }
            if (ca != -1 && cb != -1) {
                if (ca < a) a = ca;
                if (cb > b) b = cb;
            }

            {
                // commit the composing text before deleting
                if (rightLength == 0) {
                    if (ca != -1 && cb != -1) {
                        strBackupCell = content.subSequence(ca, cb).toString();
                        commitText(strBackupCell, 1);
                    }
                }

                // The left part is removed from the buffer where possible. Example: a=3,
                // leftLength=5 gives nStart=-2, so 0..3 is deleted, lenHiddenCell=3, and the
                // engine gets ICharInsert(2, 8, 2) for the remaining two characters.
                if (leftLength > 0) {
                    EvInterface oInterface = EvInterface.getInterface();
                    if (content.length() > 0) {
                        int nStart = a - leftLength;
                        int nOrgStart = nStart;
                        if (nStart < 0) {
                            nStart = 0;
                        }
                        // With saved composing text, the deletion runs on to b so the old
                        // composition goes too; it is set again below.
                        if (strBackupCell.length() > 0) {
                            content.delete(nStart, b);
                        } else {
                            content.delete(nStart, a);
                            lenHiddenCell = a - nStart;
                        }
                        // characters before the buffer start are deleted by the engine
                        if (nOrgStart < 0) {
                            oInterface.ICharInsert(2, 8, Math.abs(nOrgStart));
                        }

                        if (strBackupCell.length() > 0) {
                            if(DEBUG) CMLog.v(TAG, "length = " + strBackupCell.length() + " text = " + strBackupCell);
                            setComposingText(strBackupCell, 1);
                        }
                    } else {
                        // With an empty buffer, the whole left count goes to the engine.
                        oInterface.ICharInsert(2, 8, leftLength);
                    }
                }

                if (rightLength > 0) {
                    EvInterface oInterface = EvInterface.getInterface();
                    if (content.length() > 0) {
                        // Example: buffer length 6, b=4, lenHiddenCell=0, rightLength=5 gives
                        // nEnd=9, so 4..6 is deleted and the engine gets ICharInsert(2, 46, 3).
                        int nStart = b - lenHiddenCell;
                        int nEnd = nStart + rightLength;
                        int nOverflow = 0;
                        if (nEnd > content.length()) {
                            nOverflow = nEnd - content.length();
                            nEnd = content.length();
                        }
                        content.delete(nStart, nEnd);
                        // characters past the buffer end are deleted by the engine
                        if (nOverflow > 0) {
                            oInterface.ICharInsert(2, 46, nOverflow);
                        }
                    } else {
                        // With an empty buffer, the whole right count goes to the engine.
                        oInterface.ICharInsert(2, 46, rightLength);
                    }
                }
            }

        }
        } finally {
            endBatchEdit();
        }

        // False only when there was no Editable; engine calls are not checked.
        return bRet;
    }

    @Override
	public boolean beginBatchEdit() {
		// Batch nesting is handled by the view, not by BaseInputConnection.
		return mTextView.beginBatchEdit();
	}
    
    @Override
	public boolean endBatchEdit() {
		return mTextView.endBatchEdit();
	}

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest req, int flags) {
        if(DEBUG) {
        	CMLog.i(TAG, "=============================================");	
        	CMLog.e(TAG, "getExtractedText flags = " + flags);		
        }
        final EvBaseView tv = mTextView;
        ExtractedText et = null;

        if (tv != null)
        {
            // A full snapshot is built on every call and the request is not consulted: startOffset
            // 0 with partial offsets of -1 means the whole text, and an empty buffer yields ""
            // with the selection at 0..0.
            et = new ExtractedText();
            et.flags = 0;
            et.partialStartOffset = -1;
            et.partialEndOffset = -1;
            et.startOffset = 0;
            et.text = "";
            et.selectionStart = 0;
            et.selectionEnd = 0;

            Editable content = tv.getEditableText();
            String strText = content.toString();
            if (strText.length() != 0) {
                et.text = strText;
                if (0 > 0) {
                    et.selectionStart = 0;
                    et.selectionEnd = et.selectionStart + 0;
                } else {
                    // The selection comes from the Selection spans of the same Editable that
                    // supplied the text.
                    et.selectionStart = Selection.getSelectionStart(content);
                    et.selectionEnd = Selection.getSelectionEnd(content);
                }
            }
            if(DEBUG) CMLog.v(TAG, "getExtractedText length = " + strText.length() + " text = " + strText);
        }
        
        return et;
    }
    
    @Override
    public boolean setSelection(int start, int end) {
		if(DEBUG) {
        	CMLog.i(TAG, "=============================================");	
        	CMLog.v(TAG, "setSelection " + start + ", " + end);		
        }
		// A request with a negative end is ignored, but it is still reported as handled by
		// returning true.
		if( start >= 0 && end >= 0 )
			return super.setSelection(start, end);

		return true;
	}
	
	@Override
    public int getCursorCapsMode(int reqModes) {
		if(DEBUG) {
        	CMLog.i(TAG, "=============================================");	
        	CMLog.v(TAG, "getCursorCapsMode");		
        }

        // CAP_MODE_CHARACTERS is echoed whenever it is requested. If words or sentences are
        // requested, the engine decides, and only CAP_MODE_WORDS is ever added: reqModes 0x4000 at
        // a sentence start returns 0x2000.
        int retvalue = 0;
        if ( (reqModes & CAP_MODE_CHARACTERS ) != 0 ) {
			retvalue |= CAP_MODE_CHARACTERS;
			if(DEBUG) CMLog.v(TAG, "getCursorCapsMode set mode " + retvalue);			
        }
        
        if ( (reqModes & (CAP_MODE_WORDS | CAP_MODE_SENTENCES) ) == 0 ) {
			if(DEBUG) CMLog.v(TAG, "getCursorCapsMode reutn mode " + retvalue);			
        } else {
			EvInterface evInterface = EvInterface.getInterface();
			if(DEBUG) CMLog.v(TAG, "getCursorCapsMode " + evInterface.IsStartOfSentence_Editor());
        	if( evInterface.IsStartOfSentence_Editor() == 1) {
            	retvalue |= CAP_MODE_WORDS;
    			if(DEBUG) CMLog.v(TAG, "getCursorCapsMode return mode " + retvalue);			
    			
        	} else {
    			if(DEBUG) CMLog.v(TAG, "getCursorCapsMode reutn mode " + retvalue);
        	}
        }
        
		return retvalue;
	}
	
	@Override
	public boolean finishComposingText() {
		if(DEBUG) CMLog.v(TAG, "finishComposingText" );
		// The base class clears its composing span first; after that the view is told that
		// composition has ended.
		boolean bRet = super.finishComposingText();
		mTextView.finishComposingText();
        return bRet;

	}
	
	@Override
	public boolean commitCompletion(CompletionInfo text) {
		if(DEBUG) CMLog.v(TAG, "commitCompletion" );
		// Completions are declined, and the view is not told of them.
		return false;
	}
    
	@Override
	public CharSequence getTextBeforeCursor(int n, int flags) {
    	if(DEBUG) {
	    	CMLog.i(TAG, "=============================================");	
	    	CMLog.e(TAG, "getTextBeforeCursor " + n);		
    	}		

		return super.getTextBeforeCursor(n, flags);
	}
    
	@Override
	public CharSequence getTextAfterCursor(int n, int flags) {
    	if(DEBUG) {
	    	CMLog.i(TAG, "=============================================");	
	    	CMLog.e(TAG, "getTextAfterCursor " + n);		
    	}		

    	return super.getTextAfterCursor(n, flags);
	}

    // A Composing text length
    public int calcComposingLen() {
        // Returns 0 without an Editable. Otherwise it returns the span length, or the selection
        // length when no span exists; a cursor-only selection at 4..4 gives 0, and a selection of
        // 2..5 gives 3.
        Editable content = getEditable();
        if (content == null) return 0;

        int a, b;
        a = getComposingSpanStart(content);
        b = getComposingSpanEnd(content);
        if (DEBUG) CMLog.v(TAG, "Composing span: " + a + " to " + b);
        if (b < a) {
            int tmp = a;
            a = b;
            b = tmp;
        }
        if (a == -1 || b == -1) {
            // span not set, use the selection instead
            a = Selection.getSelectionStart(content);
            b = Selection.getSelectionEnd(content);
            if (a < 0) a = 0;
            if (b < 0) b = 0;
            if (b < a) {
                int tmp = a;
                a = b;
                b = tmp;
            }
        }

        return b - a;
    }

    @Override
    public boolean setComposingText(CharSequence text, final int newCursorPosition) {
        if (mDisableInputTextMode) return true;
        if(DEBUG) {
        	CMLog.i(TAG, "=============================================");	
        	String content = mTextView.getEditableText().toString();
        	CMLog.e(TAG, "setComposingText newCursorPosition " + newCursorPosition + " text: " + EvUtil.stringToHexa(text.toString()) + " content: " + content);
        }
        // The length must be read before the base class call replaces the composing span with the
        // new text.
        int composingLen = calcComposingLen();
        mTextView.setComposingText(text, composingLen);
        return super.setComposingText( text, newCursorPosition );
    }

    // Commits the given text to the view and the editable.
    @Override
    public boolean commitText (CharSequence text, final int newCursorPosition) {
        if (mDisableInputTextMode) return true;
        // a single surrogate pair is ignored
        if (text.length()==2 && Character.isSurrogatePair(text.charAt(0), text.charAt(1)))
        {
        	return true;
        } else {
            if(DEBUG) {
	        	CMLog.i(TAG, "=============================================");	        		
	        	String content = mTextView.getEditableText().toString();
	        	CMLog.e(TAG, "commitText newCursorPosition " + newCursorPosition + " text: " + EvUtil.stringToHexa(text.toString())+ " content: " + content);
	        }
            // As in setComposingText, the view gets the length of the text being replaced before
            // the base class commits.
            int composingLen = calcComposingLen();
            mTextView.commitText(text, composingLen);
            return super.commitText(text, newCursorPosition);
        }
	}

    @Override
    public boolean clearMetaKeyStates(int states) {
        Editable content = getEditable();
        if (content == null) {
            return false;
        }
        // Returns false only without an Editable; with no key listener it still returns true.
        KeyListener kl = mTextView.getKeyListener();
        if (kl != null) {
            try {
                kl.clearMetaKeyState(mTextView, content, states);
            } catch (AbstractMethodError e) {
                // This is an old listener that doesn't implement the
                // new method.
            }
        }
        return true;
    }
    
	@Override
	public boolean performContextMenuAction(int id) {
		if(DEBUG) CMLog.v(TAG, "performContextMenuAction " + id);
		
		// Menu ids are passed to the view unchanged, and true is always returned.
		if ( mTextView != null )
			mTextView.onTextContextMenuItem(id);

		return true;
	}
	
	/**
	 * set  text input mode
	 * 
	 * @param disable
	 */
	public void setDisableTextInput(boolean disable) {
		mDisableInputTextMode = disable;
	}
	
	/**
	 * get text input mode
	 * 
	 * @return true if text input is disabled
	 */
	public boolean getDisableTextInput() {
		return mDisableInputTextMode;
	}
}
