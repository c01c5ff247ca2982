/*
 * Draws a nine-patch highlight rectangle from the top-left corner of a grid preview, sized to
 * cover the selected number of rows and columns. setRowCol stores the counts and, when asked,
 * swaps the background between three grid images (4x6, 10x15 and 20x30), tracking the current one
 * in mDrawingCol. draw then picks the matching edge table for that grid and scales the selected
 * cell's edge to the view's current size. It paints the highlight before the normal view drawing.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class InsertTableDrawView extends View {
	/**
	 * Each table gives, for each column or row count, the right or bottom edge of that cell in a
	 * 425-unit reference image, and the last entry is the full extent. The 46, 1015 and 2030
	 * tables serve the 4x6, 10x15 and 20x30 grids selected by mDrawingCol.
	 */
	final int[] PixelInfo46_width = { 108, 213, 318, 425 };
	final int[] PixelInfo46_height = { 73, 143, 213, 283, 353, 425 };
	final int[] PixelInfo1015_width = { 45, 87, 129, 171, 213, 255, 297, 339, 381, 425 };
	final int[] PixelInfo1015_height = { 31, 59, 87, 115, 143, 171, 199, 227, 255, 283, 311, 339, 367, 395, 425 };
	final int[] PixelInfo2030_width = { 24, 45, 66, 87, 108, 129, 150, 171, 192, 213, 234, 255, 276, 297, 318, 339, 360, 381, 402, 425 };
	final int[] PixelInfo2030_height = { 17, 31, 45, 59, 73, 87, 101, 115, 129, 143, 157, 171, 185, 199, 213, 227, 241, 255, 269, 283, 297, 311, 325,
			339, 353, 367, 381, 395, 409, 425 };

	/**
	 * Highlight image. Each constructor decodes the bg_pressed bitmap and wraps it with its own
	 * embedded nine-patch chunk.
	 */
	NinePatch nine_bg = null;
	/**
	 * Holds one of the DRAWING_COL_ constants, and setRowCol keeps it in step with the background
	 * image.
	 */
	int mDrawingCol = 0;
	public final static int DRAWING_COL_4 = 0;
	public final static int DRAWING_COL_10 = 1;
	public final static int DRAWING_COL_20 = 2;

	/**
	 * Selected counts, 1-based. draw indexes the tables with the count minus 1, so a value of 0 or
	 * less throws ArrayIndexOutOfBoundsException.
	 */
	private int m_nRow = 2;
	private int m_nCol = 2;

	public InsertTableDrawView(Context context) {
		super(context, null);
		Bitmap nine_patch;
		nine_patch = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pressed);
		nine_bg = new NinePatch(nine_patch, nine_patch.getNinePatchChunk(), "");

	}

	public InsertTableDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Bitmap nine_patch;
		nine_patch = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pressed);
		nine_bg = new NinePatch(nine_patch, nine_patch.getNinePatchChunk(), "");
	}

	@Override
	public void draw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		Rect myRect = new Rect();

		int calWidth = 0;
		int calHeight = 0;

		// 4*6 그리드뷰
		if (mDrawingCol == DRAWING_COL_4) {
			// A count at or past the last cell fills the whole width; any other count scales the
			// table edge to the view. Example: 2 columns in an 850 px view gives round(214 * 850 /
			// 426) = 427.
			if (m_nCol > 3)
				calWidth = width;
			else
				calWidth = Math.round((float) (PixelInfo46_width[m_nCol - 1] + 1) * width / (PixelInfo46_width[3] + 1));

			if (m_nRow > 5)
				calHeight = height;
			else
				calHeight = Math.round((float) (PixelInfo46_height[m_nRow - 1] + 1) * height / (PixelInfo46_height[5] + 1));

		} else if (mDrawingCol == DRAWING_COL_10) {
			if (m_nCol > 9)
				calWidth = width;
			else
				calWidth = Math.round((float) (PixelInfo1015_width[m_nCol - 1] + 1) * width / (PixelInfo1015_width[9] + 1));

			if (m_nRow > 14)
				calHeight = height;
			else
				calHeight = Math.round((float) (PixelInfo1015_height[m_nRow - 1] + 1) * height / (PixelInfo1015_height[14] + 1));
		} else {
			if (m_nCol > 19)
				calWidth = width;
			else
				calWidth = Math.round((float) (PixelInfo2030_width[m_nCol - 1] + 1) * width / (PixelInfo2030_width[19] + 1));

			if (m_nRow > 29)
				calHeight = height;
			else
				calHeight = Math.round((float) (PixelInfo2030_height[m_nRow - 1] + 1) * height / (PixelInfo2030_height[29] + 1));
		}
		myRect.set(0, 0, calWidth, calHeight);

		// The highlight is painted before super.draw, so the view's background and content are
		// layered on top of it.
		nine_bg.draw(canvas, myRect);
		super.draw(canvas);

	};

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setRowCol(int row, int col, boolean bChangeDraw) {

		m_nRow = row;
		m_nCol = col;

		// 이미지 변경 시, 드로잉을 다시 해야함
		if (bChangeDraw) {
			// Switching has hysteresis. In the 4x6 grid, reaching column 4 or row 6 moves to the
			// 10x15 grid, and the view returns only once both counts drop below those edges.
			// Example with col 3: row 6 switches to 10x15, then row 5 switches back to 4x6.
			if (m_nCol <= 4 && m_nRow <= 6) {
				// 변경이 필요한 경우만 체크
				if (mDrawingCol == DRAWING_COL_4) {
					if (m_nCol == 4 || m_nRow == 6) {
						setBackgroundResource(R.drawable.insert_table_preview_02);
						mDrawingCol = DRAWING_COL_10;
					}
				} else if (m_nCol < 4 && m_nRow < 6) {
					setBackgroundResource(R.drawable.insert_table_preview_01);
					mDrawingCol = DRAWING_COL_4;
				}
			} else if (m_nCol <= 10 && m_nRow <= 15) {
				// 변경이 필요한 경우만 체크
				if (mDrawingCol == DRAWING_COL_10) {
					if (m_nCol == 10 || m_nRow == 15) {
						setBackgroundResource(R.drawable.insert_table_preview_03);
						mDrawingCol = DRAWING_COL_20;
					}
				} else if (mDrawingCol == DRAWING_COL_4 || (m_nCol < 10 && m_nRow < 15)) {
					setBackgroundResource(R.drawable.insert_table_preview_02);
					mDrawingCol = DRAWING_COL_10;
				}
			} else {
				if (mDrawingCol != DRAWING_COL_20) {
					setBackgroundResource(R.drawable.insert_table_preview_03);
					mDrawingCol = DRAWING_COL_20;
				}
			}
		}

		// Redraws even when bChangeDraw is false, so the highlight follows the new counts.
		invalidate();
	}

	/**
	 * Converts density-independent pixels to pixels using this display's metrics.
	 */
	public float dipToPx(float dip) {
		Resources resources = getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
	}

	public int getDrawingCol() {
		return mDrawingCol;
	}

}
