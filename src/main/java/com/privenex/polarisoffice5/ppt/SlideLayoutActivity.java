/*
 * Shows the slide layout thumbnails and hands back the template number the user picks.
 * ctx_onCreate first decides whether the device is a pad and sizes the thumbnails. It then either
 * marks the run as a new document or registers as the engine's PPT editor listener and requests
 * the master slide image. The engine answers through OnPptGetSlidesBitmap, which creates
 * mMasterSlideImage. onLayoutChange inflates the layout for document type, device and orientation,
 * binds the thumbnail views and applies that image. While one thumbnail is pressed the touch
 * listener disables the rest, and onClick maps the chosen view to a type from 1 to 11. When office
 * resume is in use, a timer polls whether this package is in the foreground.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the PPT editor listener so that engine callbacks reach this activity, though only
 * OnPptGetSlidesBitmap does any work.
 */
public class SlideLayoutActivity extends BaseActivity implements EvListener.PptEditorListener, E.EV_SLIDE_TEMPLATE_TYPE
{
	private EvInterface mEvInterface = null;
	/**
	 * Created lazily in OnPptGetSlidesBitmap at the size the engine passes; once non-null it is
	 * never replaced here.
	 */
	private Bitmap mMasterSlideImage = null;
	
	/**
	 * True only when the launching intent carries INTCMD == 1; it decides which branch onClick
	 * takes.
	 */
	private boolean mbNewDocument = false;
	
	/**
	 * Thumbnails 3, 5, 8 and 9 are looked up only for document type 19, so those fields can stay
	 * null, and setEnabledLayout checks them before use.
	 */
	private SlideLayoutImageView templete_1 = null;
	private SlideLayoutImageView templete_2 = null;
	private SlideLayoutImageView templete_3 = null;
	private SlideLayoutImageView templete_4 = null;
	private SlideLayoutImageView templete_5 = null;
	private SlideLayoutImageView templete_6 = null;
	private SlideLayoutImageView templete_7 = null;
	private SlideLayoutImageView templete_8 = null;
	private SlideLayoutImageView templete_9 = null;
	private SlideLayoutImageView templete_10 = null;
	private SlideLayoutImageView templete_11 = null;
	
	/**
	 * Pixel rectangle handed to every setMasterImage call; left and top come from 0 dp.
	 */
	private int mLeft, mTop, mWidth, mHeight;
    private TimerTask mForeTimer = null;
    private Timer mForeTimerThread = null;
    /**
     * Holds the last state reported by the timer, so each pause or resume is reported once per
     * transition rather than on every tick.
     */
    private boolean mBackground = false;
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
		if( InterfaceManager.getInstance().useOfficeResume() )
		{
		    checkForeground();
		}
		
	    //Check the device is Tablet or Phone. [START]
	    if( Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB_MR2 )
        {
            // smallestScreenWidthDp exists only from HONEYCOMB_MR2 on, so older devices always
            // count as phones. For example, 600 dp counts as a pad and 360 dp as a phone.
            m_nSWdp = Activity.getResources(this).getConfiguration().smallestScreenWidthDp;
            if( m_nSWdp>= 600 )
            {
                MyApplication.setIsPad(true);
            }
            else
            {
                MyApplication.setIsPad(false);
            }
        }
        else
        {
            MyApplication.setIsPad(false);
        }
	    //Check the device is Tablet or Phone. [END]
		
		mEvInterface = EvInterface.getInterface();
		
        //change DP to Pixel. [START]
		mLeft = Utils.dipToPixel( this, 0 );
		mTop = Utils.dipToPixel( this, 0 );
		// Thumbnail size is 170x130 dp on a pad and 86x65 dp on a phone, converted to pixels
		// before it is passed to the engine and the views.
		mWidth = Utils.dipToPixel( this, MyApplication.getIsPad() ? 170 : 86 );
		mHeight = Utils.dipToPixel( this, MyApplication.getIsPad() ? 130 : 65 );
        //change DP to Pixel. [END]
		
		Intent intent = getIntent();
		// A missing extra reads as -1, so only an explicit 1 marks a new document.
		int iCmd = intent.getIntExtra( "INTCMD", -1 );
		
		if ( iCmd == 1 )
		{
			mbNewDocument = true;
		}
		else
		{
			// The listener has to be set before the request so the bitmap callback reaches this
			// activity. The image is requested at thumbnail size, which makes OnPptGetSlidesBitmap
			// see w = mWidth and h = mHeight.
			mEvInterface.ISetListener( null, null, null, this, null, null );
			mEvInterface.IGetMasterSlideImage( mWidth, mHeight );
		}
		
