/*
 * Draws a sample marker stroke over a tiled background inside a thin border. At construction it
 * places eight control points in dip and builds mPath by sampling a uniform cubic B-spline over
 * each run of four consecutive points. setThickness, setColor and setTransparency change the
 * shared mPaint and redraw. setPenStyle rebuilds the path. onDraw either strokes the stored path
 * or, for style 2, rebuilds it and draws a tapering ink stroke.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class MarkerPreviewImageView extends ImageView {

	private Paint mPaint = null;
	private Path mPath = null;
	/**
	 * Read in onDraw: 2 rebuilds and draws the tapering ink stroke; 3, set through setPenStyle, is
	 * a straight line; any other value strokes the curve.
	 */
	private int mPenStyle = 0;
	
	private Context	mContext = null;
	
	//boundary border
	int mBorderThick = 0;
	private Paint mBorderPaint = null;		
	
	public MarkerPreviewImageView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public MarkerPreviewImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public MarkerPreviewImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	private void init() {
			
		Bitmap bitmap = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(mContext), R.drawable.slide_bg_brush_preview);
		BitmapDrawable bmd = new BitmapDrawable(citrix.android.content.Context.getResources(mContext), bitmap);
		bmd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);		
		setBackgroundDrawable(bmd);
		
		// 0.5 dip cast to int gives 0 px at density 1.0, which Paint draws as a hairline, and 1 px
		// at density 2.0.
		mBorderThick = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
		mBorderPaint = new Paint();
		mBorderPaint.setColor(getResources().getColor(R.color.slide_marker_preview_border));
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderThick);		
		
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(10.0f);
		mPaint.setColor(0xffe32d0f);
		// The initial alpha stays in effect until setTransparency is called.
		mPaint.setAlpha(40);
		
		float ydis = 0.0f;
		// The runtime class name is compared, and the -4 dip shift applies only to this first
		// build; setPenStyle and the style-2 drawing use the unshifted y values.
		if(mContext.getClass().getName().equals("com.privenex.polarisoffice5.ppt.SlideShowActivity") ){
			ydis = -4.0f;
		}		
			
		// x[0] lies left of the view and only weights the start of the first window, from 0.1215
		// at its first sample down to 0 at its last.
		x[0] = Utils.dipToPixel(getContext(), -36.0f);	y[0] = Utils.dipToPixel(getContext(), 43.0f);
		x[1] = Utils.dipToPixel(getContext(), 22.0f);	y[1] = Utils.dipToPixel(getContext(), 27.0f);
		x[2] = Utils.dipToPixel(getContext(), 55.0f);	y[2] = Utils.dipToPixel(getContext(), 18.0f);
		x[3] = Utils.dipToPixel(getContext(), 88.0f);	y[3] = Utils.dipToPixel(getContext(), 18.0f);
		x[4] = Utils.dipToPixel(getContext(), 155.0f);	y[4] = Utils.dipToPixel(getContext(), 35.0f);
		x[5] = Utils.dipToPixel(getContext(), 188.0f);	y[5] = Utils.dipToPixel(getContext(), 35.0f);
		x[6] = Utils.dipToPixel(getContext(), 222.0f);	y[6] = Utils.dipToPixel(getContext(), 22.5f);
		x[7] = Utils.dipToPixel(getContext(), 255.0f);	y[7] = Utils.dipToPixel(getContext(), 10.0f);
		
		mPath = new Path();
		
		mPt[0] = new PointF();
		mPt[1] = new PointF();
		mPt[2] = new PointF();
		mPt[3] = new PointF();
		// The path starts at point 1 because the spline at t=0 lies at (p0+4p1+p2)/6, near p1.
		mPath.moveTo(x[1], y[1] + (float)Utils.dipToPixel(getContext(), ydis));
			
		// Five windows of four points (0-3 through 4-7), each adding 10 samples, give 50 line
		// segments.
		for (int i = 0; i < 5; ++i) {
			for (int j = 0; j < 4; ++j) {
				mPt[j].x = x[j + i];
				mPt[j].y = y[j + i] + (float)Utils.dipToPixel(getContext(), ydis);
			}
			getPenData(mPt);
		}		
		
		mPenStyle = 0;	
	}
	
	public void setThickness(int thickness) {
		mPaint.setStrokeWidth(thickness);
		invalidate();
	}
	
	public void setPenStyle(int nPenStyle) {
		mPath.reset();
				
		// Nearly level line, from 26 dip down to 25 dip across the width.
		if(nPenStyle == 3){
			mPath.moveTo(Utils.dipToPixel(getContext(), 22.0f), Utils.dipToPixel(getContext(), 26.0f));			
			mPath.lineTo(Utils.dipToPixel(getContext(), 222.0f), Utils.dipToPixel(getContext(), 25.0f));		
		}else{
			mPath.moveTo(x[1], y[1]);		
			for (int i = 0; i < 5; ++i) {
				for (int j = 0; j < 4; ++j) {
					mPt[j].x = x[j + i];
					mPt[j].y = y[j + i];
				}
				getPenData(mPt);
			}			
		}
		mPenStyle = nPenStyle;
	}
	public void setColor(int color) {
		// Paint.setColor also replaces alpha, so it is saved and restored: with highlighter alpha
		// 128 and colour 0xffe60f0f, the stroke keeps alpha 128.
		int alpha = mPaint.getAlpha();
		mPaint.setColor(color);
		mPaint.setAlpha(alpha);
		invalidate();
	}
	
	public void setTransparency(int transparency) {
		mPaint.setAlpha(transparency);
		invalidate();
	}
	
	private float []x = new float[8];
	private float []y = new float[8];
	 
	private PointF []mPt = new PointF[4];
	
	/**
	 * Row i holds the cubic B-spline basis at t=(i+1)/10, and each row sums to 1. Example for
	 * t=0.1: (1-t)^3/6 = 0.729/6 = 0.1215.
	 */
	private float s_BSMatrix10by4[] =                    //s_BSMatrix[10][4]'s equivalent 1-D array.
			{0.1215f,     0.65716666f,    0.22116667f,        0.000166667f,        
			 0.08533333f,   0.6306667f,        0.28266665f,    0.001333333f,    
			 0.057166666f, 0.5901667f,      0.34816667f,          0.0045f,    
			 0.036f,         0.53866667f,  0.41466665f,        0.010666667f,    
			 0.020833332f, 0.47916666f,  0.47916666f,        0.020833332f,    
			 0.010666666f, 0.41466665f,  0.53866667f,        0.036f,      
			 0.0045f,      0.34816667f,  0.5901667f,          0.057166666f,    
			 0.001333333f, 0.28266665f,  0.6306667f,          0.08533333f,    
			 0.000166667f, 0.22116667f,  0.65716666f,          0.1215f, 	
			 0,            0.16666667f,  0.6666667f,          0.16666667f};

	/**
	 * Same basis sampled at t = 0.25, 0.5, 0.75 and 1; for example 0.75^3/6 = 0.0703125.
	 */
	private float s_BSMatrix4by4[] =
			{0.0703125f,    0.6119792f,   0.31510416f,    0.002604167f, 
			 0.020833332f, 0.47916666f, 0.47916666f,    0.020833332f, 
			 0.002604166f, 0.31510416f,  0.6119792f,      0.0703125f,   
			 0,            0.16666667f,  0.6666667f,      0.16666667f};      

	/**
	 * The last sample is (p1+4p2+p3)/6, which is the t=0 point of the next window, so consecutive
	 * windows join without a gap.
	 */
	private void getPenData(PointF[] aPt)
	{         
		PointF pt = new PointF(); 
		for (int i = 0; i < 10; ++i) {
			pt.x = aPt[0].x * s_BSMatrix10by4[i*4 + 0] + aPt[1].x * s_BSMatrix10by4[i*4 + 1] +
					aPt[2].x * s_BSMatrix10by4[i*4 + 2] + aPt[3].x * s_BSMatrix10by4[i*4 + 3];
			pt.y = aPt[0].y * s_BSMatrix10by4[i*4 + 0] + aPt[1].y * s_BSMatrix10by4[i*4 + 1] +
					aPt[2].y * s_BSMatrix10by4[i*4 + 2] + aPt[3].y * s_BSMatrix10by4[i*4 + 3];
			mPath.lineTo(pt.x, pt.y);
		}
	}
	/**
	 * With bInk, the accumulated path is redrawn after samples 1, 2, 4, 5, 7 and 8, each time 2%
	 * thinner. The width carries across calls: five windows give 30 shrinks, taking 10 down to
	 * about 5.45.
	 */
	private void InkPenDraw(Canvas c, Paint aPaint, PointF[] aPt, boolean bInk)
	{         
                
		PointF pt = new PointF(); 
		for (int i = 0; i < 10; ++i) {
			pt.x = aPt[0].x * s_BSMatrix10by4[i*4 + 0] + aPt[1].x * s_BSMatrix10by4[i*4 + 1] +
					aPt[2].x * s_BSMatrix10by4[i*4 + 2] + aPt[3].x * s_BSMatrix10by4[i*4 + 3];
			pt.y = aPt[0].y * s_BSMatrix10by4[i*4 + 0] + aPt[1].y * s_BSMatrix10by4[i*4 + 1] +
					aPt[2].y * s_BSMatrix10by4[i*4 + 2] + aPt[3].y * s_BSMatrix10by4[i*4 + 3];
			mPath.lineTo(pt.x, pt.y);
			if (bInk) {                
				if (i % 3 != 0)
				{
					aPaint.setStrokeWidth((float) (aPaint.getStrokeWidth() * 0.98));

					// The whole path is stroked each time, so earlier parts keep their wider
					// strokes and only the newer end stays thin; with alpha below 255 the
					// overlapping strokes also build up opacity.
					c.drawPath(mPath, aPaint);
				}
			}                     
		}        
	}

	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		/* draw boundary border */
		canvas.drawRect(0, 0, getWidth() - mBorderThick, getHeight() - mBorderThick, mBorderPaint);			
		
		if(mPenStyle == 2) {
			
			// Style 2 rebuilds the path on every draw, replacing any path built by setPenStyle.
			mPath.reset(); 
			// Restoring the width afterwards stops the taper from compounding across redraws.
			float backup_width = mPaint.getStrokeWidth();
			mPath.moveTo(x[1], y[1]);		
			for (int i = 0; i < 5; ++i) {
				for (int j = 0; j < 4; ++j) {
					mPt[j].x = x[j + i];
					mPt[j].y = y[j + i];
				}
				InkPenDraw(canvas, mPaint, mPt, true);
			}
			mPaint.setStrokeWidth(backup_width);
		}else{		
			canvas.drawPath(mPath, mPaint);
		}
	}
}
