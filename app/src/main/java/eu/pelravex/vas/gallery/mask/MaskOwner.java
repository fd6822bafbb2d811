/*
 * Marker type for whatever issues mask requests; it declares no methods.
 */
package eu.pelravex.vas.gallery.mask;

public interface MaskOwner
{
}
