/*
 * Records editing commands for undo and redo in two stacks, each UndoCommand tagged with a group
 * number so that one undo or redo replays every adjacent command sharing the top number.
 * addCommand either merges a keystroke into the newest command through checkOneWord or pushes a
 * new one and clears the redo history. undo and redo execute commands, flip their insert flag and
 * move them between the stacks. numStack holds one entry per group and bounds the history, and
 * setOneAction(true) followed by setOneAction(false) brackets several edits into one group.
 */
package com.privenex.polarisoffice5.text.manager;

import com.privenex.polarisoffice5.text.control.EditCtrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommandManager implements TEConstant.Size{
	
	private List<UndoCommand> currentStack;
    private List<UndoCommand> redoStack;	
    /**
     * One entry per undoable group; addCommand drops the oldest group once this holds more than 10
     * entries.
     */
    private List<Integer> numStack;
    private EditCtrl m_EditCtrl = null;
    private boolean m_bOneWord = false;
    private boolean m_bOneAction = false;
    private int m_nCmdNum = 0;
    /**
     * Tells setOneAction(false) whether the reserved group number was actually used.
     */
    private boolean m_bOneActionAddCmd = false;
   
    public CommandManager(EditCtrl editCtrl) {
	   
    	m_EditCtrl = editCtrl;
    	
	   	currentStack = Collections.synchronizedList(new ArrayList<UndoCommand>());
	   	redoStack = Collections.synchronizedList(new ArrayList<UndoCommand>());		
	   	numStack = Collections.synchronizedList(new ArrayList<Integer>());
	   	
    }
    
    public void clearCommand()
    {
        redoStack.clear();
        currentStack.clear();
        numStack.clear();
        
        m_nCmdNum = 0;
    }
    
    /**
     * Rewrites the newest command in place when it has the same block and insert flag and starts
     * at or before nInsertionPos. Its last nCut characters are dropped, or all of them when nCut
     * exceeds its length, and then strBuffer is appended; e.g. "abc" with nCut 1 and "xy" gives
     * "abxy" with length 4.
     */
    public void replaceCommand( int nBlockIndex, String strBuffer, int nInsertionPos, int nCut, boolean bInsertFlag ) {     
        
    	if( this.currentStackLength() != 0 ) {
    		
    		UndoCommand uCommand = currentStack.get( this.currentStackLength() - 1 );
    		
    		if( nBlockIndex != uCommand.getBlock() || nInsertionPos < uCommand.getStart() || bInsertFlag != uCommand.isInsert() ) {
    			return;
    		}
    		
    		String strContent = uCommand.getText();
    		
    		if( uCommand.getLength() >= nCut ) {
    			strContent = strContent.substring( 0, uCommand.getLength() - nCut );
    		} else {
    			strContent = "";
    		}
    		
    		strContent += strBuffer;
    		
    		uCommand.setText( strContent );
    		uCommand.setLength( strContent.length() );
    	}
    }
    
    public void addCommand( int nBlockIndex, String strBuffer, int nInsertionPos, int nCut, boolean bInsertFlag ) {  
    	    	    	
    	UndoCommand command;
    	
        // checkOneWord reads the top command, so it runs only after the empty-stack test; when it
        // merges the edit, no new command is made.
        if( this.currentStackLength() == 0 
        	|| m_bOneWord == true 
        	|| !this.checkOneWord( nBlockIndex, strBuffer, nInsertionPos, nCut, bInsertFlag ) ) {
    	
        	// Within a one-action bracket the reserved number is reused, so the whole action
        	// undoes together.
        	if( m_bOneAction == true ) {
        		m_bOneActionAddCmd = true;
        	} else {
        		addNumStack();
        	}
        	
            m_bOneWord = false;
    
            redoStack.clear();

            // The drop in free memory across construction estimates the command's size, and the
            // oldest groups are evicted while that estimate exceeds the memory still free,
            // stopping once the history is empty.
            long tempFreeMem = Runtime.getRuntime().freeMemory();
            
            command = new UndoCommand( m_EditCtrl, nBlockIndex, strBuffer, nInsertionPos, nCut, bInsertFlag, m_nCmdNum );
            
            // Free 메모리가 줄었다면 메모리 확보 
            long nRealizedTempFreeMem = tempFreeMem - Runtime.getRuntime().freeMemory();
                
            while( nRealizedTempFreeMem > Runtime.getRuntime().freeMemory() ) {
            	if( this.currentStackLength() == 0 ) {
            		break;
            	}
            	
            	removeFirstStack();
            	
            }
            
            currentStack.add( command );
            
            if( numStack.size() > 10 ) {
            	removeFirstStack();
            }
        }
    }
    
    /**
     * Removes the whole oldest group, meaning every leading command with its number, plus the
     * oldest numStack entry.
     */
    private void removeFirstStack() {
    	int nNum = currentStack.get( 0 ).getNum();
		
		// 가장 오래되고 동일 번호 명령어들을 삭제.
		while( currentStackLength() > 0 
			   && nNum == currentStack.get(0).getNum() ) {
			
			currentStack.remove( 0 );
			
		}
		
		numStack.remove( 0 );
    }
    
    /**
     * Merges the edit into the newest command when block and insert flag match, returning true on
     * success. If the stored text begins (insert) or ends (otherwise) with a space, newline or
     * tab, a non-whitespace buffer is refused, which keeps words apart. An insert must end at the
     * stored start and is prepended; any other edit must begin at start + length and is appended,
     * e.g. start 5, length 3, uStartPos 8 and nCut 1 give length 4.
     */
    private boolean checkOneWord( int uBlockIndex , String strBuffer, int uStartPos, int nCut, boolean bInsert ) {
    	
    	boolean bResult = false;
    	
    	UndoCommand command = currentStack.get( this.currentStackLength() - 1 );
    	String strCommand = command.getText();
    	if( command.isInsert() == bInsert && command.getBlock() == uBlockIndex) {
    		String temp;
    		if( bInsert ) {
				String str = "";
				if( strCommand.length() > 0 ) {
					str = strCommand.substring( 0, 1 );
				}
				if( ( str.compareTo( " " ) == 0 || str.compareTo( "\n" ) == 0 || str.compareTo( "\t" ) == 0 )
						&& ( strBuffer.compareTo( " " ) != 0 && strBuffer.compareTo( "\n" ) != 0 && strBuffer.compareTo( "\t" ) != 0 ) ) {
					return bResult;
				}
				if( uStartPos + nCut != command.getStart() ) {
					return bResult;
				}
				
				command.setStart( uStartPos );
				temp = strBuffer + strCommand;
				
			} else {
				String str = "";
				if( strCommand.length() > 0 ) {
					str = strCommand.substring( strCommand.length() - 1 );
				}
				if( ( str.compareTo( " " ) == 0 || str.compareTo( "\n" ) == 0 || str.compareTo( "\t" ) == 0 )
						&& ( strBuffer.compareTo( " " ) != 0 && strBuffer.compareTo( "\n" ) != 0 && strBuffer.compareTo( "\t" ) != 0 ) ) {
					return bResult;
				}
				if( command.getStart() + command.getLength() != uStartPos ) {
					return bResult;
				}
				temp = strCommand + strBuffer;
			}
			command.setText( temp );
			command.setLength( command.getLength() + nCut );
			bResult = true;
		}

    	return bResult;
    }

    public int currentStackLength() {
        return currentStack.toArray().length;
    }

    /**
     * Returns the row from the last executed command, or -1 when none ran.
     */
    public int undo() { 
    	
        int uRow = -1;
        int nNum = 0;
        int nSize = currentStackLength();
        int nLength = 0;
        
        try {
            
            nNum = currentStack.get(nSize-1).getNum();
            if( numStack.size() > 0 ) {
            	numStack.remove( numStack.size() - 1 );
            }
             
            // The nSize > nLength test, with nLength 0, comes first, so an emptied stack ends the
            // loop before get(-1).
            while( nSize > nLength 
            	   && nNum == currentStack.get(nSize-1).getNum()
                   && nSize != 0 ) {
            	
                UndoCommand command = currentStack.get(nSize-1);            
                currentStack.remove( nSize - 1 );                
                uRow  = command.execute();             
                // The flipped flag makes the command its own inverse, so redo executes the same
                // object.
                command.setInsert( !command.isInsert() );                
                redoStack.add( command ); 
      
                nSize = currentStackLength();

            }
                        
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
        

        return uRow ;
        
    }
    
    public boolean hasMoreRedo() {
    	return redoStack.toArray().length > 0? true : false;
    }
    
    public boolean hasMoreUndo() {
    	return currentStack.toArray().length > 0? true : false;
    }

    public int redo() { 
   
        int uRow = -1;
        int nSize = redoStack.toArray().length;
        int nNum = 0;
        int nLength = 0;
        
        try {
            
            nNum = redoStack.get(nSize-1).getNum();
            numStack.add( nNum );
            
                        
            while( nSize > nLength
               	    && nSize != 0 
               	    && nNum == redoStack.get(nSize-1).getNum() ) {
            	
            	UndoCommand command = redoStack.get(nSize-1);            
                redoStack.remove( nSize - 1 );                
                uRow = command.execute();             
                command.setInsert( !command.isInsert() );                
                currentStack.add( command ); 
      
                nSize = redoStack.toArray().length;
                
              
            }   
                        
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}

        return uRow;
        
    }
    
    public void setOneWord()
    {
    	m_bOneWord = true;
    }
    
    /**
     * false after an unused bracket removes the reserved number and decrements the counter; calls
     * must pair, because false removes the last numStack entry.
     */
    public void setOneAction( boolean bOneAction )
    {
    	m_bOneAction = bOneAction;
    	
    	if( m_bOneAction ) {    		
    		addNumStack();
    		m_bOneActionAddCmd = false;
    	} else {
    		if( m_bOneActionAddCmd == false ) {
    			numStack.remove( numStack.size() - 1 );
    			--m_nCmdNum;
    		}
    	}
    }
    
    /**
     * E.g. counter 9 becomes 10, 10 is pushed, and then the counter resets to 0.
     */
    private void addNumStack() {
    	m_nCmdNum++;
		numStack.add( m_nCmdNum );
		if( m_nCmdNum >= 10 ) {
			m_nCmdNum = 0;
		}
    }

    
}
