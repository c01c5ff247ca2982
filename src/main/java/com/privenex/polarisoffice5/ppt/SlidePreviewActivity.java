/*
 * Runs a slide show preview that starts at the page given in the intent and ends by finishing the
 * activity after the last slide. The GL surface view plays the animated transitions and the plain
 * surface view shows the still frame between them. In ctx_onCreate the activity registers itself
 * with the engine interface and wires the surface and renderer listeners; once the GL surface
 * exists the renderer starts, and its onStart asks the engine for the show. From then on the
 * engine calls GetBitmap and OnDrawBitmap to draw. Each OnPptSlideShowEffectEnd goes through
 * mHandler to setViewMode, which either plays the next slide or finishes. The view fields, the two
 * mode flags and mHandler are the shared state; all view switching goes through the handler.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlidePreviewActivity extends BaseActivity implements EvListener.ViewerListener, EvListener.PptEditorListener,
    E.EV_SLIDESHOW_PLAY_TYPE {

    private final String LOG_CAT = SlidePreviewActivity.class.getSimpleName();

    private EvInterface mEvInterface = null;
    /**
     * Plain surface view: it supplies every bitmap the engine asks for and shows the still frame
     * while the GL view is hidden.
     */
    private SlideShowSurfaceView mSlideImage = null;
    private SlideShowGLSurfaceView mSlideGLImage = null;

    /**
     * Defaults to 1; ctx_onCreate replaces it with the START_PAGE_NUM extra, and onStart passes it
     * to ISlideShow.
     */
    private int mStartPage = 1;
    /**
     * Starts true, so the first setViewMode(true) does nothing; setViewMode only acts when the
     * requested mode differs from this flag.
     */
    private boolean m_bIsUseGLES = true;

    /**
     * Stays false until the renderer's onStart runs, so draw requests that come before the show
     * starts get null or are ignored.
     */
    private boolean mbSlideShow = false;
    public static final int MSG_NORMAL_VIEW_MODE = 1;
    public static final int MSG_GL_VIEW_MODE = 2;
    public static final int MSG_START_SLIDE_SHOW = 3;
    public static final int MSG_END_SLIDE_SHOW = 4;
    public static final int MSG_NEXT_SLIDE_SHOW = 5;

    /**
     * The default Handler constructor binds to the looper of the thread that builds the activity,
     * so every message below runs on that thread and not inside the engine callback that posted
     * it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NORMAL_VIEW_MODE:
                    setViewMode(false);
                    break;
                case MSG_GL_VIEW_MODE:
                    setViewMode(true);
                    break;
                case MSG_START_SLIDE_SHOW:
                    mSlideGLImage.setVisibility(View.VISIBLE);
                    break;

                case MSG_END_SLIDE_SHOW:
                    SlidePreviewActivity.this.finish();
                    break;
                case MSG_NEXT_SLIDE_SHOW:
                    // Play type 2 is the only value onPlay forwards to ISlideShowPlay. The GL view
                    // is then switched back on and a frame is requested so the next transition is
                    // drawn.
                    mSlideGLImage.myRenderer.onPlaySlideShow(2, 0);
                    setViewMode(true);
                    mSlideGLImage.requestRender();
                    break;
                default:
                    break;
            }
        }
    };

    // get view size for change entview resolution

    private SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener mSlideShowGLSurfaceViewListener =
        new SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener() {

            @Override
            public void onSurfaceCreated(int w, int h) {
                // The engine gets the GL surface size, with mode 1, before the renderer starts the
                // show with the same width and height.
                mEvInterface.IChangeScreen(1, w, h);
                mSlideGLImage.myRenderer.onStartSlideShow(w, h);
            }

            @Override
            public void onSurfaceChanged(int holder, int h) {

            }

            @Override
            public void onSurfaceDestroyed() {

            }
        };

    private SlideShowSurfaceView.SlideShowSurfaceViewListener mSlideShowSurfaceViewListener =
        new SlideShowSurfaceView.SlideShowSurfaceViewListener() {

            @Override
            public void onSurfaceCreated(int width, int height) {
                // Making the GL view visible only once the plain surface exists means the GL
                // surface, whose creation starts the show, always comes after the plain one.
                mSlideGLImage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSurfaceChanged(int width, int height) {

                // Each size change of the plain surface is passed to the engine with the same mode
                // 1 as the GL surface.
                mEvInterface.IChangeScreen(1, width, height);
            }
        };

    // slideshow start
    private SlideShowGLRenderer.SlideShowGLRendererListener mSlideShowGLRendererListener = new SlideShowGLRenderer.SlideShowGLRendererListener() {

        @Override
        public void onStart(int width, int height) {
            // Set before ISlideShow is called, so draw callbacks the engine makes for the first
            // slide are not dropped by the mbSlideShow checks.
            mbSlideShow = true;

            mEvInterface.ISlideShow(width, height, mStartPage, 0, 0, true);

        }

        @Override
        public void onPlay(int playType, int frameCount) {
            // Only play type 2 reaches the engine; any other type is ignored.
            if (playType == 2) {
                mEvInterface.ISlideShowPlay(2);
            }
        }

        @Override
        public void onContinue() {
            mEvInterface.ISlideShowContinue();
        }

        @Override
        public void onUpdateSeekBar() {

        }

    };

    @Override
    protected void ctx_onCreate(Bundle savedInstanceState) {

        super.ctx_onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they would not find the
        // two surface views.
        setContentView(R.layout.slide_preview);

        mEvInterface = EvInterface.getInterface();

        // This activity is passed in both the first and fourth listener slots; ctx_onResume
        // repeats the same call.
        mEvInterface.ISetListener(this, null, null, this, null, null);

        Intent intent = getIntent();
        mStartPage = intent.getIntExtra("START_PAGE_NUM", 1);

        mSlideGLImage = (SlideShowGLSurfaceView) findViewById(R.id.slide_preview_gl_image);
        mSlideImage = (SlideShowSurfaceView) findViewById(R.id.slide_preview_image);

        // In portrait the GL view is INVISIBLE and keeps its layout space; in any other
        // orientation it is GONE and takes none. In both cases it is hidden until the plain
        // surface's onSurfaceCreated shows it.
        if(intent.getIntExtra("ORIENTATION", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_PORTRAIT) {
            mSlideGLImage.setVisibility(View.INVISIBLE);
        } else {
            mSlideGLImage.setVisibility(View.GONE);
        }
        mSlideGLImage.setEvInterface(mEvInterface);
        mSlideGLImage.setSlideShowSurfaceViewListener(mSlideShowGLSurfaceViewListener);

        mSlideImage.setEvInterface(mEvInterface);
        mSlideImage.setSlideShowSurfaceViewListener(mSlideShowSurfaceViewListener);

        // Without this link the renderer's onStart would never reach ISlideShow, and the show
        // would not begin.
        mSlideGLImage.myRenderer.setSlideShowGLRendererListener(mSlideShowGLRendererListener);

    }

    @Override
    protected void ctx_onDestroy() {
        if(mSlideGLImage != null) {
            Utils.unbindDrawables(mSlideGLImage.getRootView());
        }
        //referrence clear
        if(mHandler != null) {
            // A null token removes every pending message. A delayed MSG_END_SLIDE_SHOW or a queued
            // MSG_NEXT_SLIDE_SHOW therefore cannot run after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.ctx_onDestroy();
    }

    /**
     * Switches only on a change of mode. Example: at the end of a slide's effect,
     * MSG_NORMAL_VIEW_MODE calls this with false while the flag is true. The still frame is drawn
     * into the plain view before the GL view is hidden. Then, if IIsLastSlideShow(true) returns 1,
     * the activity finishes 500 ms later; otherwise MSG_NEXT_SLIDE_SHOW plays the next slide and
     * switches back to GL.
     */
    protected void setViewMode(boolean mode) {
        if (m_bIsUseGLES != mode) {
            m_bIsUseGLES = mode;

            if (m_bIsUseGLES) {
                mSlideGLImage.setVisibility(View.VISIBLE);
            } else {
                mSlideImage.drawAllContents();
                mSlideGLImage.setVisibility(View.INVISIBLE);

                if (mEvInterface.IIsLastSlideShow(true) == 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_END_SLIDE_SHOW, 500);
                } else {
                    mHandler.sendEmptyMessage(MSG_NEXT_SLIDE_SHOW);
                }
            }

        }
    }

    @Override
    protected void ctx_onResume() {

        super.ctx_onResume();
        // Registers this activity as the engine's listener again on every resume, with the same
        // arguments as ctx_onCreate.
        mEvInterface.ISetListener(this, null, null, this, null, null);

    }

    @Override
    protected void ctx_onRestart() {
        WindowManager wm = (WindowManager) Activity.getSystemService(this, Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // On restart the engine gets the full default display size with mode 0, and this happens
        // before the superclass restart runs.
        mEvInterface.IChangeScreen(0, display.getWidth(), display.getHeight());

        super.ctx_onRestart();
    }

    @Override
    public Bitmap GetBitmap(int width, int height, boolean bHighlightSearch) {
        if (mbSlideShow) {
            // The bitmap always comes from the plain surface view, even in GL mode, and the
            // search-highlight flag is ignored.
            return mSlideImage.getBitmap(width, height);
        }
        return null;
    }

    @Override
    public void OnDrawBitmap(int nCallId, int SetPrintState) {
        if (mbSlideShow == false)
            return;

        // Draws into whichever view the current mode selects.
        if (m_bIsUseGLES == true) {
            mSlideGLImage.drawAllContents();

        } else {
            mSlideImage.drawAllContents();
        }
    }

    @Override
    public void OnPptSlideShowEffectEnd(int bDraw) {
        // Only a zero bDraw starts the switch to the plain view; it is posted to mHandler rather
        // than run inside this callback.
        if (bDraw == 0) {
            mHandler.sendEmptyMessage(MSG_NORMAL_VIEW_MODE);
        }

    }

    /**
     * None of the engine callbacks from here on has any effect; those returning a bitmap give null
     * and OnGetResID returns an empty string for any id.
     */
    @Override
    public void OnLoadComplete(int bBookmarkExsit) {
    }

    @Override
    public void OnTotalLoadComplete() {
    }

    @Override
    public void OnPageMove(int nCurrentPage, int nTotalPage, int nErrorCode) {
    }

    @Override
    public void OnProgressStart(int type) {
    }

    @Override
    public void OnProgress(int type, int progress) {
    }

    @Override
    public void OnPrintedCount(int count) {
    }

    @Override
    public void OnPrintCompleted(int count) {
    }

    @Override
    public void OnLoadFail(int errorCode) {
    }

    @Override
    public void OnCloseDoc() {
    }

    @Override
    public void OnTerminate() {
    }

    @Override
    public void OnSearchMode(int mode, int nCurrentPage, int nTotalPage, int nReplaceAllCount) {
    }

    @Override
    public String OnGetResID(int id) {
        return "";
    }

    @Override
    public void onLocaleChange(int nLocale) {

    }

    @Override
    public void OnSaveDoc(int bOk) {

    }

    @Override
    public void OnDrawGetPageThumbnail(int nPageNum) {

    }

    @Override
    public void OnDrawGetChartThumbnail(int index) {

    }

    @Override
    public void OnDrawThumbnailBitmap(int nPageNum) {

    }

    @Override
    public void OnPptOnDrawSlidenote(int pageNum) {

    }

    @Override
    public void OnPptDrawSlidesBitmap(int pageNum) {

    }

    @Override
    public Bitmap GetThumbnailBitmap(int nPageNum, int width, int height) {
        return null;
    }

    @Override
    public Bitmap GetPageThumbnailBitmap(int nPageNum, int width, int height) {
        return null;
    }

    @Override
    public Bitmap GetChartThumbnailBitmap(int index, int width, int height) {
        return null;
    }

    @Override
    public Bitmap GetPrintBitmap(int width, int height) {
        return null;
    }

    @Override
    public void OnPrintMode(String strPrintFile) {
    }

    @Override
    public Bitmap OnPptGetSlidesBitmap(int nType, int nIdx, int nWidth, int nHeigth, boolean bDumy, String szName) {
        return null;
    }

    @Override
    public void OnPptSlideDelete() {

    }

    @Override
    public void OnPptSlideMoveNext() {

    }

    @Override
    public void OnPptSlideMovePrev() {

    }

    @Override
    public void OnPptSlideexInsert() {

    }

    @Override
    public void OnPptSlidenoteStart() {

    }

    @Override
    public Bitmap OnPptGetSlidenoteBitmap(int width, int height) {
        return null;
    }

    @Override
    public Bitmap OnPptSlideShowGetBitmap(int width, int height) {
        return null;
    }

    @Override
    public void OnPptSlideShowDrawBitmap() {
    }

    @Override
    public void OnBFinalDrawBitmap(int bFinalDraw) {
    }

	@Override
	public void OnEditCopyCut(int nAction, int nColIdx, int nRowIdx, String strRangeRef, String strData, int nResult) {
	}

    @Override
    public void OnTextToSpeachString(String strTTS) {

    }

    @Override
    public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY pointArray) {

    }
}
