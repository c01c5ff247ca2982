/*
 * Names engine values in groups. Each nested interface is a namespace that a class can implement
 * to use its constants unqualified. Only two groups define constants, the auto-filter start state
 * and the sheet selection kind. The rest are empty, so implementing them adds no names and changes
 * nothing at run time. The constants are compile-time ints, so a class that uses one gets the
 * number inlined into its own code.
 */
package com.privenex.office.evengine;

/**
 * Engine constant groups. Each nested interface is one group that a class implements to take its
 * names; the code passes most engine values as plain numbers with the name in a comment beside
 * them, so only the constants it names are held here.
 */
public interface E {
	/**
	 * An empty group is still a distinct type, so code that names it compiles, but no value can be
	 * read from it.
	 */
	public interface EDVA_PAGE_INFO_TYPE {}

	/**
	 * The state is one of two numbers, 0 or 1; any other number matches neither name.
	 */
	public interface EV_AUTOFILTER_START_STATE {
		public static final int AF_START_STATE_SET_FILTER = 0;	// no auto filter on the sheet yet: the popup sets one
		public static final int AF_START_STATE_CON_AUTOFILTER = 1;	// the sheet is already filtered: the popup edits its conditions
	}
	public interface EV_BOOKMARK_EDITOR_MODE {}
	public interface EV_BORDER_STYLE {}
	public interface EV_BORDER_TYPE {}
	public interface EV_BULLETNUMBER_TYPE {}
	public interface EV_BULLET_NUMBERING {}
	public interface EV_CARET_DIRECTION_TYPE {}
	public interface EV_CARET_MARK {}
	public interface EV_CELL_DELETE_MODE {}
	public interface EV_CELL_EDIT_MODE {}
	public interface EV_CELL_INSERT_DELETE {}
	public interface EV_CELL_INSERT_MODE {}
	public interface EV_CHART_BAR_TYPE {}
	public interface EV_CHART_EFFECT {}
	public interface EV_CHAR_INPUT {}
	public interface EV_CLIPBOARD_MODE {}
	public interface EV_DOCEXTENSION_TYPE {}
	/**
	 * EV_DOCTYPE and EV_DOC_TYPE are two separate groups, not aliases: implementing one brings
	 * nothing of the other, and both are empty.
	 */
	public interface EV_DOCTYPE {}
	public interface EV_DOC_TYPE {}
	public interface EV_EDIT_CURSOR_MODE {}
	public interface EV_EDIT_OBJECT_BASE_TYPE {}
	public interface EV_EDIT_OBJECT_POINT_TYPE {}
	public interface EV_EDIT_OBJECT_TYPE {}
	public interface EV_ERROR_CODE {}
	public interface EV_EVENT_SET_ERROR_VALUE {}
	public interface EV_FLICK_MODE {}
	public interface EV_GUI_EVENT {}
	public interface EV_HEADERFOOTER_ACTION {}
	public interface EV_HEADERFOOTER_FRAME {}
	public interface EV_HEADERFOOTER_NAVIGATION {}
	public interface EV_HEADERFOOTER_TEMPLATE {}
	public interface EV_HID_ACTION {}
	public interface EV_IMAGE_MASK {}
	public interface EV_INDENTATION {}
	public interface EV_KEY_TYPE {}
	public interface EV_LINE_ARROW_TYPE {}
	public interface EV_LINE_THICK {}
	public interface EV_MASK_ATT {}
	public interface EV_MOVE_TYPE {}
	public interface EV_OBJECT_EDITING_TYPE {}
	public interface EV_PAGELAYOUT_SCOPE {}
	public interface EV_PARAGRAPH_ALIGN {}
	public interface EV_PARAGRAPH_MASK {}
	public interface EV_PDF_SMOOTH_DEBUG {}
	public interface EV_PEN_MODE {}
	public interface EV_PROTECT_INFO {}
	public interface EV_REDO_UNDO {}
	public interface EV_REPLACE_TYPE {}
	public interface EV_RES_STRING_ID {}
	public interface EV_ROTATE_TYPE {}
	public interface EV_SAVE_OPTION {}
	public interface EV_SCREENMODE_TYPE {}
	public interface EV_SCROLL_COMMAND_TYPE {}
	public interface EV_SCROLL_FACTOR_TYPE {}
	public interface EV_SEARCH_TYPE {}
	public interface EV_SELECT_CELL_MODE {}
	public interface EV_SHADOW_STYLE {}
	public interface EV_SHAPE_3DFORMAT_BEVELTYPE_PRESET {}
	public interface EV_SHAPE_3DROTATION_PRESET {}
	public interface EV_SHAPE_CROPPING_SELECTOR {}
	public interface EV_SHAPE_EFFECT_MASK {}
	public interface EV_SHAPE_FILL_SELECTOR {}
	public interface EV_SHAPE_FORMAT_SELECTOR {}
	public interface EV_SHAPE_GRADIENT_DIRECTION {}
	public interface EV_SHAPE_GRADIENT_TYPE {}
	public interface EV_SHAPE_LINE_ARROW_TYPE {}
	public interface EV_SHAPE_LINE_COLOR_SELECTOR {}
	public interface EV_SHAPE_LINE_STYLE_DASH {}
	public interface EV_SHAPE_REFLECTION_PRESET {}
	public interface EV_SHAPE_SHADOW_PRESET {}
	public interface EV_SHEERT_CHART_DIMENSIONS {}
	public interface EV_SHEET_AREA_SUB_CHART_TYPE {}
	public interface EV_SHEET_BAR_SUB_CHART_TYPE {}
	public interface EV_SHEET_CELL_TYPE {}
	public interface EV_SHEET_CHART_AXIS {}
	public interface EV_SHEET_CHART_FONTLIST_TYPE {}
	public interface EV_SHEET_CHART_FONT_SIZE {}
	public interface EV_SHEET_CHART_LEGEND {}
	public interface EV_SHEET_CHART_SERIES {}
	public interface EV_SHEET_CHART_STYLE {}
	public interface EV_SHEET_CHART_TYPE {}
	public interface EV_SHEET_CLEAR {}
	public interface EV_SHEET_COLUMN_SUB_CHART_TYPE {}
	public interface EV_SHEET_COMMENT_EDIT {}
	public interface EV_SHEET_CONDITIONALFORMAT_TYPE {}
	public interface EV_SHEET_CURRENCY {}
	public interface EV_SHEET_DOUGHNUT_SUB_CHART_TYPE {}
	public interface EV_SHEET_EDIT {}
	public interface EV_SHEET_EDITOR_STATUS {}
	public interface EV_SHEET_FIND_REPLACE {}
	public interface EV_SHEET_FORMAT {}
	public interface EV_SHEET_FORMULA_ERR_TYPE {}
	public interface EV_SHEET_FUNCTION {}
	public interface EV_SHEET_INPUT_CONFIRM {}
	public interface EV_SHEET_INSERT_CELL {}
	public interface EV_SHEET_LINE_SUB_CHART_TYPE {}
	public interface EV_SHEET_NEGATIVE {}
	public interface EV_SHEET_PIE_SUB_CHART_TYPE {}
	public interface EV_SHEET_RADAR_SUB_CHART_TYPE {}
	public interface EV_SHEET_SCATTER_SUB_CHART_TYPE {}

