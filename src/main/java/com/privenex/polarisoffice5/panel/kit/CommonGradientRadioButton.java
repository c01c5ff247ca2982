/*
 * Paints a gradient swatch radio button. draw fills the view with a start-to-end gradient chosen
 * by a shader type and a numeric direction. It then adds a nine-patch frame, the pressed look when
 * checked, pressed or selected and the outline otherwise. super.draw paints the standard radio
 * button content on top. Linear and radial types fill one rectangle with a single shader, while
 * the square type splits it into triangles that each get their own linear gradient. A direction a
 * type does not handle leaves the fill unpainted, and only the frame is drawn.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonGradientRadioButton extends RadioButton 
{
	/**
	 * Values for mShaderType; any other value skips the fill entirely.
	 */
	public final static int SHADERTYPE_LINEAR = 0;
	public final static int SHADERTYPE_RADIAL = 1;
	public final static int SHADERTYPE_SQUARE = 2;
	
	private int mStartColor = 0;
	private int mEndColor = 0;
	private int mShaderType = 0;
	/**
	 * Direction code for the switch in draw: 1–8 name a start side or corner for linear, 5–8 a
	 * corner and 9 the center for radial and square.
	 */
	private int mDirectionType = 0;
	
	public CommonGradientRadioButton(Context context) {
		super(context);
		// Defaults to a left-to-right linear gradient (direction 4).
		setGradientType( SHADERTYPE_LINEAR, 4 );
	}
	
	public CommonGradientRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGradientType( SHADERTYPE_LINEAR, 4 );
	}
	
	public CommonGradientRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGradientType( SHADERTYPE_LINEAR, 4 );
	}
	
    /**
     * Only stores the values, with no invalidate, so the new type shows once setColor or a state
     * or size change repaints.
     */
    public void setGradientType( int shaderType, int directionType )
    {
    	mShaderType = shaderType;
    	mDirectionType = directionType;
    }
	
	/**
	 * Both colors start at 0, so until this is called the gradient runs between two fully
	 * transparent colors.
	 */
	void setColor( int sColor, int eColor )
	{
		mStartColor = sColor;
		mEndColor = eColor;
		invalidate();
	}
	
	@Override
	public void draw( Canvas canvas )
	{
		int width = this.getWidth();
		int height = this.getHeight();
		// Length of the view's diagonal; a 40x30 view gives sqrt(1600 + 900) = 50.
		float diagonal = (float)Math.pow( (Math.pow( width, 2.0 ) + Math.pow( height, 2.0 )), 0.5 ) ;
		Bitmap bmp = null;
		NinePatch np = null;
		Bitmap bmpBorder = null;
		NinePatch npBorder = null;
		RectF rect = new RectF();
		rect.set(0, 0, width, height );
		
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		int sColor = mStartColor;
		int eColor = mEndColor;
		// Anti-aliasing smooths the slanted edges of the square type's triangles.
		paint.setAntiAlias(true);
		
		if( mShaderType == SHADERTYPE_LINEAR )
		{
			switch( mDirectionType )
			{
				case 1: // up to down
				{
					// Each case puts the gradient's start and end points on the view's edges or
					// corners, so every pixel of the rectangle falls inside that span and MIRROR
					// tiling never shows.
					Shader shader = new LinearGradient(0, 0, 0, height, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 2: // down to up
				{
					Shader shader = new LinearGradient(0, height, 0, 0, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 3 : // right to left
				{
					Shader shader = new LinearGradient(width, 0, 0, 0, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;				
				case 4: // left to right
				{
					Shader shader = new LinearGradient(0, 0, width, 0, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 5: // left-top to right-bottom
				{
					Shader shader = new LinearGradient(0, 0, width, height, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 6: // right-top to left-bottom
				{
					Shader shader = new LinearGradient(width, 0, 0 , height, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 7: // left-bottom to right-top
				{
					Shader shader = new LinearGradient(0, height, width , 0, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 8: // right-bottom to left-top
				{
					Shader shader = new LinearGradient( width, height, 0 , 0, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
			}
			
		} else if( mShaderType == SHADERTYPE_RADIAL )
		{
			switch( mDirectionType )
			{
				case 5: // left-top to right-bottom
				{
					// Centered on a corner with the diagonal as radius, so the end color lands
					// exactly on the opposite corner.
					Shader shader = new RadialGradient( 0, 0, diagonal, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 6: // right-top to left-bottom
				{
					Shader shader = new RadialGradient( width , 0 , diagonal, sColor, eColor, TileMode.MIRROR);
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 7: // left-bottom to right-top
				{
					Shader shader = new RadialGradient( 0, height, diagonal, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 8: // right-bottom to left-top
				{
					Shader shader = new RadialGradient( width, height, diagonal, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;
				case 9: // middle-center to outline
				{
					// Centered in the view with half the diagonal as radius, reaching each corner;
					// for 40x30 the center is (20, 15) and the radius 25.
					Shader shader = new RadialGradient( width/2, height/2, diagonal/2, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					canvas.drawRect(rect, paint);
				}
				break;				
			}	
			
		} else if( mShaderType == SHADERTYPE_SQUARE )
		{
			// The rectangle is split into triangles along its diagonals, each with its own linear
			// shader, so bands of equal color bend at the seams instead of running straight.
			Shader shader = null;
			// width/2 and height/2 are integer divisions done before the float conversion, so a
			// width of 41 gives wHalf 20.
			float wHalf = width/2;
			float hHalf = height/2;
			Path path = new Path();
			switch( mDirectionType )
			{
				case 5: // left-top to right-bottom
				{
					// The upper-right triangle runs its gradient along the diagonal from the
					// top-left corner, and the lower-left triangle below runs top to bottom.
					shader = new LinearGradient( 0, 0, width, height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					
					path.moveTo(0, 0); //상단
					path.lineTo(width, 0);
					// The closing edge runs one pixel below the diagonal, so this piece overlaps
					// the next and no uncovered line is left between the anti-aliased edges.
					path.lineTo(width, height + 1);
					path.lineTo(0, 1);
					path.close();
					canvas.drawPath(path, paint);
					// Clears the contour so the next triangle is a fresh path; without it the
					// first triangle would be repainted with the second shader.
					path.reset();

					shader = new LinearGradient( 0, 0, 0, height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);				
					path.moveTo(0, 0); //좌하단
					path.lineTo( width, height );
					path.lineTo( 0, height );
					path.close();
					canvas.drawPath(path, paint);
				}
				break;
				case 6: // right-top to left-bottom
				{
					shader = new LinearGradient( width, 0, 0, 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					
					path.moveTo(width, 0); //상단
					path.lineTo(width, 1);
					path.lineTo(0, height + 1);
					path.lineTo(0, 0);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();

					shader = new LinearGradient( width, 0, width, height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);					
					path.moveTo( width, 0 ); //우하단
					path.lineTo( width, height );
					path.lineTo( 0, height );
					path.close();
					canvas.drawPath(path, paint);
				}				
				break;
				case 7: // left-bottom to right-top
				{
					shader = new LinearGradient( 0, height, 0 , 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);					
					path.moveTo(0, height ); //상단
					path.lineTo(0, 0);
					path.lineTo(width, 0);
					path.lineTo(width, 1);
					path.lineTo(0, height + 1);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();

					shader = new LinearGradient( 0, height, width, height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);					
					path.moveTo(0, height ); //우하단
					path.lineTo( width, 0 );
					path.lineTo( width, height );
					path.close();
					canvas.drawPath(path, paint);
				}
				break;
				case 8: // right-bottom to left-top
				{
					shader = new LinearGradient( width, height , width, 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					path.moveTo(width , height ); //상단
					path.lineTo(width, height + 1);
					path.lineTo(0, 1);
					path.lineTo(0, 0);
					path.lineTo(width, 0);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();
					
					shader = new LinearGradient( width, height , 0, height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					path.moveTo( width, height ); //좌하단
					path.lineTo( 0, height );
					path.lineTo( 0, 0 );
					path.close();
					canvas.drawPath(path, paint);
				}
				break;
				case 9: // center to outline
				{
					// Four triangles meet at the center (wHalf, hHalf), and each gradient runs
					// from the center line to the edge its triangle touches, so every side fades
					// outward from the middle.
					shader = new LinearGradient( 0, hHalf, 0 , 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					// The top piece is shifted one pixel down at its apex and sides, so it
					// overlaps the pieces drawn after it.
					path.moveTo(wHalf, hHalf + 1); //상단
					path.lineTo(0, 1);
					path.lineTo(0, 0);
					path.lineTo(width, 0);
					path.lineTo(width, 1);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();
					
					shader = new LinearGradient( 0, hHalf, 0 , height, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					path.moveTo(wHalf, hHalf); //하단
					path.lineTo(width, height);
					path.lineTo(0, height);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();
					
					shader = new LinearGradient( wHalf, 0, 0 , 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);

					path.moveTo(wHalf, hHalf); //좌측
					path.lineTo(wHalf, hHalf + 1);
					path.lineTo(0, height+ 1);
					path.lineTo(0, 0);
					path.close();
					canvas.drawPath(path, paint);
					path.reset();
					
					// The right piece is drawn last, and its lower edge reaches one pixel down to
					// close the seam with the bottom piece.
					shader = new LinearGradient( wHalf, 0, width , 0, sColor, eColor, TileMode.MIRROR );
					paint.setShader(shader);
					path.moveTo(wHalf, hHalf);
					path.lineTo(width, 0);
					path.lineTo(width, height + 1);
					path.lineTo(wHalf, hHalf + 1);
					path.close();
					canvas.drawPath(path, paint);
				}
				break;
			}	
			
		}
		
		// The frame goes over the fill; this button always uses the panel images.
		if( isChecked() || isPressed() || isSelected() ) {
			bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_pressed_panel );
			// Stretches the nine-patch frame to the full view bounds held in rect.
			np = new NinePatch( bmp, bmp.getNinePatchChunk(), "");
			np.draw( canvas, rect );
		} else {
			bmpBorder = BitmapFactory.decodeResource( getResources(), R.drawable.color_outline_panel);	
			npBorder = new NinePatch( bmpBorder, bmpBorder.getNinePatchChunk(), "");
			npBorder.draw( canvas, rect );
		}
		
	    // Frame bitmaps are decoded on every draw and, on a software canvas, recycled only after
	    // super.draw has run.
	    super.draw(canvas);
	    // Hardware canvases defer drawing and still reference the bitmaps, so recycling is skipped
	    // there.
	    if( bmp != null && !canvas.isHardwareAccelerated() )
	    	bmp.recycle();
	    if( bmpBorder != null && !canvas.isHardwareAccelerated() )
	    	bmpBorder.recycle();
	}
	
    /**
     * Gradient end points come from the current size, so a resize must repaint.
     */
    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh )
    {
        super.onSizeChanged( w, h, oldw, oldh );
        invalidate();        
    }
    
	/**
	 * The frame image depends on the checked, pressed and selected states, so each state change
	 * repaints.
	 */
	@Override
	protected void drawableStateChanged() 
	{
		super.drawableStateChanged();
		invalidate();
	}	
	
	
}
