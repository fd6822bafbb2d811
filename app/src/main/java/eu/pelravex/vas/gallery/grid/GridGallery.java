package eu.pelravex.vas.gallery.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import eu.pelravex.vas.gallery.images.ImageAdapter;

public class GridGallery extends GridView
{

	/* GridView sliced i parts that is called vertical. Number of columns equals
	 * to number of images that fits in width of screen. Number of rows depends
	 * on dataSet size. If number of rows is more than height of screen then
	 * gallery is vertically scrollable.
	 */
	public GridGallery( Context context )
	{
		super( context );
		init();
	}


	public GridGallery( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init();
	}


	public GridGallery( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		init();
	}


	private void init()
	{
		setNumColumns( GridView.AUTO_FIT );
		setStretchMode( STRETCH_COLUMN_WIDTH );
	}


	@Override
	public void setAdapter( ListAdapter adapter )
	{
		// A null adapter also fails this check, so clearing the grid with null throws.
		if( !(adapter instanceof GridGalleryAdapter) )
		{
			throw new IllegalArgumentException( "Adapter must be derived from GridGalleryAdapter." );
		}
		// Column width comes from the adapter before the adapter is attached, so the first layout
		// already uses it. AUTO_FIT then fits as many columns of that width as the view allows.
		super.setColumnWidth( ((ImageAdapter)adapter).getWidth() );
		super.setAdapter( adapter );
	}
}
