/*
 * Builds the fixed-size cell views for the grid gallery. Each cell gets the loaded bitmap or a
 * resource placeholder, is cropped to the cell and gets anti-aliasing where the drawable allows
 * it.
 */
package eu.pelravex.vas.gallery.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ImageView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.images.ImageAdapter;
import eu.pelravex.vas.gallery.images.ImageProvider;

public class GridGalleryAdapter extends ImageAdapter
{
	@Override
	protected ImageView createImageView( Context context, Bitmap bitmap, int width, int height, int position )
	{
		ImageView result = new ImageView( context );
		if( bitmap != null )
		{
			result.setImageBitmap( bitmap );
		}
		else
		{
			// if there is no image yet
			// get image from resources
			result.setImageResource( R.drawable.empty_image );
		}
		// Width and height come from the constructor, so every cell has the same size. AbsListView
		// parameters are used because the cells sit in a GridView.
		result.setLayoutParams( new AbsListView.LayoutParams( width, height ) );
		result.setScaleType( ImageView.ScaleType.CENTER_CROP );
		result.setBackgroundResource( backgroundResId );
		// setting antiAlias at the end
		Drawable drawable = result.getDrawable();
		// Anti-aliasing applies only to bitmap drawables; if the placeholder is another drawable
		// type, this step is skipped.
		if( drawable instanceof BitmapDrawable )
		{
			BitmapDrawable bmd = (BitmapDrawable)drawable;
			bmd.setAntiAlias( true );
		}
		return result;
	}


	protected GridGalleryAdapter( Context context, ImageProvider provider, int width, int height )
	{
		super( context, provider, width, height );
	}
}
