/*
 * Puts a logging subclass of the native engine class under the shared engine interface and lets a
 * test make one file password-protected. install() builds it for an app directory and assigns it
 * to that interface's Native field, so it must run before a document screen opens its file. Each
 * overridden command appends a line of its name and selected arguments to log, then passes every
 * argument to the superclass unchanged. lock() must come before the screen's IOpen: that call then
 * fails, and a later IOpenEx with the right password opens the file at the size IOpen asked for.
 */
package com.privenex.office.evengine;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * For tests: the engine stand-in with a log of the commands that the stand-in keeps no model of
 * (inserts, layout, formatting), so a test can read which command a job sent and with what.
 * install() puts it under the shared engine interface before a document screen starts.
 */
public final class EngineCalls extends EvNative {

    /**
     * One entry per call, in call order: the command name, then each logged argument after a
     * single space; nothing here ever clears it.
     */
    public final List<String> log = new ArrayList<>();

    private EngineCalls(EvInterface owner, String appDir) {
        super(owner, appDir);
    }

    public static EngineCalls install(String appDir) {
        EvInterface ei = EvInterface.getInterface(appDir);
        EngineCalls calls = new EngineCalls(ei, appDir);
        // From here on, engine calls made through the interface for this appDir reach this object
        // instead of the previous Native.
        ei.Native = calls;
        return calls;
    }

    /** The logged commands that start with the given name. */
    public List<String> of(String name) {
        List<String> out = new ArrayList<>();
        for (String s : log) {
            // Matching the name alone or the name plus a space keeps prefixes apart: of("ISetPen")
            // matches neither "ISetPenMode 1 true" nor "ISetPenSize 3".
            if (s.equals(name) || s.startsWith(name + " ")) {
                out.add(s);
            }
        }
        return out;
    }

    private void add(String name, Object... args) {
        // For example, add("ISetPenSize", 3) logs "ISetPenSize 3", and a null argument appears as
        // "null".
        StringBuilder sb = new StringBuilder(name);
        for (Object a : args) {
            sb.append(' ').append(a);
        }
        log.add(sb.toString());
    }

    @Override
    public void ICreateTable(int rows, int cols, int color, int style) {
        add("ICreateTable", rows, cols, color, style);
        super.ICreateTable(rows, cols, color, style);
    }

    @Override
    public void IHyperlinkEditor(String text, String url) {
        add("IHyperlinkEditor", text, url);
        super.IHyperlinkEditor(text, url);
    }

    @Override
    public void ISetTableStyleInfo(int style, int condition, int mask) {
        add("ISetTableStyleInfo", style, condition, mask);
        super.ISetTableStyleInfo(style, condition, mask);
    }

    @Override
    public void IImageInsert(String fileName, Bitmap bm, int mode, int mode2, boolean gif) {
        // The bitmap and the gif flag are left out of the entry; only the name and the two modes
        // are logged.
        add("IImageInsert", fileName, mode, mode2);
        super.IImageInsert(fileName, bm, mode, mode2, gif);
    }

    @Override
    public void IVideoInsert(String fileName, Bitmap bm, int mode, int mode2, boolean decodable, String path, boolean gif) {
        // Only the path argument is logged, not the file name or the modes.
        add("IVideoInsert", path);
        super.IVideoInsert(fileName, bm, mode, mode2, decodable, path, gif);
    }

    @Override
    public void IBulletNumbering(int type, int numbering, int start) {
        add("IBulletNumbering", type, numbering, start);
        super.IBulletNumbering(type, numbering, start);
    }

    @Override
    public void IInsertShapeStyle(int shapeType, int subType) {
        add("IInsertShapeStyle", shapeType, subType);
        super.IInsertShapeStyle(shapeType, subType);
    }

    @Override
    public void IBookmarkEditor(int status, String text) {
        add("IBookmarkEditor", status, text);
        super.IBookmarkEditor(status, text);
    }

    @Override
    public void ISetHaderFooterAction(int action, int type, int position) {
        add("ISetHaderFooterAction", action, type, position);
        super.ISetHaderFooterAction(action, type, position);
    }

    @Override
    public void ISetPaperInfo(int mode, EV.PAPER_INFO info) {
        // Of the paper info only the column count is logged, after a "col" label, e.g.
        // "ISetPaperInfo 1 col 2".
        add("ISetPaperInfo", mode, "col", info.a_Column);
        super.ISetPaperInfo(mode, info);
    }

