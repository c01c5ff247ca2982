/*
 * Maps built-in template file paths to thumbnail drawable IDs, so a template picker can tell a
 * template from an ordinary file and show its preview. One lazily created instance fills a static
 * HashMap once in its constructor; after that, isTemplate and getTemplateThumb only read it. Each
 * key joins a format folder (docx, xlsx, pptx), a language folder (eng or chn) and a file name.
 * Each format also has a "Blank" key with no language folder. The THUMBNAIL_ constants hold the
 * same drawable IDs that the map stores.
 */
package com.privenex.filemanager.manager;

import android.content.Context;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.HashMap;

public class TemplateManager {

    /**
     * THUMBNAIL_BLANK is the thumbnail for both the docx and the xlsx blank entry; the pptx blank
     * uses THUMBNAIL_BLANK_PPT.
     */
    public static final int THUMBNAIL_BLANK = R.drawable.fm_template_blank;
    public static final int THUMBNAIL_DOCX_01 = R.drawable.fm_template_docx_01;
    public static final int THUMBNAIL_DOCX_02 = R.drawable.fm_template_docx_02;
    public static final int THUMBNAIL_DOCX_03 = R.drawable.fm_template_docx_03;
    public static final int THUMBNAIL_DOCX_04 = R.drawable.fm_template_docx_04;
    public static final int THUMBNAIL_DOCX_05 = R.drawable.fm_template_docx_05;
    public static final int THUMBNAIL_XLSX_01 = R.drawable.fm_template_xlsx_01;
    public static final int THUMBNAIL_XLSX_02 = R.drawable.fm_template_xlsx_02;
    public static final int THUMBNAIL_XLSX_03 = R.drawable.fm_template_xlsx_03;
    public static final int THUMBNAIL_XLSX_04 = R.drawable.fm_template_xlsx_04;
    public static final int THUMBNAIL_XLSX_05 = R.drawable.fm_template_xlsx_05;
    public static final int THUMBNAIL_PPTX_01 = R.drawable.fm_template_pptx_01;
    public static final int THUMBNAIL_PPTX_02 = R.drawable.fm_template_pptx_02;
    public static final int THUMBNAIL_PPTX_03 = R.drawable.fm_template_pptx_03;
    public static final int THUMBNAIL_PPTX_04 = R.drawable.fm_template_pptx_04;
    public static final int THUMBNAIL_PPTX_05 = R.drawable.fm_template_pptx_05;

    /**
     * The _CN variants are the thumbnails mapped to the chn template paths.
     */
    public static final int THUMBNAIL_DOCX_01_CN = R.drawable.fm_template_docx_01_cn;
    public static final int THUMBNAIL_DOCX_02_CN = R.drawable.fm_template_docx_02_cn;
    public static final int THUMBNAIL_DOCX_03_CN = R.drawable.fm_template_docx_03_cn;
    public static final int THUMBNAIL_DOCX_04_CN = R.drawable.fm_template_docx_04_cn;
    public static final int THUMBNAIL_DOCX_05_CN = R.drawable.fm_template_docx_05_cn;
    public static final int THUMBNAIL_XLSX_01_CN = R.drawable.fm_template_xlsx_01_cn;
    public static final int THUMBNAIL_XLSX_02_CN = R.drawable.fm_template_xlsx_02_cn;
    public static final int THUMBNAIL_XLSX_03_CN = R.drawable.fm_template_xlsx_03_cn;
    public static final int THUMBNAIL_XLSX_04_CN = R.drawable.fm_template_xlsx_04_cn;
    public static final int THUMBNAIL_XLSX_05_CN = R.drawable.fm_template_xlsx_05_cn;
    public static final int THUMBNAIL_PPTX_01_CN = R.drawable.fm_template_pptx_01_cn;
    public static final int THUMBNAIL_PPTX_02_CN = R.drawable.fm_template_pptx_02_cn;
    public static final int THUMBNAIL_PPTX_03_CN = R.drawable.fm_template_pptx_03_cn;
    public static final int THUMBNAIL_PPTX_04_CN = R.drawable.fm_template_pptx_04_cn;
    public static final int THUMBNAIL_PPTX_05_CN = R.drawable.fm_template_pptx_05_cn;

    public static final int THUMBNAIL_BLANK_PPT = R.drawable.fm_template_pptx_blank;

    /**
     * volatile so that a thread which sees a non-null reference in getInstance's unlocked check
     * also sees the fully built instance and its filled map.
     */
    private static volatile TemplateManager mTemplateManager = null;
    /**
     * Static, but assigned in the constructor, so it stays null until getInstance has run once;
     * the instance methods can only be reached after that.
     */
    private static HashMap<String, Integer> mTemplateThumbMap = null;

