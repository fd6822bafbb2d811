/*
 * Adapter that gives every gallery item a MaskedImageView and asks the loader only for the centred
 * item's mask. When the centred position changes, it first cancels requests for all other
 * positions. It then recycles their cached bitmaps, drops their masks and shows placeholders
 * before requesting the new position's mask. getImageView resets a reused view to the placeholder
 * unless that view has just replaced its own bitmap.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import eu.pelravex.vas.gallery.images.ImageAdapter;
import eu.pelravex.vas.gallery.images.ImageProvider;

public class MaskedGalleryAdapter extends ImageAdapter implements MaskOwner
{

	private MaskLoader loader;
	private boolean[] loaded;
	private int centeredPosition = -1;


	@Override
	protected ImageView createImageView( Context context, Bitmap bitmap, int width, int height, int position )
	{
		MaskedImageView result = new MaskedImageView( context );
		Gallery.LayoutParams lp = new Gallery.LayoutParams( 0, 0 );
		// Both sizes fill the parent, so each item takes the whole gallery area; the width and
		// height passed in are not used here.
		lp.width = ViewGroup.LayoutParams.FILL_PARENT;
		lp.height = ViewGroup.LayoutParams.FILL_PARENT;
		result.setLayoutParams( lp );
		if( bitmap != null )
		{
			// MaskedImageView's setImageBitmap only stores this as its source bitmap; it is
			// displayed once the view redraws, for example when a mask is set.
			result.setImageBitmap( bitmap );
		}
		else
		{
			// if there is no image yet
			// show the placeholder
			result.setImageDrawable( getPlaceholder() );
		}
		result.setBackgroundResource( backgroundResId );
		return result;
	}


	@Override
	public void onItemSelected( int position )
	{
		// Work is done only when the centred item changes; repeated selection of the same item is
		// ignored. No item is centred before the first selection, so the first one gets its mask.
		if( position != centeredPosition )
		{
			getGallery().showProgress();
			centeredPosition = position;
			Log.d( "imageCentered", "imageCentered " + position );
			// The flag array is recreated, all false, whenever the item count changes.
			if( loaded == null || loaded.length != getCount() )
			{
				loaded = new boolean[getCount()];
			}
			for( int i = 0; i < getCount(); i++ )
			{
				if( !(i == position) )
				{
					// Requests compare equal by position and owner, so this cancel matches a
					// pending request from this adapter. A cancel is sent for every other
					// position, whether or not a request was made.
					loader.cancelMask( new MaskRequest( i, this ) );
					loaded[i] = false;
				}
			}
			for( int position1 : bitmapCache.keySet() )
			{
				if( !(position1 == position) && bitmapCache.get( position1 ) != null )
				{
					// Bitmaps of non-centred positions are recycled and their references cleared,
					// so only the centred item's cached bitmap stays usable.
					Bitmap theBitmap = bitmapCache.get( position1 ).get();
					if( theBitmap != null )
					{
						theBitmap.recycle();
					}
					bitmapCache.get( position1 ).clear();
				}
			}
			for( int position2 : viewCache.keySet() )
			{
				if( !(position2 == position) && viewCache.get( position2 ) != null )
				{
					MaskedImageView theView = (MaskedImageView)viewCache.get( position2 ).get();
					if( theView != null )
					{
						// Other views drop their mask data and mask bitmap and go back to the
						// placeholder.
						theView.releaseMask();
						theView.setImageDrawable( getPlaceholder() );
					}
				}
			}
			// The bound is the loader's count rather than the adapter's, so positions without a
			// mask are never requested. Setting the flag before the request stops a repeat from
			// asking twice.
			if( position >= 0 && position < loader.getCount() && loaded[position] == false )
			{
				loaded[position] = true;
				Log.d( "getting mask", "getting mask " + position );
				loader.requestMask( new MaskRequest( position, this ) );
			}
		}
	}


	@Override
	protected ImageView getImageView( int position )
	{
		MaskedImageView result = (MaskedImageView)super.getImageView( position );
		if( result != null )
		{
			// a bitmap changed by the view itself is kept once, otherwise the placeholder is shown again
			if( result.isChangeOfBitmap() )
			{
				// The flag is consumed here, so a highlighted or redrawn bitmap survives one
				// reuse. The next call shows the placeholder and resets zoom and gallery state.
				result.setChangeOfBitmap( false );
			}
			else
			{
				result.setImageDrawable( getPlaceholder() );
				result.initGestures();
			}
		}
		return result;
	}


	protected MaskedGalleryAdapter( Context context, ImageProvider provider, MaskLoader loader, int width, int height )
	{
		super( context, provider, width, height );
		this.loader = loader;
	}
}
