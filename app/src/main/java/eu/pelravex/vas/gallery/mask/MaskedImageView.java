/*
 * Image view that highlights the mask region under a touch. setImageBitmap only records the source
 * bitmap. setMask stores the color map, shows the source and allocates a bitmap, canvas and paint
 * of the mask's size. A touch in onDown is mapped to bitmap coordinates and looked up in the color
 * map. The source is then redrawn, a found region is drawn over a dimmed copy, and the region
 * index goes to the listener. releaseMask frees the mask data and bitmap, and changeOfBitmap tells
 * the adapter that the view replaced its own image.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class MaskedImageView extends ImageViewTouch implements View.OnClickListener
{

	private boolean changeOfBitmap = false;
	private MaskListener maskListener;
	private ColorMap mask;
	private Paint maskPaint;
	private Canvas maskCanvas;
	private Bitmap maskBitmap;
	private Bitmap sourceBitmap;
	private int maskWidth;
	private int maskHeight;


	public MaskedImageView( Context context ) {
		super( context );
	}


	/**
	 * Raises region that have been pointed by region number
	 *
	 * @param region region number to highlight
	 */
	private void highlightRegion( int region )
	{
		// The mask bitmap starts as translucent black (alpha 100); the region's points, stored as
		// x,y pairs, are then drawn on it in opaque white.
		maskBitmap.eraseColor( Color.argb( 100, 0, 0, 0 ) );
		getMaskPaint().setColor( Color.argb( 255, 255, 255, 255 ) );
		getMaskPaint().setFilterBitmap( true );
		// Needs setMask to have run with a non-null map, which creates the bitmap, canvas and
		// paint used here.
		getMaskCanvas().drawPoints( getMask().getColorRanges()[region], getMaskPaint() );
		// With DARKEN, the source keeps its colours over the white points and is darkened over the
		// translucent black. The xfermode is cleared afterwards so later draws with this paint are
		// normal.
		getMaskPaint().setXfermode( new PorterDuffXfermode( PorterDuff.Mode.DARKEN ) );
		getMaskCanvas().drawBitmap( sourceBitmap, 0.0f, 0.0f, getMaskPaint() );
		getMaskPaint().setXfermode( null );
		showBitmap( maskBitmap );
		setChangeOfBitmap( true );
	}


	/**
	 * Handles a touch on screen depending on where it was
	 */
	private void handleTouchAt( float x, float y )
	{
		Point point = toBitmapPoint( x, y );
		int pointX = point.x;
		int pointY = point.y;
		// Color.rgb(0, 0, 0) is 0xFF000000, a negative int, so it can never equal a region index
		// from 0 to 255.
		int notFound = Color.rgb( 0, 0, 0 ); // returned by findColor when no region matches
		// Touches outside the mask's size, or with no mask set, are ignored entirely, the listener
		// included.
		if( getMask() != null && pointX >= 0 && pointX < maskWidth && pointY >= 0 && pointY < maskHeight )
		{
			int color = getMask().findColor( pointX, pointY );
			// The source is shown first so any earlier highlight is cleared, even when this touch
			// hits no region.
			redraw();
			Log.d( "Color", "" + color );
			if( color != notFound )
			{
				highlightRegion( color );
			}
			if( maskListener != null )
			{
				// The listener also receives the not-found value, so MaskedGallery looks up a
				// label for it as for any index.
				maskListener.onMaskSelected( color );
			}
		}
	}


	@Override
	public boolean onDown( MotionEvent paramMotionEvent )
	{
		handleTouchAt( paramMotionEvent.getX(), paramMotionEvent.getY() );
		// Returns false, leaving the gesture unconsumed after the touch has been handled.
		return false;
	}


	public void releaseMask()
	{
		// don't inline -> not only mask is null, but also fields of mask
		if( getMask() != null )
		{
			getMask().clear();
			mask = null;
		}
		if( maskBitmap != null )
		{
			maskBitmap.recycle();
			maskBitmap = null;
		}
	}


	public void redraw()
	{
		showBitmap( sourceBitmap );
		setChangeOfBitmap( true );
		invalidate();
	}


	public Canvas getMaskCanvas()
	{
		return maskCanvas;
	}


	public Paint getMaskPaint()
	{
		return maskPaint;
	}


	public ColorMap getMask()
	{
		return mask;
	}


	@Override
	public void onClick( View arg0 )
	{
	}


	public boolean isChangeOfBitmap()
	{
		return changeOfBitmap;
	}


	public void setChangeOfBitmap( boolean b )
	{
		this.changeOfBitmap = b;
	}


	@Override
	public void setImageBitmap( Bitmap bitmap )
	{
		// The base view is not given the bitmap here; redraw and highlightRegion display it
		// through showBitmap.
		this.sourceBitmap = bitmap;
	}


	public void setMask( ColorMap mask )
	{
		this.mask = mask;
		// A null map only clears the field; the previous mask bitmap, canvas and paint stay as
		// they were.
		if( mask != null )
		{
			redraw();
			maskWidth = mask.getWidth();
			maskHeight = mask.getHeight();
			// The mask bitmap matches the map's size, not the view's. Filtering stays off for the
			// region points until highlightRegion turns it on.
			maskBitmap = Bitmap.createBitmap( maskWidth, maskHeight, Bitmap.Config.ARGB_8888 );
			setMaskCanvas( new Canvas( maskBitmap ) );
			setMaskPaint( new Paint() );
			getMaskPaint().setStyle( Paint.Style.FILL );
			getMaskPaint().setFilterBitmap( false );
		}
	}


	public void setMaskCanvas( Canvas maskCanvas )
	{
		this.maskCanvas = maskCanvas;
	}


	public void setMaskListener( MaskListener maskListener )
	{
		this.maskListener = maskListener;
	}


	public void setMaskPaint( Paint maskPaint )
	{
		this.maskPaint = maskPaint;
	}
}