		// Runs after the request, so if the engine already filled mMasterSlideImage it is applied
		// to the thumbnails; if not, it is applied only on a later rebuild.
		onLayoutChange();
	}
	
	private void checkForeground()
    {
        // Guards against a second timer if this is called again.
        if( mForeTimer == null )
        {
            mForeTimer = new TimerTask()
            {
                public void run()
                {
                    ActivityManager activityManager = (ActivityManager)  Activity.getSystemService(SlideLayoutActivity.this, Context.ACTIVITY_SERVICE);
                    // getRunningTasks(1) returns only the top task; comparing its top activity's
                    // package with ours tells whether the app is in front.
                    List< RunningTaskInfo > services = activityManager.getRunningTasks(1);
                    boolean bForeground = services.get(0).topActivity.getPackageName().equals(Activity.getPackageName(SlideLayoutActivity.this));
    
                    if( bForeground == true )
                    {
                        // Resume is reported only when coming back from a recorded background
                        // state.
                        if( mBackground == true )
                        {
                            InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficeResume();
                            mBackground = false;
                        }
                    }
                    else if( bForeground == false )
                    {
                        if( mBackground == false )
                        {
                            InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficePause();
                            mBackground = true;
                        }
                    }
                }
            };
            mForeTimerThread = new Timer();
            // The first check runs after 500 ms and then once every 1000 ms. It runs on the
            // Timer's own thread, not the UI thread, so the resume and pause callbacks run there
            // too.
            mForeTimerThread.schedule( mForeTimer, 500, 1000 );
        }
    }
	
	@Override
    protected void ctx_onDestroy()
    {
        // Release the drawables held by the layout's views
        View rootView = findViewById(R.id.slide_layout_template01);
        if (rootView != null)
        {
            Utils.unbindDrawables(rootView.getRootView());
        }
        
        // Both the task and its Timer thread are cancelled; without this the poll would keep
        // reporting after the activity is gone.
        if( InterfaceManager.getInstance().useOfficeResume() && mForeTimer != null )
	    {
            mForeTimer.cancel();
            if( mForeTimerThread != null )
            {
                mForeTimerThread.cancel();
            }
        }
        
        super.ctx_onDestroy();
    }
	
	private void onLayoutChange()
	{
		Intent intent = getIntent();
		// A missing extra defaults to 19, the type that shows all eleven thumbnails. Type 1 always
		// uses the _ppt layouts, whether the device is a pad or a phone.
		int nDocumentType = intent.getIntExtra( "EV_DOCEXTENSION_TYPE", 19 );
		
		if( nDocumentType == 1 )
		{
		    if( Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
            {
                setContentView( R.layout.slide_layout_landscape_ppt );
            }
            else
            {
                setContentView( R.layout.slide_layout_portrait_ppt );
            }
		}
		else
		{
    		if( MyApplication.getIsPad() )
    		{
    		    if( Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
    			{
    				setContentView( R.layout.slide_layout_landscape_pad );
    			}
    			else
    			{
    				setContentView( R.layout.slide_layout_portrait_pad );
    			}
    		}
    		else
    		{
    			if( Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
    			{
    				setContentView( R.layout.slide_layout_landscape );
    			}
    			else
    			{
    				setContentView( R.layout.slide_layout_portrait );
    			}
    		}
		}
				
		// Rebuilt on every call because setContentView replaces the whole view tree, including the
		// title bar's views.
		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout );
   		mActionTitleBar.setTitle( R.string.dm_slide_layout ); 
   		mActionTitleBar.show();
		
		// The seven thumbnails looked up for every document type; their listeners have to be
		// reattached after each setContentView.
		templete_1 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template01 );
		templete_2 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template02 );
		templete_4 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template04 );
		templete_6 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template06 );
		templete_7 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template07 );	
		templete_10 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template10 );
		templete_11 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template11 );	
		
		templete_1.setOnTouchListener(mSlideLayoutTouchListener);
		templete_2.setOnTouchListener(mSlideLayoutTouchListener);
		templete_4.setOnTouchListener(mSlideLayoutTouchListener);
		templete_6.setOnTouchListener(mSlideLayoutTouchListener);
		templete_7.setOnTouchListener(mSlideLayoutTouchListener);
		templete_10.setOnTouchListener(mSlideLayoutTouchListener);
		templete_11.setOnTouchListener(mSlideLayoutTouchListener);
		
		// The extra four thumbnails exist only for type 19; for other types those fields are not
		// assigned here.
		if( nDocumentType == 19 )
		{
	        templete_3 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template03 );
			templete_5 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template05 );
			templete_8 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template08 );
			templete_9 = (SlideLayoutImageView)findViewById( R.id.slide_layout_template09 );		
			
			templete_3.setOnTouchListener(mSlideLayoutTouchListener);
			templete_5.setOnTouchListener(mSlideLayoutTouchListener);
			templete_8.setOnTouchListener(mSlideLayoutTouchListener);
			templete_9.setOnTouchListener(mSlideLayoutTouchListener);			
		}
		
        // Image 설정
        if (mMasterSlideImage != null)
        {
            templete_1.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_2.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_4.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_6.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_7.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_10.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            templete_11.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
            
            if( nDocumentType == 19 )
    		{
                templete_3.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
                templete_5.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
                templete_8.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
                templete_9.setMasterImage(mMasterSlideImage, mLeft, mTop, mWidth, mHeight);
    		}
        }
	}
	
	private View.OnTouchListener mSlideLayoutTouchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // On press, every thumbnail is disabled and then the touched one is re-enabled, so
            // only it can respond during the gesture.
            if( event.getAction() == MotionEvent.ACTION_DOWN )
            {
                setEnabledLayout( false );
                v.setEnabled(true);
            }
            else if( event.getAction() == MotionEvent.ACTION_UP )
            {
                Rect rect = new Rect();
                v.getDrawingRect(rect);
                // A release inside the view leaves the others disabled, because the click goes on
                // to onClick, which finishes the activity. A release outside re-enables them all.
                if( rect.contains( (int)event.getX(), (int)event.getY() ))
                    return false;
                
                setEnabledLayout( true );
            }
            else if( event.getAction() == MotionEvent.ACTION_CANCEL )
            {
                setEnabledLayout( true );
            }
            // Returning false lets the view's default touch handling run, and that handling
            // produces the click.
            return false;
        }        
    };
	
	/**
	 * The seven always-bound thumbnails are assumed non-null, which means onLayoutChange must have
	 * run before this is called.
	 */
	private void setEnabledLayout(boolean enabled)
	{
	    templete_1.setEnable( enabled );
        templete_2.setEnable( enabled );
        templete_4.setEnable( enabled );
        templete_6.setEnable( enabled );
        templete_7.setEnable( enabled );
        templete_10.setEnable( enabled );
        templete_11.setEnable( enabled );
        
        if( templete_3 != null )
        {
            templete_3.setEnable( enabled );
        }
        if( templete_5 != null )
        {
            templete_5.setEnable( enabled );
        }
        if( templete_8 != null )
        {
            templete_8.setEnable( enabled );   
        }
        if( templete_9 != null )
        {
            templete_9.setEnable( enabled );
        }
	}
	
	@Override
	public void onLocaleChange(int nLocal)
	{
		
	}
	
	/**
	 * The layout is re-inflated for the new orientation before the base class handles the change.
	 */
	@Override
	public void onChangeScreen(int nScreenOritation)
	{
		onLayoutChange();
		
		super.onChangeScreen( nScreenOritation );
	}

	/**
	 * A view id that matches none of the eleven templates leaves type at 0, and that value is
	 * still sent or returned.
	 */
	public void onClick(View view)
	{
		int type = 0;
		int iViewID = view.getId();
		
		if( iViewID == R.id.slide_layout_template01 )
			type = 1;
		else if( iViewID == R.id.slide_layout_template02 )
			type = 2;
		else if( iViewID == R.id.slide_layout_template03 )
			type = 3;
		else if( iViewID == R.id.slide_layout_template04 )
			type = 4;
		else if( iViewID == R.id.slide_layout_template05 )
			type = 5;
		else if( iViewID == R.id.slide_layout_template06 )
			type = 6;
		else if( iViewID == R.id.slide_layout_template07 )
			type = 7;
		else if( iViewID == R.id.slide_layout_template08 )
			type = 8;
		else if( iViewID == R.id.slide_layout_template09 )
			type = 9;
		else if( iViewID == R.id.slide_layout_template10 )
			type = 10;
		else if( iViewID == R.id.slide_layout_template11 )
			type = 11;
		
		// Slide Layout Template을 선택하면 신규 문서를 생성한다. 
		if(mbNewDocument)
		{
			// NO_ANIMATION and CLEAR_TOP are added to the editor launch, which also carries INTCMD
			// 1, the incoming file name and the chosen template. For example, tapping template04
			// sends key_ppt_template = 4.
			Intent intent = new Intent(SlideLayoutActivity.this, PPTMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("INTCMD", 1);
			intent.putExtra( "key_filename", getIntent().getStringExtra( "key_filename" ));
			intent.putExtra("key_ppt_template", type);
			
			// Server 연하자용 Data
			Bundle bundle = getIntent().getExtras();
			// Sync extras are copied only when key_sync_service_type is present, since -1 is its
			// missing-value default. search-key is copied on its own whenever it is non-null.
			if( bundle != null )
			{
				String sync_current_file = bundle.getString("key_sync_current_file");
				String sync_file_path = bundle.getString("key_sync_file_path");
				String sync_target_id = bundle.getString("key_sync_target_id");
				String sync_file_id = bundle.getString("key_sync_file_id");
				String sync_strage_id = bundle.getString("key_sync_storage_id");
				String sync_file_url = bundle.getString("key_contentsrc");
				int sync_service_type = bundle.getInt("key_sync_service_type", -1);
				long sync_updatetime = bundle.getLong("key_sync_updatetime");
				long sync_size = bundle.getLong("key_sync_size");

				// Cloud 연하면 정보를 입력 한다.
				String searchKey = bundle.getString("search-key");
				if( searchKey != null )
				{
					intent.putExtra("search-key", searchKey);
				}
				
				if(sync_service_type != -1)
				{
					intent.putExtra( "key_sync_current_file", sync_current_file );
					intent.putExtra( "key_sync_file_path", sync_file_path );
					intent.putExtra( "key_sync_target_id", sync_target_id );
					intent.putExtra( "key_sync_file_id", sync_file_id );
					intent.putExtra( "key_sync_storage_id", sync_strage_id );
					intent.putExtra( "key_contentsrc", sync_file_url );
					intent.putExtra( "key_sync_service_type", sync_service_type );
					intent.putExtra( "key_sync_updatetime", sync_updatetime );
					intent.putExtra( "key_sync_size", sync_size );
				}
			}			
			
			Activity.startActivity( this, intent );
			// Passing zero for both animations suppresses the transition animation on the switch
			// to the editor.
			overridePendingTransition( 0, 0 );
		}
		else		//Insert, Template Change 일때 TemplateType 만 전달
		{
			// For insert or template change, the incoming intent is reused as the result and gains
			// only TEMPLATE_TYPE, so the caller gets back its own extras.
			Intent intent = getIntent();
			intent.putExtra( "TEMPLATE_TYPE", type );
			setResult( RESULT_OK, intent );
		}
		
		// Runs in both branches, so one selection always closes this screen.
		finish();
	}
	
    // PPT Interface
	@Override
	public void OnPptSlidenoteStart(){}
	/**
	 * These listener callbacks are required by the interface and are no-ops here; the two bitmap
	 * getters return null.
	 */
	@Override
	public void OnPptSlideMovePrev(){}
    @Override
	public void OnPptSlideMoveNext(){}
    @Override
	public void OnPptSlideDelete() {}
    @Override
	public void OnPptSlideShowEffectEnd(int nPageNumber){}
    @Override
	public void OnPptSlideShowDrawBitmap(){}
    @Override
	public void OnPptDrawSlidesBitmap(int e)	{}
    @Override
	public void OnPptSlideexInsert(){}
    @Override
	public Bitmap OnPptGetSlidenoteBitmap(int w, int h)	{return null;}
    @Override
	public void OnPptOnDrawSlidenote(int e)	{}
    @Override
	public Bitmap OnPptSlideShowGetBitmap(int w, int h) {return null;}
    @Override
	public void OnSaveDoc(int e) {}
    
	// Supplies the bitmap the engine draws the master slide into, once
	@Override
	public Bitmap OnPptGetSlidesBitmap(int e, int sel, final int w, final int h, boolean isHideSlide, String strSlideTitle)
	{
		Bitmap bitmap = null;
		
		// Only the first call with a non-zero size creates the bitmap; later calls return null.
		// RGB_565 uses 2 bytes per pixel, so 172x130 takes 44,720 bytes.
		if(mMasterSlideImage == null && w != 0 && h != 0 )
		{
			mMasterSlideImage = Bitmap.createBitmap( w, h, Bitmap.Config.RGB_565 ); 
			bitmap = mMasterSlideImage;
		}
		
		return bitmap;
	}
}
