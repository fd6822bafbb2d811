/*
 * Zoomable image view that writes its zoom and pan results into its public GalleryState. Raw
 * touches are not consumed, since onTouchEvent and onDown return false. Scroll, double tap and
 * fling go to the base class's gesture listener. initGestures and setPosition reset and reposition
 * that state when the view is reused for another gallery item.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import eu.pelravex.vas.gallery.fullscreen.GalleryState;
import eu.pelravex.vas.gallery.fullscreen.ZoomStateListener;
import eu.pelravex.vas.ui.widget.ZoomableImageView;

public class ImageViewTouch extends ZoomableImageView implements ZoomStateListener
{

	public GalleryState galleryState = new GalleryState();


	public ImageViewTouch( Context p_Context ) {
		super( p_Context );
	}


	public ImageViewTouch( Context p_Context, AttributeSet p_Attributes ) {
		super( p_Context, p_Attributes );
	}


	@Override
	public boolean isAtDefaultZoom()
	{
		// This is an exact float comparison, so only a scale of exactly 1.0, as set by
		// initGestures, counts as default zoom.
		return getCurrentScale() == 1.0f;
	}


	@Override
	public boolean onPanEnd( int p_X, int p_Y )
	{
		boolean result = true; // PRZEBLOKUJ
		RectF rectF = getDisplayRect();
		if( rectF != null )
		{
			float centerX = getWidth();
			// The drag-edge flag depends on isScaleValid for two offsets of the display
			// rectangle's right edge. The state is then updated in this order: edge, item count,
			// visible range.
			if( isScaleValid( rectF.right - rectF.width() ) || isScaleValid( rectF.right - centerX ) )
			{
				galleryState.onDragEdge( true );
			}
			else
			{
				galleryState.onDragEdge( false );
			}
			// The scale is truncated to an int, so any scale from 1.0 up to just under 2.0 gives
			// an item count of 1.
			galleryState.setItemCount( (int)getCurrentScale() );
			galleryState.onVisibleRangeChanged( p_X, p_Y );
			// The result stays true unless the updated state reports itself navigable. With no
			// display rectangle, the state is left untouched and true is returned.
			if( galleryState.isNavigable() )
			{
				result = false; // ODBLOKUJ
			}
		}
		return result;
	}


	@Override
	public boolean onDown( MotionEvent e )
	{
		// Returns false; MaskedImageView overrides this to handle the touch point.
		return false;
	}


	@Override
	public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
	{
		return getGestureListener().onScroll( e1, e2, distanceX, distanceY );
	}


	@Override
	public boolean onDoubleTap( MotionEvent paramMotionEvent )
	{
		return getGestureListener().onDoubleTap( paramMotionEvent );
	}


	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
	{
		return getGestureListener().onFling( e1, e2, velocityX, velocityY );
	}


	public void initGestures()
	{
		// Zoom is reset to exactly 1.0, the value isAtDefaultZoom checks for, before the gallery
		// state goes back to the image.
		zoomTo( 1.0f, 1.0f );
		galleryState.resetToImage();
	}


	@Override
	public boolean onTouchEvent( MotionEvent p_Event )
	{
		return false;
	}


	public void setPosition( int position )
	{
		// Selection, first and last visible position all become the same value, which describes a
		// single visible item.
		galleryState.onSelectionChanged( position );
		galleryState.onFirstPositionChanged( position );
		galleryState.onLastPositionChanged( position );
	}
}
