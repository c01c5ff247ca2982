/*
 * Static helpers for an Android viewer: centre points of views and rectangles, showing and hiding
 * the soft keyboard, mapping a touch to a character offset in a TextView, hex dumps of strings,
 * stripping leading zeros and saving a bitmap as a numbered JPEG. The keyboard methods share one
 * cached InputMethodManager in mImm, which the first of getInputMethodManager, showIme or hideIme
 * to run fills and setInputMethodManager can replace.
 */
package com.privenex.office.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EvUtil {
	/**
	 * Shared by every getItemRectByCenter call, so the Rect a caller receives is overwritten by
	 * the next call.
	 */
	private static Rect mRect = new Rect();

	private static InputMethodManager mImm = null;

	/**
	 * Next file number for SaveBitmapToFileCache; it rises as the path is built, before the write,
	 * so a failed write still uses up a number.
	 */
	public static int tempImageIndex = 0;

	public static int getCenterXOfView(View v) 		{ return v.getLeft() + v.getWidth() / 2; }
	public static int getCenterYOfView(View v) 		{ return v.getTop() + v.getHeight() / 2; }
	public static int getCenterXOfRect(Rect rc) 	{ return (rc.left + rc.right) / 2; }
	public static int getCenterYOfRect(Rect rc)		{ return (rc.top + rc.bottom) / 2; }

	/**
	 * The service is fetched once and cached in mImm; later calls ignore the context passed in.
	 */
	public static InputMethodManager getInputMethodManager(Context context) {
		if(mImm == null) {
			mImm = (InputMethodManager)citrix.android.content.Context.getSystemService(context, Context.INPUT_METHOD_SERVICE);
		}
		return 	mImm;
	}

	public static void setInputMethodManager(InputMethodManager imm) {
		CMLog.e("EvUtil", "setInputMethodManager imm: " + imm);
		mImm = imm;
	}


 // 화면의 반정도보다 작은지 여부를 판단한다.
	public static boolean isActiveKeyboard(Context context, int Height) {
		// True when Height is at most half the default display height, using integer division: a
		// 1920-pixel screen gives 960, so 900 yields true and 1000 yields false.
		boolean bActive;
		WindowManager manager = (WindowManager)citrix.android.content.Context.getSystemService(context, Context.WINDOW_SERVICE);
		int screenHeight=manager.getDefaultDisplay().getHeight();
		int newHeight=screenHeight/2;
		bActive = newHeight >= Height ? true : false;
		return bActive;
	}

	public static void showIme(View view) {
		final Context context = view.getContext();
		if(mImm != null) {

		} else {
			mImm = (InputMethodManager)citrix.android.content.Context.getSystemService(context, Context.INPUT_METHOD_SERVICE);
			EvUtil.setInputMethodManager(mImm);
		}

		// The request runs 50 ms later on a Handler tied to the calling thread's Looper, so the
		// caller must be on a thread with one, normally the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try{
					// If the given view takes no input, this falls back to the Activity's focused
					// view, then to EvBaseViewerActivity's getmView after focusing it; a context
					// that is not an Activity makes the cast throw, which the catch only logs.
					if(!mImm.showSoftInput(view, 0)) {
						// Activity의 currentFocus 얻어서 SoftInput시키기
						View otherView = ((Activity)context).getCurrentFocus();
						if(otherView != null) {
							mImm.showSoftInput(otherView, 0);
            } // Activity의 currentFocus 값 null 일경우 mView 로 얻어서 SoftInput
						else if(context instanceof EvBaseViewerActivity) {
							View view = ((EvBaseViewerActivity)context).getmView();
							if(view != null) {
								view.requestFocus();
								mImm.showSoftInput(view, 0);
							}
						}
					}
				} catch(Exception e) {
					CMLog.e("#####", "Exception Occured : " + e.getMessage());
				}
			}
		}, 50);
	}

	public static void hideIme(Context context, IBinder token) {
		InputMethodManager imm;

		if(mImm != null) {
			imm = mImm;
		} else {
			imm = (InputMethodManager)citrix.android.content.Context.getSystemService(context, Context.INPUT_METHOD_SERVICE);
			EvUtil.setInputMethodManager(imm);
		}

		if(imm != null &&  imm.isActive()) {
			imm.hideSoftInputFromWindow(token, 0);
		}
	}

	/**
	 * Odd sizes lose a pixel: width 101 gives a half of 50 and a rectangle 100 wide.
	 */
	public static final Rect getItemRectByCenter(View view, int centerX, int centerY) {
		final int halfWidth = view.getWidth() / 2;
		final int halfHeight = view.getHeight() / 2;

		mRect.set(centerX - halfWidth
				, centerY - halfHeight
				, centerX + halfWidth
				, centerY + halfHeight);

		return mRect;
	}

	/* 글자의 헥사 코드를 출력*/
	public static String stringToHexa(String text) {
		// Each char becomes unpadded lowercase hex plus a space, so "A1" gives "41 31 " with a
		// trailing space.
		final StringBuffer buff = new StringBuffer(text.length() * 3);

		for (int i = 0; i < text.length(); i++) {
			buff.append(Integer.toHexString((int) text.charAt(i))).append(' ');
		}

		return buff.toString();
	}

	/*
	  getTextIndex
	  strText(글자) 와 e(MotionEvent) 를 이용하여 strText 에서
	  글자영역에 터치가 발생한 글자의 index 를 가져올수(offset)가 있다.
  	 */
	public static int getTextIndex(TextView strText, MotionEvent e, Activity activity) {
		int argX = (int)e.getX();
		int argY = (int)e.getY();

		// Moves the touch from view coordinates into text-layout coordinates: remove padding, add
		// scroll, then subtract the content view's top.
		argX -= strText.getTotalPaddingLeft();
		argY -= strText.getTotalPaddingTop();

		argX += strText.getScrollX();
		argY += strText.getScrollY();

		// top 위치 계산 뷰의 Toolbar 영역 을 알아와서 제외 시켜준다.
		argY = argY - getcontentViewTop(activity);

		int checkLine = argY / strText.getLineHeight();
  		if(argY % strText.getLineHeight() != 0) {
  			checkLine++;
  		}

  		if(checkLine > strText.getLineCount()) {
  		}

		// getLayout() is null until the TextView has been laid out; getLineForVertical clamps, so
		// a point below the last line maps to that line.
		Layout layout = strText.getLayout();
		int line = layout.getLineForVertical(argY);
  		return layout.getOffsetForHorizontal(line, argX);
	}

	private static int getcontentViewTop(Activity activity) {

		Rect rect = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		// 이 구분의 top 자리는 toolbar 사이즈가 들어간다.
		return window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
	}

	public static String removeZeroValue(String a_sNumber){
		// Strips leading zeros when the length is over 1, so "007" gives "7" and "000" gives
		// "0". A single "0" is kept.
		if(a_sNumber.length() > 1) {
			while(a_sNumber.length() > 1 && a_sNumber.startsWith("0")) {
				a_sNumber = a_sNumber.substring(1, a_sNumber.length());
			}

		}
		return a_sNumber;
	}

	/**
	 * 이미지 파일로 임시 저장하는 기능
	 * @param bitmap
	 * @param strFilePath
	 * @throws IOException
	 */
	public static void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) throws IOException {
		// Keeps the folders of strFilePath, drops its file name and adds tempImage:
		// "/sdcard/docs/a.png" splits into "", "sdcard", "docs", "a.png", indexes 1 and 2 give
		// "/sdcard/docs/", and the result is "/sdcard/docs//tempImage/0.jpg" when tempImageIndex
		// is 0.
		String rightStrFilePath = "/";
		String[] strFilePathList = strFilePath.split("/");
		if(strFilePathList != null && strFilePathList.length > 0)
		{
			for(int index = 1; index < strFilePathList.length - 1; index++)
			{
				if(strFilePathList[index] != null)
					rightStrFilePath += strFilePathList[index];
				rightStrFilePath += "/";
			}

			rightStrFilePath += "/tempImage/";
			rightStrFilePath += tempImageIndex++;
			rightStrFilePath += ".jpg";
		}
		File file = new File(rightStrFilePath);

		OutputStream outStream = null;
		try {
			// createNewFile leaves an existing file alone, and FileOutputStream then truncates it.
			file.getParentFile().mkdirs();
			file.createNewFile();
			outStream = new FileOutputStream(file);

			// Full-quality JPEG. Errors while creating or writing are passed to the caller as
			// IOException.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

        } catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
        }finally {
			if(outStream != null)
				outStream.close();
		}
	}
}
