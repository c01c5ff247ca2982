/*
 * Scrolls the activity's edit text down one pixel and requests focus for it, unless isOver5mb
 * returns true.
 */
package com.privenex.polarisoffice5.text.main;

class EditorScrollTask implements Runnable
{
	final TextEditorActivity activity; 
	
	EditorScrollTask(TextEditorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run( )
	{
		if(!activity.isOver5mb( ))
		{
			activity.m_EditText.scrollBy(0, 1);
			activity.m_EditText.requestFocus( );
		}
	}
}
