/*
 * Holds a filter mode and text, and as a Configurer writes them as the FilterMode and Filter
 * parameters into whatever Parameters object it is given.
 */
package eu.pelravex.vas.product.list.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class FilterParameters implements Configurer
{
	private SimplifiedProductsListFilterMode mode;
	private String filter;

	public FilterParameters(SimplifiedProductsListFilterMode mode, String filter)
	{
		this.mode = mode;
		this.filter = filter;
	}

	@Override
	public void configure(Parameters parameters)
	{
		// The enum value itself is added, not its name, so the Parameters implementation decides
		// how it is written.
		parameters.addParameter("FilterMode", mode);
		parameters.addParameter("Filter", filter);
	}
}
