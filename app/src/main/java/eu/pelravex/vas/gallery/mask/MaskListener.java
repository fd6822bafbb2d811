/*
 * Callback through which a masked image view reports the index of a touched mask region.
 */
package eu.pelravex.vas.gallery.mask;

public interface MaskListener
{
	void onMaskSelected( int index );
}