    @Override
    public void ISetPenMode(int mode, boolean draw) {
        add("ISetPenMode", mode, draw);
        super.ISetPenMode(mode, draw);
    }

    @Override
    public void ISetPenSize(int size) {
        add("ISetPenSize", size);
        super.ISetPenSize(size);
    }

    @Override
    public void IInfraPenAllErase() {
        add("IInfraPenAllErase");
        super.IInfraPenAllErase();
    }

    @Override
    public void IParagraphAlign(int mode) {
        add("IParagraphAlign", mode);
        super.IParagraphAlign(mode);
    }

    @Override
    public void ISetSlideBackgroundColor(int slide, int color) {
        add("ISetSlideBackgroundColor", slide, color);
        super.ISetSlideBackgroundColor(slide, color);
    }

    @Override
    public void ISetFontAttribute(String key, int name, int attr, int size, int color, int highlight, int vAlign,
            int underline, int strike, int kinds, boolean modify) {
        // Only the key, name, attribute, size and color are logged; the remaining six arguments
        // still reach the superclass.
        add("ISetFontAttribute", key, name, attr, size, color);
        super.ISetFontAttribute(key, name, attr, size, color, highlight, vAlign, underline, strike, kinds, modify);
    }

    @Override
    public void IChartFontInfo(String face, float size) {
        add("IChartFontInfo", face, size);
        super.IChartFontInfo(face, size);
    }

    @Override
    public void ISetZoom(int changePageWidth, int zoom, int screenHeight, int bitmapWidth, int bitmapHeight,
            int beginX, int beginY, int curX, int curY, int resize, int capture) {
        add("ISetZoom", changePageWidth, zoom);
        super.ISetZoom(changePageWidth, zoom, screenHeight, bitmapWidth, bitmapHeight, beginX, beginY, curX, curY, resize, capture);
    }

    @Override
    public void ISheetFormat(int format, int decimal, int separate, int currency, int negative, int accounting,
            int date, int time, int fraction, boolean apply) {
        add("ISheetFormat", format, decimal, separate, currency, negative, accounting, date, time, fraction, apply);
        super.ISheetFormat(format, decimal, separate, currency, negative, accounting, date, time, fraction, apply);
    }

    @Override
    public void ISheetEditCF(EV.RANGE range, int index, int cmd, int length, char[] value) {
        // The character array is turned into a String so the entry shows its text; the range is
        // not logged.
        add("ISheetEditCF", index, cmd, length, new String(value));
        super.ISheetEditCF(range, index, cmd, length, value);
    }

    /**
     * Set by lock(); the width and height are filled in by the first IOpen of the locked path and
     * replayed by a correct IOpenEx.
     */
    private String lockedPath;
    private String password;
    private int lockedWidth;
    private int lockedHeight;

    /** Makes the file one that opens only with the password, as an encrypted document does. */
    public void lock(String path, String password) {
        this.lockedPath = path;
        this.password = password;
    }

    private void fail(final int code) {
        // Posting to the main looper makes the failure arrive after IOpen has returned, once that
        // looper runs, as a real asynchronous load would.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GetDvListener().OnLoadFail(code);
            }
        });
    }

    @Override
    public void IOpen(String path, int width, int height, int option, int locale, int landscape, String tempPath, String bookmarkPath) {
        // Without lock() the locked path stays null, equals is false, and every path opens
        // normally.
        if (path.equals(lockedPath)) {
            lockedWidth = width;
            lockedHeight = height;
            fail(-5);
            return;
        }
        super.IOpen(path, width, height, option, locale, landscape, tempPath, bookmarkPath);
    }

    @Override
    public void IOpenEx(String path, String pwd, String tempPath) {
        if (path.equals(lockedPath)) {
            if (password.equals(pwd)) {
                // The retry goes through plain IOpen with the stored size, zero option, locale and
                // landscape, and no bookmark path.
                super.IOpen(path, lockedWidth, lockedHeight, 0, 0, 0, tempPath, null);
            } else {
                // A wrong password reports -22 and leaves the lock in place, so a later IOpenEx
                // can try again.
                fail(-22);
            }
            return;
        }
        super.IOpenEx(path, pwd, tempPath);
    }
}
