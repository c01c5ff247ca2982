/*
 * Static, stateless helpers for the sheet keypad's text editing. One removes a character range
 * from a string. The other maps a touch position on an EditText to a character offset, using the
 * top of the activity's content view to shift the vertical coordinate.
 */
package com.privenex.polarisoffice5.common.keypad;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;

import com.privenex.common.util.CMLog;

public class SheetKeypadUtil {
	
	/**
	 * 문자를 삭제한다.
	 * @param selectStart Delete 시작 index
	 * @param selectEnd Delete 종료 index
	 * @return 삭제가 이루어진 문자열
	 */
	public static String getSelectRemoveString(String inputText, int selectStart, int selectEnd){
		// Example: "abcdef" with start 1 and end 3 gives length 2 and a 4-char array; i=0 copies
		// 'a', i=1..2 are skipped, and i=3..5 land at 1..3, giving "adef". This requires 0 <=
		// selectStart <= selectEnd <= inputText.length(); equal bounds return an unchanged copy.
		int length = selectEnd - selectStart;
		
		char[] sourceCharacter = inputText.toCharArray();
		char[] resultCharacter =  new char[inputText.length() - (selectEnd - selectStart)];
		
		for(int i = 0 ; i < inputText.length(); i++){
			if(i < selectStart)
				resultCharacter[i] = sourceCharacter[i];
			else if(selectStart <= i && i < selectEnd)
				continue;
			else
				resultCharacter[i - length] = sourceCharacter[i];
		}
		
		return String.copyValueOf(resultCharacter);
	}
	
	/**
	 * 터치 위치에 해당하는 EditText 내 문자 offset을 구한다. 실패하면 0을 반환한다.
	 */
	public static int getTextIndex(Activity activity, EditText v, MotionEvent event){

		int x_int = (int)event.getX();
		int y_int = (int)event.getY();
		
		try {
			int offset = 0;
			
			if(v == null){
				return 0;
			}else{
				// Moves the touch point from view coordinates into text-layout coordinates by
				// removing padding, adding scroll and subtracting the content view top.
				x_int -= v.getTotalPaddingLeft();
				y_int -= v.getTotalPaddingTop();
				
				int title_top = getcontentViewTop(activity);
				
				x_int += v.getScrollX();
				y_int += (v.getScrollY() - title_top);

				int textLineCount = y_int / v.getLineHeight();
				int fold = y_int % v.getLineHeight();
				if (0 != fold) {
					textLineCount++;
				}
				if (v.getLineCount() < textLineCount) {
				}
				
				Layout layout = v.getLayout();
				// A null layout or any other failure throws into the catch, which logs the message
				// and returns 0.
				int line = layout.getLineForVertical(y_int);
				offset = layout.getOffsetForHorizontal(line, x_int);
			}
			return offset;
		} catch (Exception e) {
			CMLog.e("#####", "Exception has occured : " + e.getMessage());
			return 0;
		}
	}

	private static int getcontentViewTop(Activity activity){
		Rect rect = new Rect();
		Window window = activity.getWindow();

		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		// rect.top이 아닌 content 뷰의 top 값을 반환한다.
		return window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
	}

	
}
