package com.privenex.office.evengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.KeyEvent;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * STAND-IN for the native document engine (the renderer behind EvInterface), which is not rebuilt.
 * It keeps a plain model of each opened file: the file's text (of an Office Open XML file, a zip,
 * the text it holds: see zipText; of an RTF file, the text out of its markup; of a csv, its fields as cells), cut into pages at each form feed and, but for a sheet's, after
 * every LINES_PER_PAGE lines. It answers page counts and properties from that model,
 * paints the page text into the bitmaps the screens hand it, writes the file on save and sends the
 * listener callbacks in the order the real engine does. Callbacks go through a queue of steps that
 * the owner's timer (EvCompInterfaceMsg.OnTimerStart) runs on the caller's looper, one per tick.
 * It validates no licence key: ICheckLicense always answers "invalid".
 * A sheet document keeps its pages as sheets (named, an xlsx's as its workbook names them, inserted, renamed, deleted; a name given is
 * written with the file), its lines as rows and tab-separated parts as cells (sorted, auto filtered: a drop-down at the
 * right end of each header cell, not drawn, lists its column's values, and one picked hides the rows of others); a presentation keeps per-slide
 * transitions and animations (written with the file with each slide's hidden flag, layout and background colour, marked s); a PDF keeps the notes made on it (written after their page's text,
 * each after a record separator) and an outline of its page headings, and is save-able.
 * A sheet's cells stand on the screen as painted: a row a line, a column COLUMN_WIDTH text sizes
 * wide, a hidden row or column none (rows' heights and columns' widths set are kept and answered, not drawn), the row numbers and column letters
 * in a text size's margin left and above. A touch selects the cell under it (reported through OnObjectPoints, the formula bar's text
 * and a selection event), on a row's number or a column's letter that whole row or column, a drag of the selection's handle stretches it to a range, cell input
 * is kept in the active cell, rows, columns and cells are inserted and deleted around it (as many whole rows or columns as are selected), cleared,
 * commented and formatted (number format, alignment, wrap, font, fill colour and borders, not drawn; comments, links and formats move with their cells and sheets), merged (the top-left
 * cell's text kept, the others emptied; the range moves as comments do and grows or shrinks with rows or columns inserted or deleted in it, is not drawn, and its cells report merged) and split, given conditional
 * formats (a range's rule type and value, answered for the active cell, cleared by rule type 15, moved as merged ranges, not drawn), cut (not on a protected sheet) or copied and pasted (or their formats alone), and find/replace runs over the cell texts; each sheet's protection and frozen panes
 * are kept by its name. Slides are added, copied, deleted and moved (each with its settings, animations
 * and objects), cut or copied and pasted, and
 * keep their notes (written after a vertical tab in the slide's part) and a background colour (not
 * drawn); a hidden slide is reported so with its thumbnail and the show passes over it, a slide whose
 * transition advances by itself moves the show on after its seconds, and a slide
 * whose text has changed since its thumbnail was painted is reported modified.
 * Each page (a sheet) keeps its own view, moved by a drag, a fling or the scroll keys (a sheet's as
 * far right and down as wanted, another page's to its end at its zoom and on to the next or the
 * previous page, one a touch at most): its text is
 * painted, tapped and reported (cells, caret, marks) where the view puts it, and the active cell or
 * the caret that keys move is brought into view; objects, memos and PDF notes keep their places on
 * the page (painted, tapped and reported where its zoom and view put them).
 * A shape, picture or text box inserted stands on its page as an object (type, place on the page,
 * fill and line) and becomes the selected one; a touch on an object selects it, elsewhere the
 * selection goes; both are reported through OnObjectPoints. A touch that goes down on the selected
 * object moves it with it. While one is selected the edit state
 * answers caret mode 7 (an object, for the screens' object menu), ISetObjDelete deletes it and a cut or copy takes it whole, pasted as a new one; the
 * shape getters read its quick style (the Style tabs' preset), fill, line and effects (the Format tabs' shadow, reflection, glow, 3D format and rotation, a picture's brightness and contrast, its size with its rotation and flips) and ISetShapeProperty changes them (the size, from the screen's size, resizes it); ISetObjPos moves it up or down among its page's objects, a touch taking the top one. It is reported rotatable at the rotation its size record was given (IRotateFrame turns it); in multi-selection (ISetMultiSelect) a touched object joins the selected, reported together, and ISetFrameGroup makes them one group object (10), or puts a group's objects back, selected together. A chart (object 8; a sheet's,
 * or a word document's or slide's with its type, data, titles and legend) and a table (object 2) are inserted and selected the same way; a chart keeps the settings the
 * chart calls give it and answers them to the chart getters, and takes a data range picked on the
 * sheet; a table keeps its style and the border sides its panel gives it, its rows and columns (inserted and deleted, the last one deleting it), and how many cells its
 * marked cells are (all of it as inserted, merged into one or split; Merge is offered while more than one). The chart style panel's tiles are each filled with a plain colour
 * of their own.
 * Select all marks the text of the page shown; it is cut or copied to the app's clipboard, and typed,
 * pasted and a hyperlink's text go in its place (pasted text else at the caret).
 * Backspace and delete take away the selected object, the marked text or the characters before and
 * after the caret (on a sheet the active cell's last ones); on a sheet a tab moves the active cell
 * right, left with Shift.
 * Unmarked, typed text and a hyperlink's go in at the caret (at the page's end while none stands; on
 * a sheet at the end of the active cell, none on a protected sheet, which says its cell is locked); a standing caret goes
 * after it. An input method's composing text stands there as typed, replaced as it changes, until
 * a commit finalizes it; the text around the caret is answered for the input method's mirror.
 * While the header or footer is edited (from ISetHaderFooterAction to its navigation's 2), a footnote or endnote just made (its number put
 * at the caret) until a touch, or a text box
 * just inserted stays selected untouched, typed, composed and deleted text goes at its end instead
 * (painted, the header and footer small at the page's top and bottom, notes above the footer of their page or the last, full size while edited; written with the file, marked h and t);
 * the page shown is reported with its place and size on the screen and the header's and footer's boundaries where their band ends.
 * A link is kept: the caret or a point on its text finds it, and it is edited or taken away
 * there. Each change of text, cells (formats, merges, conditional formats, rows' and columns' sizes and hiding, filters too), sheets (protection and frozen panes too), slides, notes, objects (moved, turned, reordered or restyled too), memos, comments, links or paragraph formats is kept for undo and redo. A
 * document keeps its page setup, its view without page margins (full width), and each paragraph's
 * alignment, indents, spacing, list type, text style and font (face, size, colours, underline, effects) as given
 * at the caret (a mark's first; the caret kept as a place in the text), moved with it as lines above it come and go and answered to the panels
 * for the paragraph at the caret (a sheet keeps one set, its cells theirs in their formats; neither drawn); other formatting,
 * object and layout commands have no model here: they change nothing and the getters answer the
 * empty state. A tap elsewhere puts the caret (on a slide only on its text lines), the arrow keys move it by a character or a line (on
 * a sheet they move the active cell), caret page up/down moves pages, a long press on a word or PDF
 * page marks the word there, bookmarks are kept by name with the caret's place, gone to and written
 * with the file (marked b), text found (whole words only if asked) is marked and brought into view,
 * and read aloud is answered the text a line at a time.
 * Word memos are kept where the caret stood (shown, moved between, edited, deleted); they and sheet
 * comments are written with the file as PDF notes are (marked m and c). A tap on a PDF
 * note reports it (a drag that goes down on the note last tapped moves it), a tap elsewhere on a PDF page is reported as a single tap (on
 * a web or mail address in the text first as a link; in Note mode a note is made there and reported), and the notes before
 * and after the one being edited are reported. A drag on a PDF page in a drawing pen mode (pen,
 * highlight, underline, strikeout, line, arrow, rectangle, oval) leaves an annotation of that mode's
 * style over the dragged rectangle, kept, listed and written with the file as notes are (marked a,
 * with its colour and size); in select mode (pen mode 8) a drag's box takes the notes and marks it
 * meets, reported, then deleted or given a colour and size together. Notes and marks are painted
 * only while IAnnotationShow shows them, each as its rectangle in its colour and size.
 * An open document is open for editing (editor mode 1), though in view mode it takes no typed text;
 * its edit state tells whether it is modified, and its ruler is that of the painted page.
 * Pen strokes drawn in a slide show (pen mode 1) are kept by slide, not drawn: the eraser (pen mode 9)
 * takes those a touch comes within 20 pixels of, erase all clears the slide shown, and the show's pen
 * data questions are answered from them.
 */
public class EvNative {

	private static final int LINES_PER_PAGE = 40;
	/** A sheet column's width, in text sizes. */
	private static final int COLUMN_WIDTH = 6;
	/** A sheet row's height and a column's width answered while none is set (not drawn). */
	private static final int ROW_HEIGHT = 20;
	private static final int COLUMN_SIZE = 64;
	/** Licence values the screens know: 2 licensed, 1 expired, 0/3/4 invalid. */
	private static final int LICENSE_INVALID = 0;
	/** OnSaveDoc result of a save that worked; anything else is a failure. */
	private static final int SAVE_OK = 1;
	private static final int SAVE_FAIL = 0;
	/** OnLoadFail code for a file that cannot be read. */
	private static final int LOAD_FAIL_OPEN = -1;
	/** OnSearchMode modes the screens read: 0 not found, 1 found, 49 replace-all count. */
	private static final int SEARCH_NOT_FOUND = 0;
	private static final int SEARCH_FOUND = 1;
	private static final int SEARCH_REPLACE_ALL = 49;
	/**
	 * ISetFontAttribute's mask bits for effects, each with the effect bits (FONT_INFO.nFontAtt) it
	 * sets: bold 0x400, italic 0x200, underline 0x100, strikeout 0x80 and double 0x4000 (each
	 * clearing the other), shadow 0x20, emboss 8, engrave 4, superscript 1 and subscript 2.
	 */
	private static final int[] FONT_EFFECTS = { 32, 0x400, 64, 0x200, 128, 0x100, 0x100, 0x4080, 0x200000, 0x4080,
			0x200, 0x20, 0x10000, 8, 0x20000, 4, 0x3000, 3 };

	private final EvInterface mOwner;
	private final String mAppDir;

	private EvListener.ViewerListener mDvListener;
	private EvListener.EditorListener mEvListener;
	private EvListener.WordEditorListener mEvWListener;
	private EvListener.PptEditorListener mEvPListener;
	private EvListener.SheetEditorListener mEvSListener;
	private EvListener.PdfViewerListener mEvPDFListener;
	private EvListener.PrintListener mPrintListener;
	private EvListener.PdfAnnotListener mPdfAnnotListener;
	private EvInterface.OnZoomChangeListener mZoomListener;

	/** Engine steps waiting for the timer, run in order. */
	private final ArrayDeque<Runnable> mSteps = new ArrayDeque<Runnable>();
	/** The show's timed advance from the slide shown, waiting its seconds on the main looper. */
	private final Handler mAdvance = new Handler(Looper.getMainLooper());

	/** One document instance per handle; handle 0 is used until the screens create one. */
	private final Map<Integer, Doc> mDocs = new HashMap<Integer, Doc>();
	private final Map<Integer, String> mTempFolders = new HashMap<Integer, String>();
	private final Set<String> mOpenedFiles = new HashSet<String>();
	private int mHandle = 0;
	private int mLastHandle = 0;
	private int mHeapSize = 0;
	private int mLocale = 0;
	/** Whether the touch now down has moved (then its release is no tap). */
	private boolean mMoved = false;
	/** Whether the touch now down (or the scroll step) has moved the view to another page: it moves one page at most. */
	private boolean mPaged = false;
	/** The sheet range's corner (row, column) that stays while the touch now down drags a handle of the selection, or null. */
	private int[] mRangeFrom = null;
	/** Whether the touch now down went down on the object that was selected already. */
	private boolean mSameObject = false;
	/** The PDF note or mark a touch went down on while it was the current one (tapped), which that touch's moves move. */
	private EV.PDF_ANNOT_ITEM mMovedNote = null;
	/** The text last cut or copied (the engine's own clipboard), or null; the object last cut or copied while that was one, else null. */
	private String mCopied = null;
	private Shape mCopiedShape = null;
	/** The formats of the sheet cells last cut or copied, by their row and column in the range ("r c"). */
	private final Map<String, int[]> mCopiedFormats = new HashMap<String, int[]>();
	/** The pen mode ISetPenMode set last (1 pen, 9 eraser, 13 note, 0 off), and the show's pen stroke now drawn, or null. */
	private int mPenMode = 0;
	private List<Integer> mStroke = null;
	/** The pen's colour and size ISetPenColor and ISetPenSize set last, which a PDF mark drawn takes. */
	private int mPenColor = 0;
	private int mPenSize = 0;
	/** Where the touch now down was last reported, and where it went down. */
	private final Point mTouch = new Point();
	private final Point mDown = new Point();

	/** The model of one opened document. */
	private static class Doc {
		int extType = 255;
		byte[] source;
		List<StringBuilder> pages = new ArrayList<StringBuilder>();
		int curPage = 1;
		int zoom = 100; // in %; the config answers it in 1/100 %
		// shown without page margins (view option 4)
		boolean noMargin = false;
		// each paragraph's format by "page line" (a page's line is its paragraph here), moved with it as lines above it come and go (see put); a sheet's one is "0 0"
		Map<String, Para> paras = new HashMap<String, Para>();
		// where the caret stands in the page shown (offset in its text), kept as it is put (see caretTo) so the view's size does not move it
		int caret = 0;
		// in view mode (IChangeViewMode 1), where typed text goes nowhere
		boolean viewing = false;
		// page setup as PAPER_INFO holds it: bottom, columns, left, margin type, orientation, right,
		// size, top (mm), pages it applies to; a new one normal margins, A4, portrait, one column, all pages
		int[] paper = { 25, 1, 25, 0, 0, 25, 1, 25, 2 };
		boolean modified = false;
		// the view of each page (sheet), kept by the page itself: how far (pixels) it is moved left and up from the page's start
		Map<StringBuilder, Point> views = new java.util.IdentityHashMap<StringBuilder, Point>();
		// each slide's text when its thumbnail was last painted, by slide number: a slide whose text differs since is modified
		Map<Integer, String> thumbs = new HashMap<Integer, String>();
		int width;
		int height;
		boolean opened = false;
		// where the last search hit stands: page (1-based) and offset in it
		int findPage = 0;
		int findPos = -1;
		String findText = null;
		// bookmark names, in the order they were added, and where each was added (page, offset)
		List<String> bookmarks = new ArrayList<String>();
		Map<String, int[]> bookmarkAt = new HashMap<String, int[]>();
		// sheet names, one per page, made when first asked for
		List<String> sheetNames = new ArrayList<String>();
		// the sheets' auto filters by name: the range filtered {header row, first column, last row, last column}, and the value a
		// column of it shows by "name\ncolumn" (none: all) (not written with the file)
		Map<String, int[]> filters = new HashMap<String, int[]>();
		Map<String, String> filterValues = new HashMap<String, String>();
		// the names of the protected sheets and of those with frozen panes
		Set<String> protectedSheets = new HashSet<String>();
		Set<String> frozenSheets = new HashSet<String>();
		// slide transitions: slide (1-based) -> {effect type, seconds to advance, 0 on click}
		Map<Integer, int[]> transitions = new HashMap<Integer, int[]>();
		// animations by slide, in play order: {animation, direction, shapes, spokes, vanishing point, preset, trigger}
		Map<Integer, List<int[]>> animations = new HashMap<Integer, List<int[]>>();
		// the object each animation was given to (none: the slide's text; not written with the file)
		Map<int[], Shape> animated = new HashMap<int[], Shape>();
		// slide layouts, one a page (0 none), made up to the page count when asked for
		List<Integer> layouts = new ArrayList<Integer>();

		List<Integer> layouts() {
			while (layouts.size() < total())
				layouts.add(0);
			return layouts;
		}

		// whether each slide is hidden from the show, one a page, made up to the page count when asked for
		List<Boolean> hidden = new ArrayList<Boolean>();

		List<Boolean> hidden() {
			while (hidden.size() < total())
				hidden.add(false);
			return hidden;
		}

		// each slide's background colour, one a page (white, as painted, till one is given), made up to the page count when asked for
		List<Integer> backgrounds = new ArrayList<Integer>();

		List<Integer> backgrounds() {
			while (backgrounds.size() < total())
				backgrounds.add(Color.WHITE);
			return backgrounds;
		}

		// the selected object, null when none is, and the objects in the order inserted
		Shape selected = null;
		List<Shape> objects = new ArrayList<Shape>();
		// while ISetMultiSelect has it on, a touched object joins the selection; the objects selected together (more than one: a multi-selection)
		boolean multiSelect = false;
		List<Shape> together = new ArrayList<Shape>();
		// the active cell of the current sheet, 0-based, and whether the screen has been told of it
		int row = 0;
		int col = 0;
		boolean cellShown = false;
		// the selected range's corner across from the active cell, and the chart whose data range
		// is being picked (IChartChangeDataRange), or null
		int row2 = 0;
		int col2 = 0;
		Chart rangeChart = null;
		// whether the selection is whole rows (0) or columns (1), as a touch on a row's number or a column's letter makes it, or cells (-1)
		int whole = -1;
		// slide notes, one a page, made up to the page count when asked for
		List<String> notes = new ArrayList<String>();
		boolean slideShow = false;
		// pen strokes drawn in the show, by slide (1-based): each its points' x, y in turn
		Map<Integer, List<List<Integer>>> pen = new HashMap<Integer, List<List<Integer>>>();
		// the states before each kept change, and those undone (see state())
		ArrayDeque<Object[]> undo = new ArrayDeque<Object[]>();
		ArrayDeque<Object[]> redo = new ArrayDeque<Object[]>();

		List<String> notes() {
			while (notes.size() < total())
				notes.add("");
			return notes;
		}

		// PDF annotations in the order made, the colours and pen sizes given to them by handle, and
		// the handle of the one last reported current (0: none since the pen mode changed or a tap missed),
		// whether they are shown (IAnnotationShow) and those a box drawn in select mode (pen mode 8) took last
		List<EV.PDF_ANNOT_ITEM> annots = new ArrayList<EV.PDF_ANNOT_ITEM>();
		boolean annotShow = false;
		List<EV.PDF_ANNOT_ITEM> boxed = new ArrayList<EV.PDF_ANNOT_ITEM>();
		Map<Integer, Integer> annotColors = new HashMap<Integer, Integer>();
		Map<Integer, Integer> annotSizes = new HashMap<Integer, Integer>();
		int curAnnot = 0;
		int lastAnnot = 0;

		// word memos in the order made, whether they are shown, the last id given, the active one
		// (-1 none); sheet comments by "sheet row column"
		List<Memo> memos = new ArrayList<Memo>();
		boolean memoShow = false;
		int lastMemo = 0;
		int activeMemo = -1;
		Map<String, String> comments = new HashMap<String, String>();

		// hyperlinks in the order made, and sheet cells' links by "sheet row column"
		List<Link> links = new ArrayList<Link>();
		Map<String, EV.SHEET_HYPERLINK_INFO> cellLinks = new HashMap<String, EV.SHEET_HYPERLINK_INFO>();
		// sheet cells' formats by "sheet row column": the nine ISheetFormat values, the horizontal and vertical alignment, wrap 1, the font's face (1-based
		// among IGetUseFontNames, 0 none), size, colour, effects and underline type, the fill colour, the border sides, style, width and colour (not written with the file)
		Map<String, int[]> formats = new HashMap<String, int[]>();
		// sheet rows by "sheet row -1" and columns by "sheet -1 column": the height or width set (0 none: ROW_HEIGHT, COLUMN_SIZE), hidden 1 (not written with the file)
		Map<String, int[]> rowsCols = new HashMap<String, int[]>();
		// sheet merged ranges by their top-left cell "sheet row column": the rows and columns they reach past it (not written with the file)
		Map<String, int[]> merges = new HashMap<String, int[]>();
		// sheet conditional formats by their range's top-left cell "sheet row column": the rows and columns the range reaches past it, the rule type
		// (ISheetEditCF's event type) and the value (-1 none) (not written with the file)
		Map<String, int[]> conditions = new HashMap<String, int[]>();
		// the marked text (a link's record with no address), null when none is
		Link mark = null;
		// an input method's composing text on the page (a link's record), or in a sheet's active cell, null when none is
		Link composing = null;
		// the header's and footer's text, then the notes' (each from its number), the one typed text goes to while it is edited (1 header, 2 footer, 3 on a note, 0 none),
		// each note's type (0 footnote, 3 endnote) and page, and the text box inserted last, which typed text goes to while it stays selected untouched
		List<StringBuilder> headerFooter = new ArrayList<StringBuilder>(java.util.Arrays.asList(new StringBuilder(), new StringBuilder()));
		List<int[]> refNotes = new ArrayList<int[]>();
		int editing = 0;
		Shape typing = null;

		List<int[]> animations(int slide) {
			List<int[]> list = animations.get(slide);
			if (list == null) {
				list = new ArrayList<int[]>();
				animations.put(slide, list);
			}
			return list;
		}

		int total() {
			return pages.size();
		}

		String text() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < pages.size(); i++) {
				if (i > 0)
					sb.append('\f');
				sb.append(pages.get(i));
				if (i < notes.size() && notes.get(i).length() > 0)
					sb.append('\u000b').append(notes.get(i));
				for (EV.PDF_ANNOT_ITEM a : annots)
					if (a.nPageNum == i + 1 && a.nType == ANNOT_NOTE)
						sb.append('\u001e').append((int) a.rect[0]).append(' ').append((int) a.rect[1]).append(' ').append(a.nTime).append(' ').append(a.pText);
					// a mark drawn in a pen mode with its style: astyle x y time right bottom subtype colour size
					else if (a.nPageNum == i + 1)
						sb.append("\u001ea").append(a.nStyle).append(' ').append((int) a.rect[0]).append(' ').append((int) a.rect[1]).append(' ').append(a.nTime)
								.append(' ').append((int) a.rect[2]).append(' ').append((int) a.rect[3]).append(' ').append(a.nSubType)
								.append(' ').append(annotColors.getOrDefault(a.AnnotItem, 0)).append(' ').append(annotSizes.getOrDefault(a.AnnotItem, 0));
				// word memos and sheet comments the same way, marked m and c (time 0)
				for (Memo m : memos)
					if (m.page == i + 1)
						sb.append("\u001em").append(m.x).append(' ').append(m.y).append(" 0 ").append(m.text);
				for (Map.Entry<String, String> c : comments.entrySet())
					if (c.getKey().startsWith(i + 1 + " "))
						sb.append("\u001ec").append(c.getKey().substring(c.getKey().indexOf(' ') + 1)).append(" 0 ").append(c.getValue());
				// word bookmarks after the first page's text, each with its page and offset, marked b
				if (i == 0)
					for (String b : bookmarks)
						sb.append("\u001eb").append(bookmarkAt.get(b)[0]).append(' ').append(bookmarkAt.get(b)[1]).append(" 0 ").append(b);
				// there too the header's and footer's text, marked h1 and h2, and each note's with its type and page, h3 on; after its page's, a text box's place and text, marked t (tleft top right bottom text)
				for (int h = 0; i == 0 && h < headerFooter.size(); h++)
					if (h > 1 || headerFooter.get(h).length() > 0)
						sb.append("\u001eh").append(h + 1).append(h < 2 ? " 0 0 " : " " + refNotes.get(h - 2)[0] + " " + refNotes.get(h - 2)[1] + " ").append(headerFooter.get(h));
				for (Shape o : objects)
					if (o.page == i + 1 && o.text != null)
						sb.append("\u001et").append(o.rect.left).append(' ').append(o.rect.top).append(' ').append(o.rect.right).append(' ').append(o.rect.bottom).append(' ').append(o.text);
				// a sheet's name other than the SheetN its place gives it, marked n
				if (i < sheetNames.size() && !sheetNames.get(i).equals("Sheet" + (i + 1)))
					sb.append("\u001en0 0 0 ").append(sheetNames.get(i));
				// a slide's settings other than a new slide's (hidden 1, layout, background colour, its transition's effect and advance, its animations), marked s
				int[] t = transitions.getOrDefault(i + 1, new int[2]);
				StringBuilder s = new StringBuilder("s").append(hidden().get(i) ? 1 : 0).append(' ').append(layouts().get(i)).append(' ').append(backgrounds().get(i)).append(' ').append(t[0]).append(' ').append(t[1]);
				for (int[] a : animations.getOrDefault(i + 1, new ArrayList<int[]>()))
					for (int v : a)
						s.append(' ').append(v);
				if (!s.toString().equals("s0 0 " + Color.WHITE + " 0 0"))
					sb.append('\u001e').append(s);
			}
			return sb.toString();
		}
	}

	/** A paragraph's format, given at the caret (see para); not drawn. */
	private static class Para {
		// the paragraph alignment (IParagraphAlign's mode)
		int align = 0;
		// the left, right and first line indents (points) and the list mode (0 bullets, 1 numbering, 2 none) and type
		int[] indents = new int[3];
		int[] list = { 2, 0 };
		// the line spacing and the space before and after (points)
		int[] spacing = new int[3];
		// the text style (ISetFontStyle's number, the first 1)
		int fontStyle = 0;
		// the font (ISetFontAttribute's face, size, colours, underline and effects), its size at first the one the font panel starts at (FontSizeButton.DEFAULT_SIZE, 12)
		EV.FONT_INFO font = new EV.FONT_INFO();
		{ font.nFSize = 12; }
	}

	/** A drawn object: its type as the screens number them (5 picture, 6 shape, 9 line), its page and place on it (pixels at zoom 100, see noteRect), its quick style, fill, line and effects (shadow, reflection, glow, 3D format and rotation, picture correction). */
	private static class Shape {
		int type;
		int page;
		Rect rect;
		EV.SHAPE_QUICK_STYLE quickStyle = new EV.SHAPE_QUICK_STYLE();
		EV.SHAPE_FILL fill = new EV.SHAPE_FILL();
		EV.SHAPE_LINE_COLOR lineColor = new EV.SHAPE_LINE_COLOR();
		EV.SHAPE_LINE_STYLE lineStyle = new EV.SHAPE_LINE_STYLE();
		EV.SHAPE_SHADOW shadow = new EV.SHAPE_SHADOW();
		EV.SHAPE_REFLECTION reflection = new EV.SHAPE_REFLECTION();
		EV.SHAPE_GLOW glow = new EV.SHAPE_GLOW();
		EV.SHAPE_3D_FORMAT format3D = new EV.SHAPE_3D_FORMAT();
		EV.SHAPE_3D_ROTATION rotation3D = new EV.SHAPE_3D_ROTATION();
		EV.SHAPE_PICTURE_CORRECTION correction = new EV.SHAPE_PICTURE_CORRECTION();
		// its rotation and flips as given; its width and height are its rect's
		EV.SHAPE_SIZE size = new EV.SHAPE_SIZE();
		// a text box's text (null: a shape with none)
		StringBuilder text;
		// a group's objects (object type 10), held in it in the place of their page's
		List<Shape> members;
	}

	/** Copies the values of one record into another of its kind (those of the kinds it extends too), nested records included. */
	private static <T> T copy(Object from, T to) {
		try {
			for (Class<?> k = from.getClass(); k != Object.class; k = k.getSuperclass())
			for (java.lang.reflect.Field f : k.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
					continue;
				Object v = f.get(from);
				if (v != null && f.get(to) != null && v.getClass().getName().startsWith(EV.class.getName() + "$"))
					copy(v, f.get(to));
				else
					f.set(to, v);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return to;
	}

	/** A copy of an object, on no page: its records, its own place, text and a group's objects. */
	private static Shape twin(Shape from) {
		try {
			java.lang.reflect.Constructor<? extends Shape> make = from.getClass().getDeclaredConstructor();
			make.setAccessible(true);
			Shape to = copy(from, make.newInstance());
			to.rect = new Rect(from.rect);
			to.text = from.text != null ? new StringBuilder(from.text) : null;
			if (from.members != null) {
				to.members = new ArrayList<Shape>();
				for (Shape member : from.members)
					to.members.add(twin(member));
			}
			return to;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public EvNative(EvInterface owner, String appDir) {
		mOwner = owner;
		mAppDir = appDir;
	}

	private Doc doc() {
		Doc d = mDocs.get(mHandle);
		if (d == null) {
			d = new Doc();
			mDocs.put(mHandle, d);
		}
		return d;
	}

	private EV ev() {
		return mOwner.EV();
	}

	// ---------------------------------------------------------------- timer steps

	private void post(Runnable step) {
		mSteps.add(step);
		mOwner.OnTimerStart();
	}

	/** Runs the next waiting step; true while more are waiting. */
	boolean ITimer() {
		Runnable step = mSteps.poll();
		if (step != null)
			step.run();
		if (mSteps.isEmpty()) {
			mOwner.OnTimerStop();
			return false;
		}
		return true;
	}

	// ---------------------------------------------------------------- listeners

	public void SetListener(EvListener.ViewerListener viewerListener, EvListener.EditorListener editorListener, EvListener.WordEditorListener wordEditorListener,
			EvListener.PptEditorListener pptEditorListener, EvListener.SheetEditorListener sheetEditorListener, EvListener.PdfViewerListener pdfViewerListener) {
		mDvListener = viewerListener;
		mEvListener = editorListener;
		mEvWListener = wordEditorListener;
		mEvPListener = pptEditorListener;
		mEvSListener = sheetEditorListener;
		mEvPDFListener = pdfViewerListener;
	}

	public void SetPrintListener(EvListener.PrintListener printListener) {
		mPrintListener = printListener;
	}

	public void SetPdfAnnotListener(EvListener.PdfAnnotListener pdfAnnotListener) {
		mPdfAnnotListener = pdfAnnotListener;
	}

	public EvListener.ViewerListener GetDvListener() {
		return mDvListener;
	}

	public EvListener.EditorListener GetEvListener() {
		return mEvListener;
	}

	public EvListener.WordEditorListener GetEvWListener() {
		return mEvWListener;
	}

	public EvListener.PptEditorListener GetEvPListener() {
		return mEvPListener;
	}

	public EvListener.SheetEditorListener GetEvSListener() {
		return mEvSListener;
	}

	public EvListener.PdfViewerListener GetEvPDFListener() {
		return mEvPDFListener;
	}

	public void setOnZoomChangeListener(EvInterface.OnZoomChangeListener listener) {
		mZoomListener = listener;
	}

	// ---------------------------------------------------------------- instances and settings

	public int IInitInterfaceHandle() {
		mLastHandle++;
		mHandle = mLastHandle;
		doc();
		return mHandle;
	}

	public void IDeleteInterfaceHandle(int handle) {
		mDocs.remove(handle);
		mTempFolders.remove(handle);
	}

	public int IGetInterfaceHandleValue() {
		return mHandle;
	}

	public boolean ISetInterfaceHandle(int handle) {
		mHandle = handle;
		doc();
		return true;
	}

	public void setTempFolder(String tempFolder, int handle) {
		mTempFolders.put(handle, tempFolder);
	}

	public void ISetHeapSize(int heapSize) {
		mHeapSize = heapSize;
	}

	public void ISetLocale(int locale) {
		mLocale = locale;
	}

	/** The fonts the engine draws with: the device's own. */
	public String[] GetFontFileList() {
		File dir = new File("/system/fonts");
		String[] names = dir.list();
		return names != null ? names : new String[0];
	}

	public String[] IGetSystemFontNames() {
		return GetFontFileList();
	}

	public int IGetSystemFontCount() {
		return GetFontFileList().length;
	}

	public boolean AddOpendFileList(String filePath, String tempPath) {
		return mOpenedFiles.add(filePath);
	}

	/** True while the file is not open in another document instance. */
	public boolean CheckOpenedFileList(String filePath) {
		return !mOpenedFiles.contains(filePath);
	}

	public boolean DeleteOpenedFileList(String filePath) {
		return mOpenedFiles.remove(filePath);
	}

	// ---------------------------------------------------------------- licence and keys

	/** Validates no key. */
	public int ICheckLicense(String sProductKey) {
		return LICENSE_INVALID;
	}

	/** What this installation sends for registration: a digest of its data folder. */
	public String IGetEncryptedData() {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest(String.valueOf(mAppDir)))
			sb.append(String.format(Locale.US, "%02x", b & 0xff));
		return sb.toString();
	}

	/** A key bound to this installation, nKeySize bytes long. */
	public byte[] IGetSecretKey(int nKeySize) {
		byte[] d = digest("key:" + mAppDir);
		byte[] key = new byte[nKeySize];
		for (int i = 0; i < nKeySize; i++)
			key[i] = d[i % d.length];
		return key;
	}

	private static byte[] digest(String s) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- open

	public void IOpen(String path, int width, int height, int option, int locale, int landscape, String tempPath, String bookmarkPath) {
		open(path, width, height);
	}

	public void IOpenEx(String path, String password, String tempPath) {
		Doc d = doc();
		open(path, d.width, d.height);
	}

	public void INewDocument(String path, int width, int height, int option, int template, int locale, int landscape, String tempPath, String bookmarkPath) {
		Doc d = new Doc();
		mDocs.put(mHandle, d);
		d.extType = mOwner.getDocFileExtentionType(path);
		d.width = width;
		d.height = height;
		d.source = null;
		d.pages.add(new StringBuilder());
		d.modified = true;
		d.opened = true;
		postLoad(d, true);
	}

	private void open(String path, int width, int height) {
		final Doc d = new Doc();
		mDocs.put(mHandle, d);
		d.width = width;
		d.height = height;
		String text;
		try {
			d.extType = mOwner.getDocFileExtentionType(path);
			d.source = readFile(path);
			text = new String(d.source, 0, Math.min(4, d.source.length), StandardCharsets.ISO_8859_1).equals("PK\3\4") ? zipText(d.source) : decode(d.source);
			// an RTF file's text is read out of its markup, a csv's fields become a sheet's cells
			text = d.extType == 37 ? rtfText(text) : d.extType == 38 ? csvText(text) : text;
		} catch (Exception e) {
			post(new Runnable() {
				@Override
				public void run() {
					if (mDvListener != null)
						mDvListener.OnLoadFail(LOAD_FAIL_OPEN);
				}
			});
			return;
		}
		cutPages(d, text);
		d.opened = true;
		// a document opens with no caret
		ev().mCaretInfo.bCaret = 0;
		postLoad(d, false);
	}

	/**
	 * The load sequence: first bitmap, its draw, load complete (for a new document the editor's
	 * OnNewDoc), page indicator, total load.
	 */
	private void postLoad(final Doc d, final boolean isNew) {
		syncConfig(d);
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnDrawBitmap(0, 0);
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (isNew && mEvListener != null)
					mEvListener.OnNewDoc(1);
				else if (mDvListener != null)
					mDvListener.OnLoadComplete(0);
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
			}
		});
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnTotalLoadComplete();
				if (mEvPDFListener != null) {
					mEvPDFListener.OnPDFPageRendered(d.curPage - 1);
					mEvPDFListener.OnPDFIdleStatus();
				}
				// a sheet is then shown with its first cell active
				if (mEvSListener != null)
					changed(d);
			}
		});
	}

	private static byte[] readFile(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** The readable text of the file: its characters less control codes other than tab, line and page breaks and the marks of notes. */
	private static String decode(byte[] data) {
		String s = new String(data, StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= 0x20 && c != 0xfffd || c == '\n' || c == '\t' || c == '\f' || c == '\u000b' || c == '\u001e')
				sb.append(c);
		}
		return sb.toString();
	}

	/** A csv's text with its fields tab-separated as a sheet's cells are: split at commas outside quotes, a field's quotes dropped ("" inside them a quote). */
	private static String csvText(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' && quoted && i + 1 < s.length() && s.charAt(i + 1) == '"')
				sb.append(s.charAt(i++));
			else if (c == '"')
				quoted = !quoted;
			else
				sb.append(c == ',' && !quoted ? '\t' : c);
		}
		return sb.toString();
	}

	private static final java.util.regex.Pattern RTF_TOKEN = java.util.regex.Pattern.compile("\\\\([a-z]+)(-?\\d+)? ?|\\\\'([0-9a-fA-F]{2})|\\\\(.)|([{}])|\r?\n|(.)", java.util.regex.Pattern.DOTALL);

	/**
	 * An RTF file's text: its control words dropped but \par and \line (a line break), \page (a page break), \tab, \'hh and u with its number
	 * (the character; the fallback character after it skipped) and the escaped \\ { }; the groups of its font, colour and style
	 * tables, info, pictures and other destinations ({\* ...}) left out.
	 */
	private static String rtfText(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		int depth = 0, skipFrom = Integer.MAX_VALUE;
		boolean skipChar = false;
		java.util.regex.Matcher m = RTF_TOKEN.matcher(s);
		while (m.find()) {
			String word = m.group(1), symbol = m.group(4);
			if (m.group(5) != null) {
				if (m.group(5).equals("{"))
					depth++;
				else if (depth-- == skipFrom)
					skipFrom = Integer.MAX_VALUE;
			} else if (depth >= skipFrom || m.group(0).startsWith("\n") || m.group(0).startsWith("\r")) {
				// inside a left-out group, or a line break of the markup
			} else if (word != null && word.matches("fonttbl|colortbl|stylesheet|info|pict") || "*".equals(symbol)) {
				skipFrom = depth;
			} else if (word != null) {
				skipChar = word.equals("u") && m.group(2) != null;
				if (skipChar)
					sb.append((char) Integer.parseInt(m.group(2)));
				sb.append(word.matches("par|line") ? "\n" : word.equals("page") ? "\f" : word.equals("tab") ? "\t" : "");
				continue;
			} else if (m.group(3) != null) {
				sb.append((char) Integer.parseInt(m.group(3), 16));
			} else if (symbol != null) {
				sb.append("\\{}".contains(symbol) ? symbol : symbol.equals("~") ? " " : "");
			} else if (!skipChar) {
				sb.append(m.group(6));
			}
			skipChar = false;
		}
		return sb.toString();
	}

	/** The parts of an Office Open XML file that hold its text, numbered but for word/document.xml. */
	private static final java.util.regex.Pattern TEXT_PART = java.util.regex.Pattern.compile("(?:ppt/slides/slide|xl/worksheets/sheet|word/document)(\\d*)\\.xml");

	/**
	 * The text an Office Open XML file holds, a page each of its slides (ppt/slides/slideN.xml) or
	 * worksheets (xl/worksheets/sheetN.xml) in their order, or the page of its word/document.xml.
	 * A first pass reads the shared strings (xl/sharedStrings.xml, an item a line) that sheet cells number,
	 * and the sheet names (xl/workbook.xml, in its order), each given to the worksheet of its place as a sheet's name mark.
	 */
	private static String zipText(byte[] data) throws IOException {
		Map<Integer, String> pages = new TreeMap<Integer, String>();
		String[] shared = {}, names = {};
		for (int pass = 0; pass < 2; pass++) {
			ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data));
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				java.util.regex.Matcher m = TEXT_PART.matcher(e.getName());
				if (pass == 0 && e.getName().equals("xl/sharedStrings.xml"))
					shared = xmlText(in, shared).split("\n", -1);
				else if (pass == 0 && e.getName().equals("xl/workbook.xml"))
					names = xmlText(in, shared).split("\n");
				else if (pass == 1 && m.matches())
					pages.put(m.group(1).isEmpty() ? 0 : Integer.parseInt(m.group(1)), xmlText(in, shared));
			}
		}
		List<String> texts = new ArrayList<String>(pages.values());
		for (int i = 0; i < texts.size() && i < names.length; i++)
			texts.set(i, texts.get(i) + "\u001en0 0 0 " + names[i]);
		return String.join("\f", texts);
	}

	/**
	 * A part's text: its paragraphs (p), rows and shared strings (si) as lines, a row's cells (c) tab-separated (each in its place), the text of t
	 * (runs, inline strings; a line break in it a space) and v (values; of a cell of type s, the shared string it numbers); a workbook's sheet names a line each.
	 */
	private static String xmlText(InputStream in, String[] shared) throws IOException {
		StringBuilder sb = new StringBuilder();
		try {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, "UTF-8");
			boolean inText = false, sharedCell = false;
			int lines = 0, cells = 0;
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				String name = p.getName() == null ? "" : p.getName().substring(p.getName().indexOf(':') + 1);
				// a sheet's row or cell goes where its reference (r: row 3, cell C3) puts it, after the empty ones left out
				String ref = e == XmlPullParser.START_TAG ? p.getAttributeValue(null, "r") : null;
				if (e == XmlPullParser.TEXT && inText)
					sb.append(sharedCell ? shared[Integer.parseInt(p.getText().trim())] : p.getText().replace('\n', ' '));
				else if (name.equals("t") || name.equals("v"))
					inText = e == XmlPullParser.START_TAG;
				else if (e == XmlPullParser.START_TAG && (name.equals("p") || name.equals("row") || name.equals("si"))) {
					for (int row = name.equals("row") && ref != null ? Integer.parseInt(ref) : lines + 1; lines < row;)
						if (lines++ > 0)
							sb.append('\n');
					cells = 0;
				} else if (e == XmlPullParser.START_TAG && name.equals("c")) {
					sharedCell = "s".equals(p.getAttributeValue(null, "t"));
					int col = ref == null ? cells + 1 : 0;
					for (char ch : ref == null ? new char[0] : ref.replaceAll("[^A-Z]", "").toCharArray())
						col = col * 26 + ch - 'A' + 1;
					while (cells < col)
						if (cells++ > 0)
							sb.append('\t');
				} else if (e == XmlPullParser.START_TAG && name.equals("sheet"))
					sb.append(p.getAttributeValue(null, "name")).append('\n');
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e);
		}
		return sb.toString();
	}

	private static void cutPages(Doc d, String text) {
		d.pages.clear();
		for (String part : text.split("\f", -1)) {
			// a slide's note stands after a vertical tab, each PDF note (x y time text) after a record separator,
			// a PDF mark drawn in a pen mode (astyle x y time right bottom subtype colour size), a word memo (mx y 0 text), a sheet comment (crow column 0 text), a sheet's name (n0 0 0 name), a word bookmark (bpage offset 0 name), the header or footer (h1 0 0 text, h2), a text box (tleft top right bottom text) and a slide's settings
			// (shidden layout background effect advance animations) too; a separator not followed by "x y time " (or "mx y 0 ", "crow column 0 ", "n0 0 0 ",
			// "bpage offset 0 ", "shidden layout background ") as text() writes it stays part of the text
			String[] marks = part.split("\u001e(?=[mcnbsaht]?-?\\d+ -?\\d+ -?\\d+ )", -1);
			String[] note = marks[0].split("\u000b", 2);
			String[] lines = note[0].split("\n", -1);
			// a sheet (xls, xlsx, csv) keeps all its rows
			int perPage = sheet(d) ? lines.length : LINES_PER_PAGE;
			for (int i = 0; i < lines.length; i += perPage) {
				StringBuilder page = new StringBuilder();
				for (int j = i; j < Math.min(lines.length, i + perPage); j++) {
					if (j > i)
						page.append('\n');
					page.append(lines[j]);
				}
				d.pages.add(page);
			}
			d.notes().set(d.total() - 1, note.length > 1 ? note[1] : "");
			for (int k = 1; k < marks.length; k++) {
				String[] f = marks[k].split(" ", 4);
				if (f[0].startsWith("m"))
					addMemo(d, d.total(), Integer.parseInt(f[0].substring(1)), Integer.parseInt(f[1]), f[3]);
				else if (f[0].startsWith("c"))
					d.comments.put(d.total() + " " + f[0].substring(1) + " " + f[1], f[3]);
				else if (f[0].startsWith("n"))
					sheetNames(d).set(d.total() - 1, f[3]);
				else if (f[0].startsWith("b")) {
					d.bookmarks.add(f[3]);
					d.bookmarkAt.put(f[3], new int[] { Integer.parseInt(f[0].substring(1)), Integer.parseInt(f[1]) });
				} else if (f[0].startsWith("s")) {
					int[] v = java.util.Arrays.stream(f[3].split(" ")).mapToInt(Integer::parseInt).toArray();
					d.hidden().set(d.total() - 1, f[0].equals("s1"));
					d.layouts().set(d.total() - 1, Integer.parseInt(f[1]));
					d.backgrounds().set(d.total() - 1, Integer.parseInt(f[2]));
					d.transitions.put(d.total(), new int[] { v[0], v[1] });
					for (int a = 2; a + 7 <= v.length; a += 7)
						d.animations(d.total()).add(java.util.Arrays.copyOfRange(v, a, a + 7));
				} else if (f[0].startsWith("h")) {
					if (!f[0].matches("h[12]")) {
						d.refNotes.add(new int[] { Integer.parseInt(f[1]), Integer.parseInt(f[2]) });
						d.headerFooter.add(new StringBuilder());
					}
					d.headerFooter.get(Integer.parseInt(f[0].substring(1)) - 1).append(f[3]);
				} else if (f[0].startsWith("t")) {
					String[] v = f[3].split(" ", 2);
					Shape box = new Shape();
					box.type = 6;
					box.page = d.total();
					box.rect = new Rect(Integer.parseInt(f[0].substring(1)), Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(v[0]));
					box.text = new StringBuilder(v[1]);
					d.objects.add(box);
				} else if (f[0].startsWith("a")) {
					String[] v = f[3].split(" ");
					EV.PDF_ANNOT_ITEM a = addAnnot(d, d.total(), Integer.parseInt(f[0].substring(1)), Integer.parseInt(f[0].substring(1)), Integer.parseInt(v[3]), new float[] { Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(v[1]), Integer.parseInt(v[2]) }, Long.parseLong(v[0]));
					d.annotColors.put(a.AnnotItem, Integer.parseInt(v[4]));
					d.annotSizes.put(a.AnnotItem, Integer.parseInt(v[5]));
				}
				else
					addNote(d, d.total(), Integer.parseInt(f[0]), Integer.parseInt(f[1]), Long.parseLong(f[2])).pText = f[3];
			}
		}
		if (d.pages.isEmpty())
			d.pages.add(new StringBuilder());
	}

	// ---------------------------------------------------------------- drawing

	/** Asks the screen for its bitmap and paints the current page into it, its view kept to what the zoom and screen now allow, on a sheet with the selected cells' outline. */
	private void paintScreen(Doc d) {
		if (mDvListener == null || d.width <= 0 || d.height <= 0)
			return;
		move(d, 0, 0);
		Bitmap bitmap = mDvListener.GetBitmap(d.width, d.height, false);
		if (bitmap != null)
			paintPage(d, d.curPage, bitmap, d.zoom, view(d));
		if (bitmap != null && !bitmap.isRecycled() && bitmap.isMutable() && d.cellShown && d.selected == null) {
			Paint paint = new Paint();
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			new Canvas(bitmap).drawRect(rangeRect(d), paint);
		}
	}

	/** Repaints the screen and tells the viewer the bitmap is ready. */
	private void redraw() {
		final Doc d = doc();
		if (!d.opened)
			return;
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
				if (mDvListener != null)
					mDvListener.OnDrawBitmap(0, 0);
			}
		});
	}

	/** The text size of a page painted into a bitmap of the given height. */
	private static float textSize(int height, int zoom) {
		return Math.max(4f, height / (float)(LINES_PER_PAGE + 4) * zoom / 100f);
	}

	/** Whether the document is a sheet (xls, xlsx, csv). */
	private static boolean sheet(Doc d) {
		return d.extType == 5 || d.extType == 20 || d.extType == 38;
	}

	/** Where a cell (a line's tab-separated part) stands on the screen, the page's view moved: below a text size's room for the column letters, right of one for the row numbers. */
	private static Rect cellRect(Doc d, int row, int col) {
		float size = textSize(d.height, d.zoom);
		int left = (int) (size + shown(d, d.curPage, 1, col) * size * COLUMN_WIDTH) - view(d).x;
		int top = (int) (size + shown(d, d.curPage, 0, row) * size * 1.2f) - view(d).y;
		return new Rect(left, top, hidden(d, d.curPage, 1, col) ? left : (int) (left + size * COLUMN_WIDTH), hidden(d, d.curPage, 0, row) ? top : (int) (top + size * 1.2f));
	}

	/** The key of a sheet page's row (kind 0) or column (kind 1) in Doc.rowsCols. */
	private static String rowColKey(int page, int kind, int n) {
		return kind == 0 ? page + " " + n + " -1" : page + " -1 " + n;
	}

	private static boolean hidden(Doc d, int page, int kind, int n) {
		int[] v = d.rowsCols.get(rowColKey(page, kind, n));
		return v != null && v[1] == 1;
	}

	/** How many rows (kind 0) or columns (kind 1) of the sheet page stand before the given one on the screen: hidden ones take no room. */
	private static int shown(Doc d, int page, int kind, int n) {
		int at = 0;
		for (int m = 0; m < n; m++)
			if (!hidden(d, page, kind, m))
				at++;
		return at;
	}

	/** The row (kind 0) or column (kind 1) of the current sheet that stands at the given place (as shown counts). */
	private static int atShown(Doc d, int kind, int place) {
		int n = 0;
		for (; hidden(d, d.curPage, kind, n) || place > 0; n++)
			if (!hidden(d, d.curPage, kind, n))
				place--;
		return n;
	}

	/**
	 * A white page with the page's lines of text, their tab-separated parts a column each, moved by
	 * the view (see scroll), its objects' outlines and its number at the foot.
	 */
	private static void paintPage(Doc d, int page, Bitmap bitmap, int zoom, Point view) {
		if (bitmap.isRecycled() || !bitmap.isMutable())
			return;
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		float size = textSize(bitmap.getHeight(), zoom);
		paint.setTextSize(size);
		boolean sheet = sheet(d);
		if (page >= 1 && page <= d.total()) {
			String[] lines = d.pages.get(page - 1).toString().split("\n", -1);
			float y = size * (sheet ? 2 : 1.5f);
			for (int r = 0; r < lines.length; r++) {
				if (y - view.y > bitmap.getHeight())
					break;
				if (hidden(d, page, 0, r))
					continue;
				String[] parts = lines[r].split("\t", -1);
				for (int c = 0; c < parts.length; c++)
					if (!hidden(d, page, 1, c))
						canvas.drawText(parts[c], size + shown(d, page, 1, c) * size * COLUMN_WIDTH - view.x, y - view.y, paint);
				y += size * 1.2f;
			}
		}
		// a sheet's row numbers left of column A and column letters above row 1, as far as the bitmap reaches (none for a hidden one)
		for (int r = 0, at = 0; sheet && size * (1 + at * 1.2f) - view.y < bitmap.getHeight(); r++)
			if (!hidden(d, page, 0, r)) {
				String number = String.valueOf(r + 1);
				paint.setTextScaleX(1f); // narrowed to fit the margin
				paint.setTextScaleX(Math.min(1f, size * 0.7f / paint.measureText(number)));
				canvas.drawText(number, (size * 0.85f - paint.measureText(number)) / 2 - view.x, size * (2 + at++ * 1.2f) - view.y, paint);
			}
		paint.setTextScaleX(1f);
		for (int c = 0, at = 0; sheet && size * (1 + at * COLUMN_WIDTH) - view.x < bitmap.getWidth(); c++)
			if (!hidden(d, page, 1, c)) {
				String name = "";
				for (int n = c + 1; n > 0; n = (n - 1) / 26)
					name = (char) ('A' + (n - 1) % 26) + name;
				canvas.drawText(name, size * (1 + (at++ + 0.5f) * COLUMN_WIDTH) - paint.measureText(name) / 2 - view.x, size * 0.85f - view.y, paint);
			}
		paint.setStyle(Paint.Style.STROKE);
		for (Shape shape : d.objects)
			if (shape.page == page)
				canvas.drawRect(noteRect(shape.rect, zoom, view), paint);
		paintMarks(d, page, canvas, paint, zoom, view);
		paintTyped(d, page, canvas, paint, size, zoom, view);
		paint.setStyle(Paint.Style.FILL);
		String foot = page + " / " + d.total();
		canvas.drawText(foot, (bitmap.getWidth() - paint.measureText(foot)) / 2, bitmap.getHeight() - size / 2, paint);
	}

	/** Text boxes' text inside them, a line a paragraph, and in half-size text (full while edited) the header above the page's first line, the footer left of its number and the page's notes over it. */
	private static void paintTyped(Doc d, int page, Canvas canvas, Paint paint, float size, int zoom, Point view) {
		paint.setStyle(Paint.Style.FILL);
		for (Shape shape : d.objects)
			if (shape.page == page && shape.text != null) {
				Rect r = noteRect(shape.rect, zoom, view);
				canvas.save();
				canvas.clipRect(r);
				String[] lines = shape.text.toString().split("\n", -1);
				for (int i = 0; i < lines.length; i++)
					canvas.drawText(lines[i], r.left + size / 4, r.top + size * (1 + i * 1.2f), paint);
				canvas.restore();
			}
		for (int h = 0, notes = 0; h < d.headerFooter.size(); h++) {
			if (h > 1 && (d.refNotes.get(h - 2)[0] == 3 ? d.total() : d.refNotes.get(h - 2)[1]) != page)
				continue;
			// the one edited full size, on a white band over the lines under it
			float s = d.editing == h + 1 ? size : size / 2, y = h == 0 ? s - view.y : canvas.getHeight() - size / 2 - (h > 1 ? ++notes * size * 0.6f : 0);
			paint.setColor(Color.WHITE);
			if (s == size)
				canvas.drawRect(0, y - size, canvas.getWidth(), y + size * 0.75f, paint);
			paint.setColor(Color.BLACK);
			paint.setTextSize(s);
			canvas.drawText(d.headerFooter.get(h).toString().replace('\n', ' '), size - (h == 0 ? view.x : 0), y, paint);
		}
		paint.setTextSize(size);
	}

	/** The screen's new orientation (1 landscape) and size, as every caller hands them. */
	public void IChangeScreen(int orientation, int width, int height) {
		Doc d = doc();
		d.width = width;
		d.height = height;
		redraw();
	}

	public void IReDraw() {
		redraw();
	}

	/** Repaints the edit page into the screen bitmap; the screen has asked for it while drawing. */
	public void IEditPageRedrawBitmap() {
		Doc d = doc();
		if (d.opened)
			paintScreen(d);
	}

	// ---------------------------------------------------------------- pages, zoom, config

	public EV.CONFIG_INFO IGetConfig() {
		return syncConfig(doc());
	}

	/** Brings the config record the screens read up to the document's page and zoom. */
	private EV.CONFIG_INFO syncConfig(Doc d) {
		EV.CONFIG_INFO c = ev().getConfigInfo();
		c.nCurPage = d.curPage;
		c.nTotalPages = d.total() > 0 ? d.total() : 1;
		c.nZoomRatio = d.zoom * 100; // the screens read zooms in 1/100 %
		c.nMinZoom = 2500;
		c.nMaxZoom = 40000;
		c.nFitToWidthZoomValue = 10000;
		return c;
	}

	private void gotoPage(int page) {
		final Doc d = doc();
		if (!d.opened || page < 1 || page > d.total())
			return;
		d.curPage = page;
		if (mEvSListener != null) {
			// in a sheet document a page is a sheet: the move is a sheet change
			sheetRedraw(d);
			return;
		}
		syncConfig(d);
		redraw();
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
			}
		});
	}

	/** Type 6 goes to the given page, type 1 to the page before. */
	public void IMovePage(int type, int page) {
		Doc d = doc();
		if (type == 6)
			gotoPage(page);
		else if (type == 1)
			gotoPage(d.curPage - 1);
		else
			redraw();
	}

	/** Types 0 and 1 are page up and page down; type 6 moves the view by (moveX, moveY) pixels (see scroll). */
	public void IScroll(int type, int factor, int moveX, int moveY, int direction) {
		Doc d = doc();
		mPaged = false;
		if (type == 0)
			gotoPage(d.curPage - 1);
		else if (type == 1)
			gotoPage(d.curPage + 1);
		else if (type == 6)
			scroll(d, moveX, moveY);
		else
			redraw();
	}

	/** The view of the page shown (see Doc.views). */
	private static Point view(Doc d) {
		StringBuilder page = d.pages.get(d.curPage - 1);
		if (!d.views.containsKey(page))
			d.views.put(page, new Point());
		return d.views.get(page);
	}

	/** How far the page shown is painted from its start: as wide as the page at its zoom or its columns, as high as the page at its zoom or its lines and the foot below them. */
	private static Point extent(Doc d) {
		float size = textSize(d.height, d.zoom);
		String[] lines = d.pages.get(d.curPage - 1).toString().split("\n", -1);
		int columns = 0;
		for (String line : lines)
			columns = Math.max(columns, line.split("\t", -1).length);
		return new Point(Math.max(d.width * d.zoom / 100, (int) (size * (1 + columns * COLUMN_WIDTH))), Math.max(d.height * d.zoom / 100, (int) (size * (2 + lines.length * 1.2f))));
	}

	/**
	 * Moves the view of the page shown by (dx, dy) pixels, to no place before the page's start nor,
	 * but on a sheet, past its extent; a caret standing on the page moves with the text.
	 */
	private void move(Doc d, int dx, int dy) {
		Point v = view(d);
		Point end = extent(d);
		int x = Math.max(0, mEvSListener != null ? v.x + dx : Math.min(v.x + dx, end.x - d.width));
		int y = Math.max(0, mEvSListener != null ? v.y + dy : Math.min(v.y + dy, end.y - d.height));
		ev().mCaretInfo.nX -= x - v.x;
		ev().mCaretInfo.nY -= y - v.y;
		v.set(x, y);
	}

	/** Moves the view as little as brings the rectangle (on the screen) into it. */
	private void show(Doc d, Rect r) {
		move(d, Math.min(r.left, Math.max(0, r.right - d.width)), Math.min(r.top, Math.max(0, r.bottom - d.height)));
	}

	/**
	 * Moves the view (a drag, a fling or the scroll keys) and shows it: a sheet's selected cells, a page's marked text or the selected object are reported at their new place.
	 * Moved past a page's end the view goes on at the next page's top, past its top at the previous page's end (a page move, one a touch at most).
	 */
	private void scroll(Doc d, int dx, int dy) {
		if (!d.opened)
			return;
		int y = view(d).y + dy, end = Math.max(0, extent(d).y - d.height);
		if (mEvSListener == null && !mPaged && (y < 0 && d.curPage > 1 || y > end && d.curPage < d.total())) {
			mPaged = true;
			gotoPage(d.curPage + (y < 0 ? -1 : 1));
			view(d).y = y < 0 ? Math.max(0, extent(d).y - d.height) : 0;
			scroll(d, dx, y < 0 ? y : y - end);
			return;
		}
		move(d, dx, dy);
		Link m = mark(d);
		if (mEvSListener != null && d.cellShown && d.selected == null)
			selectCell(d, d.row, d.col, d.row2, d.col2);
		else if (m != null)
			mark(d, m.page, m.start, m.start + m.text.length());
		else if (d.selected != null)
			report(d, d.selected);
		else
			redraw();
	}

	public void ISetZoom(int isChangePageWidth, int zoom, int screenHeight, int bitmapWidth, int bitmapHeight,
			int beginOffsetX, int beginOffsetY, int curOffsetX, int curOffsetY, int resizeBitmap, int useScreenCapture) {
		Doc d = doc();
		int z = Math.max(25, Math.min(400, zoom / 100));
		if (zoom > 0 && z != d.zoom) {
			d.zoom = z;
			syncConfig(d);
			if (mZoomListener != null)
				mZoomListener.onZoomChanged(z * 100);
		}
		if (d.selected != null)
			report(d, d.selected);
		else
			redraw();
	}

	/** Draws the thumbnail and tells it drawn before returning: a screen that closes asks for it just before IClose. */
	public void IGetPageThumbnail(int page, int unused, int width, int height, String savePath, int option) {
		Doc d = doc();
		if (!d.opened || mDvListener == null)
			return;
		Bitmap bitmap = mDvListener.GetPageThumbnailBitmap(page, width, height);
		if (bitmap == null)
			return;
		paintPage(d, page, bitmap, 100, new Point());
		if (savePath != null)
			writePng(bitmap, new File(savePath, "thumb_img001.png"));
		mDvListener.OnDrawGetPageThumbnail(page);
	}

	private static boolean writePng(Bitmap bitmap, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	public EV.SUMMARY_DATA IGetSummaryData() {
		Doc d = doc();
		EV.SUMMARY_DATA s = ev().mSummaryData;
		s.szTitle = "";
		s.szAuthor = "";
		s.szModifiedBy = "";
		s.nPage = d.total();
		// the pages' words, not their notes, memos or comments
		String text = String.join(" ", d.pages).trim();
		s.nWords = text.isEmpty() ? 0 : text.split("\\s+").length;
		return s;
	}

	public int IGetDocType() {
		return doc().extType;
	}

	public EV.PROPERTIES IGetProperties() {
		return ev().mProperties;
	}

	public void ISetProperties(EV.PROPERTIES properties) {
		ev().mProperties = properties;
	}

	// ---------------------------------------------------------------- sheets (a sheet per form-feed part)

	/** GUI event of a sheet edit; the sheet screen rebuilds its tab bar when a redraw names it. */
	private static final int SHEET_EDIT_EVENT = 773;
	// ISheetEdit commands: the sheet is given 1-based in a_nStartPos (0: the current one)
	private static final int SHEET_INSERT = 0;
	private static final int SHEET_DELETE = 1;
	private static final int SHEET_RENAME = 2;

	/** The sheet names, one per page: "SheetN" for a page that has none yet. */
	private static List<String> sheetNames(Doc d) {
		while (d.sheetNames.size() < d.total())
			d.sheetNames.add(freeSheetName(d));
		return d.sheetNames;
	}

	private static String freeSheetName(Doc d) {
		for (int n = d.sheetNames.size() + 1; ; n++)
			if (!d.sheetNames.contains("Sheet" + n))
				return "Sheet" + n;
	}

	public int IGetSheetCount() {
		return doc().total();
	}

	public String[] IGetSheetNameList() {
		return sheetNames(doc()).toArray(new String[0]);
	}

	public void IGetSheetInfo(EV.SHEET_INFO info, int index) {
		List<String> names = sheetNames(doc());
		info.szSheetName = index >= 0 && index < names.size() ? names.get(index) : "";
		info.bProtectSheet = doc().protectedSheets.contains(info.szSheetName) ? 1 : 0;
		info.bFreeze = doc().frozenSheets.contains(info.szSheetName) ? 1 : 0;
		info.bArabic = 0;
	}

	public int IGetCurrentSheetIndex() {
		return doc().curPage - 1;
	}

	// ---------------------------------------------------------------- text edits

	public boolean IDocumentModified_Editor() {
		return doc().modified;
	}

	public void ISetForceDocumentModified(boolean modified) {
		doc().modified = modified;
	}

	/**
	 * Typed text goes in place of the marked text, else at the caret (the page's end with none). On
	 * a sheet it goes at the end of the active cell, less control characters (a tab or line break
	 * would split the cell). Empty text changes nothing, and in view mode none goes in. While the
	 * header or footer is edited or a text box is typed into (see typedInto), it goes at that one's end.
	 */
	private void insert(String text) {
		Doc d = doc();
		if (!d.opened || text == null || text.isEmpty() || d.viewing)
			return;
		if (mEvSListener != null) {
			text = text.replaceAll("\\p{Cntrl}", "");
			if (text.length() > 0)
				typeInCell(d, cell(cells(d), d.row, d.col) + text);
			return;
		}
		if (typedInto(d) != null) {
			typedInto(d).append(text);
			d.modified = true;
			redraw();
			return;
		}
		Link m = mark(d);
		int at = caretOffset(d);
		put(d, m != null ? m.page : d.curPage, m != null ? m.start : at, m != null ? m.start + m.text.length() : at, text);
	}

	/**
	 * Backspace (before) or delete takes away the selected object or the marked text, else count
	 * characters before or after the caret; on a sheet backspace takes them from the end of the
	 * active cell, where typed text goes. In view mode nothing is taken away. Backspace takes them from
	 * the end of the header, footer or text box typed into, delete none.
	 */
	private void delete(boolean before, int count) {
		Doc d = doc();
		if (!d.opened || d.viewing)
			return;
		StringBuilder into = typedInto(d);
		if (into != null) {
			into.setLength(before ? Math.max(0, into.length() - count) : into.length());
			d.modified = true;
			redraw();
			return;
		}
		if (d.selected != null) {
			ISetObjDelete();
			return;
		}
		if (mEvSListener != null) {
			String text = cell(cells(d), d.row, d.col);
			if (before && text.length() > 0)
				typeInCell(d, text.substring(0, Math.max(0, text.length() - count)));
			return;
		}
		Link m = mark(d);
		int at = caretOffset(d);
		int start = m != null ? m.start : before ? Math.max(0, at - count) : at;
		int end = m != null ? m.start + m.text.length() : before ? at : Math.min(d.pages.get(d.curPage - 1).length(), at + count);
		if (start < end)
			put(d, m != null ? m.page : d.curPage, start, end, "");
	}

	/** The header's, footer's or note's text while it is edited, else the text box inserted last while it stays selected untouched; else (and on a sheet) null. */
	private StringBuilder typedInto(Doc d) {
		return mEvSListener != null ? null : d.editing > 0 ? d.headerFooter.get(d.editing - 1) : d.typing != null && d.typing == d.selected ? d.typing.text : null;
	}

	/** The active cell takes the text, kept for undo and shown; a protected sheet takes none. */
	private void typeInCell(Doc d, String text) {
		if (refused(d))
			return;
		keep(d, UNDO_NONE, 0, 0);
		List<List<String>> cells = cells(d);
		setCell(cells, d.row, d.col, text);
		putCells(d.pages.get(d.curPage - 1), cells);
		selectCell(d, d.row, d.col);
	}

	/** Whether the current sheet is protected: then its cells take no input, and the sheet listener is told so (OnSheetProtection -5, a locked cell). */
	private boolean refused(Doc d) {
		if (!d.protectedSheets.contains(sheetNames(d).get(d.curPage - 1)))
			return false;
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvSListener != null)
					mEvSListener.OnSheetProtection(-5);
			}
		});
		return true;
	}

	// ---------------------------------------------------------------- undo and redo

	/** What a kept change did to the slide list, as OnUndoOrRedo reports it (with its 1-based pages). */
	private static final int UNDO_NONE = 0;
	private static final int UNDO_ADD = 1;
	private static final int UNDO_DELETE = 2;
	private static final int UNDO_MOVE = 3;
	private static final int UNDO_HIDE = 5;

	/** The document's kept parts as they stand, with the change about to be made: {pages, sheet names, layouts, notes, objects, action, page, page, hidden, backgrounds, copies of the objects (with their pages and settings), the maps of transitions, animations and pen strokes by slide, the paragraphs' formats, copies of the memos and links, the maps of sheet comments and cell links, copies of the sheets' cell formats, rows and columns, merged ranges,
	 * conditional formats and filters, the values filtered, and the protected and frozen sheets}. */
	private static Object[] state(Doc d, int action, int page1, int page2) {
		List<String> pages = new ArrayList<String>();
		for (StringBuilder page : d.pages)
			pages.add(page.toString());
		List<Shape> twins = new ArrayList<Shape>();
		for (Shape o : d.objects)
			twins.add(twin(o));
		List<Memo> memos = new ArrayList<Memo>();
		for (Memo m : d.memos)
			memos.add(copy(m, new Memo()));
		List<Link> links = new ArrayList<Link>();
		for (Link l : d.links)
			links.add(copy(l, new Link()));
		// the paragraphs' formats copied, as their setters change them in place
		Map<String, Para> paras = new HashMap<String, Para>();
		for (Map.Entry<String, Para> e : d.paras.entrySet()) {
			Para p = copy(e.getValue(), new Para());
			p.indents = p.indents.clone();
			p.spacing = p.spacing.clone();
			paras.put(e.getKey(), p);
		}
		return new Object[] { pages, new ArrayList<String>(d.sheetNames), new ArrayList<Integer>(d.layouts), new ArrayList<String>(d.notes),
				new ArrayList<Shape>(d.objects), action, page1, page2, new ArrayList<Boolean>(d.hidden), new ArrayList<Integer>(d.backgrounds), twins,
				new HashMap<Integer, int[]>(d.transitions), new HashMap<Integer, List<int[]>>(d.animations), new HashMap<Integer, List<List<Integer>>>(d.pen),
				paras, memos, links, new HashMap<String, String>(d.comments), new HashMap<String, EV.SHEET_HYPERLINK_INFO>(d.cellLinks),
				copy(d.formats), copy(d.rowsCols), copy(d.merges), copy(d.conditions), copy(d.filters), new HashMap<String, String>(d.filterValues),
				new HashSet<String>(d.protectedSheets), new HashSet<String>(d.frozenSheets) };
	}

	/** A copy of the records kept by key, each record copied. */
	private static Map<String, int[]> copy(Map<String, int[]> map) {
		Map<String, int[]> copy = new HashMap<String, int[]>();
		for (Map.Entry<String, int[]> e : map.entrySet())
			copy.put(e.getKey(), e.getValue().clone());
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static void restore(Doc d, Object[] state) {
		d.pages.clear();
		for (String page : (List<String>) state[0])
			d.pages.add(new StringBuilder(page));
		d.sheetNames = new ArrayList<String>((List<String>) state[1]);
		d.layouts = new ArrayList<Integer>((List<Integer>) state[2]);
		d.notes = new ArrayList<String>((List<String>) state[3]);
		d.objects = new ArrayList<Shape>((List<Shape>) state[4]);
		d.hidden = new ArrayList<Boolean>((List<Boolean>) state[8]);
		d.backgrounds = new ArrayList<Integer>((List<Integer>) state[9]);
		// the objects themselves come back (the selection and others hold them) with their copies' settings
		for (int i = 0; i < d.objects.size(); i++)
			copy(((List<Shape>) state[10]).get(i), d.objects.get(i));
		d.transitions = (Map<Integer, int[]>) state[11];
		d.animations = (Map<Integer, List<int[]>>) state[12];
		d.pen = (Map<Integer, List<List<Integer>>>) state[13];
		d.paras = (Map<String, Para>) state[14];
		d.memos = (List<Memo>) state[15];
		d.links = (List<Link>) state[16];
		d.comments = (Map<String, String>) state[17];
		d.cellLinks = (Map<String, EV.SHEET_HYPERLINK_INFO>) state[18];
		d.formats = (Map<String, int[]>) state[19];
		d.rowsCols = (Map<String, int[]>) state[20];
		d.merges = (Map<String, int[]>) state[21];
		d.conditions = (Map<String, int[]>) state[22];
		d.filters = (Map<String, int[]>) state[23];
		d.filterValues = (Map<String, String>) state[24];
		d.protectedSheets = (Set<String>) state[25];
		d.frozenSheets = (Set<String>) state[26];
		if (!d.objects.contains(d.selected))
			d.selected = null;
		d.curPage = Math.min(d.curPage, d.total());
		d.modified = true;
	}

	/** Keeps the document as it stands for undo, before a change. */
	private static void keep(Doc d, int action, int page1, int page2) {
		d.undo.push(state(d, action, page1, page2));
		d.redo.clear();
		d.modified = true;
	}

	/** Option 1 undoes the last kept change, 0 redoes the last one undone. */
	public void IRedoUndo(int option) {
		final Doc d = doc();
		final boolean undo = option == 1;
		ArrayDeque<Object[]> from = undo ? d.undo : d.redo;
		if (!d.opened || from.isEmpty())
			return;
		Object[] state = from.pop();
		int action = (Integer) state[5];
		int page1 = (Integer) state[6];
		int page2 = (Integer) state[7];
		(undo ? d.redo : d.undo).push(state(d, action, page1, page2));
		restore(d, state);
		// undone, an added slide is deleted, a deleted one added, a moved one moved back
		final int[] change = undo ? new int[] { action == UNDO_ADD ? UNDO_DELETE : action == UNDO_DELETE ? UNDO_ADD : action, action == UNDO_MOVE ? page2 : page1, action == UNDO_MOVE ? page1 : page2 }
				: new int[] { action, page1, page2 };
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvListener != null)
					mEvListener.OnUndoOrRedo(undo, change[0], change[1], change[2]);
			}
		});
		changed(d);
	}

	/** Shows the document after a change: a sheet's tabs and active cell, or the page and the selection. */
	private void changed(final Doc d) {
		if (mEvSListener != null) {
			sheetRedraw(d);
			selectCell(d, d.row, d.col);
			return;
		}
		syncConfig(d);
		report(d, d.selected);
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
			}
		});
	}

	/**
	 * Text from an input method: composing text (compType 0) takes the place of the composition from
	 * compPos within it, shown as typed text is (a new composition goes where typed text goes); a
	 * commit (1) finalizes the composition and inserts its text, if any.
	 */
	public void IInsertString(String text, int compType, int compPos, int len) {
		Doc d = doc();
		Link c = d.composing;
		d.composing = null;
		if (compType != 0 || !d.opened || text == null || d.viewing) {
			insert(text);
			return;
		}
		String was = c != null ? c.text : "";
		String now = was.substring(0, Math.max(0, Math.min(compPos, was.length()))) + text;
		Link n = new Link();
		if (mEvSListener != null) {
			now = now.replaceAll("\\p{Cntrl}", "");
			String cell = cell(cells(d), d.row, d.col);
			if (!now.equals(was) && cell.endsWith(was))
				typeInCell(d, cell.substring(0, cell.length() - was.length()) + now);
		} else if (typedInto(d) != null) {
			StringBuilder into = typedInto(d);
			n.page = d.curPage; // standing in no page
			n.start = -1;
			if (!now.equals(was) && into.toString().endsWith(was)) {
				into.replace(into.length() - was.length(), into.length(), now);
				d.modified = true;
				redraw();
			}
		} else if (!now.equals(was)) {
			Link m = c != null ? standing(d, c) : mark(d);
			n.page = m != null ? m.page : d.curPage;
			n.start = m != null ? m.start : caretOffset(d);
			put(d, n.page, n.start, n.start + (m != null ? m.text.length() : 0), now);
		} else if (c != null) {
			n = c;
		}
		n.text = now;
		d.composing = now.isEmpty() ? null : n;
	}

	/**
	 * Mode 2 is a key pressed count times (at least once): 8 backspace, 46 delete. Mode 0 types the
	 * character, count holding the keys' meta state; on a sheet a tab moves the active cell right
	 * (left with Shift) instead.
	 */
	public void ICharInsert(int mode, int code, int count) {
		Doc d = doc();
		if (mode == 2)
			delete(code == 8, Math.max(1, count));
		else if (code == '\t' && mEvSListener != null && d.opened)
			selectCell(d, d.row, d.col + ((count & KeyEvent.META_SHIFT_ON) != 0 ? -1 : 1));
		else
			insert(new String(Character.toChars(code)));
	}

	// ---------------------------------------------------------------- find and replace

	public void ISearchStart(String text, int matchWhole, int matchCase, int backwards, int option) {
		final Doc d = doc();
		d.findText = text;
		final boolean found = find(d, text, matchCase != 0, matchWhole != 0, backwards != 0);
		final boolean moved = found && d.curPage != d.findPage;
		if (found) {
			d.curPage = d.findPage;
			syncConfig(d);
			show(d, textRect(d, d.curPage, d.findPos, d.findPos + text.length()));
			mark(d, d.curPage, d.findPos, d.findPos + text.length());
		}
		redraw();
		post(new Runnable() {
			@Override
			public void run() {
				// a move to another page is reported as paging reports it
				if (mDvListener != null && moved)
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
				if (mDvListener != null)
					mDvListener.OnSearchMode(found ? SEARCH_FOUND : SEARCH_NOT_FOUND, d.curPage, d.total(), found ? count(d, d.findText, true, matchWhole != 0) : 0);
			}
		});
	}

	public void ISearchStop() {
		Doc d = doc();
		d.findText = null;
		d.findPage = 0;
		d.findPos = -1;
	}

	/** Mode 0 finds, 1 replaces the hit and finds the next, 2 replaces all. */
	public void ISetReplace(String findText, int matchWhole, int matchCase, int matched, String replaceText, int mode) {
		final Doc d = doc();
		boolean cs = matchCase != 0;
		if (mode == 2) {
			final int n = count(d, findText, cs, matchWhole != 0);
			if (n > 0) {
				keep(d, UNDO_NONE, 0, 0);
				// whole words only: where no letter or digit stands just before or after the text (see wordAt)
				String q = java.util.regex.Pattern.quote(findText);
				for (StringBuilder page : d.pages) {
					String p = page.toString();
					page.setLength(0);
					page.append(p.replaceAll((cs ? "" : "(?i)") + (matchWhole != 0 ? "(?<![\\p{L}\\p{Nd}])" + q + "(?![\\p{L}\\p{Nd}])" : q), java.util.regex.Matcher.quoteReplacement(replaceText)));
				}
			}
			redraw();
			post(new Runnable() {
				@Override
				public void run() {
					if (mDvListener != null)
						mDvListener.OnSearchMode(SEARCH_REPLACE_ALL, d.curPage, d.total(), n);
				}
			});
			return;
		}
		if (mode == 1 && d.findPos >= 0 && findText != null && findText.equals(d.findText)) {
			keep(d, UNDO_NONE, 0, 0);
			StringBuilder page = d.pages.get(d.findPage - 1);
			page.replace(d.findPos, d.findPos + findText.length(), replaceText != null ? replaceText : "");
			d.findPos += (replaceText != null ? replaceText.length() : 0) - 1;
		}
		ISearchStart(findText, matchWhole, matchCase, 0, 1);
	}

	private static int count(Doc d, String text, boolean cs, boolean whole) {
		if (text == null || text.isEmpty())
			return 0;
		String t = cs ? text : text.toLowerCase(Locale.ROOT);
		int n = 0;
		for (StringBuilder page : d.pages) {
			String p = cs ? page.toString() : page.toString().toLowerCase(Locale.ROOT);
			for (int i = p.indexOf(t); i >= 0; i = p.indexOf(t, i + t.length()))
				if (!whole || wordAt(p, i, t.length()))
					n++;
		}
		return n;
	}

	/** Moves the hit to the next (or previous) place the text stands (whole: as a word of its own), wrapping round the document. */
	private static boolean find(Doc d, String text, boolean cs, boolean whole, boolean backwards) {
		if (text == null || text.isEmpty() || d.total() == 0)
			return false;
		String t = cs ? text : text.toLowerCase(Locale.ROOT);
		int startPage = d.findPage > 0 ? d.findPage : d.curPage;
		int startPos = d.findPage > 0 ? d.findPos : -1;
		for (int k = 0; k <= d.total(); k++) {
			int pg = backwards ? ((startPage - 1 - k) % d.total() + d.total()) % d.total() + 1 : (startPage - 1 + k) % d.total() + 1;
			String p = cs ? d.pages.get(pg - 1).toString() : d.pages.get(pg - 1).toString().toLowerCase(Locale.ROOT);
			int i;
			if (backwards)
				i = k == 0 ? (startPos > 0 ? p.lastIndexOf(t, startPos - 1) : (startPos < 0 ? p.lastIndexOf(t) : -1)) : p.lastIndexOf(t);
			else
				i = k == 0 ? p.indexOf(t, startPos + 1) : p.indexOf(t);
			while (i >= 0 && whole && !wordAt(p, i, t.length()))
				i = backwards ? p.lastIndexOf(t, i - 1) : p.indexOf(t, i + 1);
			if (i >= 0) {
				d.findPage = pg;
				d.findPos = i;
				return true;
			}
		}
		return false;
	}

	/** Whether the part of the text at i, n long, stands as a word of its own: no letter or digit just before or after it. */
	private static boolean wordAt(String p, int i, int n) {
		return (i == 0 || !Character.isLetterOrDigit(p.charAt(i - 1))) && (i + n >= p.length() || !Character.isLetterOrDigit(p.charAt(i + n)));
	}

	// ---------------------------------------------------------------- save

	/** Writes the document: its own bytes while unchanged, its text once edited. */
	private boolean write(Doc d, String path) {
		if (path == null || !d.opened)
			return false;
		try {
			byte[] data = (!d.modified && d.source != null) ? d.source : d.text().getBytes(StandardCharsets.UTF_8);
			File f = new File(path);
			if (f.getParentFile() != null)
				f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void ISaveDocument(String path) {
		ISaveDocument(path, 0);
	}

	/**
	 * Saved in its own type (Save, Save as) the document is the file written, unchanged since; saved
	 * in another (a PDF export) it stays as it was.
	 */
	public void ISaveDocument(String path, int option) {
		final Doc d = doc();
		final boolean ok = write(d, path);
		if (ok && d.modified && mOwner.getDocFileExtentionType(path) == d.extType) {
			d.source = d.text().getBytes(StandardCharsets.UTF_8);
			d.modified = false;
		}
		saved(ok);
		redraw();
	}

	/** A copy written (the screens' temp and e-mail saves); the document stays as it is. It is reported as a save is. */
	public void ITempSaveDocument(String path) {
		saved(write(doc(), path));
	}

	private void saved(final boolean ok) {
		post(new Runnable() {
			@Override
			public void run() {
				int result = ok ? SAVE_OK : SAVE_FAIL;
				if (mEvListener != null)
					mEvListener.OnSaveDoc(result);
				else if (mEvPDFListener != null)
					mEvPDFListener.OnSaveDoc(result);
				else if (mEvPListener != null)
					mEvPListener.OnSaveDoc(result);
				else if (mPrintListener != null)
					mPrintListener.OnSaveDoc(result);
			}
		});
	}

	// ---------------------------------------------------------------- print to file

	/** Paints each page of the range into the screen's print bitmap and writes it as PNG into the work folder. */
	public void ISetPrintEx(int dpi, final int startPage, final int endPage, String printInfo, int option, String unused,
			final String workPath, int marginLeft, int marginTop, int marginRight, int marginBottom) {
		final Doc d = doc();
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener == null)
					return;
				int printed = 0;
				int from = Math.max(1, startPage);
				int to = Math.min(d.total(), endPage < from ? from : endPage);
				for (int page = from; page <= to; page++) {
					Bitmap bitmap = mDvListener.GetPrintBitmap(794, 1123);
					if (bitmap == null)
						break;
					paintPage(d, page, bitmap, 100, new Point());
					File out = new File(workPath != null ? workPath : ".", "print_" + page + ".png");
					if (!writePng(bitmap, out))
						break;
					printed++;
					mDvListener.OnPrintMode(out.getAbsolutePath());
				}
				mDvListener.OnPrintedCount(printed);
				mDvListener.OnPrintCompleted(0);
			}
		});
	}

	// ---------------------------------------------------------------- presentation

	/** Paints a slide into the bitmap the slide list gives for it. */
	public void ISlideObjStartEx(final int width, final int height, float zoom, final int page, boolean bFirst) {
		final Doc d = doc();
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvPListener == null)
					return;
				Bitmap bitmap = mEvPListener.OnPptGetSlidesBitmap(1, page, width, height, page >= 1 && page <= d.total() && d.hidden().get(page - 1), "");
				if (bitmap != null)
					paintPage(d, page, bitmap, 100, new Point());
				if (bitmap != null && page >= 1 && page <= d.total())
					d.thumbs.put(page, d.pages.get(page - 1).toString());
				mEvPListener.OnPptDrawSlidesBitmap(bitmap != null ? page : 0);
			}
		});
	}

	/** The master slide is drawn at once, inside the call. */
	public void IGetMasterSlideImage(int width, int height) {
		if (mEvPListener == null)
			return;
		Bitmap bitmap = mEvPListener.OnPptGetSlidesBitmap(1, 1, width, height, false, "");
		if (bitmap != null) {
			Doc d = new Doc();
			d.pages.add(new StringBuilder());
			paintPage(d, 1, bitmap, 100, new Point());
		}
	}

	/**
	 * Starts the show at the (1-based) page given, or with 0 at its first slide that is not hidden. The
	 * screens back from a show or from its settings call it with 0 too, while the show is on or to
	 * loop: that stays on the current slide and ends the show.
	 */
	public void ISlideShow(int width, int height, int startPage, int mode, int option, boolean loop) {
		Doc d = doc();
		d.width = width > 0 ? width : d.width;
		d.height = height > 0 ? height : d.height;
		boolean first = startPage <= 0 && !loop && !d.slideShow;
		int page = startPage > 0 ? startPage : first ? 1 : d.curPage;
		while (first && page < d.total() && d.hidden().get(page - 1))
			page++;
		d.slideShow = startPage > 0 || first;
		slide(page);
	}

	public void ISlideShow(int width, int height, int startPage, int mode, int option, boolean loop, boolean dualView) {
		ISlideShow(width, height, startPage, mode, option, loop);
	}

	/**
	 * Shows the slide; while the show is on, a slide whose transition advances by itself moves on
	 * after its seconds as Next does, unless the show has moved before (which cancels it).
	 */
	private void slide(int page) {
		final Doc d = doc();
		mAdvance.removeCallbacksAndMessages(null);
		if (!d.opened || page < 1 || page > d.total())
			return;
		d.curPage = page;
		syncConfig(d);
		redraw();
		int[] t = d.transitions.get(page);
		if (d.slideShow && t != null && t[1] > 0)
			mAdvance.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (d.slideShow && d == mDocs.get(mHandle))
						ISlideShowPlay(2);
				}
			}, t[1] * 1000L);
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
				if (mEvPListener != null)
					mEvPListener.OnPptSlideShowEffectEnd(0);
			}
		});
	}

	/** 2 plays the next slide, 1 the one before, passing over hidden slides; past the last one the show is told it has reached its end (core notice 14). */
	public void ISlideShowPlay(int mode) {
		Doc d = doc();
		int step = mode == 2 ? 1 : mode == 1 ? -1 : 0;
		int page = d.curPage + step;
		while (step != 0 && page >= 1 && page <= d.total() && d.hidden().get(page - 1))
			page += step;
		if (step != 0)
			slide(page);
		if (step > 0 && page > d.total() && mEvListener != null)
			mEvListener.OnCoreNotify(14);
	}

	public void ISlideShowPlay(int mode, boolean loop) {
		ISlideShowPlay(mode);
	}

	/** 5 goes to the given slide. */
	public void ISlideShowPlay(int mode, int page, int index) {
		if (mode == 5)
			slide(page);
		else
			ISlideShowPlay(mode);
	}

	public void ISlideShowPlay(int mode, int page, int index, boolean loop) {
		ISlideShowPlay(mode, page, index);
	}

	public int IIsLastSlideShow(boolean checkTransition) {
		Doc d = doc();
		return d.curPage >= d.total() ? 1 : 0;
	}

	public int ISheetGetSelectState() {
		return 0;
	}

	private static boolean near(int x, int y, int px, int py) {
		return Math.abs(x - px) <= 20 && Math.abs(y - py) <= 20;
	}

	/**
	 * Makes the cell of the current sheet active and tells the sheet screen: its place (a cell,
	 * object type 1, with handles at its corners), its text for the formula bar and a selection
	 * event (61), after which the screen reads IGetCellInfo.
	 */
	private void selectCell(final Doc d, int row, int col) {
		d.whole = -1;
		show(d, cellRect(d, Math.max(0, row), Math.max(0, col)));
		selectCell(d, row, col, row, col);
	}

	/**
	 * As selectCell(d, row, col), the selected range reaching from the active cell to the cell
	 * (row2, col2), with handles at the range's corners; whole rows (object type 11) reach over all
	 * the sheet's columns from the first, whole columns (12) over all its rows, their one handle at
	 * the range's end (kept inside the view, see rangeRect). While a chart's data range is picked, the
	 * range is the chart's and is told to the screen (OnSetDataRange).
	 */
	private void selectCell(final Doc d, int row, int col, int row2, int col2) {
		d.selected = null;
		d.row = Math.max(0, row);
		d.col = Math.max(0, col);
		d.row2 = Math.max(0, row2);
		d.col2 = Math.max(0, col2);
		List<List<String>> lines = cells(d);
		int columns = 0;
		for (List<String> line : lines)
			columns = Math.max(columns, line.size());
		if (d.whole == 0) {
			d.col = 0;
			d.col2 = Math.max(0, columns - 1);
		} else if (d.whole == 1) {
			d.row = 0;
			d.row2 = Math.max(0, lines.size() - 1);
		}
		d.cellShown = true;
		Rect r = cellRect(d, d.row, d.col);
		EV.SHEET_CELL_INFO info = ev().mSheetCellInfo;
		EV.RANGE active = info.tActiveRange;
		active.nRow1 = active.nRow2 = d.row;
		active.nCol1 = active.nCol2 = d.col;
		active.nLeft = r.left;
		active.nTop = r.top;
		active.nRight = r.right;
		active.nBottom = r.bottom;
		copy(active, info.tEditTextRange); // the cell's text, which the cell holds
		info.wRowHeight = sizeOf(d, 0, d.row, ROW_HEIGHT);
		info.wColWidth = sizeOf(d, 1, d.col, COLUMN_SIZE);
		// the format's cell type: 2 (text) while the selected cells hold any, 0x20 while the active cell is in a merged range, 0x40 while the selection holds a hidden row, 0x80 a hidden column
		EV.SHEET_FORMAT_INFO format = ev().mSheetFormatInfo;
		format.dwCellType = merged(d, d.row, d.col, d.row, d.col) != null ? 0x20 : 0;
		for (int n = Math.min(d.row, d.row2); n <= Math.max(d.row, d.row2) && n < lines.size(); n++)
			for (int m = Math.min(d.col, d.col2); m <= Math.max(d.col, d.col2) && m < lines.get(n).size(); m++)
				format.dwCellType |= lines.get(n).get(m).length() > 0 ? 2 : 0;
		for (int n = Math.min(d.row, d.row2); n <= Math.max(d.row, d.row2); n++)
			format.dwCellType |= hidden(d, d.curPage, 0, n) ? 0x40 : 0;
		for (int n = Math.min(d.col, d.col2); n <= Math.max(d.col, d.col2); n++)
			format.dwCellType |= hidden(d, d.curPage, 1, n) ? 0x80 : 0;
		EV.RANGE selected = info.tSelectedRange;
		selected.nRow1 = Math.min(d.row, d.row2);
		selected.nRow2 = Math.max(d.row, d.row2);
		selected.nCol1 = Math.min(d.col, d.col2);
		selected.nCol2 = Math.max(d.col, d.col2);
		r = rangeRect(d);
		selected.nLeft = r.left;
		selected.nTop = r.top;
		selected.nRight = r.right;
		selected.nBottom = r.bottom;
		final Chart picked = d.rangeChart;
		if (picked != null) {
			copy(selected, picked.all.tRange);
			d.modified = true;
		}
		final EV.EDITOR_OBJECT_POINTARRAY points = new EV.EDITOR_OBJECT_POINTARRAY();
		points.nMultiObj = 1;
		points.nObjPointCnt = 2;
		points.ptObjRange.nObjectType = d.whole < 0 ? 1 : 11 + d.whole;
		points.ptObjRange.startPoint.set(r.left, r.top);
		points.ptObjRange.endPoint.set(r.right, r.bottom);
		points.ptObjRange.sObjectSize.set(r.width(), r.height());
		points.ptObjPoint[0].point.set(d.whole < 0 ? r.left : r.right, d.whole < 0 ? r.top : r.bottom);
		points.ptObjPoint[0].nObjectType = 7;
		points.ptObjPoint[1].point.set(r.right, r.bottom);
		points.ptObjPoint[1].nObjectType = 6;
		final String text = cell(cells(d), d.row, d.col);
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
				if (mDvListener != null)
					mDvListener.OnObjectPoints(points);
				if (mEvSListener != null)
					mEvSListener.OnSetFormulaFieldText(text);
				if (mDvListener != null)
					mDvListener.OnDrawBitmap(61, 0);
				if (picked != null && mEvSListener != null)
					mEvSListener.OnSetDataRange(picked.all.tRange.nRow1, picked.all.tRange.nCol1, picked.all.tRange.nRow2, picked.all.tRange.nCol2);
			}
		});
	}

	/** Where the selected range, from the active cell to (row2, col2), stands on the screen (to its last cell's corner, which a hidden row or column leaves with no room; a whole row's or column's end, where its handle is, kept inside the view). */
	private static Rect rangeRect(Doc d) {
		Rect r = cellRect(d, Math.min(d.row, d.row2), Math.min(d.col, d.col2));
		Rect end = cellRect(d, Math.max(d.row, d.row2), Math.max(d.col, d.col2));
		r.union(end.right, end.bottom);
		if (d.whole >= 0)
			r.set(r.left, r.top, Math.min(r.right, d.width - 1), Math.min(r.bottom, d.height - 1));
		return r;
	}

	private static String cell(List<List<String>> cells, int row, int col) {
		return row < cells.size() && col < cells.get(row).size() ? cells.get(row).get(col) : "";
	}

	/** Puts the text in the cell, adding the rows and cells before it that are missing. */
	private static void setCell(List<List<String>> cells, int row, int col, String text) {
		while (cells.size() <= row)
			cells.add(new ArrayList<String>(java.util.Arrays.asList("")));
		List<String> line = cells.get(row);
		while (line.size() <= col)
			line.add("");
		line.set(col, text);
	}

	/** Type 1 drops the input; any other keeps the formula bar's text in the active cell (none on a protected sheet), then 2 to 5 move down, right, up, left. */
	public void ISheetInputField(int type) {
		Doc d = doc();
		if (!d.opened || mEvSListener == null)
			return;
		List<List<String>> cells = cells(d);
		String text = type != 1 ? mEvSListener.OnGetFormulaFieldText() : null;
		if (text != null && !text.equals(cell(cells, d.row, d.col)) && !refused(d)) {
			keep(d, UNDO_NONE, 0, 0);
			setCell(cells, d.row, d.col, text);
			putCells(d.pages.get(d.curPage - 1), cells);
		}
		selectCell(d, d.row + (type == 2 ? 1 : type == 4 ? -1 : 0), d.col + (type == 3 ? 1 : type == 5 ? -1 : 0));
	}

	/** Insert 1 or delete 0 at the active cell: direction 0 the cell (the row's cells after it shift), 1 the cell (its column's cells below shift), 2 its row, 3 its column. */
	public void ISheetInsertCell(int insert, int direction) {
		shift(insert != 0, direction, 1);
	}

	/** Insert 1 or delete 0 rows at the active cell, as many as the size; while whole rows are selected (ISheetIsWholeRows), as many as those, before or at the first. */
	public void ISheetInsertRows(int a_nIndex, int a_nSize, int a_SelType) {
		shift(a_nIndex != 0, 2, wholeSelected(doc(), 0, a_nSize));
	}

	/** Insert 1 or delete 0 columns at the active cell, as many as the size; while whole columns are selected (ISheetIsWholeCols), as many as those, before or at the first. */
	public void ISheetInsertColumns(int a_nIndex, int a_nSize, int a_SelType) {
		shift(a_nIndex != 0, 3, wholeSelected(doc(), 1, a_nSize));
	}

	/** How many rows (kind 0) or columns (1) the selection holds while it is those whole, the active cell put at its first; else the size given. */
	private static int wholeSelected(Doc d, int kind, int size) {
		if (d.whole != kind)
			return Math.max(1, size);
		int count = kind == 0 ? Math.abs(d.row2 - d.row) + 1 : Math.abs(d.col2 - d.col) + 1;
		if (kind == 0)
			d.row = Math.min(d.row, d.row2);
		else
			d.col = Math.min(d.col, d.col2);
		return count;
	}

	private void shift(boolean insert, int direction, int count) {
		Doc d = doc();
		if (!d.opened || direction < 0 || direction > 3)
			return;
		keep(d, UNDO_NONE, 0, 0);
		List<List<String>> cells = cells(d);
		for (int n = 0; n < count; n++) {
			if (direction == 2 && insert && d.row <= cells.size())
				cells.add(d.row, new ArrayList<String>(java.util.Arrays.asList("")));
			else if (direction == 2 && !insert && d.row < cells.size())
				cells.remove(d.row);
			for (int r = 0; r < cells.size(); r++) {
				List<String> line = cells.get(r);
				if ((direction == 3 || direction == 0 && r == d.row) && d.col < line.size()) {
					if (insert)
						line.add(d.col, "");
					else
						line.remove(d.col);
				}
			}
			if (direction == 1) {
				List<String> column = new ArrayList<String>();
				for (int r = d.row; r < cells.size(); r++)
					column.add(cell(cells, r, d.col));
				if (insert)
					column.add(0, "");
				else if (!column.isEmpty()) {
					column.remove(0);
					column.add("");
				}
				for (int i = 0; i < column.size(); i++)
					if (d.row + i < cells.size() || column.get(i).length() > 0)
						setCell(cells, d.row + i, d.col, column.get(i));
			}
			follow(d, insert, direction, 0);
		}
		putCells(d.pages.get(d.curPage - 1), cells);
		redraw();
		selectCell(d, d.row, d.col);
	}

	// ---------------------------------------------------------------- memory files

	/** Files the engine keeps in memory, by path, and the open ones by number. */
	private final Map<String, ByteArrayOutputStreamEx> mMFiles = new HashMap<String, ByteArrayOutputStreamEx>();
	private final Map<Integer, MFile> mOpenMFiles = new HashMap<Integer, MFile>();
	private int mLastMFile = 0;

	/** A growable byte buffer that can be written anywhere and cut short. */
	private static class ByteArrayOutputStreamEx {
		byte[] data = new byte[0];
		int length = 0;

		void writeAt(int pos, byte[] src, int off, int len) {
			if (pos + len > data.length) {
				byte[] n = new byte[Math.max(pos + len, data.length * 2)];
				System.arraycopy(data, 0, n, 0, length);
				data = n;
			}
			System.arraycopy(src, off, data, pos, len);
			length = Math.max(length, pos + len);
		}

		byte[] toByteArray() {
			byte[] r = new byte[length];
			System.arraycopy(data, 0, r, 0, length);
			return r;
		}
	}

	private static class MFile {
		String path;
		ByteArrayOutputStreamEx buf;
		int pos;
	}

	public boolean ILoadMFile(String filePath) {
		try {
			byte[] data = readFile(filePath);
			ByteArrayOutputStreamEx b = new ByteArrayOutputStreamEx();
			b.writeAt(0, data, 0, data.length);
			mMFiles.put(filePath, b);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void ISaveMFile(String filePath, boolean bDeleteBefore, boolean bPreload) {
		ByteArrayOutputStreamEx b = mMFiles.get(filePath);
		if (b == null)
			return;
		try {
			File f = new File(filePath);
			if (bDeleteBefore)
				f.delete();
			FileOutputStream out = new FileOutputStream(f);
			try {
				out.write(b.data, 0, b.length);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// the memory copy stays as it was
		}
	}

	public void IReleaseMFileManager() {
		mMFiles.clear();
		mOpenMFiles.clear();
	}

	public byte[] IGetMFileData(String filePath) {
		ByteArrayOutputStreamEx b = mMFiles.get(filePath);
		return b != null ? b.toByteArray() : null;
	}

	/** Mode "w" starts the file empty; any other mode keeps what it holds. Answers 0 when a read finds no file. */
	public int IOpenMFile(String filePath, String mode) {
		ByteArrayOutputStreamEx b = mMFiles.get(filePath);
		if (b == null || (mode != null && mode.startsWith("w"))) {
			if (b == null && mode != null && mode.startsWith("r"))
				return 0;
			b = new ByteArrayOutputStreamEx();
			mMFiles.put(filePath, b);
		}
		MFile f = new MFile();
		f.path = filePath;
		f.buf = b;
		f.pos = (mode != null && mode.startsWith("a")) ? b.length : 0;
		mLastMFile++;
		mOpenMFiles.put(mLastMFile, f);
		return mLastMFile;
	}

	public void ICloseMFile(int fp) {
		mOpenMFiles.remove(fp);
	}

	public int IReadMFile(int fp, byte[] buf) {
		MFile f = mOpenMFiles.get(fp);
		if (f == null)
			return -1;
		int n = Math.min(buf.length, f.buf.length - f.pos);
		if (n <= 0)
			return 0;
		System.arraycopy(f.buf.data, f.pos, buf, 0, n);
		f.pos += n;
		return n;
	}

	public int IWriteMFile(int fp, byte[] str, int length) {
		MFile f = mOpenMFiles.get(fp);
		if (f == null)
			return -1;
		f.buf.writeAt(f.pos, str, 0, length);
		f.pos += length;
		return length;
	}

	/** Origin 0 is the start, 1 the current position, 2 the end. */
	public int ISeekMFile(int fp, int offset, int origin) {
		MFile f = mOpenMFiles.get(fp);
		if (f == null)
			return -1;
		int base = origin == 1 ? f.pos : (origin == 2 ? f.buf.length : 0);
		if (base + offset < 0)
			return -1;
		f.pos = base + offset;
		return 0;
	}

	public int ITellMFile(int fp) {
		MFile f = mOpenMFiles.get(fp);
		return f != null ? f.pos : -1;
	}

	public void IRemoveMFile(String filePath) {
		mMFiles.remove(filePath);
	}

	/** Copies nSrcPreLen bytes from the source's position into the destination at nDestPos. */
	public void ITransferFromMFile(int nDestFP, int nSrcFP, int nDestPos, int nSrcPreLen) {
		MFile dest = mOpenMFiles.get(nDestFP);
		MFile src = mOpenMFiles.get(nSrcFP);
		if (dest == null || src == null)
			return;
		int n = Math.max(0, Math.min(nSrcPreLen, src.buf.length - src.pos));
		byte[] part = new byte[n];
		System.arraycopy(src.buf.data, src.pos, part, 0, n);
		dest.buf.writeAt(nDestPos, part, 0, n);
	}

	/** Copies nDestLen bytes of the source from nSrcPos into the destination at its position. */
	public void ITransferToMFile(int nSrcFp, int nSrcPos, int nDestLen, int nDestFp) {
		MFile src = mOpenMFiles.get(nSrcFp);
		MFile dest = mOpenMFiles.get(nDestFp);
		if (dest == null || src == null)
			return;
		int n = Math.max(0, Math.min(nDestLen, src.buf.length - nSrcPos));
		byte[] part = new byte[n];
		System.arraycopy(src.buf.data, nSrcPos, part, 0, n);
		dest.buf.writeAt(dest.pos, part, 0, n);
	}

	public int IGetLengthMFile(int nFp) {
		MFile f = mOpenMFiles.get(nFp);
		return f != null ? f.buf.length : -1;
	}

	public void ITruncateMFile(int fp, int nOffset) {
		MFile f = mOpenMFiles.get(fp);
		if (f != null && nOffset >= 0 && nOffset < f.buf.length)
			f.buf.length = nOffset;
	}

	// ---------------------------------------------------------------- macros and pen marks: not kept by this stand-in

	public void IMacroInit() {
	}

	public void IMacroRelease() {
	}

	public void IMacroRecording_Start(String a_sMacroName, String a_sFileName) {
	}

	public void IMacroRecording_Stop() {
	}

	public void IMacroBindFiles(String a_sBindFileName, String a_sMacroFileName) {
	}

	public void ISetMarkingByPen(int a_nStartX, int a_nStartY, int a_nEndX, int a_nEndY) {
	}

	// ---------------------------------------------------------------- commands without a model here
	// They change nothing and answer the empty state: no selection, no object, no attribute set.

	public String IGetPDFTitle() {
		return "";
	}

	public String IGetPDFAuthor() {
		return "";
	}

	public void IGetPaperInfo(EV.PAPER_INFO paperInfo) {
		int[] p = doc().paper;
		paperInfo.a_Bottom = p[0];
		paperInfo.a_Column = p[1];
		paperInfo.a_Left = p[2];
		paperInfo.a_MarginType = p[3];
		paperInfo.a_OrientationType = p[4];
		paperInfo.a_Right = p[5];
		paperInfo.a_SizeType = p[6];
		paperInfo.a_Top = p[7];
		paperInfo.a_bAllPage = p[8];
	}

	public void IGetRulerbarImage(int a_nPage, int a_nVal) {
	}

	/**
	 * Inserts the shape (numbers 101 to 112 are lines) in the middle of the screen, a quarter of
	 * its width wide and high, and selects it.
	 */
	public void IInsertShapeStyle(int arg_nShapeType, int arg_nShapeSubType) {
		int size = Math.max(1, doc().width / 4);
		insertObject(arg_nShapeType >= 101 && arg_nShapeType <= 112 ? 9 : 6, size, size);
	}

	/** A text box is a shape holding text: a rectangle, which typed text goes into while it stays selected untouched. */
	public void IInsertTextBox(boolean b) {
		int size = Math.max(1, doc().width / 4);
		Shape box = new Shape();
		box.text = new StringBuilder();
		insertObject(box, 6, size, size);
		doc().typing = box;
	}

	/** Inserts the picture at the size given in pixels (its own when none is), or replaces the selected one in its place. */
	public void IImageInsert(String a_fileName, Bitmap bm, int width, int height, boolean replace) {
		Doc d = doc();
		if (replace && d.selected != null) {
			keep(d, UNDO_NONE, 0, 0);
			redraw();
			return;
		}
		insertObject(5, width > 0 ? width : bm != null ? bm.getWidth() : d.width / 4, height > 0 ? height : bm != null ? bm.getHeight() : d.width / 4);
	}

	/** Puts an object of the type and size (pixels at zoom 100) in the middle of the screen, on the current page, and selects it. */
	private void insertObject(int type, int width, int height) {
		insertObject(new Shape(), type, width, height);
	}

	private void insertObject(Shape shape, int type, int width, int height) {
		Doc d = doc();
		if (!d.opened)
			return;
		keep(d, UNDO_NONE, 0, 0);
		shape.type = type;
		shape.page = d.curPage;
		shape.rect = new Rect((d.width - width) / 2, (d.height - height) / 2, (d.width + width) / 2, (d.height + height) / 2);
		// kept on the page at zoom 100, its middle where the view puts the screen's
		shape.rect.offset((d.width / 2 + view(d).x) * 100 / d.zoom - d.width / 2, (d.height / 2 + view(d).y) * 100 / d.zoom - d.height / 2);
		d.objects.add(shape);
		d.selected = shape;
		report(d, shape);
	}

	/** Repaints and tells the screen which object is selected (type 0: none), where the page's zoom and view put it. */
	private void report(final Doc d, Shape shape) {
		final EV.EDITOR_OBJECT_POINTARRAY points = new EV.EDITOR_OBJECT_POINTARRAY();
		if (shape != null) {
			Rect r = noteRect(shape.rect, d.zoom, view(d));
			points.nMultiObj = 1;
			// one of the objects selected together: the range all of theirs
			if (d.together.size() > 1 && d.together.contains(shape)) {
				points.nMultiObj = d.together.size();
				for (Shape other : d.together)
					r.union(noteRect(other.rect, d.zoom, view(d)));
			}
			points.ptObjRange.nObjectType = shape.type;
			points.ptObjRange.startPoint.set(r.left, r.top);
			points.ptObjRange.endPoint.set(r.right, r.bottom);
			points.ptObjRange.sObjectSize.set(r.width(), r.height());
			// rotatable, at the rotation its size record was given
			points.ptObjRange.bRotationEnabled = 1;
			points.ptObjRange.nRotateAngle = shape.size.nRotation;
			// the order numbers of its slide's animations given to it (see IGetSlideAnimationList_Count), 1-based as the animation list's, of the first nine (one digit each)
			List<int[]> list = d.animations.getOrDefault(shape.page, new ArrayList<int[]>());
			for (int i = 0; i < list.size() && i < 9; i++)
				if (d.animated.get(list.get(i)) == shape)
					points.ptAnimationOrder[points.nAnimationOrderCnt++] = i + 1;
		}
		reportPoints(d, points);
	}

	/** Repaints and tells the screen the selection's points. */
	private void reportPoints(final Doc d, final EV.EDITOR_OBJECT_POINTARRAY points) {
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
				if (mDvListener != null) {
					mDvListener.OnDrawBitmap(0, 0);
					mDvListener.OnObjectPoints(points);
				}
			}
		});
	}

	// ---------------------------------------------------------------- charts, tables, hyperlinks

	/** A chart (object type 8) with the settings the chart calls hand it, in the records the chart panels read. */
	private static class Chart extends Shape {
		EV.GUI_SHEET_ALL_CHART_EVENT all = new EV.GUI_SHEET_ALL_CHART_EVENT();
		EV.GUI_SHEET_CHART_TITLEINFO_EVENT title = new EV.GUI_SHEET_CHART_TITLEINFO_EVENT();
		EV.GUI_SHEET_CHART_AXESINFO_EVENT axes = new EV.GUI_SHEET_CHART_AXESINFO_EVENT();
		EV.GUI_SHEET_CHART_DATALABELINFO_EVENT labels = new EV.GUI_SHEET_CHART_DATALABELINFO_EVENT();
		EV.GUI_SHEET_CHART_STYLEINFO_EVENT style = new EV.GUI_SHEET_CHART_STYLEINFO_EVENT();
		// its font: the face given first of the names, the size as a ratio of the chart's own (1 at first)
		EV.CHART_FONTDATA font = new EV.CHART_FONTDATA();
		// a word or slide chart's type and data (ISetBwpChart)
		EV.BWP_CHART bwp = new EV.BWP_CHART();

		Chart() {
			font.fRatio = 1;
		}
	}

	/** A hyperlink: its text, where it starts in its page, and its address. */
	private static class Link {
		int page;
		int start;
		String text;
		String url;
	}

	/** The marked text while it still stands where it was marked, else null. */
	private static Link mark(Doc d) {
		return standing(d, d.mark);
	}

	/** The text record while its text still stands where it was put, else null. */
	private static Link standing(Doc d, Link m) {
		return m != null && m.page <= d.total() && d.pages.get(m.page - 1).toString().startsWith(m.text, m.start) ? m : null;
	}

	/**
	 * Marks a part of a page's text: the caret becomes a mark (2) ending where the part ends, and
	 * the screen is told of it as a text selection (object 3) from the part's top left to its
	 * bottom right, with a rectangle a line (IGetTextMarkRectInfo).
	 */
	private void mark(Doc d, int page, int start, int end) {
		Link m = new Link();
		m.page = page;
		m.start = start;
		m.text = d.pages.get(page - 1).substring(start, end);
		d.mark = m;
		d.selected = null;
		List<Rect> lines = markRects(d);
		Rect first = lines.get(0);
		Rect last = lines.get(lines.size() - 1);
		EV.EDITOR_OBJECT_POINTARRAY points = new EV.EDITOR_OBJECT_POINTARRAY();
		points.nMultiObj = 1;
		points.ptObjPoint[0].nObjectType = 3; // not 0: the mark's ends are drawn with their handles
		points.ptObjRange.nObjectType = 3;
		points.ptObjRange.startPoint.set(first.left, first.top);
		points.ptObjRange.endPoint.set(last.right, last.bottom);
		points.ptObjRange.nMarkingRectCount = lines.size();
		EV.CARET_INFO caret = ev().mCaretInfo;
		caret.bCaret = 2;
		caret.nX = last.right;
		caret.nY = last.top;
		caret.nHeight = last.height();
		reportPoints(d, points);
	}

	/** The marked text's rectangles on the screen, one a line. */
	private static List<Rect> markRects(Doc d) {
		List<Rect> rects = new ArrayList<Rect>();
		Link m = d.mark;
		String text = d.pages.get(m.page - 1).toString();
		int end = m.start + m.text.length();
		for (int at = m.start; at < end;) {
			int eol = text.indexOf('\n', at);
			int stop = eol >= 0 && eol < end ? eol : end;
			rects.add(textRect(d, m.page, at, stop));
			at = stop + 1;
		}
		return rects;
	}

	/**
	 * Puts text in place of a part of a page, kept for undo; the page's links after the part move
	 * with it. A mark goes; the caret (where one stands or the mark was) then stands after the text put in.
	 */
	private void put(Doc d, int page, int start, int end, String text) {
		keep(d, UNDO_NONE, 0, 0);
		// the formats of the paragraphs after the part's first move with them; those of the paragraphs it takes away go
		int line = paragraph(d, page, start), gone = paragraph(d, page, end) - line, added = text.split("\n", -1).length - 1;
		Map<String, Para> old = new HashMap<String, Para>(d.paras);
		d.paras.clear();
		for (Map.Entry<String, Para> e : old.entrySet()) {
			int at = Integer.parseInt(e.getKey().split(" ")[1]);
			boolean moves = e.getKey().startsWith(page + " ") && at > line;
			if (!moves || at > line + gone)
				d.paras.put(moves ? page + " " + (at + added - gone) : e.getKey(), e.getValue());
		}
		d.pages.get(page - 1).replace(start, end, text);
		for (Link l : d.links)
			if (l.page == page && l.start >= end)
				l.start += text.length() - (end - start);
		if (d.mark != null || ev().mCaretInfo.bCaret == 1)
			caretTo(d, page, start + text.length());
		redraw();
	}

	/** The (0-based) paragraph, a line here, that the offset in the page stands in. */
	private static int paragraph(Doc d, int page, int at) {
		return d.pages.get(page - 1).substring(0, at).split("\n", -1).length - 1;
	}

	/** The format of the paragraph at the caret (the marked text's first), made when first asked for; a sheet (or no document open) keeps one. */
	private Para para(Doc d) {
		Link m = mark(d);
		int page = m != null ? m.page : d.curPage;
		String key = d.opened && !sheet(d) ? page + " " + paragraph(d, page, m != null ? m.start : caretOffset(d)) : "0 0";
		Para p = d.paras.get(key);
		if (p == null)
			d.paras.put(key, p = new Para());
		return p;
	}

	/** The caret stands before the character at the offset in the page, brought into view; a mark goes. */
	private void caretTo(Doc d, int page, int at) {
		if (d.mark != null)
			report(d, d.selected);
		d.mark = null;
		d.caret = at;
		Rect r = textRect(d, page, at, at);
		EV.CARET_INFO caret = ev().mCaretInfo;
		caret.bCaret = 1;
		caret.nX = r.left;
		caret.nY = r.top;
		caret.nHeight = r.height();
		show(d, r);
	}

	/** Where in the page shown the caret stands, as kept; the page's end with no caret. */
	private int caretOffset(Doc d) {
		int length = d.pages.get(d.curPage - 1).length();
		return ev().mCaretInfo.bCaret == 1 ? Math.min(d.caret, length) : length;
	}

	/**
	 * Where in the page shown the caret put on the screen stands, as paintPage paints the text: before the character
	 * under it or right of it on its line; the page's end with no caret or off the lines. A caret put
	 * at a line's top stands there cut to whole pixels, so its top is read a pixel and a half down.
	 */
	private int caretAt(Doc d) {
		String text = d.pages.get(d.curPage - 1).toString();
		EV.CARET_INFO caret = ev().mCaretInfo;
		float size = textSize(d.height, d.zoom);
		int line = (int) Math.floor((caret.nY + view(d).y + 1.5f - size * 0.5f) / (size * 1.2f));
		String[] lines = text.split("\n", -1);
		if (caret.bCaret != 1 || line < 0 || line >= lines.length)
			return text.length();
		int at = 0;
		for (int i = 0; i < line; i++)
			at += lines[i].length() + 1;
		int end = at + lines[line].length();
		while (at < end && textRect(d, d.curPage, at + 1, at + 1).left <= caret.nX)
			at++;
		return at;
	}

	/** The selected chart, or null. */
	private static Chart chart(Doc d) {
		return d.selected instanceof Chart ? (Chart) d.selected : null;
	}

	/** A new chart with the settings is inserted and selected; a selected chart takes the settings. */
	private void chart(int mainType, int subType, EV.RANGE range, int seriesIn, String title, String xAxis, String yAxis, int legend,
			int style, boolean externData, boolean plotVisOnly) {
		Doc d = doc();
		Chart chart = chart(d);
		if (chart == null) {
			chart = new Chart();
			insertObject(chart, 8, d.width / 2, d.width / 3);
		}
		EV.GUI_SHEET_ALL_CHART_EVENT c = chart.all;
		c.nMainType = mainType;
		c.nSubType = subType;
		if (range != null)
			copy(range, c.tRange);
		c.nSeriesIn = seriesIn;
		c.szTitle = title != null ? title : "";
		c.szXAxis = xAxis != null ? xAxis : "";
		c.szYAxis = yAxis != null ? yAxis : "";
		// a title or axis title given is shown (the layout panel's check boxes read these back)
		chart.title.bShowTitle = c.szTitle.length() > 0;
		chart.axes.bAxesInfo[0] = (char) (c.szXAxis.length() > 0 ? chart.axes.bAxesInfo[0] | 4 : chart.axes.bAxesInfo[0] & ~4);
		chart.axes.bAxesInfo[1] = (char) (c.szYAxis.length() > 0 ? chart.axes.bAxesInfo[1] | 4 : chart.axes.bAxesInfo[1] & ~4);
		c.nLegend = legend;
		c.nChartStyle = chart.title.nChartStyle = style;
		c.bExternData = externData;
		c.bPlotVisOnly = chart.title.bPlotVisOnly = plotVisOnly;
		d.modified = true;
		redraw();
	}

	/** A table and the style it was made with or given since. */
	private static class Table extends Shape {
		int style;
		// the border sides given (the border mask's bits), not drawn
		int borders;
		// how many cells its marked cells are (all of it as inserted; merged into one, split), not drawn
		int cells;
		// its rows and columns (not drawn but for its height, a line a row)
		int rows;
		int cols;
	}

	/** Inserts a table (object type 2, the type the table panels are for) of the style, as wide as the page's text and a line high a row, and selects it. */
	private void table(int rows, int cols, int style) {
		Doc d = doc();
		float size = textSize(d.height, d.zoom);
		Table table = new Table();
		table.style = style;
		table.cells = rows * cols;
		table.rows = rows;
		table.cols = cols;
		insertObject(table, 2, (int) (d.width - 2 * size), (int) (rows * size * 1.2f));
	}

	/** The links of the document that still stand where they were made (an undone insert takes its link away). */
	private List<Link> links(Doc d) {
		List<Link> links = d.links;
		for (java.util.Iterator<Link> i = links.iterator(); i.hasNext();) {
			Link l = i.next();
			String page = l.page <= d.total() ? d.pages.get(l.page - 1).toString() : "";
			if (!page.startsWith(l.text, l.start))
				i.remove();
		}
		return links;
	}

	/** Where a part of a page's text stands on the screen as paintPage paints it (a part within one line). */
	private static Rect textRect(Doc d, int page, int start, int end) {
		String text = d.pages.get(page - 1).toString();
		float size = textSize(d.height, d.zoom);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		int lineStart = text.lastIndexOf('\n', start - 1) + 1;
		String before = text.substring(lineStart, start);
		int line = text.substring(0, lineStart).split("\n", -1).length - 1;
		int col = before.split("\t", -1).length - 1;
		float left = size + col * size * COLUMN_WIDTH + paint.measureText(before.substring(before.lastIndexOf('\t') + 1)) - view(d).x;
		float base = size * 1.5f + line * size * 1.2f - view(d).y;
		return new Rect((int) left, (int) (base - size), (int) Math.ceil(left + paint.measureText(text, start, end)), (int) (base + size * 0.2f));
	}

	/** The link on the current page whose text takes in the screen point, edges included, or null. */
	private Link linkAt(Doc d, int x, int y) {
		for (Link l : links(d)) {
			Rect r = textRect(d, l.page, l.start, l.start + l.text.length());
			if (l.page == d.curPage && x >= r.left && x <= r.right && y >= r.top && y <= r.bottom)
				return l;
		}
		return null;
	}

	/** The link under the caret, or null. */
	private Link caretLink(Doc d) {
		EV.CARET_INFO caret = ev().mCaretInfo;
		return caret.bCaret == 1 ? linkAt(d, caret.nX, caret.nY) : null;
	}

	private EV.HYPERLINK_INFO linkInfo(Link l) {
		EV.HYPERLINK_INFO info = ev().mHyperlinkInfo;
		info.bUse = l != null ? 1 : 0;
		info.bAutoHyper = 0;
		info.szHyperText = l != null ? l.text : "";
		info.szHyperLink = l != null ? l.url : "";
		return info;
	}

	/**
	 * An address with the caret on a link gives the link that text (none: its own) and address;
	 * elsewhere the text (none: the address) goes in as a new link, in place of the marked text or
	 * else at the caret. No address
	 * takes the link under the caret away and leaves its text. The caret then stands after the link.
	 * With a picture or shape selected, the address is that object's link.
	 */
	private void hyperlink(String text, String url) {
		Doc d = doc();
		if (d.selected != null) {
			Link l = new Link();
			l.text = "";
			l.url = url;
			if (url == null || url.isEmpty())
				shapeLinks.remove(d.selected);
			else
				shapeLinks.put(d.selected, l);
			d.modified = true;
			return;
		}
		Link link = caretLink(d);
		if (!d.opened || (url == null || url.isEmpty()) && link == null)
			return;
		if (url == null || url.isEmpty()) {
			keep(d, UNDO_NONE, 0, 0);
			links(d).remove(link);
			return;
		}
		String shown = text != null ? text : link != null ? link.text : url;
		if (link == null) {
			Link m = mark(d);
			link = new Link();
			link.page = m != null ? m.page : d.curPage;
			link.start = m != null ? m.start : caretOffset(d);
			put(d, link.page, link.start, m != null ? m.start + m.text.length() : link.start, shown);
			links(d).add(link);
		} else {
			put(d, link.page, link.start, link.start + link.text.length(), shown);
		}
		link.text = shown;
		link.url = url;
		Rect r = textRect(d, link.page, link.start, link.start + shown.length());
		EV.CARET_INFO caret = ev().mCaretInfo;
		caret.bCaret = 1;
		caret.nX = r.right;
		caret.nY = r.top;
		caret.nHeight = r.height();
		d.caret = link.start + shown.length();
	}

	public int IGetSheetTextboxRectInfo(int[] array) {
		return 0;
	}

	// each picture's or shape's link (no text of its own)
	private final Map<Shape, Link> shapeLinks = new java.util.IdentityHashMap<Shape, Link>();

	/** The link of the selected object, else the one under the caret. */
	public EV.HYPERLINK_INFO IGetHyperLinkInfo_Editor() {
		Doc d = doc();
		return linkInfo(d.selected != null ? shapeLinks.get(d.selected) : caretLink(d));
	}

	public EV.BOOKMARK_LABEL IGetBookmarkLabel(int currentBookmark) {
		return ev().mBookmarkLabel;
	}

	public void ISetBookmarkLabel(EV.BOOKMARK_LABEL bookmarkLabel, int currentBookmark) {
	}

	public EV.SECTION_INFO IGetSectionInfo() {
		return ev().mSectionInfo;
	}

	public EV.SECTION_INFO IGetSectionInfo(int pos) {
		return ev().mSectionInfo;
	}

	/**
	 * The ruler of the painted page: it spans the screen's width, taken as an A4 page's 11906
	 * twips, its text one text size in from each side (see paintPage); no page open, no ruler.
	 */
	public void IGetRulerbarPgInfo(EV.RULERBAR_PAGE_INFO rulerbarInfo) {
		Doc d = doc();
		rulerbarInfo.nReturn = d.opened && d.width > 0 ? 1 : 0;
		if (rulerbarInfo.nReturn == 0)
			return;
		int margin = (int) (textSize(d.height, d.zoom) * 11906 / d.width);
		rulerbarInfo.nPageLeftLogical = 0;
		rulerbarInfo.nPageRightLogical = d.width;
		rulerbarInfo.nPageRightPos = 11906;
		rulerbarInfo.nTextLeftPos = margin;
		rulerbarInfo.nTextRightPos = 11906 - margin;
	}

	public void IInsertShape(int shapeMode) {
	}

	/** 1 makes the objects selected together one group (object type 10), selected; 2 puts the selected group's objects back on its page, moved as it was, selected together. */
	public void ISetFrameGroup(int a_nGroupID) {
		Doc d = doc();
		Shape group = d.selected;
		if (a_nGroupID == 1 && d.together.size() > 1) {
			keep(d, UNDO_NONE, 0, 0);
			group = new Shape();
			group.type = 10;
			group.page = d.together.get(0).page;
			group.members = new ArrayList<Shape>(d.together);
			group.rect = bounds(group.members);
			d.objects.removeAll(group.members);
			d.objects.add(group);
			d.together.clear();
			d.selected = group;
			report(d, group);
		} else if (a_nGroupID == 2 && group != null && group.members != null) {
			keep(d, UNDO_NONE, 0, 0);
			Rect was = bounds(group.members);
			for (Shape member : group.members)
				member.rect.offset(group.rect.left - was.left, group.rect.top - was.top);
			d.objects.addAll(d.objects.indexOf(group), group.members);
			d.objects.remove(group);
			d.together = new ArrayList<Shape>(group.members);
			d.selected = group.members.get(0);
			report(d, d.selected);
		}
	}

	/** The rectangle that holds the objects given. */
	private static Rect bounds(List<Shape> shapes) {
		Rect r = new Rect(shapes.get(0).rect);
		for (Shape shape : shapes)
			r.union(shape.rect);
		return r;
	}

	/** The given one of the objects selected together: its type, place on the screen (as kept and as edited), rotation (the same twice), and that it can be rotated and grouped. */
	public void IGetMultiSelectPointInfo(int a_TableMode, int[] a_pnValue) {
		Doc d = doc();
		Shape shape = d.together.get(a_TableMode);
		Rect r = noteRect(shape.rect, d.zoom, view(d));
		int[] info = { shape.type, r.left, r.top, r.right, r.bottom, r.left, r.top, r.right, r.bottom, shape.size.nRotation, shape.size.nRotation, 1, 1 };
		System.arraycopy(info, 0, a_pnValue, 0, info.length);
	}

	/** The chart style panel asks for its tiles as (count, width, height): each tile's bitmap is filled with a plain colour of its own style. */
	public void IGetChartThumbnail(int a_nCount, int a_nWidth, int a_nHeight) {
		if (mDvListener == null)
			return;
		for (int i = 0; i < a_nCount; i++) {
			Bitmap bitmap = mDvListener.GetChartThumbnailBitmap(i, a_nWidth, a_nHeight);
			if (bitmap == null)
				continue;
			bitmap.eraseColor(Color.HSVToColor(new float[] { i * 360f / a_nCount, 0.45f, 0.9f }));
			mDvListener.OnDrawGetChartThumbnail(i);
		}
	}

	public void ISetTextWrapType(int arg_nTextWrapType) {
	}

	public void ISetPageMode(int a_nPageMode) {
	}

	/** The pen's size, for the PDF marks drawn after it and, outside the drawing pen modes (whose touches set the pen afresh), the one reported current. */
	public void ISetPenSize(int a_nPenSize) {
		mPenSize = a_nPenSize;
		if (doc().curAnnot != 0 && penStyle(mPenMode) == 0)
			doc().annotSizes.put(doc().curAnnot, a_nPenSize);
		for (EV.PDF_ANNOT_ITEM a : doc().boxed)
			doc().annotSizes.put(a.AnnotItem, a_nPenSize);
	}

	/** The pen's colour, for the PDF marks drawn after it and, outside the drawing pen modes (whose touches set the pen afresh), the one reported current. */
	public void ISetPenColor(int a_nPenColor) {
		mPenColor = a_nPenColor;
		if (doc().curAnnot != 0 && penStyle(mPenMode) == 0)
			doc().annotColors.put(doc().curAnnot, a_nPenColor);
		for (EV.PDF_ANNOT_ITEM a : doc().boxed)
			doc().annotColors.put(a.AnnotItem, a_nPenColor);
	}

	public void ISetPenTransparency(int a_nPenTransparency) {
	}

	/** The sort range (0-based): the selected cells when more than one is, else the sheet's used area, its lines rows and tab-separated parts cells. */
	public int IGetSortRange(EV.RANGE range, int page) {
		int[] r = sortRange(doc());
		range.nRow1 = r[0];
		range.nCol1 = r[1];
		range.nRow2 = r[2];
		range.nCol2 = r[3];
		return 0;
	}

	/** The sort range as IGetSortRange answers it: first row, first column, last row, last column. */
	private static int[] sortRange(Doc d) {
		if (d.row != d.row2 || d.col != d.col2)
			return new int[] { Math.min(d.row, d.row2), Math.min(d.col, d.col2), Math.max(d.row, d.row2), Math.max(d.col, d.col2) };
		List<List<String>> cells = cells(d);
		int cols = 0;
		for (List<String> row : cells)
			cols = Math.max(cols, row.size());
		return new int[] { 0, 0, cells.size() - 1, cols - 1 };
	}

	public void ISetScreenMode(int a_nMode) {
	}

	/** While a table is selected, its rows (0x80) and columns (0x40) can be deleted, and merged (0x100) while its marked cells are more than one; else none. */
	public int IGetBWPCellStatusInfo() {
		return doc().selected instanceof Table ? 0x80 | 0x40 | (((Table) doc().selected).cells > 1 ? 0x100 : 0) : 0;
	}

	public int IGetBWPProtectStatusInfo() {
		return 0;
	}

	/** The active cell's comment, null when it has none. */
	public String IGetCommentText() {
		return doc().comments.get(commentKey(doc()));
	}

	/** The marked text, "" when none is. */
	public String IGetMarkString() {
		Link m = mark(doc());
		return m != null ? m.text : "";
	}

	/** Turns the view without page margins on or off. */
	public void INoMarginView() {
		doc().noMargin = !doc().noMargin;
	}

	public void ISetLineShape(int a_nSubCmd, int a_nStyle, int a_nWeight, int a_nline) {
	}

	/** The marked text's rectangles (left, top, right, bottom), as many as the length takes; how many. */
	public int IGetTextMarkRectInfo(short[] sInfoBuf, int nBufLen) {
		Doc d = doc();
		if (mark(d) == null)
			return 0;
		List<Rect> rects = markRects(d);
		int n = 0;
		for (; n < rects.size() && n * 4 + 4 <= nBufLen; n++) {
			Rect r = rects.get(n);
			sInfoBuf[n * 4] = (short) r.left;
			sInfoBuf[n * 4 + 1] = (short) r.top;
			sInfoBuf[n * 4 + 2] = (short) r.right;
			sInfoBuf[n * 4 + 3] = (short) r.bottom;
		}
		return n;
	}

	public void IClearFrameSet() {
	}

	/** The selected chart's effect. */
	public void IChartStyleInfo(int a_ChartShape, int a_nItem) {
		Chart c = chart(doc());
		if (c != null)
			c.style.nCharteffect = a_nItem;
	}

	/** Called as (chart, style, show title, plot border, plot visible only, chart border) for the selected chart. */
	public void IChartTitleInfo(int a_ChartShape, int a_Field, boolean a_bAutoTitle, boolean a_bOverlay, boolean a_bAlign, boolean a_bSize) {
		Chart c = chart(doc());
		if (c == null)
			return;
		c.title.nChartStyle = c.all.nChartStyle = a_Field;
		c.title.bShowTitle = a_bAutoTitle;
		c.title.bShowPlotBorder = a_bOverlay;
		c.title.bPlotVisOnly = c.all.bPlotVisOnly = a_bAlign;
		c.title.bShowChartBorder = a_bSize;
	}

	public void ISetCompBackColor(int BackMode, int Color1, int Color2, int Color3, long Color4, long Color5, int BackValue, int GradDirection, int BackTemplateIndex) {
	}

	/** False starts picking a data range for the selected chart: the cells selected from then on are its range (selectCell); true keeps it as picked. */
	public void IChartChangeDataRange(boolean bChange) {
		Doc d = doc();
		if (!bChange)
			d.rangeChart = chart(d);
	}

	public void IGetPageToBitmap(int nOffset, int bEmfTransformEnable, int bDither) {
	}

	public void ISetFormCopyPaste(int a_setMode) {
	}

	/** With the border style in the mode (1024), the selected table's sides in the position's bits get a border, or with style 0 lose it. */
	public void ISetTableProperty(int a_setMode, int a_setPosition, int a_setLineStyle, int a_setLineThick, int a_setLineColor, int a_setBGMode, boolean a_setAutoFit) {
		Doc d = doc();
		if (!(d.selected instanceof Table) || (a_setMode & 1024) == 0)
			return;
		Table table = (Table) d.selected;
		table.borders = a_setLineStyle != 0 ? table.borders | a_setPosition : table.borders & ~a_setPosition;
		d.modified = true;
	}

	public void ISetTableDrawMode() {
	}

	public void ISetTableEreaseMode() {
	}

	public void ISetTableCancleMode() {
	}

	/** Mask bit 1 gives the selected table the style value. */
	public void ISetTableStyleInfo(int a_nStyleValue, int a_nConditionValue, int a_nMask) {
		Doc d = doc();
		if (!(d.selected instanceof Table) || (a_nMask & 1) == 0)
			return;
		((Table) d.selected).style = a_nStyleValue;
		d.modified = true;
		redraw();
	}

	/** Called with the axes record's arrays in its order (axes, axis info, alignment, scale, log base, unit, minus value) for the selected chart. */
	public void IChartAxesInfo(int a_ChartShape, char[] pTitleInfo2, char[] pTitleInfo3, int[] value, char[] pCode, double[] source, int[] length, char pCode2) {
		Chart c = chart(doc());
		if (c == null)
			return;
		c.axes.bExistAxes = pTitleInfo2.clone();
		c.axes.bAxesInfo = pTitleInfo3.clone();
		c.axes.nAlignment = value.clone();
		c.axes.bScaleInfo = pCode.clone();
		c.axes.dLogBase = source.clone();
		c.axes.nUnitIndex = length.clone();
		c.axes.bHasMinusValue = pCode2;
	}

	/** Called as (chart, flag, label position, number format on, decimal places, negative type) for the selected chart. */
	public void IChartDataLabelInfo(int a_ChartShape, int a_format, int a_pos, int a_position, int a_separator, int a_applysel) {
		Chart c = chart(doc());
		if (c == null)
			return;
		c.labels.nFlag = a_format;
		c.labels.nLabelPos = a_pos;
		c.labels.bEnableNumFmt = a_position;
		c.labels.nDecPlaces = a_separator;
		c.labels.nNegativeType = a_applysel;
	}

	/** Ends the picking: the chart, holding the range picked, is selected again. */
	public void IChartChangeDataRangeEnd() {
		Doc d = doc();
		Chart c = d.rangeChart;
		d.rangeChart = null;
		if (c == null)
			return;
		d.selected = c;
		d.cellShown = false;
		report(d, c);
	}

	/** The selected word or slide chart's type and data, else none. */
	public EV.BWP_CHART IGetBwpChart() {
		Chart c = chart(doc());
		return copy(c != null ? c.bwp : new EV.BWP_CHART(), ev().mBwpChart);
	}

	/**
	 * Called as (state, chart type, values, series names, item names, item count, series count, .., 3D, bar type, style) by the
	 * word and slide screens: state 0 inserts a new chart (object 8) of that type with that data and selects it, as a sheet's is;
	 * the selected chart takes the type of state 1 (the chart panel), the data of state 896 (the chart data screen) and from the
	 * chart layout panel the title (strAutoGroup) of state 4, the X and Y axis titles (strDayColName, strWeekColName) of 8 and 16
	 * and the legend (nRowGroups) of 32.
	 */
	public void ISetBwpChart(int BWPInitState, int BWPInitCount, String[] BWPInitValue, String[] BWPInitStringValue, String[] BWPOuterStringValue, int BWPInputCell, int BWPWeekInitState, int BWPSubWeek, String strAutoGroup, String strDayColName, String strWeekColName, int nRowGroups, int nColGroups, int nColType, int nColName) {
		Doc d = doc();
		Chart c = chart(d);
		if (BWPInitState == 0) {
			c = new Chart();
			insertObject(c, 8, d.width / 2, d.width / 3);
		}
		if (c == null)
			return;
		if (BWPInitState == 0 || BWPInitState == 1) {
			c.bwp.nChartType = BWPInitCount;
			c.bwp.nDimension = nColGroups;
			c.bwp.nBarType = nColType;
		}
		if (BWPInitState == 4)
			c.bwp.szTitle = strAutoGroup;
		if (BWPInitState == 8)
			c.bwp.szXAxis = strDayColName;
		if (BWPInitState == 16)
			c.bwp.szYAxis = strWeekColName;
		if (BWPInitState == 32)
			c.bwp.nLegend = nRowGroups;
		if (BWPInitValue != null) {
			c.bwp.serialData = BWPInitValue.clone();
			c.bwp.strSerialName = BWPInitStringValue.clone();
			c.bwp.strItemName = BWPOuterStringValue.clone();
			c.bwp.nItemCnt = BWPInputCell;
			c.bwp.nSerialCnt = BWPWeekInitState;
		}
		d.modified = true;
		redraw();
	}

	/** The selected chart's font face and size (a ratio). */
	public void IChartFontInfo(String FontFace, float FontSize) {
		Chart c = chart(doc());
		if (c == null)
			return;
		c.font.fNames[0] = FontFace;
		c.font.fRatio = FontSize;
	}

	public void ISheetClear(int a_ClearCmd) {
		clearCells(a_ClearCmd);
	}

	public int IIsPenDataForFreeDraw() {
		return 0;
	}

	public void IDeletePenDataForFreeDraw() {
	}

	public void IPDFSaveAnnot() {
	}

	public void IGetVideoRect(Rect rect) {
	}

	public void ISetFillColor(int color) {
	}

	/** The link at the screen point. */
	public EV.HYPERLINK_INFO IGetHyperLinkInfoEx(int x, int y) {
		return linkInfo(linkAt(doc(), x, y));
	}

	public EV.GUIDES_INFO IGetGuides() {
		return ev().mGuidesInfo;
	}

	public void ISetCroppingMode(int a_bMode, int a_nAttr) {
	}

	public void IGetImgToPDF(String[] a_FileNames, String a_SaveFileName) {
	}

	public EV.INVALID_DRAW_INFO IGetInvalidRect_Editor() {
		return ev().mInvalidDrawInfo;
	}

	public boolean IGetAutoResizeFlag() {
		return false;
	}

	public String IGetSeparateMarkString_Editor() {
		return "";
	}

	public void IInfraPenAllErase() {
	}

	public void ISetInfraPenShow(boolean bVisible) {
	}

	public void ISetInfraPenDrawMode(int nPenIndex) {
	}

	public int IGetLineSpaceUnitChange(int source) {
		return 0;
	}

	/** Mask bit 2048 gives the selected cells the border sides of its low byte with the style, width and colour given, or takes them away (style 0). */
	public void ISetCellProperty(int type1, int type2, int type3, int value1, int value2, boolean bEnable) {
		if ((type1 & 2048) == 0)
			return;
		for (int[] f : selectedFormats(doc()))
			if (type2 != 0)
				System.arraycopy(new int[] { f[18] | type1 & 0xff, type2, type3, value1 }, 0, f, 18, 4);
			else
				f[18] &= ~(type1 & 0xff);
	}

	public boolean ISetPDFBgColor(int nColor) {
		return false;
	}

	public boolean IGetIsSlideHide(int arg_nIndex) {
		Doc d = doc();
		return arg_nIndex >= 1 && arg_nIndex <= d.total() && d.hidden().get(arg_nIndex - 1);
	}

	/** Hides the (1-based) slide from the show or shows it again, kept for undo. */
	public void ISetSlideHide(int arg_nIndex, boolean isSlideHide) {
		Doc d = doc();
		if (!d.opened || arg_nIndex < 1 || arg_nIndex > d.total())
			return;
		keep(d, UNDO_HIDE, arg_nIndex, 0);
		d.hidden().set(arg_nIndex - 1, isSlideHide);
	}

	public void ISetClearAllPen() {
		doc().pen.remove(doc().curPage);
	}

	public void ISetTemplateShape(int type, int idx) {
	}

	public void ISetPPTChartBorder(int nValue, boolean bValue) {
	}

	public boolean IGetPPTChartBorder(int nValue) {
		return false;
	}

	public void ISetPPTChartEffect(int nValue) {
	}

	public void ISetPPTChartShowHideData(boolean bValue) {
	}

	public void ISetPPTChartRowColChange() {
	}

	public void ISetPPTSlideGLSync() {
	}

	public boolean ICheckVideoObjInGroupShape() {
		return false;
	}

	public int IGetSlideLayout(int arg_nIndex) {
		List<Integer> layouts = doc().layouts();
		return arg_nIndex >= 1 && arg_nIndex <= layouts.size() ? layouts.get(arg_nIndex - 1) : 0;
	}

	public EV.FONT_INFO IGetFontAttInfo_Editor() {
		return para(doc()).font;
	}

	public int IIsContinuePageView_Editor() {
		return 0;
	}

	/** A document the engine has open is open for editing (editor mode 1); before that, 0. */
	public int IGetEditorMode_Editor() {
		return doc().opened ? 1 : 0;
	}

	public int IsStartOfSentence_Editor() {
		return 0;
	}

	public void IIndentation(int mode) {
	}

	public EV.SET_PARAATT_INFO IGetParaAttInfo_Editor() {
		Para p = para(doc());
		ev().mSetParaattInfo.nHAlignType = p.align;
		ev().mSetParaattInfo.nLeftMarginValue = p.indents[0];
		ev().mSetParaattInfo.nRightMarginValue = p.indents[1];
		ev().mSetParaattInfo.FirstLineValue = p.indents[2];
		ev().mSetParaattInfo.nLineSpaceValue = p.spacing[0];
		ev().mSetParaattInfo.nParaTopValue = p.spacing[1];
		ev().mSetParaattInfo.nParaBottomValue = p.spacing[2];
		return ev().mSetParaattInfo;
	}

	public void ISetParaAttribute(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent, int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set) {
	}

	/** Keeps the indents the mask's bits name as the ruler sends them: 6 the left (4th value), 7 the right (5th), 5 the first line (7th); and the spacing as the paragraph panel sends it: 8 the line spacing (9th), 9 before (10th), 10 after (11th). A mask naming none of these (the ruler's, for a marker that ends where it started) changes nothing. */
	public void ISetParaAttributeMask(int a_pa_set, int a_pa_nLeftIndent, int a_pa_nFirstIndent, int a_pa_nRightIndent, int a_pa_tb_set, int a_pa_tb_left, int a_pa_tb_center, int a_pa_tb_right, int a_pa_tb_noparaside, int a_pa_dec_set, int a_pa_nbackcolor, int a_pa_naround, int a_pa_nborder, boolean a_bMask) {
		if ((a_pa_set & 0x3f << 5) != 0)
			keep(doc(), UNDO_NONE, 0, 0);
		Para p = para(doc());
		if ((a_pa_set & 1 << 6) != 0)
			p.indents[0] = a_pa_nRightIndent;
		if ((a_pa_set & 1 << 7) != 0)
			p.indents[1] = a_pa_tb_set;
		if ((a_pa_set & 1 << 5) != 0)
			p.indents[2] = a_pa_tb_center;
		if ((a_pa_set & 1 << 8) != 0)
			p.spacing[0] = a_pa_tb_noparaside;
		if ((a_pa_set & 1 << 9) != 0)
			p.spacing[1] = a_pa_dec_set;
		if ((a_pa_set & 1 << 10) != 0)
			p.spacing[2] = a_pa_nbackcolor;
	}

	/** 0x4000000 while the header is edited, 0x8000000 while the footer is, else 0x10000000 while the caret stands in the body text. */
	public long IGetEditStauts_Editor() {
		int editing = doc().editing;
		return editing == 1 ? 0x4000000L : editing == 2 ? 0x8000000L : inText() ? 0x10000000L : 0;
	}

	public int IGetCompatibilityModeVersion() {
		return 0;
	}

	public void ISetSavePenDraw(boolean bSavePenDraw) {
	}

	/** Kept with the paragraph at the caret, where the paragraph panel reads it back (not drawn). */
	public void IParagraphAlign(int paragraphMode) {
		keep(doc(), UNDO_NONE, 0, 0);
		para(doc()).align = paragraphMode;
	}

	public void IZoomInOut(int nCurDocType, int nPageNo) {
	}

	/** Modes 4 (fit page) and 1 (fit to width) show the page at the zoom its width fits (10000, 1/100 %, as syncConfig answers); others have no model here. */
	public void ISetViewMode(int nViewMode) {
		if (nViewMode == 4 || nViewMode == 1)
			ISetZoom(0, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	public int IGetViewOption() {
		return doc().noMargin ? 4 : 0;
	}

	public void IGetTouchInfo(EV.TOUCH_INFO touchInfo) {
	}

	public void IGetTouchInfoEX(EV.TOUCH_INFO touchInfo) {
	}

	/** A flick or a fling moves the view by the distance given (see scroll), unless it ends a drag of the selected object. */
	public void IFlick(int a_nHISX, int a_nHISY) {
		if (doc().selected == null)
			scroll(doc(), a_nHISX, a_nHISY);
	}

	public String IGetTouchString(int nX, int nY) {
		return "";
	}

	public boolean IHasDocComments() {
		return false;
	}

	public void IGetNextCommentText() {
	}

	public void IGetPrevCommentText() {
	}

	public void ISetPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy, String a_szFileNameOfPrintInfo, int a_nDocType) {
	}

	public void ISetPrintMode() {
	}

	/** Called as (page, left, top, right, bottom, type, rect): a note's rect on the page shown, where its zoom and view put it. */
	public void IPDFMapRectToView(int a_nPage, int a_nLeft, int a_nTop, int a_nRight, int a_nBottom, int a_nType, int[] rect) {
		Rect r = noteRect(new float[] { a_nLeft, a_nTop, a_nRight, a_nBottom }, doc().zoom, view(doc()));
		System.arraycopy(new int[] { r.left, r.top, r.right, r.bottom }, 0, rect, 0, 4);
	}

	/** Where a note's rect (an object's, a memo's), kept in the pixels of its page at zoom 100, stands on the screen at the zoom and view. */
	private static Rect noteRect(float[] r, int zoom, Point view) {
		return new Rect((int) (r[0] * zoom / 100) - view.x, (int) (r[1] * zoom / 100) - view.y, (int) (r[2] * zoom / 100) - view.x, (int) (r[3] * zoom / 100) - view.y);
	}

	private static Rect noteRect(Rect r, int zoom, Point view) {
		return noteRect(new float[] { r.left, r.top, r.right, r.bottom }, zoom, view);
	}

	public boolean IHasPDFText() {
		return false;
	}

	public void IPDFMapRectToViewEX(int a_nDocType, int[] rect) {
	}

	/** PDF annotation type of a note (a text annotation). */
	private static final int ANNOT_NOTE = 1;

	/** Tells the annotation listener how many annotations the document has. */
	public void IGetPDFAnnotationCount() {
		if (mPdfAnnotListener != null)
			mPdfAnnotListener.OnPDFAnnotationCount(doc().annots.size());
	}

	public void IGetPDFAnnotationListItem(int a_nIndex, EV.PDF_ANNOT_ITEM pdfListItem) {
		List<EV.PDF_ANNOT_ITEM> annots = doc().annots;
		if (pdfListItem == null || a_nIndex < 0 || a_nIndex >= annots.size())
			return;
		EV.PDF_ANNOT_ITEM a = annots.get(a_nIndex);
		pdfListItem.AnnotItem = a.AnnotItem;
		pdfListItem.nIndex = a_nIndex;
		pdfListItem.nPageNum = a.nPageNum;
		pdfListItem.nType = a.nType;
		pdfListItem.nStyle = a.nStyle;
		pdfListItem.nSubType = a.nSubType;
		pdfListItem.nLineStyle = a.nLineStyle;
		pdfListItem.nTime = a.nTime;
		pdfListItem.pText = a.pText;
		pdfListItem.rect = a.rect.clone();
	}

	/** Goes to the annotation's page; the callers pass (command, type, page, index, rect), see gotoNote. */
	public void IGotoAnnotation(int a_nIndex, int a_nPage, int a_nType, int a_nID, float a_fStartX, float a_fStartY, float a_fCurrentX, float a_fCurrentY, boolean a_bMuliPoint) {
		gotoNote(a_nIndex, a_nType, a_nID);
	}

	/*
	 * The outline: a bookmark for each page whose first line holds text, titled by that line,
	 * at the top level. A bookmark's handle is its page number; the root is 0.
	 */

	public int IGetPDFBookmarkCount(long a_hRoot) {
		return a_hRoot == 0 ? outline(doc()).size() : 0;
	}

	public void IGetPDFBookmarkList(long a_hRoot, int a_nListCount, EV.PDF_BOOKMARK_LIST_ITEM[] pBookmarkList) {
		if (a_hRoot != 0 || pBookmarkList == null)
			return;
		Doc d = doc();
		List<Integer> pages = outline(d);
		for (int i = 0; i < pBookmarkList.length && i < pages.size(); i++) {
			if (pBookmarkList[i] == null)
				continue;
			int page = pages.get(i);
			pBookmarkList[i].item = page;
			pBookmarkList[i].szTitle = d.pages.get(page - 1).toString().split("\n", 2)[0].trim();
			pBookmarkList[i].szURL = "";
			pBookmarkList[i].nType = 0;
			pBookmarkList[i].bHasChild = false;
		}
	}

	public void IGotoPDFBookmark(long a_hItem) {
		gotoPage((int) a_hItem);
	}

	private static List<Integer> outline(Doc d) {
		List<Integer> pages = new ArrayList<Integer>();
		for (int i = 0; i < d.total(); i++)
			if (d.pages.get(i).toString().split("\n", 2)[0].trim().length() > 0)
				pages.add(i + 1);
		return pages;
	}

	public void IStopFlicking() {
	}

	public void ITextPlay(int a_nMode, int a_nPg, int a_nPos, int a_nNum) {
	}

	public void IFindWordNextByPos(int a_x, int a_y) {
	}

	public void IFindWordStart(int caretarea, int a_nCaretCharEnd) {
	}

	public void IFindWordStop() {
	}

	public void IFindWordNext(int a_nMode) {
	}

	/** Marks the text of the page shown (the stand-in's pages stand apart, as slides do); not on a sheet. */
	public void ISelectAll() {
		Doc d = doc();
		if (d.opened && mEvSListener == null && d.pages.get(d.curPage - 1).length() > 0)
			mark(d, d.curPage, 0, d.pages.get(d.curPage - 1).length());
	}

	public void ISellectAll() {
	}

	public void ISetPreview(int a_nScreenWidth, int a_nScreenHeight, String DataPath) {
	}

	public void ISetPreviewTimerCB() {
	}

	public void IExitPreview() {
	}

	public void IThumbnail(int a_nScreenType, int a_nItemIndex, int a_nPageNo, int a_nAlign, int a_nWidth) {
	}

	public void IPivotScreen(int a_nPage, int a_nViewMode, int a_nViewOption) {
	}

	public void IPopupOffset(int a_nIsInsert, int a_nType, int a_offset, int a_Page, int a_nZoomRatio) {
	}

	public int IIsPenDataForSlideShow() {
		return doc().pen.isEmpty() ? 0 : 1;
	}

	public int IIsPenDataForSlideShow(int a_oldPages) {
		return doc().pen.containsKey(a_oldPages) ? 1 : 0;
	}

	public void IStopSlideEffect() {
	}

	/** Shows (true) or hides the PDF notes and marks on the page. */
	public void IAnnotationShow(boolean bType) {
		doc().annotShow = bType;
		redraw();
	}

	public void IDeletePenDataForSlideShow() {
		doc().pen.clear();
	}

	public int IGetSlideBackgroundColor(int a_nSlide) {
		Doc d = doc();
		return a_nSlide >= 1 && a_nSlide <= d.total() ? d.backgrounds().get(a_nSlide - 1) : 0;
	}

	/** Keeps the (1-based) slide's background colour, kept for undo; it is not drawn. */
	public void ISetSlideBackgroundColor(int a_nSlide, int a_nColor) {
		Doc d = doc();
		if (!d.opened || a_nSlide < 1 || a_nSlide > d.total())
			return;
		keep(d, UNDO_NONE, 0, 0);
		d.backgrounds().set(a_nSlide - 1, a_nColor);
	}

	public void ISetBorder(int a_nEdit_Status, int a_nCell_Status, int a_nTable_Mode, int size_x, int size_y, int nBoxIndex, int line_attr, int thickness, int offset, int color, int drawmode, boolean isCancel) {
	}

	public void IExportPDF(String a_sFilePath, int a_nImageCompress, int[] a_pOption) {
	}

	public int ISetResetUndoData() {
		return 0;
	}

	public void IPrint(int a_nStartPage, int a_nEndPage, int a_nPrintCopy, String a_szFileNameOfPrintInfo) {
	}

	public void IVideoInsert(String full_path_name, Bitmap bm, int Mode, int mode2, boolean decodable, String length, boolean is_gif_file) {
	}

	public int IsInsertBookmark_Editor() {
		return 0;
	}

	/** Links the active cell to the address (an empty one takes its link away); the link's text, if other, goes in the cell. */
	public void ISetSheetHyperLinkInfo(EV.SHEET_HYPERLINK_INFO sheetHyperLinkinfo) {
		Doc d = doc();
		// the text and the link are undone together
		String text = sheetHyperLinkinfo.szHyperText;
		if (text != null && !text.isEmpty() && !text.equals(cell(cells(d), d.row, d.col)))
			typeInCell(d, text);
		else
			keep(d, UNDO_NONE, 0, 0);
		if (sheetHyperLinkinfo.szHyperLink == null || sheetHyperLinkinfo.szHyperLink.isEmpty())
			d.cellLinks.remove(commentKey(d));
		else
			d.cellLinks.put(commentKey(d), copy(sheetHyperLinkinfo, new EV.SHEET_HYPERLINK_INFO()));
	}

	/** Hides (size 0) or shows (1) the selected rows (index 0) or columns (1). */
	public void ISheetShowHideRowCol(int a_nIndex, int a_nSize, int a_SelType) {
		for (int[] v : selectedRowsCols(doc(), a_nIndex))
			v[1] = 1 - a_nSize;
	}

	/** Sets the height of the selected rows (index 0) or the width of the selected columns (1), or (sel type 1) fits them, back to the default. */
	public void ISheetSetRowColSize(int a_nIndex, int a_nSize, int a_SelType) {
		for (int[] v : selectedRowsCols(doc(), a_nIndex))
			v[0] = a_SelType == 1 ? 0 : a_nSize;
	}

	/** The records of the selected rows (kind 0) or columns (1), a row's or column's made as first asked for; the selection is told again when done. */
	private List<int[]> selectedRowsCols(final Doc d, int kind) {
		List<int[]> list = new ArrayList<int[]>();
		if (!d.opened || mEvSListener == null)
			return list;
		keep(d, UNDO_NONE, 0, 0);
		int to = kind == 0 ? Math.max(d.row, d.row2) : Math.max(d.col, d.col2);
		for (int n = kind == 0 ? Math.min(d.row, d.row2) : Math.min(d.col, d.col2); n <= to; n++) {
			String key = rowColKey(d.curPage, kind, n);
			if (!d.rowsCols.containsKey(key))
				d.rowsCols.put(key, new int[2]);
			list.add(d.rowsCols.get(key));
		}
		post(new Runnable() {
			@Override
			public void run() {
				selectCell(d, d.row, d.col, d.row2, d.col2);
			}
		});
		return list;
	}

	/** The height of a row (kind 0) or width of a column (1) of the current sheet, the default given while none is set. */
	private static int sizeOf(Doc d, int kind, int n, int unset) {
		int[] v = d.rowsCols.get(rowColKey(d.curPage, kind, n));
		return v != null && v[0] > 0 ? v[0] : unset;
	}

	/**
	 * Sorts the current sheet's sort range (see sortRange). The first flag is 1 to reorder rows, 0
	 * to reorder columns; then up to three keys, each the 1-based place of the column (or row) in
	 * the range, negative for descending, 0 for none. Numbers compare as numbers, other cells as text.
	 */
	public void ISheetSort(int a_nRow, int a_nCol, int a_Count, int a_Selection) {
		final Doc d = doc();
		if (!d.opened)
			return;
		List<List<String>> all = cells(d);
		int[] range = sortRange(d);
		List<List<String>> cells = new ArrayList<List<String>>();
		for (int r = range[0]; r <= range[2]; r++) {
			List<String> line = new ArrayList<String>();
			for (int c = range[1]; c <= range[3]; c++)
				line.add(cell(all, r, c));
			cells.add(line);
		}
		boolean rows = a_nRow != 0;
		if (!rows)
			cells = transpose(cells);
		final int[] keys = { a_nCol, a_Count, a_Selection };
		java.util.Collections.sort(cells, new java.util.Comparator<List<String>>() {
			@Override
			public int compare(List<String> a, List<String> b) {
				for (int key : keys) {
					if (key == 0)
						continue;
					int i = Math.abs(key) - 1;
					int c = compareCells(i < a.size() ? a.get(i) : "", i < b.size() ? b.get(i) : "");
					if (c != 0)
						return key < 0 ? -c : c;
				}
				return 0;
			}
		});
		if (!rows)
			cells = transpose(cells);
		keep(d, UNDO_NONE, 0, 0);
		// the cells go back in place; a cell that was not there is added only when it gets text
		for (int r = 0; r < cells.size(); r++)
			for (int c = 0; c < cells.get(r).size(); c++)
				if (range[0] + r < all.size() && range[1] + c < all.get(range[0] + r).size() || cells.get(r).get(c).length() > 0)
					setCell(all, range[0] + r, range[1] + c, cells.get(r).get(c));
		putCells(d.pages.get(d.curPage - 1), all);
		redraw();
	}

	/** The current sheet's cells: a list per line of its tab-separated parts. */
	private static List<List<String>> cells(Doc d) {
		return d.total() == 0 ? new ArrayList<List<String>>() : cells(d.pages.get(d.curPage - 1));
	}

	private static List<List<String>> cells(StringBuilder page) {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (String line : page.toString().split("\n", -1))
			rows.add(new ArrayList<String>(java.util.Arrays.asList(line.split("\t", -1))));
		return rows;
	}

	/** Writes the cells back as the page's lines of tab-separated parts. */
	private static void putCells(StringBuilder page, List<List<String>> cells) {
		page.setLength(0);
		for (int r = 0; r < cells.size(); r++) {
			if (r > 0)
				page.append('\n');
			for (int c = 0; c < cells.get(r).size(); c++) {
				if (c > 0)
					page.append('\t');
				page.append(cells.get(r).get(c));
			}
		}
	}

	/**
	 * Finds the text in the cells of every sheet, from the cell after the active one (option 8:
	 * before it), the whole cell (4) or a part, in its case (2) or any; 0x20 first replaces it in
	 * the active cell, 0x10 replaces it in every cell. Reported as word's find and replace are.
	 */
	public void ISheetFindReplace(String src, String tgt, int options) {
		final Doc d = doc();
		if (!d.opened || src == null || src.isEmpty())
			return;
		boolean cs = (options & 2) != 0;
		boolean whole = (options & 4) != 0;
		String to = tgt != null ? tgt : "";
		if ((options & 0x10) != 0) {
			int n = 0;
			for (int p = 1; p <= d.total(); p++)
				for (List<String> line : cells(d.pages.get(p - 1)))
					for (String c : line)
						n += found(c, src, cs, whole);
			if (n > 0) {
				keep(d, UNDO_NONE, 0, 0);
				for (StringBuilder page : d.pages) {
					List<List<String>> cells = cells(page);
					for (List<String> line : cells)
						for (int c = 0; c < line.size(); c++)
							line.set(c, replaced(line.get(c), src, to, cs, whole));
					putCells(page, cells);
				}
			}
			final int count = n;
			selectCell(d, d.row, d.col);
			post(new Runnable() {
				@Override
				public void run() {
					if (mDvListener != null)
						mDvListener.OnSearchMode(SEARCH_REPLACE_ALL, d.curPage, d.total(), count);
				}
			});
			return;
		}
		List<List<String>> active = cells(d);
		if ((options & 0x20) != 0 && found(cell(active, d.row, d.col), src, cs, whole) > 0) {
			keep(d, UNDO_NONE, 0, 0);
			setCell(active, d.row, d.col, replaced(cell(active, d.row, d.col), src, to, cs, whole));
			putCells(d.pages.get(d.curPage - 1), active);
		}
		// every cell in order, the first after and the last before the active one
		List<int[]> at = new ArrayList<int[]>();
		int after = -1;
		int before = -1;
		for (int p = 1; p <= d.total(); p++) {
			List<List<String>> cells = cells(d.pages.get(p - 1));
			for (int r = 0; r < cells.size(); r++)
				for (int c = 0; c < cells.get(r).size(); c++) {
					int order = p != d.curPage ? p - d.curPage : r != d.row ? r - d.row : c - d.col;
					if (order > 0 && after < 0)
						after = at.size();
					if (order < 0)
						before = at.size();
					at.add(new int[] { p, r, c, found(cells.get(r).get(c), src, cs, whole) });
				}
		}
		int[] hit = null;
		for (int k = 0; k < at.size() && hit == null; k++) {
			int[] a = at.get((options & 8) != 0 ? ((before - k) % at.size() + at.size()) % at.size() : (Math.max(after, 0) + k) % at.size());
			if (a[3] > 0)
				hit = a;
		}
		final boolean ok = hit != null;
		if (ok) {
			if (hit[0] != d.curPage) {
				d.curPage = hit[0];
				sheetRedraw(d);
			}
			selectCell(d, hit[1], hit[2]);
		} else {
			redraw();
		}
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnSearchMode(ok ? SEARCH_FOUND : SEARCH_NOT_FOUND, d.curPage, d.total(), ok ? 1 : 0);
			}
		});
	}

	/** How many times the text stands in the cell (the whole cell once). */
	private static int found(String cell, String text, boolean cs, boolean whole) {
		if (whole)
			return (cs ? cell.equals(text) : cell.equalsIgnoreCase(text)) ? 1 : 0;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(text), cs ? 0 : java.util.regex.Pattern.CASE_INSENSITIVE).matcher(cell);
		int n = 0;
		while (m.find())
			n++;
		return n;
	}

	private static String replaced(String cell, String text, String to, boolean cs, boolean whole) {
		if (found(cell, text, cs, whole) == 0)
			return cell;
		if (whole)
			return to;
		return java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(text), cs ? 0 : java.util.regex.Pattern.CASE_INSENSITIVE).matcher(cell)
				.replaceAll(java.util.regex.Matcher.quoteReplacement(to));
	}

	private static List<List<String>> transpose(List<List<String>> cells) {
		int cols = 0;
		for (List<String> row : cells)
			cols = Math.max(cols, row.size());
		List<List<String>> out = new ArrayList<List<String>>();
		for (int c = 0; c < cols; c++) {
			List<String> line = new ArrayList<String>();
			for (List<String> row : cells)
				line.add(c < row.size() ? row.get(c) : "");
			out.add(line);
		}
		return out;
	}

	private static int compareCells(String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareToIgnoreCase(b);
		}
	}

	public boolean ISheetGetSortKeyInfo(short[] sInfoBuf) {
		return false;
	}

	public void ISetSheetScreenFirstSelection() {
	}

	public void ISpellCheckScreen(boolean bCheck) {
	}

	public void ISheetAutoFilterMenuListUpdate(int col) {
	}

	/**
	 * A choice in the drop-down menu of a column (0-based) of the current sheet's filter: command 0 shows only the rows whose
	 * cell in it holds the text, 1 with "All" shows them all again, 1 with "Ascending" or "Descending" sorts the rows below the header by it.
	 */
	public void ISheetFilterCommand(int col, int cmd, String text) {
		Doc d = doc();
		int[] f = filter(d);
		if (f == null || col < f[1] || col > f[3])
			return;
		String key = filterKey(d, col);
		if (cmd == 0 || "All".equals(text))
			keep(d, UNDO_NONE, 0, 0);
		if (cmd == 0)
			d.filterValues.put(key, text);
		else if ("All".equals(text))
			d.filterValues.remove(key);
		else if ("Ascending".equals(text) || "Descending".equals(text)) {
			int[] at = { d.row, d.col, d.row2, d.col2 };
			d.row = f[0] + 1;
			d.col = f[1];
			d.row2 = f[2];
			d.col2 = f[3];
			ISheetSort(1, "Ascending".equals(text) ? col - f[1] + 1 : f[1] - col - 1, 0, 0);
			d.row = at[0];
			d.col = at[1];
			d.row2 = at[2];
			d.col2 = at[3];
		}
		refilter(d);
	}

	/** The current sheet's auto filter range {header row, first column, last row, last column}, null when it has none. */
	private static int[] filter(Doc d) {
		return d.total() == 0 ? null : d.filters.get(sheetNames(d).get(d.curPage - 1));
	}

	/** The key of a column (0-based) of the current sheet's filter in Doc.filterValues. */
	private static String filterKey(Doc d, int col) {
		return sheetNames(d).get(d.curPage - 1) + "\n" + col;
	}

	/** The current sheet's filter header cells on the screen, left, top, right and bottom each (a drop-down at each one's right end, as wide as it is high), null with no filter. */
	private static int[] filterButtons(Doc d) {
		int[] f = filter(d);
		int[] rects = f == null ? null : new int[(f[3] - f[1] + 1) * 4];
		for (int c = f == null ? 0 : f[1]; f != null && c <= f[3]; c++) {
			Rect r = cellRect(d, f[0], c);
			System.arraycopy(new int[] { r.left, r.top, r.right, r.bottom }, 0, rects, (c - f[1]) * 4, 4);
		}
		return rects;
	}

	/** The column whose drop-down in the current sheet's filter header is at the point, -1 none. */
	private static int filterColumn(Doc d, int x, int y) {
		int[] f = filter(d);
		for (int c = f == null ? 0 : f[1]; f != null && c <= f[3]; c++) {
			Rect r = cellRect(d, f[0], c);
			if (r.contains(x, y) && x >= r.right - r.height())
				return c;
		}
		return -1;
	}

	/**
	 * Tells the sheet screen the drop-down menu of a column of the current sheet's filter: "All", the two sort orders and the
	 * column's distinct values below the header in order (an empty cell's as ""), the first three fixed, the one the column
	 * shows checked ("All" when all), and the drop-downs' cells.
	 */
	private void filterMenu(Doc d, final int col) {
		int[] f = filter(d);
		List<List<String>> cells = cells(d);
		java.util.TreeSet<String> values = new java.util.TreeSet<String>(new java.util.Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				return compareCells(a, b);
			}
		});
		for (int r = f[0] + 1; r <= f[2]; r++)
			values.add(cell(cells, r, col));
		List<String> items = new ArrayList<String>(java.util.Arrays.asList("All", "Ascending", "Descending"));
		items.addAll(values);
		String shown = d.filterValues.get(filterKey(d, col));
		final String[] menu = items.toArray(new String[0]);
		final boolean[] fixed = new boolean[menu.length], checked = new boolean[menu.length];
		fixed[0] = fixed[1] = fixed[2] = true;
		checked[shown == null ? 0 : Math.max(0, items.lastIndexOf(shown))] = true;
		final int[] buttons = filterButtons(d);
		post(new Runnable() {
			@Override
			public void run() {
				mEvSListener.OnSheetAutoFilterMenu(col, menu, fixed, checked, menu.length, buttons);
			}
		});
	}

	/** Hides the rows below the current sheet's filter header whose cell in a column differs from the value it shows, shows the others and tells the selection again. */
	private void refilter(Doc d) {
		int[] f = filter(d);
		List<List<String>> cells = cells(d);
		for (int r = f[0] + 1; r <= f[2]; r++) {
			boolean hide = false;
			for (int c = f[1]; c <= f[3]; c++) {
				String v = d.filterValues.get(filterKey(d, c));
				hide |= v != null && !v.equals(cell(cells, r, c));
			}
			if (!d.rowsCols.containsKey(rowColKey(d.curPage, 0, r)))
				d.rowsCols.put(rowColKey(d.curPage, 0, r), new int[2]);
			d.rowsCols.get(rowColKey(d.curPage, 0, r))[1] = hide ? 1 : 0;
		}
		d.modified = true;
		selectCell(d, d.row, d.col, d.row2, d.col2);
	}

	/** Deletes the selected object. */
	public void ISetObjDelete() {
		Doc d = doc();
		if (d.selected == null)
			return;
		keep(d, UNDO_NONE, 0, 0);
		d.objects.remove(d.selected);
		d.selected = null;
		report(d, null);
	}

	/** Gives the selected cells the number format: format, decimal places, separator, currency, negative, accounting, date, time and fraction, in this order. */
	public void ISheetFormat(int mergeback, int align, int fontalign, int rotate, int format, int decimal, int colorindex, int colorvalue, int systemcolor, boolean addindent) {
		for (int[] f : selectedFormats(doc()))
			System.arraycopy(new int[] { mergeback, align, fontalign, rotate, format, decimal, colorindex, colorvalue, systemcolor }, 0, f, 0, 9);
	}

	/** The format records of the selected cells, a cell's made as its first format is given. */
	private static List<int[]> selectedFormats(Doc d) {
		List<int[]> list = new ArrayList<int[]>();
		keep(d, UNDO_NONE, 0, 0);
		for (int r = Math.min(d.row, d.row2); r <= Math.max(d.row, d.row2); r++)
			for (int c = Math.min(d.col, d.col2); c <= Math.max(d.col, d.col2); c++) {
				String key = cellKey(d, r, c);
				if (!d.formats.containsKey(key))
					d.formats.put(key, new int[22]);
				list.add(d.formats.get(key));
			}
		return list;
	}

	public int ISpellCheckWrong(String markstring, int x, int sn, int cn, int word, int leftsize, int wrongindex, int nPageNo) {
		return 0;
	}

	public void IReplaceWrongSpell(String a_wrongstring, String a_newstring) {
	}

	public String IGetWrongSpell(int index, int cnt) {
		return "";
	}

	public int IGetSheetPrintTotalPage(int s, int t, int firstPage, int Sheet, int FitToPagesWide, int FitToPagesTall, int Option) {
		return 0;
	}

	public void ISetObjTextEdit() {
	}

	public void ISheetPageBreak() {
	}

	/** Freezes the current sheet's panes, or unfreezes them. */
	public void ISheetFixFrame() {
		toggleSheet(doc().frozenSheets, 774);
	}

	/** Puts the current sheet's name in the set or takes it out, and reports the sheet event. */
	private void toggleSheet(Set<String> sheets, final int event) {
		final Doc d = doc();
		if (!d.opened)
			return;
		keep(d, UNDO_NONE, 0, 0);
		String name = sheetNames(d).get(d.curPage - 1);
		if (!sheets.remove(name))
			sheets.add(name);
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
				if (mDvListener != null)
					mDvListener.OnDrawBitmap(event, 0);
			}
		});
	}

	public void ISetObjResize(int nWidth, int nHeight) {
	}

	/** Moves the selected object among its slide's or page's objects, the later above: 1 one forward, 2 one back, 3 to the front, 4 to the back. */
	public void ISetObjPos(int nType) {
		Doc d = doc();
		if (d.selected == null)
			return;
		List<Shape> mine = new ArrayList<Shape>();
		for (Shape shape : d.objects)
			if (shape.page == d.selected.page)
				mine.add(shape);
		int at = mine.indexOf(d.selected);
		int to = nType == 1 ? Math.min(at + 1, mine.size() - 1) : nType == 2 ? Math.max(at - 1, 0) : nType == 3 ? mine.size() - 1 : nType == 4 ? 0 : at;
		if (to == at)
			return;
		keep(d, UNDO_NONE, 0, 0);
		d.objects.remove(d.selected);
		d.objects.add(d.objects.indexOf(mine.get(to)) + (to > at ? 1 : 0), d.selected);
		redraw();
	}

	public void IHyperLink(int a_nIdx, int a_nLastWord, int a_nOption) {
	}

	public void IHyperLinkEnd() {
	}

	public void IHyperlinkEditor(String a_szText, String a_szUrlAddr) {
		hyperlink(a_szText, a_szUrlAddr);
	}

	public void ISheetBorder(EV.SHEET_FORMAT_INFO sheetFormatInfo) {
	}

	public EV.DRAW_GRADIENTCOLOR_INFO IGetGradientDrawColorInfo(EV.DRAW_GRADIENTCOLOR_INFO gradientDrawcolorInfo) {
		return gradientDrawcolorInfo;
	}

	public void ISetSortRange(EV.RANGE range) {
	}

	/** Sets the text of the annotation with the given handle (AnnotItem); the third value is its colour. */
	public void IModifyPDFAnnotation(int a_nIndex, String szText, int a_nType) {
		for (EV.PDF_ANNOT_ITEM a : doc().annots) {
			if (a.AnnotItem == a_nIndex) {
				a.pText = szText != null ? szText : "";
				doc().annotColors.put(a.AnnotItem, a_nType);
				doc().modified = true;
			}
		}
		redraw();
	}

	public boolean IPDFUpdated() {
		return doc().modified;
	}

	public void ICreatePDFAnnotation(int annot_type) {
	}

	public void ICaretMark(int type, int count) {
	}

	/** Up to cnt characters before the caret (or the marked text's end), which the screens mirror for the input method. */
	public String IGetCaretBeforeString(int cnt) {
		return aroundCaret(-cnt);
	}

	public String IGetCaretAfterString(int cnt) {
		return aroundCaret(cnt);
	}

	/** Up to count characters after the caret on the page shown, before it if count is negative; none on a sheet; those before the end of what is typed into (see typedInto). */
	private String aroundCaret(int count) {
		Doc d = doc();
		if (!d.opened || mEvSListener != null)
			return "";
		if (typedInto(d) != null)
			return typedInto(d).substring(count < 0 ? Math.max(0, typedInto(d).length() + count) : typedInto(d).length());
		String text = d.pages.get(d.curPage - 1).toString();
		Link m = mark(d);
		int at = m != null && m.page == d.curPage ? m.start + m.text.length() : caretOffset(d);
		return count < 0 ? text.substring(Math.max(0, at + count), at) : text.substring(at, Math.min(text.length(), at + count));
	}

	/**
	 * Types 2 and 3 (left, right) move the caret a character, 0 and 1 (up, down) to the line before
	 * or after, as many characters in as it can; on a sheet they move the active cell, reported as a
	 * tap's cell selection is. Types 6 and 7 (page up, page down) move to the page before or after.
	 */
	public void ICaretMove(int type, int count) {
		Doc d = doc();
		if (type == 6 || type == 7) {
			gotoPage(d.curPage + (type == 6 ? -1 : 1));
			return;
		}
		if (!d.opened || type > 3)
			return;
		if (mEvSListener != null) {
			selectCell(d, d.row + (type == 0 ? -1 : type == 1 ? 1 : 0), d.col + (type == 2 ? -1 : type == 3 ? 1 : 0));
			return;
		}
		String text = d.pages.get(d.curPage - 1).toString();
		int at = caretOffset(d);
		int line = text.lastIndexOf('\n', at - 1) + 1;
		int next = text.indexOf('\n', at) + 1;
		if (type == 0 && line > 0)
			at = Math.min(text.lastIndexOf('\n', line - 2) + 1 + at - line, line - 1);
		else if (type == 1 && next > 0)
			at = Math.min(next + at - line, text.indexOf('\n', next) < 0 ? text.length() : text.indexOf('\n', next));
		else if (type >= 2)
			at = Math.max(0, Math.min(text.length(), at + (type == 2 ? -1 : 1)));
		caretTo(d, d.curPage, at);
		redraw();
	}

	/** The caret's line on the page shown (its paragraph here) and its place in the line. */
	public EV.CARET_POS IGetCaretPos() {
		EV.CARET_POS pos = ev().mCaretPos;
		if (inText()) {
			String before = doc().pages.get(doc().curPage - 1).substring(0, caretOffset(doc()));
			pos.nParaPos = before.split("\n", -1).length - 1;
			pos.nColPos = before.length() - before.lastIndexOf('\n') - 1;
		}
		return pos;
	}

	public boolean IsLassoViewMode_Editor() {
		return false;
	}

	/** In the show's pen mode, the points go on the stroke now drawn (a touch down starts the next). */
	public void ISetPenPosition(int[] a_pnX, int[] a_pnY, int[] a_pnXPos, int[] a_pnYPos, int a_nLen) {
		Doc d = doc();
		if (!d.slideShow || mPenMode != 1 || a_nLen <= 0)
			return;
		if (mStroke == null) {
			mStroke = new ArrayList<Integer>();
			if (!d.pen.containsKey(d.curPage))
				d.pen.put(d.curPage, new ArrayList<List<Integer>>());
			d.pen.get(d.curPage).add(mStroke);
		}
		for (int i = 0; i < a_nLen; i++) {
			mStroke.add(a_pnX[i]);
			mStroke.add(a_pnY[i]);
		}
	}

	public void ISetSummaryData(int sectionNum, String title, String subject, String author) {
	}

	public void ICaretShow(int a_bShow) {
	}

	public void ICharInput() {
	}

	public boolean ICanCellDelete_Editor() {
		return false;
	}

	public void ICellEdit(int currentSheetPos, int sheetMode) {
	}

	public int IGetApplyCellCount() {
		return 0;
	}

	/** Insert flag 0 puts a column left or right (0, 1) or a row above or below (2, 3) into the selected table, a line higher a row; 1 deletes a row (0) or a column (1), the last one the table. */
	public void ICellInsertDelete(int insertflag, int count) {
		Doc d = doc();
		if (!(d.selected instanceof Table))
			return;
		Table table = (Table) d.selected;
		int by = insertflag == 0 ? 1 : -1;
		if (insertflag == 0 ? count >= 2 : count == 0) {
			table.rect.bottom += by * table.rect.height() / table.rows;
			table.rows += by;
		} else
			table.cols += by;
		d.modified = true;
		if (table.rows == 0 || table.cols == 0)
			ISetObjDelete();
		else
			report(d, table);
	}

	public EV.CELL_PROPERTY IGetCellProperty_Editor() {
		return ev().mCellProperty;
	}

	public EV.DRAW_CELLLINE IGetDrawCellLine_Editor() {
		return ev().mDrawCellline;
	}

	/** Where the view stands on the page shown (see scroll), and how far the page reaches (its extent, at least to the view's end). */
	public EV.SCROLLINFO_EDITOR IGetScrollInfo_Editor() {
		Doc d = doc();
		EV.SCROLLINFO_EDITOR info = ev().mScrollinfoEditor;
		if (d.opened) {
			Point v = view(d);
			Point end = extent(d);
			info.nCurPosX = v.x;
			info.nCurPosY = v.y;
			info.nWidth = Math.max(end.x, v.x + d.width);
			info.nHeight = Math.max(end.y, v.y + d.height);
		}
		return info;
	}

	public boolean IHasPDFAnnots() {
		return !doc().annots.isEmpty();
	}

	/** Caret mode 7 (an object) while an object is selected, 1 while the caret stands, 2 while text is marked (select all, 0x400, and paste, 0x200 and 0x1000000, possible at both; cut 0x800000 and copy 0x400000 while marked or an object is selected; in the text a memo can go there too, 0x40000), else none; 0x10 while the document is modified. */
	public EV.BWP_OP_INFO IGetBWPOpInfo_Editor() {
		EV.BWP_OP_INFO info = ev().mBwpOpInfo;
		boolean caret = doc().selected == null && ev().mCaretInfo.bCaret == 1;
		boolean marked = doc().selected == null && mark(doc()) != null;
		info.nCaretMode = doc().selected != null ? 7 : caret ? 1 : marked ? 2 : 0;
		info.nStatusOP = (caret || marked ? 0x400 | 0x200 | 0x1000000 : 0) | (marked || doc().selected != null ? 0x800000 | 0x400000 : 0) | (inText() ? 0x40000 : 0) | (doc().modified ? 0x10 : 0);
		return info;
	}

	public EV.BWP_GRAP_ATTR_INFO IGetBWPGrapAttrInfo_Editor() {
		return ev().mBwpGrapAttrInfo;
	}

	public int IGetBWPChartStyle() {
		return 0;
	}

	/** Status 0 adds a bookmark of that name where the caret stands, 2 removes it; going to one (1) puts the caret there again. */
	public void IBookmarkEditor(int a_nStatus, String text) {
		Doc d = doc();
		List<String> marks = d.bookmarks;
		int[] at = d.bookmarkAt.get(text);
		if (a_nStatus == 0 && text != null && !marks.contains(text)) {
			marks.add(text);
			d.bookmarkAt.put(text, new int[] { d.curPage, caretOffset(d) });
			d.modified = true;
		} else if (a_nStatus == 2)
			d.modified |= marks.remove(text);
		else if (a_nStatus == 1 && at != null) {
			gotoPage(at[0]);
			caretTo(d, at[0], Math.min(at[1], d.pages.get(at[0] - 1).length()));
		}
	}

	/** Turns wrapping of the selected cells on, or off when the active cell wraps. */
	public void ISheetWrap() {
		int[] active = formatOf(doc());
		for (int[] f : selectedFormats(doc()))
			f[11] = 1 - active[11];
	}

	private static int[] formatOf(Doc d) {
		int[] f = d.formats.get(commentKey(d));
		return f != null ? f : new int[22];
	}

	/** Line 0 merges the selected table's marked cells into one; 1 splits each into the counts given. */
	public void ICellMergeSeparate(int line, int mcount, int vcount) {
		Doc d = doc();
		if (!(d.selected instanceof Table))
			return;
		Table table = (Table) d.selected;
		table.cells = line == 0 ? 1 : table.cells * mcount * vcount;
		d.modified = true;
	}

	public int IIsItalicAttr() {
		return 0;
	}

	public int IGetBookmarkCount_Editor() {
		return doc().bookmarks.size();
	}

	public String IGetBookmarkInfo_Editor(int cnt) {
		List<String> marks = doc().bookmarks;
		return cnt >= 0 && cnt < marks.size() ? marks.get(cnt) : "";
	}

	public void IRemoveBookMark(String bookmarkname) {
		doc().bookmarks.remove(bookmarkname);
	}

	/** The selected table's border sides, else the active sheet cell's fill colour and borders (none elsewhere). */
	public EV.GUI_BORDER_EVENT IGetBorderProperty() {
		Doc d = doc();
		int[] cell = formatOf(d);
		ev().mGuiBorderEvent.nBorderMask = d.selected instanceof Table ? ((Table) d.selected).borders : cell[18];
		ev().mGuiBorderEvent.nCellColor = cell[17];
		ev().mGuiBorderEvent.nBorderStyle = cell[19];
		ev().mGuiBorderEvent.nBorderWidth = cell[20];
		ev().mGuiBorderEvent.nBorderLeftColor = cell[21];
		return ev().mGuiBorderEvent;
	}

	public void ISheetDrawFormulaRange(boolean Draw, boolean FormulaText) {
	}

	/** The sheet screen is told the active cell has the input focus (OnSheetFocus), as it opens the cell for editing. */
	public void ISheetFocus() {
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvSListener != null)
					mEvSListener.OnSheetFocus();
			}
		});
	}

	public void ISheetSetFormulaRangeColor(int[] pValue) {
	}

	public void IDrawExtBitmap(int color, int resultSet, int fcsPic) {
	}

	/** The character typed, as ICharInsert types it (the sheet's symbol panel sends it for the active cell). */
	public void IInputChar(int key) {
		insert(new String(Character.toChars(key)));
	}

	/**
	 * Turns the current sheet's auto filter on for the sort range (see sortRange), its first row the header, when the sheet holds
	 * data, or off, its rows shown again; the sheet screen is told the start state (1 filtered, 0 none), the filter's range, header,
	 * data and first cell (-1s with none), the header cells (see filterButtons) and the status (1 on, 0 off).
	 */
	public void ISheetFilter() {
		final Doc d = doc();
		if (!d.opened)
			return;
		keep(d, UNDO_NONE, 0, 0);
		String name = sheetNames(d).get(d.curPage - 1);
		int[] f = filter(d);
		if (f != null) {
			for (int c = f[1]; c <= f[3]; c++)
				d.filterValues.remove(filterKey(d, c));
			refilter(d);
			d.filters.remove(name);
		} else if (d.pages.get(d.curPage - 1).toString().trim().length() > 0)
			d.filters.put(name, sortRange(d));
		f = filter(d);
		int[] none = { -1, -1, -1, -1 };
		final int[][] ranges = f == null ? new int[][] { none, none, none, none }
				: new int[][] { f, { f[0], f[1], f[0], f[3] }, { f[0] + 1, f[1], f[2], f[3] }, { f[0], f[1], f[0], f[1] } };
		final int[] buttons = filterButtons(d);
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvSListener == null)
					return;
				mEvSListener.OnSheetAutoFilterStartStateCallBack(buttons == null ? 0 : 1);
				mEvSListener.OnSheetAutoFilterContext(ranges[0], ranges[1], ranges[2], ranges[3]);
				mEvSListener.OnSheetAutoFilterIndexCellRect(buttons);
				mEvSListener.OnSheetAutoFilterStatusChanged(buttons == null ? 0 : 1);
			}
		});
		redraw();
	}

	public void ISetAutoFilterButtonConfiguration(String filterlistList, String filterString) {
	}

	public boolean ISheetFilterIsRunning() {
		return filter(doc()) != null;
	}

	/** The conditional format of the current sheet whose range holds the active cell: its range, rule type and value; an empty range (-1) and -1 when none does. */
	public EV.SHEET_CF_INFO ISheetGetCFInfo() {
		Doc d = doc();
		EV.SHEET_CF_INFO info = ev().mSheetCfInfo;
		String key = meeting(d, d.conditions, d.row, d.col, d.row, d.col);
		String[] at = (key != null ? key : "0 -1 -1").split(" ");
		int[] rule = key != null ? d.conditions.get(key) : new int[] { 0, 0, -1, -1 };
		info.tCFRuleRange.nRow1 = Integer.parseInt(at[1]);
		info.tCFRuleRange.nCol1 = Integer.parseInt(at[2]);
		info.tCFRuleRange.nRow2 = info.tCFRuleRange.nRow1 + rule[0];
		info.tCFRuleRange.nCol2 = info.tCFRuleRange.nCol1 + rule[1];
		info.nRuleType = rule[2];
		info.nAverageValue = rule[3];
		return info;
	}

	/** Gives the range a conditional format in place of those it meets: the rule type and the value sent as its digits (param1 of them, "-1" none); type 15 clears them. */
	public void ISheetEditCF(EV.RANGE cfRange, int CFIndex, int cmd, int valueLength, char[] value) {
		Doc d = doc();
		keep(d, UNDO_NONE, 0, 0);
		for (String key; (key = meeting(d, d.conditions, cfRange.nRow1, cfRange.nCol1, cfRange.nRow2, cfRange.nCol2)) != null; )
			d.conditions.remove(key);
		if (CFIndex != 15)
			d.conditions.put(cellKey(d, cfRange.nRow1, cfRange.nCol1), new int[] { cfRange.nRow2 - cfRange.nRow1, cfRange.nCol2 - cfRange.nCol1, CFIndex, Integer.parseInt(new String(value, 0, valueLength)) });
	}

	public void ISheetFunction(int a_nFuncMode) {
	}

	public void ISheetRecalculate() {
	}

	public void ISheetSetAutoFormula(int type) {
	}

	/** Aligns the selected cells: the horizontal and the vertical alignment. */
	public void ISheetSetAlignment(int alignMode, int alignValue) {
		for (int[] f : selectedFormats(doc())) {
			f[9] = alignMode;
			f[10] = alignValue;
		}
	}

	/** Protects the current sheet, or unprotects it. */
	public void ISheetProtection() {
		toggleSheet(doc().protectedSheets, 776);
	}

	public void ICanExtendSortRange() {
	}

	/** Merges the selected cells, the top-left one's text kept and the others' emptied, or splits the merged ranges the selection holds. */
	public void ISheetMerge() {
		Doc d = doc();
		if (!d.opened || mEvSListener == null)
			return;
		int r1 = Math.min(d.row, d.row2), c1 = Math.min(d.col, d.col2), r2 = Math.max(d.row, d.row2), c2 = Math.max(d.col, d.col2);
		String key = merged(d, r1, c1, r2, c2);
		if (key == null) {
			List<List<String>> cells = cells(d);
			keep(d, UNDO_NONE, 0, 0);
			for (int r = r1; r <= r2 && r < cells.size(); r++)
				for (int c = r == r1 ? c1 + 1 : c1; c <= c2 && c < cells.get(r).size(); c++)
					cells.get(r).set(c, "");
			putCells(d.pages.get(d.curPage - 1), cells);
			d.merges.put(cellKey(d, r1, c1), new int[] { r2 - r1, c2 - c1 });
		} else
			keep(d, UNDO_NONE, 0, 0);
		for (; key != null; key = merged(d, r1, c1, r2, c2))
			d.merges.remove(key);
		selectCell(d, d.row, d.col, d.row2, d.col2);
	}

	/** The key in Doc.merges of a merged range of the current sheet that meets the rows r1 to r2 and columns c1 to c2, null when none does. */
	private static String merged(Doc d, int r1, int c1, int r2, int c2) {
		return meeting(d, d.merges, r1, c1, r2, c2);
	}

	/** The key in the ranges kept by their top-left cell (as Doc.merges, the rows and columns they reach past it first) of one of the current sheet that meets the rows r1 to r2 and columns c1 to c2, null when none does. */
	private static String meeting(Doc d, Map<String, int[]> ranges, int r1, int c1, int r2, int c2) {
		for (Map.Entry<String, int[]> e : ranges.entrySet()) {
			String[] at = e.getKey().split(" ");
			int row = Integer.parseInt(at[1]), col = Integer.parseInt(at[2]);
			if (Integer.parseInt(at[0]) == d.curPage && row <= r2 && r1 <= row + e.getValue()[0] && col <= c2 && c1 <= col + e.getValue()[1])
				return e.getKey();
		}
		return null;
	}

	public int IGetColumn() {
		return 0;
	}

	public void ISetColumn(int nRedrawFlag, int nNewColumns) {
	}

	/** Multi-selection on (1) or off: while on, a touched object joins the selected one (see IHIDAction). */
	public void ISetMultiSelect(int nMulti) {
		doc().multiSelect = nMulti == 1;
	}

	public boolean IIsComplexColumn() {
		return false;
	}

	/** Whether the slide's text has changed since its thumbnail was painted (see Doc.thumbs). */
	public boolean IPageModified_Editor(int a_nDocLen) {
		Doc d = doc();
		String painted = d.thumbs.get(a_nDocLen);
		return painted != null && a_nDocLen <= d.total() && !painted.contentEquals(d.pages.get(a_nDocLen - 1));
	}

	public void IShapeInsertEx(int left, int top, int width, int height, int startPage, int shapeIndex, int shapeType) {
	}

	public void IFinalize() {
	}

	public void EvUnLoadEA() {
	}

	public int IGetUseFontCount() {
		return IGetUseFontNames().length;
	}

	/** The faces the engine offers, in the order the font panels list them (their positions index these). */
	public String[] IGetUseFontNames() {
		return new String[] { "Times New Roman", "Arial", "Tahoma", "Courier New", "Verdana", "Gulim", "Dotum", "Batang" };
	}

	public int IGetFontStyle() {
		return para(doc()).fontStyle;
	}

	public void ISetFontStyle(int fontStyle) {
		keep(doc(), UNDO_NONE, 0, 0);
		para(doc()).fontStyle = fontStyle;
	}

	public EV.DUALVIEW_POS IGetDualViewPosForSlideShow(int a_nMainCurPage, int a_nSubCurPage) {
		return ev().mDualviewPos;
	}

	public void ISetMemoView(int type, int layoutTop, int layoutHeight) {
	}

	/** Turns the selected object by the angle given. */
	public void IRotateFrame(int angle) {
		Doc d = doc();
		if (d.selected != null) {
			keep(d, UNDO_NONE, 0, 0);
			d.selected.size.nRotation = (d.selected.size.nRotation + angle) % 360;
			report(d, d.selected);
		}
	}

	public int IGetTopUndoDataInfo() {
		return 0;
	}

	public int IGetTopRedoDataInfo() {
		return 0;
	}

	public void IRotatePage(int page, int angle) {
	}

	public boolean IIsNextEffect() {
		return false;
	}

	public int IGetShapeStyleNum() {
		return 0;
	}

	public void ISetShapeStyleNum(int styleNum) {
	}

	public void ICellEqualWidthHeight(int type) {
	}

	public int ISetBookClip(EV.BOOK_CLIP BookClip) {
		return 0;
	}

	public void IGetBookClipName(int index, EV.BOOK_CLIP BookClip) {
	}

	public int IGetBookClipCount(EV.BOOK_CLIP BookClip) {
		return 0;
	}

	public void IDeleteBookClip(EV.BOOK_CLIP BookClip) {
	}

	public void IApplyBookClip(EV.BOOK_CLIP BookClip) {
	}

	public void IChangeDisplay(int mode) {
	}

	/**
	 * Called as (action, x, y, flag, time, pressure). A touch down (action 0) selects the object
	 * under it; elsewhere on a sheet it selects the cell under it (on a row's number or a column's letter
	 * that whole row or column), unless it lands on a handle of
	 * the selected range (the screens' 20 pixels round a corner; whole rows' or columns' one), which keeps it: moves (action 1)
	 * then stretch the range from the corner across from that handle to the cell under the touch
	 * (a quick drag's points, 3000 pixels up and left as EvEditGestureProc.onTouchDrag sends them,
	 * taken back). Elsewhere on other documents a touch down drops the selection and the mark, but on a
	 * PDF one on the marked text, out of pen modes, keeps it (for the screen's Copy on the release). Moves
	 * of a touch that went down on the selected object move it with them (a quick move's points taken
	 * back as a sheet's); those of a touch that took no handle or object, out of pen modes, move the
	 * view with it (scroll). A
	 * touch released with no move and no object selected (action 2) puts the caret there (not on a sheet), but for the release of a
	 * long press (action 3), which on a word or PDF page marks the word under it. On a PDF, a touch released with no
	 * move (action 1) since the touch down and no text marked reports the note under it, or else a plain tap (tapNote).
	 */
	public void IHIDAction(int firstFinger, int secondFinger, int type, int intervaltime, int posX, int posY) {
		Doc d = doc();
		if (firstFinger == 0)
			mStroke = null;
		if (d.slideShow && mPenMode == 9 && firstFinger < 2 && d.pen.containsKey(d.curPage)) {
			for (java.util.Iterator<List<Integer>> i = d.pen.get(d.curPage).iterator(); i.hasNext();) {
				List<Integer> s = i.next();
				for (int k = 0; k < s.size(); k += 2) {
					if (near(s.get(k), s.get(k + 1), secondFinger, type)) {
						i.remove();
						break;
					}
				}
			}
			if (d.pen.get(d.curPage).isEmpty())
				d.pen.remove(d.curPage);
		}
		if ((mEvSListener != null || d.selected != null) && secondFinger < 0 && type < 0) {
			secondFinger += 3000;
			type += 3000;
		}
		if (!d.opened || secondFinger < 0 || type < 0)
			return;
		Shape hit = null;
		for (Shape shape : d.objects)
			if (shape.page == d.curPage && noteRect(shape.rect, d.zoom, view(d)).contains(secondFinger, type))
				hit = shape;
		float size = textSize(d.height, d.zoom);
		int row = atShown(d, 0, (int) ((type + view(d).y - size) / (size * 1.2f)));
		int col = atShown(d, 1, (int) ((secondFinger + view(d).x - size) / (size * COLUMN_WIDTH)));
		if (firstFinger == 0) {
			d.typing = null;
			d.editing = d.editing > 2 ? 0 : d.editing;
			mSameObject = hit != null && hit == d.selected;
			mMovedNote = null;
			for (EV.PDF_ANNOT_ITEM a : d.annots)
				if (a.AnnotItem == d.curAnnot && a.nPageNum == d.curPage && noteRect(a.rect, d.zoom, view(d)).contains(secondFinger, type))
					mMovedNote = a;
			mRangeFrom = null;
			mPaged = false;
		}
		if (firstFinger == 0 && mEvSListener != null && hit == null) {
			Rect cell = rangeRect(d);
			boolean first = d.whole < 0 && near(cell.left, cell.top, secondFinger, type);
			// left of column A a row's number selects that whole row, above row 1 a column's letter that whole column (a handle beside it or not)
			boolean rowHead = secondFinger + view(d).x < size, colHead = type + view(d).y < size;
			int drop = filterColumn(d, secondFinger, type);
			if (drop >= 0)
				filterMenu(d, drop);
			else if (rowHead != colHead) {
				d.whole = rowHead ? 0 : 1;
				selectCell(d, row, col, row, col);
			} else if (!d.cellShown || d.selected != null || !first && !near(cell.right, cell.bottom, secondFinger, type))
				selectCell(d, row, col);
			else
				mRangeFrom = first ? new int[] { Math.max(d.row, d.row2), Math.max(d.col, d.col2) } : new int[] { Math.min(d.row, d.row2), Math.min(d.col, d.col2) };
		} else if (firstFinger == 1 && mRangeFrom != null && (row != d.row2 || col != d.col2)) {
			selectCell(d, mRangeFrom[0], mRangeFrom[1], row, col);
		} else if (firstFinger == 1 && mMovedNote != null && mPenMode == 0) {
			for (int i = 0; i < 4; i++)
				mMovedNote.rect[i] += (i % 2 == 0 ? secondFinger - mTouch.x : type - mTouch.y) * 100f / d.zoom;
			d.modified = true;
			redraw();
		} else if (firstFinger == 1 && mRangeFrom == null && d.selected == null && mPenMode == 0) {
			scroll(d, mTouch.x - secondFinger, mTouch.y - type);
		} else if (firstFinger == 1 && mSameObject && d.selected != null) {
			if (!mMoved)
				keep(d, UNDO_NONE, 0, 0);
			d.selected.rect.offset((secondFinger - mTouch.x) * 100 / d.zoom, (type - mTouch.y) * 100 / d.zoom);
			report(d, d.selected);
		} else if (firstFinger == 0) {
			boolean onMark = false;
			if (d.mark != null && d.mark.page == d.curPage && mEvPDFListener != null && mPenMode == 0)
				for (Rect r : markRects(d))
					onMark |= r.contains(secondFinger, type);
			if (hit != null || d.selected != null || d.mark != null && !onMark) {
				d.mark = null;
				if (!d.multiSelect || hit == null || d.selected == null)
					d.together.clear();
				else if (!d.together.contains(hit)) {
					if (d.together.isEmpty())
						d.together.add(d.selected);
					d.together.add(hit);
				}
				d.selected = hit;
				d.cellShown = false;
				report(d, hit);
			}
		}
		if (firstFinger == 2 && d.selected == null && mEvSListener == null && !mMoved && d.mark == null) {
			EV.CARET_INFO caret = ev().mCaretInfo;
			caret.bCaret = 1;
			caret.nX = secondFinger;
			caret.nY = type;
			caret.nWidth = 2;
			caret.nHeight = 20;
			d.caret = caretAt(d);
			// on a slide a tap below or above its text lines puts no caret: nothing there to type in
			int line = (int) Math.floor((type + view(d).y + 1.5f - size * 0.5f) / (size * 1.2f));
			if (mEvPListener != null && (line < 0 || line >= d.pages.get(d.curPage - 1).toString().split("\n", -1).length))
				caret.bCaret = 0;
		}
		// on a word or PDF page a long press (action 3, sent after a release there put the caret) marks the word under it
		if (firstFinger == 3 && d.selected == null && (mEvWListener != null || mEvPDFListener != null)) {
			String text = d.pages.get(d.curPage - 1).toString();
			int start = caretOffset(d), end = start;
			while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1)))
				start--;
			while (end < text.length() && Character.isLetterOrDigit(text.charAt(end)))
				end++;
			if (start < end)
				mark(d, d.curPage, start, end);
		}
		if (firstFinger == 0)
			mDown.set(secondFinger, type);
		if (firstFinger == 0 || firstFinger == 1) {
			mMoved = firstFinger == 1;
			mTouch.set(secondFinger, type);
		}
		if (firstFinger == 2 && mEvPDFListener != null && !mMoved && d.mark == null)
			tapNote(d, secondFinger, type);
		// on a PDF a drag in a drawing pen mode leaves a mark of that mode's style, in the pen's colour and size, over what it crossed
		if (firstFinger == 2 && mEvPDFListener != null && mMoved && penStyle(mPenMode) != 0) {
			Point v = view(d);
			EV.PDF_ANNOT_ITEM a = addAnnot(d, d.curPage, penStyle(mPenMode), penStyle(mPenMode), mPenMode == 14 ? 1 : 0, new float[] { (Math.min(mDown.x, secondFinger) + v.x) * 100 / d.zoom,
					(Math.min(mDown.y, type) + v.y) * 100 / d.zoom, (Math.max(mDown.x, secondFinger) + v.x) * 100 / d.zoom, (Math.max(mDown.y, type) + v.y) * 100 / d.zoom },
					System.currentTimeMillis() / 1000);
			d.annotColors.put(a.AnnotItem, mPenColor);
			d.annotSizes.put(a.AnnotItem, mPenSize);
			d.modified = true;
			redraw();
		}
		// in select mode (pen mode 8) a drag's box takes the annotations of the page it meets, and is reported if it took any
		if (firstFinger == 2 && mEvPDFListener != null && mMoved && mPenMode == 8) {
			final Rect box = new Rect(Math.min(mDown.x, secondFinger), Math.min(mDown.y, type), Math.max(mDown.x, secondFinger), Math.max(mDown.y, type));
			d.boxed.clear();
			for (EV.PDF_ANNOT_ITEM a : d.annots)
				if (a.nPageNum == d.curPage && Rect.intersects(box, noteRect(a.rect, d.zoom, view(d))))
					d.boxed.add(a);
			if (!d.boxed.isEmpty())
				post(new Runnable() {
					@Override
					public void run() {
						mEvPDFListener.OnSelectAnnots(box.left, box.top, box.right, box.bottom);
					}
				});
		}
	}

	public String IGetVideoPath() {
		return "";
	}

	public boolean IGetSlideShowSetting() {
		return false;
	}

	public boolean ISetSlideShowSetting(boolean a_bSetting) {
		return false;
	}

	public EV.SCREEN_INFO IGetScreenPos() {
		return ev().mScreenInfo;
	}

	public void ISaveBookMark() {
	}

	public void IBookMarkOnOff(int a_nStatus) {
	}

	public void IApplyBookMark() {
	}

	public void IRemoveAllBookMark() {
	}

	/** Sets the transition of the slide, or of every slide. */
	public void ISetSlideShowEffect(int a_nSlide, int a_nEffectType, int a_nOption, int a_nSpeed, int a_nDuration, int a_nAdvance, int a_nApplyAll) {
		Doc d = doc();
		for (int slide = 1; slide <= d.total(); slide++)
			if (a_nApplyAll != 0 || slide == a_nSlide)
				d.transitions.put(slide, new int[] { a_nEffectType, a_nAdvance });
		d.modified = true;
	}

	/** The slide last cut or copied: its text, layout and notes; null before any. */
	private Object[] mSlideClip = null;

	public void ISlideCopy(int a_nSlide) {
		Doc d = doc();
		if (d.opened && a_nSlide >= 1 && a_nSlide <= d.total())
			mSlideClip = new Object[] { d.pages.get(a_nSlide - 1).toString(), d.layouts().get(a_nSlide - 1), d.notes().get(a_nSlide - 1) };
	}

	public void ISlideCut(int a_nSlide) {
		ISlideCopy(a_nSlide);
		ISlideAddMove(2, a_nSlide, 0);
	}

	/** Puts the slide cut or copied after the given one: a new slide of its layout, given its text and notes. */
	public void ISlidePaste(int a_nSlide) {
		Doc d = doc();
		int total = d.total();
		if (mSlideClip != null)
			ISlideAddMove(1, a_nSlide, (Integer) mSlideClip[1]);
		if (d.total() > total) {
			d.pages.get(a_nSlide).append((String) mSlideClip[0]);
			d.notes().set(a_nSlide, (String) mSlideClip[2]);
		}
	}

	/*
	 * Animations of the current slide. ISetSlideAnimationAdd, which the add screen calls for each
	 * effect tapped and again on Done, sets the animation of the selected object (none selected:
	 * the slide's text): that object's own is replaced in its place, else one is added after the
	 * slide's others. Indexes are 1-based. An object selected on the slide is reported with the
	 * order numbers of its own (see report); an animation's frame id is its object's number (1 the
	 * first inserted, 0 the slide's text).
	 */

	public int IGetSlideAnimationList_Count() {
		Doc d = doc();
		return d.animations(d.curPage).size();
	}

	public EV.SLIDE_ANIMATION_INFO IGetAnimationInfo(int a_nIndex) {
		Doc d = doc();
		List<int[]> list = d.animations(d.curPage);
		EV.SLIDE_ANIMATION_INFO info = new EV.SLIDE_ANIMATION_INFO();
		if (a_nIndex >= 1 && a_nIndex <= list.size()) {
			int[] a = list.get(a_nIndex - 1);
			info.nAnimationType = a[0];
			info.nDirectionType = a[1];
			info.nShapesType = a[2];
			info.nSpokesType = a[3];
			info.nVanishingPointType = a[4];
			info.nPresetType = a[5];
			info.nTriggerType = a[6];
			info.nOrder = a_nIndex;
			info.nFrameId = d.objects.indexOf(d.animated.get(a)) + 1;
		}
		return info;
	}

	/** Page, animation, direction, shapes, spokes, vanishing point, preset (2 entrance, 3 exit), trigger. */
	public void ISetSlideAnimationAdd(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat) {
		Doc d = doc();
		if (!d.opened || a_nIndex < 1 || a_nIndex > d.total())
			return;
		List<int[]> list = d.animations(a_nIndex);
		int[] a = new int[] { a_nType, a_nEffect, a_nDirection, a_nTrigger, a_nSpeed, a_nDelay, a_nRepeat };
		int at = list.size();
		for (int i = 0; i < list.size(); i++)
			if (d.animated.get(list.get(i)) == d.selected)
				at = i;
		if (at < list.size())
			d.animated.remove(list.set(at, a));
		else
			list.add(a);
		d.animated.put(a, d.selected);
		d.modified = true;
	}

	public void ISetAnimationDelete(int nNum) {
		Doc d = doc();
		List<int[]> list = d.animations(d.curPage);
		if (nNum >= 1 && nNum <= list.size()) {
			list.remove(nNum - 1);
			d.modified = true;
		}
	}

	public void ISetAnimationMove(int nNum1, int nNum2) {
		Doc d = doc();
		List<int[]> list = d.animations(d.curPage);
		if (nNum1 >= 1 && nNum1 <= list.size() && nNum2 >= 1 && nNum2 <= list.size()) {
			list.add(nNum2 - 1, list.remove(nNum1 - 1));
			d.modified = true;
		}
	}

	public void ISheetSetTextboxText(String strText, int nColor) {
	}

	public int IGetTextWrapType() {
		return 0;
	}

	public void ISlideObjStart(int a_nType, int a_nX, int a_nY) {
	}

	public void ISlideObjInsert(int a_nType, int a_nX, int a_nY) {
	}

	public void ISlideManage(int a_nCmd, int a_nSlide, int a_nTarget) {
	}

	/**
	 * Command 1 adds an empty slide after the (1-based) slide given, with the layout given; 0 adds
	 * a copy of the slide after it; 2 deletes the slide (not the last one left); 3 and 4 swap it
	 * with the slide after or before it. Each slide's layout, notes, hidden flag, background,
	 * transition, animations, objects and pen strokes go with it.
	 */
	@SuppressWarnings("unchecked")
	public void ISlideAddMove(int a_nCmd, int a_nFrom, int a_nTo) {
		Doc d = doc();
		if (!d.opened || a_nFrom < 0 || a_nFrom > d.total())
			return;
		List<Integer> layouts = d.layouts();
		List<String> notes = d.notes();
		List<Boolean> hidden = d.hidden();
		List<Integer> backgrounds = d.backgrounds();
		int other = a_nCmd == 3 ? a_nFrom + 1 : a_nFrom - 1;
		if (a_nCmd == 1 || a_nCmd == 0 && a_nFrom >= 1) {
			keep(d, UNDO_ADD, a_nFrom + 1, 0);
			d.pages.add(a_nFrom, new StringBuilder(a_nCmd == 1 ? "" : d.pages.get(a_nFrom - 1)));
			layouts.add(a_nFrom, a_nCmd == 1 ? a_nTo : layouts.get(a_nFrom - 1));
			notes.add(a_nFrom, a_nCmd == 1 ? "" : notes.get(a_nFrom - 1));
			hidden.add(a_nFrom, a_nCmd == 1 ? false : hidden.get(a_nFrom - 1));
			backgrounds.add(a_nFrom, a_nCmd == 1 ? Color.WHITE : backgrounds.get(a_nFrom - 1));
		} else if (a_nCmd == 2 && a_nFrom >= 1 && d.total() > 1) {
			keep(d, UNDO_DELETE, a_nFrom, 0);
			d.pages.remove(a_nFrom - 1);
			layouts.remove(a_nFrom - 1);
			notes.remove(a_nFrom - 1);
			hidden.remove(a_nFrom - 1);
			backgrounds.remove(a_nFrom - 1);
			d.curPage = Math.min(d.curPage, d.total());
		} else if ((a_nCmd == 3 || a_nCmd == 4) && a_nFrom >= 1 && other >= 1 && other <= d.total()) {
			keep(d, UNDO_MOVE, a_nFrom, other);
			java.util.Collections.swap(d.pages, a_nFrom - 1, other - 1);
			java.util.Collections.swap(layouts, a_nFrom - 1, other - 1);
			java.util.Collections.swap(notes, a_nFrom - 1, other - 1);
			java.util.Collections.swap(hidden, a_nFrom - 1, other - 1);
			java.util.Collections.swap(backgrounds, a_nFrom - 1, other - 1);
		} else {
			return;
		}
		// what is kept by slide number (paragraph formats too) follows its slide (a deleted slide's goes); a copy gets its slide's transition and its text's animations (not its objects)
		for (Map<Integer, Object> map : new Map[] { d.transitions, d.animations, d.pen }) {
			Map<Integer, Object> old = new HashMap<Integer, Object>(map);
			map.clear();
			for (Map.Entry<Integer, Object> e : old.entrySet())
				if (moved(e.getKey(), a_nCmd, a_nFrom, other) > 0)
					map.put(moved(e.getKey(), a_nCmd, a_nFrom, other), e.getValue());
		}
		for (Shape shape : new ArrayList<Shape>(d.objects))
			if ((shape.page = moved(shape.page, a_nCmd, a_nFrom, other)) == 0)
				d.objects.remove(shape);
		Map<String, Para> paras = new HashMap<String, Para>(d.paras);
		d.paras.clear();
		for (Map.Entry<String, Para> e : paras.entrySet()) {
			String[] at = e.getKey().split(" ");
			int slide = moved(Integer.parseInt(at[0]), a_nCmd, a_nFrom, other);
			if (slide > 0)
				d.paras.put(slide + " " + at[1], e.getValue());
		}
		if (!d.objects.contains(d.selected))
			d.selected = null;
		if (a_nCmd == 0 && d.transitions.containsKey(a_nFrom))
			d.transitions.put(a_nFrom + 1, d.transitions.get(a_nFrom));
		for (int[] a : a_nCmd == 0 ? d.animations(a_nFrom) : new ArrayList<int[]>())
			if (d.animated.get(a) == null)
				d.animations(a_nFrom + 1).add(a.clone());
		syncConfig(d);
		redraw();
	}

	/** The number a slide has after ISlideAddMove's command on the slide from (other: the one it is swapped with); 0 when it is deleted. */
	private static int moved(int slide, int cmd, int from, int other) {
		if (cmd == 3 || cmd == 4)
			return slide == from ? other : slide == other ? from : slide;
		if (slide < from || slide == from && cmd != 2)
			return slide;
		return cmd != 2 ? slide + 1 : slide == from ? 0 : slide - 1;
	}

	public void ISlideNoteInput(int a_nSlide, String a_sNote, int a_nLength) {
		Doc d = doc();
		if (!d.opened || a_nSlide < 1 || a_nSlide > d.total())
			return;
		keep(d, UNDO_NONE, 0, 0);
		d.notes().set(a_nSlide - 1, a_sNote != null ? a_sNote : "");
	}

	public void ISlideNote(int a_nCmd, int a_nSlide, int a_nOption) {
	}

	/** Sets the active cell's comment. */
	public void ISheetInsertCommentText(String comment) {
		keep(doc(), UNDO_NONE, 0, 0);
		doc().comments.put(commentKey(doc()), comment != null ? comment : "");
	}

	public void ISheetDeleteCommentText() {
		if (doc().comments.containsKey(commentKey(doc())))
			keep(doc(), UNDO_NONE, 0, 0);
		doc().comments.remove(commentKey(doc()));
	}

	/** Kept with the paragraph at the caret, where the list panel reads it back (not drawn); the list it already has (the panel sends some twice) keeps no undo step. */
	public void IBulletNumbering(int a_nBulletType, int a_nEvNumberingType, int a_bAutoNumber) {
		int[] list = { a_nBulletType, a_nEvNumberingType };
		if (!java.util.Arrays.equals(para(doc()).list, list))
			keep(doc(), UNDO_NONE, 0, 0);
		para(doc()).list = list;
	}

	public String IGetSlideNoteString_Editor(int a_lPageIndex) {
		Doc d = doc();
		return a_lPageIndex >= 1 && a_lPageIndex <= d.total() ? d.notes().get(a_lPageIndex - 1) : "";
	}

	public boolean IIsSlideShow() {
		return doc().slideShow;
	}

	/**
	 * Kept with the paragraph at the caret, where the font panels read it back (not drawn): the parameters come as
	 * the panels pass them (face, size, underline type, mask, effects, colour, highlight, underline
	 * colour); the mask's bits 3 take the face, 4 the size, 0x4000 the colour, 0x8000 the highlight,
	 * 0x400000 the underline colour, 128 the underline type, and those in FONT_EFFECTS their effects.
	 * On a sheet's cells (no object selected) each selected cell's format keeps what the panels read back there (not the highlight or underline colour).
	 */
	public void ISetFontAttribute(String face, int size, int underline, int mask, int effects, int color, int highlight, int underlineColor, int width, int height, boolean a_bModify) {
		Doc d = doc();
		if (mEvSListener != null && d.selected == null) {
			for (int[] c : selectedFormats(d)) {
				if ((mask & 3) != 0)
					c[12] = java.util.Arrays.asList(IGetUseFontNames()).indexOf(face) + 1;
				if ((mask & 4) != 0)
					c[13] = size;
				if ((mask & 0x4000) != 0)
					c[14] = color;
				if ((mask & 128) != 0)
					c[16] = underline;
				for (int i = 0; i < FONT_EFFECTS.length; i += 2)
					if ((mask & FONT_EFFECTS[i]) != 0)
						c[15] = c[15] & ~FONT_EFFECTS[i + 1] | effects & FONT_EFFECTS[i + 1];
			}
			return;
		}
		keep(d, UNDO_NONE, 0, 0);
		EV.FONT_INFO f = para(d).font;
		if ((mask & 3) != 0)
			f.szFontName = face;
		if ((mask & 4) != 0)
			f.nFSize = size;
		if ((mask & 0x4000) != 0)
			f.nFColor = color;
		if ((mask & 0x8000) != 0)
			f.nBColor = highlight;
		if ((mask & 0x400000) != 0)
			f.nUColor = underlineColor;
		if ((mask & 128) != 0)
			f.nUNum = underline;
		for (int i = 0; i < FONT_EFFECTS.length; i += 2)
			if ((mask & FONT_EFFECTS[i]) != 0)
				f.nFontAtt = f.nFontAtt & ~FONT_EFFECTS[i + 1] | effects & FONT_EFFECTS[i + 1];
	}

	public boolean ISheetIsClipboardData() {
		return false;
	}

	public EV.SHEET_CELL_INFO IGetCellInfo() {
		return ev().mSheetCellInfo;
	}

	/** Gives the selected cells the fill colour. */
	public void ISheetSetColor(int cmd) {
		for (int[] f : selectedFormats(doc()))
			f[17] = cmd;
	}

	public void ISheetSetTextboxEditMode(int a_Param) {
	}

	public EV.GUI_SHEET_ALL_CHART_EVENT IGetAllChartInfo() {
		Chart c = chart(doc());
		return copy(c != null ? c.all : new EV.GUI_SHEET_ALL_CHART_EVENT(), ev().mGuiSheetAllChartEvent);
	}

	public boolean ISheetIsTextBox() {
		return false;
	}

	public String ISheetGetTextBoxText() {
		return "";
	}

	public boolean IGetCurrentTableMaxRowColInfo_Editor(int[] a_Info) {
		return false;
	}

	public EV.SHAPE_QUICK_STYLE IGetShapeQuickStyleInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.quickStyle : new EV.SHAPE_QUICK_STYLE(), ev().mShapeQuickStyle);
	}

	public EV.SHAPE_FILL IGetShapeFillInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.fill : new EV.SHAPE_FILL(), ev().mShapeFill);
	}

	public EV.SHAPE_LINE_COLOR IGetShapeLineColorInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.lineColor : new EV.SHAPE_LINE_COLOR(), ev().mShapeLineColor);
	}

	public EV.SHAPE_LINE_STYLE IGetShapeLineStyleInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.lineStyle : new EV.SHAPE_LINE_STYLE(), ev().mShapeLineStyle);
	}

	public EV.SHAPE_SHADOW IGetShapeShadowInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.shadow : new EV.SHAPE_SHADOW(), ev().mShapeShadow);
	}

	public EV.SHAPE_REFLECTION IGetShapeReflectionInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.reflection : new EV.SHAPE_REFLECTION(), ev().mShapeReflection);
	}

	public EV.SHAPE_GLOW IGetShapeGlowInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.glow : new EV.SHAPE_GLOW(), ev().mShapeGlow);
	}

	public EV.SHAPE_SOFTEDGE IGetShapeSoftEdgeInfo() {
		return ev().mShapeSoftedge;
	}

	public EV.SHAPE_3D_FORMAT IGetShape3DFormatInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.format3D : new EV.SHAPE_3D_FORMAT(), ev().mShape3dFormat);
	}

	public EV.SHAPE_3D_ROTATION IGetShape3DRotationInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.rotation3D : new EV.SHAPE_3D_ROTATION(), ev().mShape3dRotation);
	}

	public EV.SHAPE_PICTURE_CORRECTION IGetShapePictureCorrectionInfo() {
		Shape shape = doc().selected;
		return copy(shape != null ? shape.correction : new EV.SHAPE_PICTURE_CORRECTION(), ev().mShapePictureCorrection);
	}

	public EV.SHAPE_PICTURE_COLOR IGetShapePictureColorInfo() {
		return ev().mShapePictureColor;
	}

	public EV.SHAPE_ARTISTIC_EFFECT IGetShapeArtisticEffectInfo() {
		return ev().mShapeArtisticEffect;
	}

	public EV.SHAPE_CROPPING IGetShapeCroppingInfo() {
		return ev().mShapeCropping;
	}

	/** The selected object's size as shown on the screen (as the resize screen is given it), with its rotation and flips. */
	public EV.SHAPE_SIZE IGetShapeSizeInfo() {
		Doc d = doc();
		if (d.selected == null)
			return ev().mShapeSize;
		EV.SHAPE_SIZE size = copy(d.selected.size, ev().mShapeSize);
		size.nWidth = d.selected.rect.width() * d.zoom / 100;
		size.nHeight = d.selected.rect.height() * d.zoom / 100;
		return size;
	}

	public EV.SHAPE_LOCATION IGetShapeLocationInfo() {
		return ev().mShapeLocation;
	}

	public void ISetShapeProperty(int type, EV.SHAPE_QUICK_STYLE shapeQuickStyle, EV.SHAPE_FILL shapeFill, EV.SHAPE_LINE_COLOR shapeLineColor, EV.SHAPE_LINE_STYLE shapeLineStyle, EV.SHAPE_SHADOW shapeShadow, EV.SHAPE_REFLECTION shapeReflection, EV.SHAPE_GLOW shapeGlow, EV.SHAPE_SOFTEDGE shapeSoftEdge, EV.SHAPE_3D_FORMAT shape3DFormat, EV.SHAPE_3D_ROTATION shape3DRotation, EV.SHAPE_PICTURE_CORRECTION shapePictureCorrection, EV.SHAPE_PICTURE_COLOR shapePictureColor, EV.SHAPE_ARTISTIC_EFFECT shapeArtisticEffect, EV.SHAPE_CROPPING shapeCropping, EV.SHAPE_SIZE shapeSize, EV.SHAPE_LOCATION shapeLocation, EV.SHAPE_TEXTBOX shapeTextbox) {
		Doc d = doc();
		if (d.selected == null)
			return;
		keep(d, UNDO_NONE, 0, 0);
		// the type's bits name the records given: 1 quick style, 2 fill, 4 line colour, 8 line style,
		// 0x10 shadow, 0x20 reflection, 0x40 glow, 0x100 3D format, 0x200 3D rotation, 0x400 picture correction, 0x4000 size
		if ((type & 1) != 0)
			copy(shapeQuickStyle, d.selected.quickStyle);
		if ((type & 2) != 0)
			copy(shapeFill, d.selected.fill);
		if ((type & 4) != 0)
			copy(shapeLineColor, d.selected.lineColor);
		if ((type & 8) != 0)
			copy(shapeLineStyle, d.selected.lineStyle);
		if ((type & 0x10) != 0)
			copy(shapeShadow, d.selected.shadow);
		if ((type & 0x20) != 0)
			copy(shapeReflection, d.selected.reflection);
		if ((type & 0x40) != 0)
			copy(shapeGlow, d.selected.glow);
		if ((type & 0x100) != 0)
			copy(shape3DFormat, d.selected.format3D);
		if ((type & 0x200) != 0)
			copy(shape3DRotation, d.selected.rotation3D);
		if ((type & 0x400) != 0)
			copy(shapePictureCorrection, d.selected.correction);
		if ((type & 0x4000) != 0) {
			copy(shapeSize, d.selected.size);
			Rect r = d.selected.rect;
			r.set(r.left, r.top, r.left + shapeSize.nWidth * 100 / d.zoom, r.top + shapeSize.nHeight * 100 / d.zoom);
			report(d, d.selected);
		}
		redraw();
	}

	public void ISetShapeEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, int reflectionIndex, int glowIndex, int softEdgeIndex, int previewMode, boolean previewReset) {
	}

	public void ISetChartStyle(int nIndex) {
	}

	public void ISetChartEffect(int nProp) {
	}

	public void ISetShadowStyle(int nIndex) {
	}

	public void ISetImageEffect(int type, int fillMode, int lineColorMode, int lineColor, int lineFillMode, int shadowIndex, boolean previewReset) {
	}

	public boolean IGetIsValidateScreenSlides() {
		return false;
	}

	public boolean IIsSlideShowing() {
		return false;
	}

	/** Changes the animation at the 1-based index of the current slide; the values as ISetSlideAnimationAdd's after the page. */
	public void ISetSlideAnimation(int a_nIndex, int a_nType, int a_nEffect, int a_nDirection, int a_nTrigger, int a_nSpeed, int a_nDelay, int a_nRepeat) {
		Doc d = doc();
		List<int[]> list = d.animations(d.curPage);
		if (a_nIndex >= 1 && a_nIndex <= list.size()) {
			int[] a = new int[] { a_nType, a_nEffect, a_nDirection, a_nTrigger, a_nSpeed, a_nDelay, a_nRepeat };
			d.animated.put(a, d.animated.remove(list.set(a_nIndex - 1, a)));
			d.modified = true;
		}
	}

	/** The objects on the current page. */
	public int IGetObjectCount() {
		Doc d = doc();
		int n = 0;
		for (Shape shape : d.objects)
			if (shape.page == d.curPage)
				n++;
		return n;
	}

	public void ISetFindModeChange(int mode) {
	}

	public EV.CHART_FONTDATA IGetChartFontData() {
		Chart c = chart(doc());
		return copy(c != null ? c.font : new EV.CHART_FONTDATA(), ev().mChartFontdata);
	}

	public EV.GUI_SHEET_CHART_EVENT IGetChartInfo() {
		return ev().mGuiSheetChartEvent;
	}

	/** Called as (main type, sub type, data range, series in, title, x axis, y axis, legend, style, external data, plot visible only). */
	public void ISheetInsertAllChart(int chartMode, int gridf, EV.RANGE chartRange, int showTab, String chartTitle, String chartTitleAxisX, String chartTitleAxisY, int nTotalLegend, int nResizeSize, boolean bFixFrame, boolean nsnapOnCell) {
		chart(chartMode, gridf, chartRange, showTab, chartTitle, chartTitleAxisX, chartTitleAxisY, nTotalLegend, nResizeSize, bFixFrame, nsnapOnCell);
	}

	public void ISheetInsertChart(int gridLine, EV.RANGE dataRange, int switchRowCol, String ChartName, String ChartTitle, String ChartTitleAxisX, int TotalLegend, int ResizeSize, boolean snapOnCell, boolean sheetProtect, boolean dragAndDrop, int IconSizeType, boolean IsRibbonMode, boolean isNewCreateType) {
	}

	public EV.GUI_SHEET_CHART_DATALABELINFO_EVENT IGetChartDataLabelInfo() {
		Chart c = chart(doc());
		return copy(c != null ? c.labels : new EV.GUI_SHEET_CHART_DATALABELINFO_EVENT(), ev().mGuiSheetChartDatalabelinfoEvent);
	}

	public EV.GUI_SHEET_CHART_STYLEINFO_EVENT IGetChartStyleInfo() {
		Chart c = chart(doc());
		return copy(c != null ? c.style : new EV.GUI_SHEET_CHART_STYLEINFO_EVENT(), ev().mGuiSheetChartStyleinfoEvent);
	}

	public EV.GUI_SHEET_CHART_TITLEINFO_EVENT IGetChartTitleInfo() {
		Chart c = chart(doc());
		return copy(c != null ? c.title : new EV.GUI_SHEET_CHART_TITLEINFO_EVENT(), ev().mGuiSheetChartTitleinfoEvent);
	}

	public EV.GUI_SHEET_CHART_AXESINFO_EVENT IGetChartAxesInfo() {
		Chart c = chart(doc());
		return copy(c != null ? c.axes : new EV.GUI_SHEET_CHART_AXESINFO_EVENT(), ev().mGuiSheetChartAxesinfoEvent);
	}

	public void ICancel() {
	}

	public void IChangeCase(int caseType) {
	}

	/** View mode 1 (the screens' view mode) takes no typed text, 0 (editing) does. */
	public void IChangeViewMode(int a_nViewMode, int a_nScreenWidth, int a_nScreenHeight, int a_nBitmapWidth, int a_nBitmapHeight, int a_nRedraw) {
		doc().viewing = a_nViewMode == 1;
	}

	/** A note annotation at the screen point, on the current page (kept where the zoom and view put that point on the page). */
	public void ICreatePDFStickyNote(int a_nX, int a_nY) {
		Doc d = doc();
		if (!d.opened)
			return;
		addNote(d, d.curPage, (a_nX + view(d).x) * 100 / d.zoom, (a_nY + view(d).y) * 100 / d.zoom, System.currentTimeMillis() / 1000);
		d.modified = true;
		redraw();
	}

	/**
	 * The PDF pen modes that draw, each followed by the style of the mark it leaves (the styles the
	 * annotation list knows): pen 1 ink 15, highlight 10, underline 11 and strikeout 12 their own 2,
	 * 3 and 12, arrow 14 and line 15 a line 27 (an arrow's subtype 1), rectangle 16 28, oval 17 29.
	 */
	private static int penStyle(int mode) {
		int[] styles = { 1, 15, 10, 2, 11, 3, 12, 12, 14, 27, 15, 27, 16, 28, 17, 29 };
		for (int i = 0; i < styles.length; i += 2)
			if (styles[i] == mode)
				return styles[i + 1];
		return 0;
	}

	/** An annotation of the type and style (a pen mode's mark also its subtype) over a page's rect, made at the given time (seconds). */
	private static EV.PDF_ANNOT_ITEM addAnnot(Doc d, int page, int type, int style, int subType, float[] rect, long time) {
		EV.PDF_ANNOT_ITEM a = new EV.PDF_ANNOT_ITEM();
		a.AnnotItem = ++d.lastAnnot;
		a.nType = type;
		a.nStyle = style;
		a.nSubType = subType;
		a.nPageNum = page;
		a.nTime = time;
		a.rect = rect;
		d.annots.add(a);
		return a;
	}

	/** A note annotation at a point of a page, made at the given time (seconds). */
	private static EV.PDF_ANNOT_ITEM addNote(Doc d, int page, int x, int y, long time) {
		// style 26: the one the screens know a note by (its icon, its colour-only properties)
		return addAnnot(d, page, ANNOT_NOTE, 26, 0, new float[] { x, y, x + 20, y + 20 }, time);
	}

	public void ICreateTable(int a_nRows, int a_nCols, int a_nColor, int a_nStyle) {
		table(a_nRows, a_nCols, a_nStyle);
	}

	/**
	 * Mode 0 cuts and 1 copies the marked text, handed to the app's clipboard (OnEditCopyCut: word
	 * or slide, plain text, done); 2 pastes the text given (null: the engine's own, last copied) in
	 * place of the mark, else at the caret. The object selected is cut or copied whole (its text, else
	 * an object replacement character, to the clipboard), and pasted (null, or that text) as a new one, inserted. On a sheet they take the selected cells (see sheetEdit).
	 */
	public void IEditDocument(int a_nMode, int a_nPos, String a_sText) {
		Doc d = doc();
		final Link m = mark(d);
		String text = a_sText != null ? a_sText : mCopied;
		if (a_nMode < 2 && d.selected != null) {
			mCopiedShape = twin(d.selected);
			final String copied = mCopied = d.selected.text != null && d.selected.text.length() > 0 ? d.selected.text.toString() : "\uFFFC";
			post(new Runnable() {
				@Override
				public void run() {
					if (mDvListener != null)
						mDvListener.OnEditCopyCut(mEvPListener != null ? 3 : mEvSListener != null ? 2 : 1, 0, 1, copied, copied, a_nMode);
				}
			});
			if (a_nMode == 0)
				ISetObjDelete();
			return;
		}
		if (a_nMode == 2 && mCopiedShape != null && text.equals(mCopied) && d.opened) {
			Shape pasted = twin(mCopiedShape);
			insertObject(pasted, pasted.type, pasted.rect.width(), pasted.rect.height());
			return;
		}
		if (mEvSListener != null && d.selected == null && d.opened) {
			sheetEdit(d, a_nMode, text);
			return;
		}
		if (a_nMode == 2 && d.opened && text != null && text.length() > 0) {
			int at = m != null ? m.start : caretOffset(d);
			put(d, m != null ? m.page : d.curPage, at, m != null ? at + m.text.length() : at, text);
		}
		if (a_nMode > 1 || m == null)
			return;
		mCopied = m.text;
		mCopiedShape = null;
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnEditCopyCut(mEvPListener != null ? 3 : 1, 0, 1, m.text, m.text, a_nMode);
			}
		});
		if (a_nMode == 0)
			put(d, m.page, m.start, m.start + m.text.length(), "");
	}

	/**
	 * A sheet's cut (0) or copy (1) hands the selected cells' texts, a line a row, tab-separated, to
	 * the app's clipboard (a cut empties them) and keeps their formats; a paste (2, or 3 its values) puts such text in from
	 * the active cell on and selects it, a paste of formats (4) the kept formats. A protected sheet's cells stay as they are (a cut refused as a paste is).
	 */
	private void sheetEdit(Doc d, final int mode, String text) {
		List<List<String>> cells = cells(d);
		if (mode == 0 && refused(d))
			return;
		if ((mode == 2 || mode == 3) && text != null && !text.isEmpty() && !refused(d)) {
			keep(d, UNDO_NONE, 0, 0);
			String[] lines = text.split("\n", -1);
			int width = 1;
			for (int r = 0; r < lines.length; r++) {
				String[] parts = lines[r].split("\t", -1);
				width = Math.max(width, parts.length);
				for (int c = 0; c < parts.length; c++)
					setCell(cells, d.row + r, d.col + c, parts[c]);
			}
			putCells(d.pages.get(d.curPage - 1), cells);
			selectCell(d, d.row, d.col, d.row + lines.length - 1, d.col + width - 1);
		}
		if (mode == 4 && !refused(d)) {
			keep(d, UNDO_NONE, 0, 0);
			for (Map.Entry<String, int[]> e : mCopiedFormats.entrySet())
				d.formats.put(cellKey(d, d.row + Integer.parseInt(e.getKey().split(" ")[0]), d.col + Integer.parseInt(e.getKey().split(" ")[1])), e.getValue().clone());
			selectCell(d, d.row, d.col, d.row2, d.col2);
		}
		if (mode > 1)
			return;
		StringBuilder sb = new StringBuilder();
		mCopiedFormats.clear();
		for (int r = Math.min(d.row, d.row2); r <= Math.max(d.row, d.row2); r++)
			for (int c = Math.min(d.col, d.col2); c <= Math.max(d.col, d.col2); c++) {
				if (d.formats.containsKey(cellKey(d, r, c)))
					mCopiedFormats.put((r - Math.min(d.row, d.row2)) + " " + (c - Math.min(d.col, d.col2)), d.formats.get(cellKey(d, r, c)).clone());
				sb.append(c > Math.min(d.col, d.col2) ? "\t" : r > Math.min(d.row, d.row2) ? "\n" : "").append(cell(cells, r, c));
				if (mode == 0 && !cell(cells, r, c).isEmpty())
					cells.get(r).set(c, "");
			}
		final String copied = mCopied = sb.toString();
		mCopiedShape = null;
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnEditCopyCut(2, 0, 1, copied, copied, mode);
			}
		});
		if (mode == 0) {
			keep(d, UNDO_NONE, 0, 0);
			putCells(d.pages.get(d.curPage - 1), cells);
			selectCell(d, d.row, d.col, d.row2, d.col2);
		}
	}

	public EV.BWP_SPLITCELL_MAXNUM IGetBWPSplitCellMaxNum_Editor() {
		return ev().mBwpSplitcellMaxnum;
	}

	public EV.BULLET_TYPE IGetBulletType_Editor() {
		ev().mBulletType.nBulletMode = para(doc()).list[0];
		ev().mBulletType.nBulletType = para(doc()).list[1];
		return ev().mBulletType;
	}

	public EV.CARET_INFO IGetCaretInfo_Editor() {
		return ev().mCaretInfo;
	}

	public int IGetCellMarkRectInfo(short[] sInfoBuf, int nBufLen) {
		return 0;
	}

	public int IGetCellType() {
		return 0;
	}

	public int IGetChartEffect() {
		return 0;
	}

	public int IGetEditorMode() {
		return 0;
	}

	/** The active cell's format, with its font and fill colour. */
	public EV.SHEET_FORMAT_INFO IGetFormatInfo() {
		EV.SHEET_FORMAT_INFO f = ev().mSheetFormatInfo;
		int[] cell = formatOf(doc());
		f.wFormat = cell[0];
		f.wDecimalPlaces = cell[1];
		f.bSeparate = cell[2];
		f.wCurrency = cell[3];
		f.wNegative = cell[4];
		f.wAccounting = cell[5];
		f.wDate = cell[6];
		f.wTime = cell[7];
		f.wFraction = cell[8];
		f.wHorizontalAlignment = cell[9];
		f.wVerticalAlignment = cell[10];
		f.bWrap = cell[11] != 0;
		f.szFontName = cell[12] > 0 ? IGetUseFontNames()[cell[12] - 1] : "";
		f.dwFontMask = cell[13] > 0 ? 4 : 0;
		// a cell with no size of its own: the size its text is drawn at (pixels at zoom 100, in points as the cell editor reads them, at 200 dpi)
		f.nFontSize = cell[13] > 0 ? cell[13] : Math.round(textSize(doc().height, 100) * 72 / 200);
		f.dwFontColor = cell[14] != 0 ? cell[14] : 0xFF000000; // none of its own: opaque black, as the cell editor shows it
		f.bBold = cell[15] & 0x400;
		f.bItalic = cell[15] & 0x200;
		f.bUnderLine = cell[15] & 0x100;
		f.bDoubleUnderLine = cell[16] == 3 ? f.bUnderLine : 0;
		f.bStrikeout = cell[15] & 0x80;
		f.bSuperScript = cell[15] & 1;
		f.bSubScript = cell[15] & 2;
		f.dwFillColor = cell[17];
		return f;
	}

	public EV.FRAME_DETECTION_AREA IGetFrameDetectionArea() {
		return ev().mFrameDetectionArea;
	}

	public EV.HeaderFooterOption IGetHeaderFooterOption() {
		return ev().mHeaderfooteroption;
	}

	public EV.HeaderFooterOption IGetHeaderFooterOption(int a_nSection) {
		return ev().mHeaderfooteroption;
	}

	public boolean IGetHyperLinkInfo_Enable() {
		return false;
	}

	public int IGetInfraPenDrawMode() {
		return 0;
	}

	public int IGetObjectType(int a_nX, int a_nY) {
		return 0;
	}

	public boolean IGetPDFProtectStatusInfo() {
		return false;
	}

	/**
	 * The page shown: its start where its view puts it, as wide as its extent and reaching the screen's foot (where its footer and number stand),
	 * its header's and footer's boundaries where the edited one's band ends (see paintTyped).
	 */
	public EV.PAGE_DISPLAY_INFO[] IGetPageDisplayInfo() {
		Doc d = doc();
		if (!d.opened)
			return new EV.PAGE_DISPLAY_INFO[0];
		EV.PAGE_DISPLAY_INFO info = new EV.PAGE_DISPLAY_INFO();
		float size = textSize(d.height, d.zoom);
		info.nPageNum = d.curPage;
		info.nScreenPagePosX = -view(d).x;
		info.nScreenPagePosY = -view(d).y;
		info.nPageWidth = extent(d).x;
		info.nPageHeight = d.height + view(d).y;
		info.nPageHeaderBoundaryHeight = (int) (size * 1.75f);
		info.nPageFooterBoundaryHeight = (int) (size * 1.5f);
		return new EV.PAGE_DISPLAY_INFO[] { info };
	}

	public EV.SHAPE_EFFECT IGetShapeEffect(int a_nType) {
		return ev().mShapeEffect;
	}

	public EV.SHAPE_TEXTBOX IGetShapeTextBoxInfo() {
		return ev().mShapeTextbox;
	}

	/** The active cell's link, type 0 when it has none. */
	public EV.SHEET_HYPERLINK_INFO IGetSheetHyperLinkInfo() {
		EV.SHEET_HYPERLINK_INFO link = doc().cellLinks.get(commentKey(doc()));
		return copy(link != null ? link : new EV.SHEET_HYPERLINK_INFO(), ev().mSheetHyperlinkInfo);
	}

	public void IGetSlideAreaForSlideShow(Rect rect) {
	}

	public EV.SLIDE_TRANSITION_INFO IGetSlideShowEffect(int a_nSlide) {
		EV.SLIDE_TRANSITION_INFO info = ev().mSlideTransitionInfo;
		int[] t = doc().transitions.get(a_nSlide);
		info.bAdvTime = t != null && t[1] > 0 ? 1 : 0;
		info.nAdvTime = t != null ? t[1] : 0;
		info.nEffectType = t != null ? t[0] : 0;
		return info;
	}

	public int IGetSlideShowPlay(int a_nX, int a_nY) {
		return 0;
	}

	public String IGetSlideShowVideoInfo(int a_nX, int a_nY, Rect rect) {
		return "";
	}

	public EV.TABLE_GUIDES IGetTableGuides() {
		return ev().mTableGuides;
	}

	public int IGetTableMode() {
		return 0;
	}

	/** The selected table's style (0 when no table is selected). */
	public EV.TABLE_STYLE_INFO IGetTableStyleInfo() {
		Doc d = doc();
		ev().mTableStyleInfo.nStyleValue = d.selected instanceof Table ? ((Table) d.selected).style : 0;
		return ev().mTableStyleInfo;
	}

	/** The line read aloud last, by its place among the document's lines; -1 before any is read. */
	private int mReadLine = -1;

	/**
	 * Read aloud: answers (OnTextToSpeachString) the next line that holds text, the first from the
	 * page shown on, or with mode 12288 the one before (the same again when none is); null past the
	 * last. Mode 65535 ends the reading.
	 */
	public void IGetTextToSpeachString(int a_nMode) {
		Doc d = doc();
		if (a_nMode == 65535) {
			mReadLine = -1;
			return;
		}
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < d.total(); i++) {
			if (mReadLine < 0 && i + 1 == d.curPage)
				mReadLine = lines.size() - 1;
			lines.addAll(java.util.Arrays.asList(d.pages.get(i).toString().split("\n", -1)));
		}
		int at = mReadLine;
		do
			at += a_nMode == 12288 ? -1 : 1;
		while (at >= 0 && at < lines.size() && lines.get(at).trim().isEmpty());
		if (at >= 0)
			mReadLine = at;
		final String line = mReadLine >= 0 && mReadLine < lines.size() ? lines.get(mReadLine) : null;
		post(new Runnable() {
			@Override
			public void run() {
				if (mDvListener != null)
					mDvListener.OnTextToSpeachString(line);
			}
		});
	}

	public boolean IIsNoneEffect(int a_nType, int a_nPage) {
		return false;
	}

	public boolean IIsPDFSaveAble() {
		return doc().opened;
	}

	public boolean IIsSupportFocusTextToSpeach() {
		return false;
	}

	public boolean IIsWaitingFlag() {
		return false;
	}

	public boolean IIsWaitingStatus() {
		return false;
	}

	public void IMemo(int a_nCmd, String a_sText, int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nColor) {
	}

	public boolean IMemoCommand(int a_nCmd, EV.MEMO_CMD_DATA memoCmdData) {
		return memoCommand(a_nCmd, memoCmdData);
	}

	// ---------------------------------------------------------------- memos, sheet clear, PDF notes

	/** A word memo: its page and place (the caret's when it was made, on the page at zoom 100, see noteRect) and its text. */
	private static class Memo {
		int id;
		int page;
		int x;
		int y;
		String text = "";
	}

	/** Where a memo's box (12 pixels at zoom 100 from its place) stands on the screen at the zoom and view. */
	private static Rect memoRect(Memo m, int zoom, Point view) {
		return noteRect(new Rect(m.x, m.y, m.x + 12, m.y + 12), zoom, view);
	}

	/** A memo at a point of a page, with the next id. */
	private static Memo addMemo(Doc d, int page, int x, int y, String text) {
		Memo m = new Memo();
		m.id = ++d.lastMemo;
		m.page = page;
		m.x = x;
		m.y = y;
		m.text = text;
		d.memos.add(m);
		return m;
	}

	/** Whether the caret stands in the text: shown, no object selected, not in a sheet. */
	private boolean inText() {
		return ev().mCaretInfo.bCaret == 1 && doc().selected == null && mEvSListener == null;
	}

	/**
	 * The memo commands as the screens send them: 0 reads whether memos are shown (bShow), 1 sets
	 * it; 2 adds a memo with the text at the caret; 3 sets the text of memo nMemoId, 4 deletes it,
	 * 6 reads its text, 9 makes it the active one (-1 none), 12 goes to it; 7 reads the memo at
	 * the caret, 10 and 11 the one before and after nMemoId, 13 and 14 the first and the last, in
	 * page order (-1 none).
	 */
	private boolean memoCommand(int cmd, EV.MEMO_CMD_DATA data) {
		Doc d = doc();
		EV.CARET_INFO caret = ev().mCaretInfo;
		List<Memo> order = new ArrayList<Memo>();
		Memo memo = null;
		for (int p = 1; p <= d.total(); p++)
			for (Memo m : d.memos)
				if (m.page == p)
					order.add(m);
		for (Memo m : d.memos)
			if (m.id == data.nMemoId)
				memo = m;
		int at = order.indexOf(memo);
		if (cmd == 0 || cmd == 1) {
			if (cmd == 1)
				d.memoShow = data.bShow;
			data.bShow = d.memoShow;
		} else if (cmd == 2 && d.opened) {
			keep(d, UNDO_NONE, 0, 0);
			data.nMemoId = addMemo(d, d.curPage, (caret.nX + view(d).x) * 100 / d.zoom, (caret.nY + view(d).y) * 100 / d.zoom, data.strMemo != null ? data.strMemo : "").id;
		} else if (cmd == 3 && memo != null) {
			keep(d, UNDO_NONE, 0, 0);
			memo.text = data.strMemo != null ? data.strMemo : "";
		} else if (cmd == 4 && memo != null) {
			keep(d, UNDO_NONE, 0, 0);
			d.memos.remove(memo);
		} else if (cmd == 6 && memo != null) {
			data.strMemo = memo.text;
			return true;
		} else if (cmd == 9) {
			d.activeMemo = data.nMemoId;
		} else if (cmd == 12 && memo != null) {
			gotoPage(memo.page);
			Rect r = memoRect(memo, d.zoom, view(d));
			caret.bCaret = 1;
			caret.nX = r.left;
			caret.nY = r.top;
			d.caret = caretAt(d);
			show(d, r);
		} else if (cmd == 7) {
			data.nMemoId = -1;
			for (Memo m : order) {
				Rect r = memoRect(m, d.zoom, view(d));
				if (caret.bCaret == 1 && m.page == d.curPage && near(r.left, r.top, caret.nX, caret.nY))
					data.nMemoId = m.id;
			}
			return true;
		} else if (cmd == 10 || cmd == 11 || cmd == 13 || cmd == 14) {
			int i = cmd == 10 ? at - 1 : cmd == 11 ? (at < 0 ? -1 : at + 1) : cmd == 13 ? 0 : order.size() - 1;
			data.nMemoId = i >= 0 && i < order.size() ? order.get(i).id : -1;
			return true;
		} else {
			return false;
		}
		redraw();
		return true;
	}

	/** Where a shown page marks, while they are shown, its PDF notes and its memos (the active one filled), at its zoom and view. */
	private static void paintMarks(Doc d, int page, Canvas canvas, Paint paint, int zoom, Point view) {
		int ink = paint.getColor();
		for (EV.PDF_ANNOT_ITEM a : d.annots)
			if (d.annotShow && a.nPageNum == page) {
				// each in its own colour (opaque) and thickness, where it has them
				paint.setColor(d.annotColors.containsKey(a.AnnotItem) ? 0xff000000 | d.annotColors.get(a.AnnotItem) : ink);
				paint.setStrokeWidth(d.annotSizes.getOrDefault(a.AnnotItem, 0));
				canvas.drawRect(noteRect(a.rect, zoom, view), paint);
			}
		paint.setColor(ink);
		paint.setStrokeWidth(0);
		for (Memo m : d.memos) {
			if (d.memoShow && m.page == page) {
				paint.setStyle(m.id == d.activeMemo ? Paint.Style.FILL : Paint.Style.STROKE);
				canvas.drawRect(memoRect(m, zoom, view), paint);
			}
		}
	}

	private static String commentKey(Doc d) {
		return cellKey(d, d.row, d.col);
	}

	/** The key of the current sheet's cell (row, column) in the maps kept by cell ("sheet row column"). */
	private static String cellKey(Doc d, int row, int col) {
		return d.curPage + " " + row + " " + col;
	}

	/**
	 * Moves the cells' comments, links, formats, merged ranges and conditional formats (by their top-left cell) with their cells (rows' and columns' heights, widths and hiding with theirs): by one as shift moves the cells (direction 0 to 3) at the active
	 * cell, or (direction -1) as a sheet is inserted or deleted at the (1-based) sheet given; those of a deleted cell or sheet go.
	 */
	@SuppressWarnings("unchecked")
	private static void follow(Doc d, boolean insert, int direction, int sheet) {
		// the key's part that moves (sheet, row or column) and where from
		int i = direction < 0 ? 0 : direction == 0 || direction == 3 ? 2 : 1;
		int from = direction < 0 ? sheet : i == 1 ? d.row : d.col;
		for (Map<String, Object> map : new Map[] { d.comments, d.cellLinks, d.formats, d.rowsCols, d.merges, d.conditions }) {
			Map<String, Object> old = new HashMap<String, Object>(map);
			map.clear();
			for (Map.Entry<String, Object> e : old.entrySet()) {
				int[] at = new int[3];
				for (int k = 0; k < 3; k++)
					at[k] = Integer.parseInt(e.getKey().split(" ")[k]);
				boolean moves = at[i] >= from && (direction < 0 || at[0] == d.curPage && (direction != 0 || at[1] == d.row) && (direction != 1 || at[2] == d.col));
				// a merged range over the row or column inserted (past its first) or deleted grows or shrinks with it, in place
				int[] span = (Object) map == d.merges && direction > 1 && at[0] == d.curPage ? (int[]) e.getValue() : null;
				if (span != null && (insert ? at[i] < from : at[i] <= from && span[i - 1] > 0) && from <= at[i] + span[i - 1]) {
					span[i - 1] += insert ? 1 : -1;
					moves = false;
				}
				if (moves && !insert && at[i] == from)
					continue;
				at[i] += moves ? insert ? 1 : -1 : 0;
				map.put(at[0] + " " + at[1] + " " + at[2], e.getValue());
			}
		}
	}

	/** Clears the selected cells: command 0 their contents, 1 their formats, 2 both. */
	private void clearCells(int cmd) {
		Doc d = doc();
		if (!d.opened || mEvSListener == null || cmd < 0 || cmd > 2)
			return;
		EV.RANGE range = ev().mSheetCellInfo.tSelectedRange;
		List<List<String>> cells = cells(d);
		// formats cleared, selectedFormats keeps the cells as they stand
		if (cmd == 0)
			keep(d, UNDO_NONE, 0, 0);
		if (cmd != 0)
			for (int[] f : selectedFormats(d))
				java.util.Arrays.fill(f, 0);
		for (int r = Math.max(0, range.nRow1); r <= range.nRow2 && r < cells.size() && cmd != 1; r++)
			for (int c = Math.max(0, range.nCol1); c <= range.nCol2 && c < cells.get(r).size(); c++)
				cells.get(r).set(c, "");
		putCells(d.pages.get(d.curPage - 1), cells);
		selectCell(d, d.row, d.col, d.row2, d.col2);
	}

	/**
	 * The PDF screen's note commands, the note given by its index in the order made: 0 goes to it
	 * (its page, the view moved as little as brings it in) and reports the notes before and after
	 * it in page order (page 0: none); 1 and 2 go to the note before or after the one being edited,
	 * report it as the current one and open it in the note editor; 3 ends the editing.
	 */
	private void gotoNote(int cmd, int page, int index) {
		Doc d = doc();
		gotoPage(page);
		EV.PDF_ANNOT_ITEM note = index >= 0 && index < d.annots.size() ? d.annots.get(index) : null;
		if (note == null || cmd == 3)
			return;
		show(d, noteRect(note.rect, d.zoom, view(d)));
		if (cmd == 1 || cmd == 2) {
			reportNote(0, note);
			post(new Runnable() {
				@Override
				public void run() {
					if (mEvPDFListener != null)
						mEvPDFListener.printAnnot();
				}
			});
			return;
		}
		List<EV.PDF_ANNOT_ITEM> order = new ArrayList<EV.PDF_ANNOT_ITEM>();
		for (int p = 1; p <= d.total(); p++)
			for (EV.PDF_ANNOT_ITEM a : d.annots)
				if (a.nPageNum == p)
					order.add(a);
		int at = order.indexOf(note);
		reportNote(1, at > 0 ? order.get(at - 1) : null);
		reportNote(2, at + 1 < order.size() ? order.get(at + 1) : null);
	}

	/**
	 * A tap on a note of the page: it is reported as the current one, then as tapped; elsewhere as a
	 * single tap. In Note mode (pen mode 13) a tap where no note stands makes one there, and Note
	 * mode ends with the note reported, as the screen's does.
	 */
	private void tapNote(Doc d, final int x, final int y) {
		EV.PDF_ANNOT_ITEM hit = null;
		for (EV.PDF_ANNOT_ITEM a : d.annots)
			if (a.nPageNum == d.curPage && noteRect(a.rect, d.zoom, view(d)).contains(x, y))
				hit = a;
		if (hit == null && mPenMode == 13) {
			ICreatePDFStickyNote(x, y);
			hit = d.annots.get(d.annots.size() - 1);
		}
		if (mPenMode == 13)
			mPenMode = 0;
		if (hit == null) {
			d.curAnnot = 0;
			// a web or mail address in the page's text is a link: a tap on it is reported as one first
			String text = d.pages.get(d.curPage - 1).toString();
			int start = Math.min(d.caret, text.length()), end = start;
			while (start > 0 && !Character.isWhitespace(text.charAt(start - 1)))
				start--;
			while (end < text.length() && !Character.isWhitespace(text.charAt(end)))
				end++;
			final String word = text.substring(start, end);
			final Rect r = textRect(d, d.curPage, start, end);
			final boolean link = (word.contains("://") || word.startsWith("mailto:")) && r.contains(x, y);
			post(new Runnable() {
				@Override
				public void run() {
					if (mEvPDFListener != null && link)
						mEvPDFListener.OnPDFHyperLink(word, r.left, r.top, r.right, r.bottom);
					if (mEvPDFListener != null)
						mEvPDFListener.OnSingleTap(x, y);
				}
			});
			return;
		}
		reportNote(0, hit);
		post(new Runnable() {
			@Override
			public void run() {
				if (mEvPDFListener != null)
					mEvPDFListener.OnReceiveAnnot();
			}
		});
	}

	/** Reports a note to the PDF screen as the current one (kind 0, which the pen's colour and size then go to), the one before (1) or after (2); none is page 0. */
	private void reportNote(final int kind, EV.PDF_ANNOT_ITEM note) {
		final EV.PDF_ANNOT_ITEM a = note != null ? note : new EV.PDF_ANNOT_ITEM();
		final int index = doc().annots.indexOf(note);
		final int color = doc().annotColors.containsKey(a.AnnotItem) ? doc().annotColors.get(a.AnnotItem) : 0;
		final int size = doc().annotSizes.containsKey(a.AnnotItem) ? doc().annotSizes.get(a.AnnotItem) : 0;
		if (kind == 0)
			doc().curAnnot = a.AnnotItem;
		post(new Runnable() {
			@Override
			public void run() {
				float[] r = a.rect;
				if (mEvPDFListener == null)
					return;
				if (kind == 0)
					mEvPDFListener.OnSetCurrAnnot(a.nPageNum, index, a.nType, a.nStyle, r[0], r[1], r[2], r[3], a.pText, a.AnnotItem, color, size, 0);
				else if (kind == 1)
					mEvPDFListener.OnSetPrevAnnot(a.nPageNum, index, a.nType, a.nStyle, r[0], r[1], r[2], r[3], a.pText, a.AnnotItem, 0, 0, 0);
				else
					mEvPDFListener.OnSetNextAnnot(a.nPageNum, index, a.nType, a.nStyle, r[0], r[1], r[2], r[3], a.pText, a.AnnotItem, 0, 0, 0);
			}
		});
	}

	public boolean IPDFGetExtBitmap(EV.TOUCH_INFO touchInfo) {
		return false;
	}

	public void IRemoveAllPDFAnnotation() {
		Doc d = doc();
		if (!d.annots.isEmpty())
			d.modified = true;
		d.annots.clear();
		redraw();
	}

	/** Removes the annotation with the given handle (AnnotItem), 0 those the select mode's box took. */
	public void IRemovePDFAnnotation(int a_nIndex) {
		Doc d = doc();
		if (a_nIndex == 0 && !d.boxed.isEmpty()) {
			d.annots.removeAll(d.boxed);
			d.boxed.clear();
			d.modified = true;
		}
		for (int i = 0; i < d.annots.size(); i++) {
			if (d.annots.get(i).AnnotItem == a_nIndex) {
				d.annots.remove(i);
				d.modified = true;
				break;
			}
		}
		redraw();
	}

	public void ISaveThumbnailAt(int a_nPage, int a_nWidth, int a_nHeight, int a_nOffset, int a_nFormat, String a_szFilePath, int a_nScreenType) {
	}

	public void IScrollAndFitToWidth(int a_nX, int a_nY, int a_nPage) {
	}

	public void ISetColors(int a_nForeColor, int a_nBackColor, int a_nSelectColor) {
	}

	public void ISetDrawCellLineProperty(int a_nStyle, int a_nThickness, int a_nColor, int a_nMode, boolean a_bEnable) {
	}

	public void ISetFrameDetectionArea(EV.FRAME_DETECTION_AREA frameDetectionArea) {
	}

	public void ISetGuides(int a_nType, boolean a_bShow) {
	}

	/** As the header and footer screen sends it, 1 or 2 then command 1 (the template's place third): typed text goes to the header (1) or footer (2) until the navigation's 2 ends that editing. */
	public void ISetHaderFooterAction(int a_nAction, int a_nType, int a_nPosition) {
		if (a_nType == 1 && (a_nAction == 1 || a_nAction == 2))
			doc().editing = a_nAction;
	}

	/** 2 (the back key's) ends the header's or footer's editing. */
	public void ISetHaderFooterNavigation(int a_nDirection) {
		if (a_nDirection == 2) {
			doc().editing = 0;
			redraw();
		}
	}

	public void ISetHeaderFooterOption(int a_nSection, int a_nOption, boolean a_bDifferentFirst, boolean a_bDifferentOddEven) {
	}

	public void ISetLineSpace(int a_nLineSpace) {
	}

	public void ISetModeStatus(int a_nMode) {
	}

	public void ISetMultiObjectAlign(int a_nAlign) {
	}

	public void ISetObjectAttribute(int a_nType, int a_nFillColor, int a_nLineColor, int a_nLineWidth, int a_nLineStyle, int a_nWidth, int a_nHeight, int a_nX, int a_nY, int a_nRotation, boolean a_bModify) {
	}

	public void ISetPageMap(int a_nX, int a_nY, int a_nWidth, int a_nHeight, int a_nPage, int a_nZoom) {
	}

	/** Keeps the parts the mask names (1 size, 2 margins, 4 orientation, 8 columns) and the pages it applies to. */
	public void ISetPaperInfo(int a_nMode, EV.PAPER_INFO paperInfo) {
		int[] p = doc().paper;
		if ((a_nMode & 1) != 0)
			p[6] = paperInfo.a_SizeType;
		if ((a_nMode & 2) != 0) {
			p[0] = paperInfo.a_Bottom;
			p[2] = paperInfo.a_Left;
			p[3] = paperInfo.a_MarginType;
			p[5] = paperInfo.a_Right;
			p[7] = paperInfo.a_Top;
		}
		if ((a_nMode & 4) != 0)
			p[4] = paperInfo.a_OrientationType;
		if ((a_nMode & 8) != 0)
			p[1] = paperInfo.a_Column;
		p[8] = paperInfo.a_bAllPage;
	}

	public void ISetPenMode(int a_nPenMode, boolean a_bDraw) {
		mPenMode = a_nPenMode;
		doc().curAnnot = 0;
		doc().boxed.clear();
	}

	/** A footnote (0) or endnote (3): its number (all notes counted) goes in at the caret and begins the note, which typed text goes to; the word screen is told it was made, as the engine tells it, and brings up the keyboard. */
	public void ISetRefNote(int a_nType, int a_nNumberFormat) {
		Doc d = doc();
		insert(String.valueOf(d.refNotes.size() + 1));
		d.refNotes.add(new int[] { a_nType, d.curPage });
		d.headerFooter.add(new StringBuilder(d.refNotes.size() + " "));
		d.editing = d.headerFooter.size();
		if (mEvWListener != null)
			mEvWListener.onRefNote(a_nType);
	}

	public void ISetShapeStyle(int a_nStyle) {
	}

	public void ISetSlideLayout(int a_nSlide, int a_nLayout) {
		Doc d = doc();
		List<Integer> layouts = d.layouts();
		if (a_nSlide >= 1 && a_nSlide <= layouts.size()) {
			keep(d, UNDO_NONE, 0, 0);
			layouts.set(a_nSlide - 1, a_nLayout);
			redraw();
		}
	}

	public void ISetWebMode() {
	}

	/** Inserts a sheet after the given one, deletes it (not the last one left) or renames it. */
	public void ISheetEdit(int a_nCmd, String a_sText, int a_nRow, int a_nCol, int a_nStartPos, int a_nEndPos) {
		Doc d = doc();
		if (!d.opened)
			return;
		List<String> names = sheetNames(d);
		int sheet = a_nStartPos > 0 ? Math.min(a_nStartPos, d.total()) : d.curPage;
		Object[] before = state(d, UNDO_NONE, 0, 0);
		if (a_nCmd == SHEET_INSERT) {
			String name = freeSheetName(d);
			d.pages.add(sheet, new StringBuilder());
			names.add(sheet, name);
			d.curPage = sheet + 1;
		} else if (a_nCmd == SHEET_DELETE && d.total() > 1) {
			d.pages.remove(sheet - 1);
			names.remove(sheet - 1);
			d.curPage = Math.min(d.curPage, d.total());
		} else if (a_nCmd == SHEET_RENAME && a_sText != null && a_sText.length() > 0) {
			names.set(sheet - 1, a_sText);
		} else {
			return;
		}
		if (a_nCmd != SHEET_RENAME)
			follow(d, a_nCmd == SHEET_INSERT, -1, a_nCmd == SHEET_INSERT ? sheet + 1 : sheet);
		d.undo.push(before);
		d.redo.clear();
		d.modified = true;
		sheetRedraw(d);
	}

	/** Repaints and reports the sheet event, then the page the screen is on. */
	private void sheetRedraw(final Doc d) {
		syncConfig(d);
		post(new Runnable() {
			@Override
			public void run() {
				paintScreen(d);
				if (mDvListener != null) {
					mDvListener.OnDrawBitmap(SHEET_EDIT_EVENT, 0);
					mDvListener.OnPageMove(d.curPage, d.total(), 0);
				}
			}
		});
	}

	/** Whether the last touch was a tap (no move since its down), on a cell or an object. */
	public boolean ISheetIsObjClicked() {
		return !mMoved;
	}

	/** Whether the last touch went down on the object that was selected already. */
	public boolean ISheetIsSameObjSelected() {
		return mSameObject;
	}

	public boolean ISheetIsWholeCols() {
		return doc().whole == 1;
	}

	public boolean ISheetIsWholeRows() {
		return doc().whole == 0;
	}

	public void IShowHideImage(int a_nShow) {
	}

	public void ISlideShowContinue() {
	}

	public void IThreadSuspend(int a_nSuspend) {
	}

	public boolean IsPenDrawFrameShow() {
		return false;
	}

	public int IsWebMode() {
		return 0;
	}
}
