/*
 * Gives the description for an image's mask, or null when labels are unset, the image index is out
 * of range or no entry exists.
 */
package eu.pelravex.vas.gallery.mask;

import java.util.List;
import java.util.Map;

public class BarLabels
{

	private List<Map<Integer, String>> labels;


	// imageIndex -> maskIndex -> String
	public String getLabel( int imageIndex, int maskIndex )
	{
		if( labels != null && imageIndex >= 0 && imageIndex < labels.size() )
		{
			return labels.get( imageIndex ).get( maskIndex );
		}
		return null;
	}
}
