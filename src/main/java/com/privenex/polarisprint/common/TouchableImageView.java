/*
 * An ImageView that pans with one finger and pinch-zooms with two, drawing through a MATRIX
 * scale-type transform. matrix holds the live transform, savedMatrix holds the transform at the
 * start of a gesture, and savedMatrix2 holds the last transform accepted after clamping. Each
 * touch event rebuilds matrix from savedMatrix, and then matrixTuning clamps pan and scale and
 * copies the result into savedMatrix2, which is what gets drawn. A new image, or the first layout,
 * resets the transform through init, so the image starts at the top-left, scaled up to cover the
 * view if it is larger.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchableImageView extends ImageView {
    
    //Matrix
    private Matrix matrix;
    /**
     * The transform captured at ACTION_DOWN or when the second finger lands; moves are applied
     * relative to it so they do not add up from event to event.
     */
    private Matrix savedMatrix;
    /**
     * The last transform accepted by matrixTuning; onTouchEvent draws it, and an over-zoom reverts
     * to it.
     */
    private Matrix savedMatrix2;
    
    //모드 관련
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    
	// 이미지 너비/높이
	private static final int WIDTH  = 0;
	private static final int HEIGHT = 1;
    
    //이벤트 포지션
    private PointF start = new PointF( 0, 0 );
    private PointF mid = new PointF();
    
    /**
     * The finger distance when the pinch began; the zoom scale is the current distance divided by
     * this one.
     */
    private float oldDist = 1f;
       
    private Drawable           drawable;
    
    private boolean isInit = false;

    public TouchableImageView(Context context, AttributeSet attrs, int defStyle ) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
            
        matrix = new Matrix();
        savedMatrix = new Matrix();
        savedMatrix2 = new Matrix();
    }
    
    public TouchableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0 );
    }
    
    public TouchableImageView(Context context) {
        this(context, null );
    }
    
    @Override 
	protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
        drawable    = getDrawable();
        super.onLayout(changed, left, top, right, bottom );
        // setImageBitmap and setImageResource clear isInit, so the next layout runs init again
        // once the view has a real size; before that, getWidth() may still be 0.
        if(isInit == false) {
        	init();
        	isInit = true;
        }
    }
    
    // 이미지 등록
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        isInit = false;
        init();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        drawable = getDrawable();
        isInit = false;
        init();
    }
      
    protected void init() { 
        drawable = getDrawable();
    	initImgPos();
        setImageMatrix(matrix);
    }
    
	public void initImgPos() {

		// Only the scale and translation entries are rewritten; the other matrix entries keep
		// their current values.
		float[] values = new float[9];
		matrix.getValues(values);
			
		int nWidth  = getWidth();
		int nHeight = getHeight();
		
		if(drawable != null) {
			// drawable 이미지의 원본 이미지 사이즈
			int nOriginWidth  = drawable.getIntrinsicWidth(); 
			int nOriginHeight = drawable.getIntrinsicHeight();

			int nScaleX = (int) (nOriginWidth * values[0]);
			int nScaleY = (int) (nOriginHeight * values[4]);
			
			// 이미지 사이즈가 너비 또는 높이보다 큰 경우 해상도에 맞도록 조정함
			float fMin = 0;
			int nNewScaleWidth = 0, nNewScaleHeight = 0;
			values[0] = values[4] = 1;
			// An image that fits both dimensions stays at scale 1. A larger image takes the bigger
			// of the two ratios so it covers the view: 1000x1000 in a 400x800 view gives max(0.4,
			// 0.8) = 0.8, which is 800x800.
			if(nOriginWidth > nWidth || nOriginHeight > nHeight){
				fMin = Math.max((float)nWidth / (float)nOriginWidth, (float)nHeight / (float)nOriginHeight);		
				values[0] = values[4] = fMin;
			}

			nNewScaleWidth = (int) (nOriginWidth * values[0]);
			nNewScaleHeight = (int) (nOriginHeight * values[4]);

			// Translation resets to 0, so the image starts at the top-left corner.
			values[2] = 0;
			values[5] = 0;
		
			matrix.setValues(values);
            setImageMatrix(matrix);
		}
	}
    
    // 터치 이벤트로 이미지 이동/확대를 처리한다.
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {        
        // Masking strips the pointer index, so down and up events from a second finger match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch ( event.getAction() & MotionEvent.ACTION_MASK )
        {
            case MotionEvent.ACTION_DOWN :
                savedMatrix.set( matrix );
                start.set( event.getX(), event.getY() );
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a finger still down does not drag again until a
            // new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP :
                mode = NONE;
                restore(matrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN :
                oldDist = spacing( event );
                // Pinches with the fingers closer than 10 px are ignored and keep the current
                // mode.
                if (oldDist > 10f) {
                    savedMatrix.set( matrix );
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE :
                if ( mode == DRAG )
                {
                    // The offset is the total movement since ACTION_DOWN, applied to the transform
                    // captured then.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                }
                else if ( mode == ZOOM )
                {
                    float newDist = spacing(event );
                    if ( newDist > 10f )
                    {    
                        matrix.set( savedMatrix );
                        // Fingers 100 px apart at the start and 150 px now give a scale of 1.5
                        // about the starting midpoint.
                        float scale = (newDist/oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);                        
                    }
                }
                break;
        }
        
        // When a drawable is present, every event, ignored ones included, is clamped, and matrix
        // is overwritten with the clamped values before savedMatrix2 is drawn.
        matrixTuning(matrix);
        setImageMatrix(savedMatrix2);
        
        return true;
    }
    
    //두 손가락 터치 거리를 구한다.
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }
      
    //두 손가락 터치의 중간 지점을 구한다.
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    
    private void matrixTuning(Matrix matrix) {
    	
        //위치 값
        float[] values = new float[9];
        matrix.getValues(values);

        float[] saveValues2 = new float[9];
        savedMatrix2.getValues(saveValues2);

        int nWidth  = getWidth();
        int nHeight = getHeight();
        
        // 이미지 너비/높이
        int nImageWidth  = 0;
        int nImageHeight = 0;

        // 1. Set Image Width/Height
        Drawable backgroundDrawable = getDrawable();
	    if(backgroundDrawable != null) {
	        int nOriginWidth  = backgroundDrawable.getIntrinsicWidth(); 		// drawable 이미지의 원본 이미지 사이즈
	        int nOriginHeight = backgroundDrawable.getIntrinsicHeight();
	        
	        // Set if zoomed
			nImageWidth = (int)(nOriginWidth * values[Matrix.MSCALE_X]);
			nImageHeight = (int)(nOriginHeight * values[Matrix.MSCALE_Y]);
	        
	        // 2. lock Drag size
			if(values[Matrix.MTRANS_X] < nWidth - nImageWidth) {
				values[Matrix.MTRANS_X] = nWidth - nImageWidth;				
			}
			
			if(values[Matrix.MTRANS_Y] < nHeight - nImageHeight) {
				values[Matrix.MTRANS_Y] = nHeight - nImageHeight;
			}
			
			if(values[Matrix.MTRANS_X] > 0) {
				values[Matrix.MTRANS_X] = 0;
			}

			if(values[Matrix.MTRANS_Y] > 0) {
				values[Matrix.MTRANS_Y] = 0;				
			} 
			
			// 5. 200% 가 넘을 경우 이전 값으로 되돌림
			if(values[Matrix.MSCALE_X] > 2 || values[Matrix.MSCALE_Y] > 2) {
				values[Matrix.MSCALE_X] = saveValues2[Matrix.MSCALE_X];
				values[Matrix.MSCALE_Y] = saveValues2[Matrix.MSCALE_Y];
				values[Matrix.MTRANS_X] = saveValues2[Matrix.MTRANS_X];
				values[Matrix.MTRANS_Y] = saveValues2[Matrix.MTRANS_Y];
			}
			
			// 6. width zoom-out lock
			if(nOriginWidth <= nWidth && nOriginHeight <= nHeight) {
				if(values[Matrix.MSCALE_X] < 1) {
					values[Matrix.MSCALE_X] = 1;
				}

				if(values[Matrix.MSCALE_Y] < 1) {
					values[Matrix.MSCALE_Y] = 1;
				}
			}
	        
			// 8. 원본이 화면보다 크고 축소된 이미지가 화면보다 작으면 화면에 맞춤
			else if(nImageWidth < nWidth && nImageHeight < nHeight) {
				boolean bWidthOver = false;
				bWidthOver = nOriginWidth < nOriginHeight;
				
				if(bWidthOver == false) {
					values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)nWidth/ (float)nOriginWidth;				
				}
				
				if(bWidthOver == true) {
					values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)nHeight/ (float)nOriginHeight;
				}

				// 잡혀야 할 사이즈
				int nFitWidth = (int)(nOriginWidth * values[Matrix.MSCALE_X]);
				int nFitHeight = (int)(nOriginHeight * values[Matrix.MSCALE_Y]);

				if(nFitWidth > nWidth) {
					values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)nWidth/ (float)nOriginWidth;
				}

				if(nFitHeight > nHeight) {
					values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float)nHeight/ (float)nOriginHeight;
				}
			}
			
			// Recomputed because the steps above may have changed the scale.
			nImageWidth = (int)(nOriginWidth * values[Matrix.MSCALE_X]);
			nImageHeight = (int)(nOriginHeight * values[Matrix.MSCALE_Y]);
			
			// 10. position min size
			if(nImageWidth < nWidth) {
				values[Matrix.MTRANS_X] = (nWidth / 2f) - (nImageWidth / 2f);				
			} 
			
			if(nImageHeight < nHeight) {
				values[Matrix.MTRANS_Y] = (nHeight / 2f) - (nImageHeight / 2f);
			}	        
	        
	        matrix.setValues(values);
	        // Saved as the new accepted state; without a drawable nothing is updated and the
	        // previous state is drawn.
	        savedMatrix2.set( matrix );
	    }
    }
    
    private void restore(Matrix matrix) {
    	
    	setImageMatrix(matrix);
    }
    
    public void refresh() {
    	// Applies the same clamping and drawing as a touch event, without any gesture.
    	matrixTuning(matrix);
        setImageMatrix(savedMatrix2);
    }
}
