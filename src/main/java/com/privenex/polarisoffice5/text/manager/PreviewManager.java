/*
 * Renders a text file into a page image for a preview or a thumbnail. The constructors pick a
 * charset from preferences, load the file block by block through TextBufferManager and fix a 595
 * by 842 page with margins; cut then wraps the text into lines by measured width. In the full
 * path, getPreview runs cut and draw, which lays the lines out on successive pages and keeps the
 * requested one through save. In first-page mode, cut hands each line through m_lineString to
 * DrawingTool, which stops cutting once its page fills, and getThumbNail saves that page and
 * encodes it as PNG. getPreview scales the saved page to the requested height.
 */
package com.privenex.polarisoffice5.text.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class PreviewManager implements TEConstant.Size, TEConstant.Type
{

	private Context m_context = null;

	private float m_marginDefault = 80.98f;
	private float m_marginTop = 92.6f;

	private StringBuffer m_blockText;

	private ArrayList<String> m_AvailableCharsetList = null;
	private Bitmap m_resultBitmap = null;

	private int m_bitmapCnt = 0;
	private int m_bitmapWidth = 0;
	private int m_bitmapHeight = 0;
	// output width and height

	private int m_outputWidth = 0;
	private int m_outputHeight = 0;

	private int m_blockCnt = 1;
	private int m_currentBlockCnt = 0;

	private String m_strFilePath = null;

	private float m_fontSize = 12.0f;
	private int m_lineHeight = 18;

	private int m_requestPage = 1;
	private int m_requestHeight = 0;

	private int m_penColor = Color.BLACK;
	private int m_paperColor = Color.WHITE;
	private float m_oneLineWidth = 0.0f;

	/**
	 * Wrapped lines from cut, read back in order by draw.
	 */
	private LineList m_linelist = null;

	private boolean m_bOnlyFirstPage = false;
	private TextBufferManager m_BufferManager = null;

	private DrawingTool m_drawingTool = null;

	/**
	 * Line handed from cut to DrawingTool.draw, which reads it from this field.
	 */
	private String m_lineString = null;
	
	public PreviewManager(Context context, String strPath, int width, int height, int page)
	{

		m_strFilePath = strPath;
		m_context = context;
		m_requestHeight = height;
		m_requestPage = page;
		initialize();
		initializeVariable();
	}

	public PreviewManager(Context context, String strPath, int width, int height, int page, boolean forfirstpage)
	{
		m_strFilePath = strPath;
		m_context = context;
		m_requestHeight = height;
		m_requestPage = page;
		m_bOnlyFirstPage = forfirstpage;
		initialize();
		initializeVariable();
	}

	private void initialize()
	{
		loadAvailableCharsetList();

		// Index 0 selects euc-kr; any other value indexes the list of supported detectable
		// charsets offset by one, so it must not exceed that list's size.
		int nEncodingIndex = RuntimeConfig.getInstance().getIntPreference(m_context, 23, 1);
		String strEncoding;
		if (nEncodingIndex == 0) {
			strEncoding = "euc-kr";
		} else {
			strEncoding = m_AvailableCharsetList.get(nEncodingIndex - 1);
		}

		m_BufferManager = new TextBufferManager(strEncoding);

		if (this.m_strFilePath != null) {
			if (m_BufferManager.initBufferFromFile(m_strFilePath) == false) {
				// On load failure the buffer is not loaded, but the page sizes and DrawingTool
				// below are still set.
			} else {
				m_BufferManager.loadBuffer(m_currentBlockCnt);
			}
		}

		// Text area inside the margins: 842 - (int)(80.98 + 92.6) = 669 high and 595 - (int)161.96
		// = 434 wide.
		m_bitmapHeight = 842 - (int) (m_marginDefault + m_marginTop);
		m_bitmapWidth = 595 - (int) (m_marginDefault * 2);

		m_outputHeight = 842;
		m_outputWidth = 595;

		if (m_bOnlyFirstPage)
			m_drawingTool = new DrawingTool();
	}

	private void loadAvailableCharsetList()
	{
		m_AvailableCharsetList = new ArrayList<String>();

		String[] charsets = CharsetDetector.getAllDetectableCharsets();
		for (int i = 0; i < charsets.length; i++) {
			if (Charset.isSupported(charsets[i])) {
				m_AvailableCharsetList.add(charsets[i]);
			}
		}
	}

	private void initializeVariable()
	{
		m_marginTop = 92.6f;
		m_marginDefault = 80.98f;

		m_blockText = new StringBuffer();
		m_blockText.append(m_BufferManager.getBlockTextFromFile(m_currentBlockCnt));
		m_blockCnt = m_BufferManager.getBlockCount();

		m_linelist = new LineList();
	}

	/**
	 * In first-page mode this fills DrawingTool's page, which getThumbNail then reads.
	 */
	public void makeOnePage()
	{
		cut();
	}

	private void makeProcess()
	{
		cut();
		draw();
		try {
			m_linelist.finishGet();
		} catch (NullPointerException e) {
			
		}

	}

	/**
	 * Splits m_blockText into lines no wider than m_bitmapWidth, measuring one character at a time
	 * from anchor (the line start) to offset, and breaking at a newline, near a space, or at an
	 * earlier space inside a long word. Running past the end of the buffer throws, and the handler
	 * uses that to append the next block or to emit the final line. In first-page mode each line
	 * goes to DrawingTool instead of m_linelist, and a full page ends the loop.
	 */
	private void cut()
	{
		int anchor = 0;
		int offset = 0;

		String buffer;
		Paint cutpt = new Paint(); // new one
		boolean nextline = false;
		int m_cutremaindLength = 0;
		String txtverify;

		float maxWidth = m_bitmapWidth; // canvas 가로크기
		boolean nextBlockprocess = false;

		// Text narrower than one line needs no wrapping, so only its newlines split it.
		if (cutpt.measureText(m_blockText.substring(0, m_blockText.length())) < maxWidth) {
			final String[] lines = m_blockText.substring(0, m_blockText.length()).split("\n");
			for (String str : lines) {
				if (m_bOnlyFirstPage) {
					m_lineString = str;
					if (this.getDrawingTool().draw())
						return;
					continue;
				} else {
					m_linelist.add(str);
				}
			}
			m_linelist.finishAdd();
			return;
		}

		// offset advances at the end of every pass; the very first pass runs with offset 0
		outer:
		for (;; offset++) {
			try {
				m_oneLineWidth += cutpt.measureText(m_blockText.substring(anchor + offset - 1, anchor + offset));

				// a line break at the start of a line is an empty line
				if (offset == 1 && m_blockText.charAt(anchor) == '\n') {
					if (m_bOnlyFirstPage) {
						m_lineString = "";
						if (this.getDrawingTool().draw())
							break;
					} else {
						m_linelist.add("");
					}
					anchor++;
					offset = 0;
					m_oneLineWidth = 0.0f;
					continue;
				}

				// A break happens when the measured width overflows or the next character is a
				// newline; the width then restarts at 0.
				if (m_oneLineWidth > maxWidth || m_blockText.charAt(anchor + offset) == '\n') {
					// Line Break
					nextline = true;
					m_oneLineWidth = 0.0f;
				}

				// 한 라인 짤랐다면......
				if (nextline) {
					nextline = false;

					if (m_blockText.charAt(anchor + offset) == '\n') {
						// 엔터 만났을 때
						txtverify = m_blockText.substring(anchor, anchor + offset);

						if (m_bOnlyFirstPage) {
							m_lineString = txtverify;
							if (this.getDrawingTool().draw())
								break;
						} else {
							m_linelist.add(txtverify);
						}

						if (m_blockText.charAt(anchor + offset) == '\n')
							anchor++;
						anchor += offset;
						offset = 0;
						continue;
					}

					// A space in one of the two characters before offset allows breaking there;
					// the line stops before the overflowing character, which starts the next line.
					if (m_blockText.charAt(anchor + offset - 2) == ' ' || m_blockText.charAt(anchor + offset - 1) == ' ') {
						// 스페이스 바로 이후에서 개행이 될때
						txtverify = m_blockText.substring(anchor, anchor + offset - 1);

						if (m_bOnlyFirstPage) {
							m_lineString = txtverify;
							if (this.getDrawingTool().draw())
								break;
						} else {
							m_linelist.add(txtverify);
						}

						if (m_blockText.charAt(anchor + offset) == '\n')
							anchor++;
						anchor += offset - 1;
						offset = 0;
					} else if (m_blockText.charAt(anchor + offset - 2) != ' ') {
						// 긴 영어 단어가 있을때
						m_cutremaindLength = anchor + offset - 2;

						// Searches backward from m_cutremaindLength - 2 to m_cutremaindLength - 11
						// for a space to break after; e.g. with anchor 0, m_cutremaindLength 18
						// and a space at 14, the line is characters 0 to 14 and anchor becomes 15.
						// With no space found, the word is cut hard after m_cutremaindLength, and
						// break outer is needed because a plain break would only leave the search.
						if (m_blockText.charAt(m_cutremaindLength - 1) != ' ') {
							int breakPos = 2;
							while (true) { // while for detect space bar
								if (m_blockText.charAt(m_cutremaindLength - breakPos) == ' ') {
									buffer = m_blockText.substring(anchor, m_cutremaindLength - breakPos + 1);

									if (m_bOnlyFirstPage) {
										m_lineString = buffer;
										if (this.getDrawingTool().draw())
											break outer;
									} else {
										m_linelist.add(buffer);
									}

									anchor = m_cutremaindLength - breakPos + 1;
									offset = 0;
									break;
								}

								if (breakPos > 10) {
									txtverify = m_blockText.substring(anchor, m_cutremaindLength + 1);
									if (m_bOnlyFirstPage) {
										m_lineString = txtverify;
										if (this.getDrawingTool().draw())
											break outer;
									} else {
										m_linelist.add(txtverify);
									}
									anchor = m_cutremaindLength + 1;
									offset = 0;
									break;
								}
								breakPos++;
							}

						} else {
							buffer = m_blockText.substring(anchor, m_cutremaindLength);
							if (m_bOnlyFirstPage) {
								m_lineString = buffer;
								if (this.getDrawingTool().draw())
									break;
							} else {
								m_linelist.add(buffer);
							}
							anchor = m_cutremaindLength;
							offset = 0;
						}
					}
				}
			} catch (Exception e) {

				// While more blocks remain, the unconsumed tail from anchor is kept and the next
				// block appended, so a line can span a block boundary.
				if (m_currentBlockCnt < m_blockCnt - 1) {
					String temp = m_blockText.substring(anchor);
					m_currentBlockCnt++;
					buffer = m_BufferManager.getBlockTextFromFile(m_currentBlockCnt);
					m_blockText.setLength(0);
					m_blockText.append(temp);
					m_blockText.append(buffer);

					offset = 0;
					anchor = 0;
					m_oneLineWidth = 0.0f;
					continue;
				}

				else if (m_currentBlockCnt == m_blockCnt - 1 && !nextBlockprocess) {
					// On the last block the text is trimmed to its tail and rescanned once;
					// nextBlockprocess makes the following overflow final.
					buffer = m_blockText.substring(anchor);
					m_blockText.setLength(0);
					m_blockText.append(buffer);

					offset = 0;
					anchor = 0;
					nextBlockprocess = true;
					m_oneLineWidth = 0.0f;
					continue;

				}
				else {

					buffer = m_blockText.substring(anchor);
					if (m_bOnlyFirstPage) {
						m_lineString = buffer;
						if (this.getDrawingTool().draw())
							break;
					} else {
						m_linelist.add(buffer);
					}

					m_linelist.finishAdd();
					m_oneLineWidth = 0.0f;
					break;
				}
			}
		}
	}

	private void getParentTheme()
	{
		// The context must be a TextEditorActivity; themes 0 to 2 set the pen and paper colors,
		// and any other value keeps black on white.
		int theme = ((TextEditorActivity) m_context).getEditCtrl().getBackgroundTheme();

		switch (theme) {
			case 0:
				m_penColor = citrix.android.content.Context.getResources(m_context).getColor(R.color.te_textcolor_yellow);
				m_paperColor = 0xFFF1EFAD;
				break;
			case 1:
				m_penColor = citrix.android.content.Context.getResources(m_context).getColor(R.color.te_textcolor_lightgray);
				m_paperColor = 0xFFF4F4F4;
				break;
			case 2:
				m_penColor = citrix.android.content.Context.getResources(m_context).getColor(R.color.te_textcolor_black);
				m_paperColor = 0xFF252525;
				break;
			default:
				break;

		}
	}

	private int getPenColor()
	{
		return m_penColor;
	}

	private int getPaperColor()
	{
		return m_paperColor;
	}

	/**
	 * Lays m_linelist out page by page at baselines 18 apart; a page holds 37 lines, since (37 +
	 * 1) * 18 = 684 is not below 669. When a full page is the requested one, it is saved and
	 * drawing stops; otherwise the canvas is repainted and reused. After the last line the final
	 * page is saved, so a page number beyond the text yields the last page.
	 */
	private void draw()
	{
		// line break process

		Bitmap bitmap = Bitmap.createBitmap(m_bitmapWidth, m_bitmapHeight, Bitmap.Config.RGB_565); // Create New Bitmap
		Canvas canvas = new Canvas(bitmap);
		Paint textpaint = new Paint();
		String buffer;
		// New Canvas , Paint
		getParentTheme();
		canvas.drawColor(getPaperColor());

		Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

		int maxHeight = m_bitmapHeight;
		int lineHeight = m_lineHeight;
		int lineNum = 0;

		textpaint.setColor(getPenColor());
		textpaint.setTypeface(tf);
		textpaint.setTextSize(m_fontSize);

		int linecount = 0;
		while (m_linelist.get() != null)
			linecount++;
		m_linelist.reset();

		for (int i = 0; i < linecount; i++) {

			// 새로운 라인 추가 가능한 경우
			if ((lineNum + 1) * m_lineHeight < maxHeight) {
				buffer = m_linelist.get();
				lineNum++;
				canvas.drawText(buffer, 0, buffer.length(), 0.0f, lineHeight * lineNum, textpaint);
			}

			else { // 저장후 다음 페이지로 이동
				m_bitmapCnt++;
				if (m_bitmapCnt == m_requestPage) {
					save(bitmap);
					return;
				}
				Paint paint = new Paint();
				paint.setColor(getPaperColor());
				canvas.drawPaint(paint);
				buffer = m_linelist.get();

				lineNum = 1;
				canvas.drawText(buffer, 0, buffer.length(), 0.0f, lineHeight * lineNum, textpaint);

			}

		}

		save(bitmap);
		bitmap.recycle();
		m_bitmapCnt = 0;
	}

	/**
	 * Places the text image on a 595 by 842 page filled with the paper color, offset by the
	 * truncated margins (80 left, 92 top), and keeps the result as m_resultBitmap.
	 */
	synchronized private void save(Bitmap bitmap)
	{
		Bitmap resultImage = Bitmap.createBitmap(m_outputWidth, m_outputHeight, Bitmap.Config.RGB_565);
		Canvas resultCanvas = new Canvas(resultImage);
		resultCanvas.drawColor(getPaperColor());
		resultCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect((int) m_marginDefault, (int) m_marginTop, (int) (m_marginDefault + bitmap.getWidth()), (int) (m_marginTop + bitmap.getHeight())), new Paint());
		m_resultBitmap = resultImage;
	}

	/**
	 * The width keeps the page's 595:842 ratio, e.g. a requested height of 421 gives 421 * 595 /
	 * 842 = 297 after integer division. In first-page mode m_resultBitmap must already hold a
	 * saved page, which getThumbNail provides.
	 */
	public Bitmap getPreview()
	{
		if (!m_bOnlyFirstPage)
			makeProcess();
		int bitmapWidth = m_requestHeight * 595 / 842;
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(m_resultBitmap, bitmapWidth, m_requestHeight, true);
		if (scaledBitmap == null) {
			return null;
		}
		return scaledBitmap;
	}

	/**
	 * Draws lines directly onto a full-size page for first-page mode, with the same 37-line
	 * capacity as draw.
	 */
	public class DrawingTool
	{
		private Bitmap bitmap = Bitmap.createBitmap(595, 842, Bitmap.Config.RGB_565);
		private Canvas canvas = new Canvas(bitmap);
		private Paint textpaint = new Paint();
		private Typeface tf;
		int maxHeight;
		int lineHeight;
		int lineNum;

		/**
		 * Default Constructor
		 */
		DrawingTool()
		{

			getParentTheme();
			canvas.drawColor(getPaperColor());
			tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

			maxHeight = m_bitmapHeight;
			lineHeight = m_lineHeight;
			lineNum = 0;
			textpaint.setColor(getPenColor());
			textpaint.setTypeface(tf);
			textpaint.setTextSize(m_fontSize);

		}

		/**
		 * Draws m_lineString as the next line and returns false, or returns true without drawing
		 * when the page is full.
		 */
		public boolean draw()
		{
			if ((lineNum + 1) * m_lineHeight < maxHeight) {
				lineNum++;
				canvas.drawText(m_lineString, 0, m_lineString.length(), 0.0f, lineHeight * lineNum, textpaint);
				return false;
			}
			return true;
		}

		/**
		 * Saves this page, scales it through getPreview and returns it as PNG bytes, or null if
		 * any step throws.
		 */
		public byte[] getThumbNail()
		{
			byte[] thumbnailByte = null;
			try {
				save(bitmap);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				getPreview().compress(Bitmap.CompressFormat.PNG, 100, stream);
				thumbnailByte = stream.toByteArray();
				return thumbnailByte;
			} catch (Exception e) {
				
			}
			return thumbnailByte;
		}
	}

	/**
	 * null unless the object was constructed with forfirstpage true.
	 */
	public DrawingTool getDrawingTool()
	{
		return m_drawingTool;
	}

}