    private TemplateManager(Context context) {
        mTemplateThumbMap = new HashMap<String, Integer>();
        loadThumbResourceToMap(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing first callers from building two instances. Only the first
     * caller's context reaches the constructor; later contexts are ignored.
     */
    public static TemplateManager getInstance(Context context) {
        if (mTemplateManager == null) {
            synchronized (TemplateManager.class) {
                if (mTemplateManager == null) {
                    mTemplateManager = new TemplateManager(context);
                }
            }
        }
        return mTemplateManager;
    }

    /**
     * Matching is exact and case-sensitive on the whole key: "docx/eng/Resume.docx" matches, but
     * "eng/Resume.docx" or "DOCX/eng/Resume.docx" does not.
     */
    public boolean isTemplate(String filePath) {
        return mTemplateThumbMap.get(filePath) != null;
    }

    /**
     * The map value is auto-unboxed to int, so a path with no entry throws NullPointerException;
     * check with isTemplate first.
     */
    public int getTemplateThumb(String filePath) {
        return mTemplateThumbMap.get(filePath);
    }

    /**
     * Registers 33 entries. Each format gets a blank plus five eng templates, and the same five
     * file names again under chn with _cn thumbnails; chn has no blank entry of its own.
     */
    private static void loadThumbResourceToMap(Context context) {

        mTemplateThumbMap.put("docx/Blank", R.drawable.fm_template_blank);
        mTemplateThumbMap.put("docx/eng/Resume.docx", R.drawable.fm_template_docx_01);
        mTemplateThumbMap.put("docx/eng/Report.docx", R.drawable.fm_template_docx_02);
        mTemplateThumbMap.put("docx/eng/Minutes.docx", R.drawable.fm_template_docx_03);
        mTemplateThumbMap.put("docx/eng/Recipe.docx", R.drawable.fm_template_docx_04);
        mTemplateThumbMap.put("docx/eng/Letter.docx", R.drawable.fm_template_docx_05);

        mTemplateThumbMap.put("xlsx/Blank", R.drawable.fm_template_blank);
        mTemplateThumbMap.put("xlsx/eng/Chart.xlsx", R.drawable.fm_template_xlsx_01);
        mTemplateThumbMap.put("xlsx/eng/Loan Calculator.xlsx", R.drawable.fm_template_xlsx_02);
        mTemplateThumbMap.put("xlsx/eng/Budget Planner.xlsx", R.drawable.fm_template_xlsx_03);
        mTemplateThumbMap.put("xlsx/eng/Trip Itinerary.xlsx", R.drawable.fm_template_xlsx_04);
        mTemplateThumbMap.put("xlsx/eng/Report.xlsx", R.drawable.fm_template_xlsx_05);

        // The pptx blank is the one blank with its own thumbnail rather than the shared
        // fm_template_blank.
        mTemplateThumbMap.put("pptx/Blank", R.drawable.fm_template_pptx_blank);
        mTemplateThumbMap.put("pptx/eng/Album.pptx", R.drawable.fm_template_pptx_01);
        mTemplateThumbMap.put("pptx/eng/Business Plan.pptx", R.drawable.fm_template_pptx_02);
        mTemplateThumbMap.put("pptx/eng/Proposal.pptx", R.drawable.fm_template_pptx_03);
        mTemplateThumbMap.put("pptx/eng/Marketing.pptx", R.drawable.fm_template_pptx_04);
        mTemplateThumbMap.put("pptx/eng/Travel Guide.pptx", R.drawable.fm_template_pptx_05);

        mTemplateThumbMap.put("docx/chn/Resume.docx", R.drawable.fm_template_docx_01_cn);
        mTemplateThumbMap.put("docx/chn/Report.docx", R.drawable.fm_template_docx_02_cn);
        mTemplateThumbMap.put("docx/chn/Minutes.docx", R.drawable.fm_template_docx_03_cn);
        mTemplateThumbMap.put("docx/chn/Recipe.docx", R.drawable.fm_template_docx_04_cn);
        mTemplateThumbMap.put("docx/chn/Letter.docx", R.drawable.fm_template_docx_05_cn);

        mTemplateThumbMap.put("xlsx/chn/Chart.xlsx", R.drawable.fm_template_xlsx_01_cn);
        mTemplateThumbMap.put("xlsx/chn/Loan Calculator.xlsx", R.drawable.fm_template_xlsx_02_cn);
        mTemplateThumbMap.put("xlsx/chn/Budget Planner.xlsx", R.drawable.fm_template_xlsx_03_cn);
        mTemplateThumbMap.put("xlsx/chn/Trip Itinerary.xlsx", R.drawable.fm_template_xlsx_04_cn);
        mTemplateThumbMap.put("xlsx/chn/Report.xlsx", R.drawable.fm_template_xlsx_05_cn);

        mTemplateThumbMap.put("pptx/chn/Album.pptx", R.drawable.fm_template_pptx_01_cn);
        mTemplateThumbMap.put("pptx/chn/Business Plan.pptx", R.drawable.fm_template_pptx_02_cn);
        mTemplateThumbMap.put("pptx/chn/Proposal.pptx", R.drawable.fm_template_pptx_03_cn);
        mTemplateThumbMap.put("pptx/chn/Marketing.pptx", R.drawable.fm_template_pptx_04_cn);
        mTemplateThumbMap.put("pptx/chn/Travel Guide.pptx", R.drawable.fm_template_pptx_05_cn);
    }
}
