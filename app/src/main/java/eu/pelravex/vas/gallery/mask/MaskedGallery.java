/*
 * Gallery bar that hosts a full-screen zoomable gallery of masked images and shows a description
 * for the touched mask. On item selection, the item's view is registered so its mask touches come
 * back here, and the description is cleared. Each mask touch then looks up a label by the selected
 * position and the mask index. setAdapter expects a MaskedGalleryAdapter and links it back to this
 * gallery. setBarsAdapter must be called before the first mask touch arrives.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.gallery.GallerysBars;
import eu.pelravex.vas.gallery.fullscreen.FullScreenZoomableGallery;

public class MaskedGallery extends GallerysBars implements MaskListener
{

	private BarLabels barsAdapter;


	public MaskedGallery( Context p_Context )
	{
		super( p_Context );
		setupGallery( p_Context );
	}


	public MaskedGallery( Context p_Context, AttributeSet attrs )
	{
		super( p_Context, attrs );
		setupGallery( p_Context );
	}


	private void setupGallery( Context context )
	{
		final FullScreenZoomableGallery gallery = new FullScreenZoomableGallery( context );
		gallery.setOnItemSelectedListener( this );
		setGallery( gallery );
	}


	@Override
	public void onMaskSelected( int maskIndex )
	{
		setDescription( barsAdapter.getLabel( getGallery().getSelectedItemPosition(), maskIndex ) );
	}


	@Override
	public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
	{
		super.onItemSelected( parent, view, position, id );
		ObjectUtils.<MaskedImageView>uncheckedCast( view ).setMaskListener( this );
		setDescription( "" );
	}


	@Override
	public void setAdapter( SpinnerAdapter arg0 )
	{
		super.setAdapter( arg0 );
		ObjectUtils.<MaskedGalleryAdapter>uncheckedCast( arg0 ).setGallery( this );
	}


	public void setBarsAdapter( BarLabels barsAdapter )
	{
		this.barsAdapter = barsAdapter;
	}
}
