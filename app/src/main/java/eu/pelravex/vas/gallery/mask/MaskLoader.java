/*
 * Source of masks: reports how many exist and takes requests and cancellations, each identified by
 * a MaskRequest.
 */
package eu.pelravex.vas.gallery.mask;

public interface MaskLoader
{

	int getCount();


	void requestMask( MaskRequest request );


	void cancelMask( MaskRequest request );
}