	/**
	 * Numbering starts at 1, so an int field left at its default of 0 matches none of these names.
	 */
	public interface EV_SHEET_SELECTION {
		public static final int SHEET_SELECTION_ROW = 1;	// whole rows are selected
		public static final int SHEET_SELECTION_COL = 2;	// whole columns are selected
		public static final int SHEET_SELECTION_CELL_NULL = 3;	// the selection holds no cell
	}
	public interface EV_SHEET_SHPW_ROWCOL {}
	public interface EV_SHEET_SURFACE_SUB_CHART_TYPE {}
	public interface EV_SLIDESHOW_PLAY_TYPE {}
	public interface EV_SLIDE_TEMPLATE_TYPE {}
	public interface EV_STATUS {}
	public interface EV_TEXTMARK_DIRECTION_TYPE {}
	public interface EV_THUMBNAIL_OPTION_TYPE {}
	public interface EV_TTS_HELPER_STATUS {}
	public interface EV_TTS_REQUEST_TYPE {}
	public interface EV_TTS_START_MODE {}
	public interface EV_VIDEO_STATUS {}
	/**
	 * EV_VIEWMODE_TYPE and EV_VIEW_MODE are likewise two unrelated empty types despite their
	 * similar names.
	 */
	public interface EV_VIEWMODE_TYPE {}
	public interface EV_VIEW_MODE {}
	public interface EV_VKEYS {}
	public interface EV_WORD_CELL_EQUAL_WIDTH_HEIGHT {}
	public interface EV_WORD_CELL_MERGE_SEP {}
	/**
	 * A constant added to any group becomes visible to every class that implements that group with
	 * no other change, and code that passes the raw number keeps compiling.
	 */
	public interface EV_ZOOM_TYPE {}
}
