/*
 * Extends the mode-and-text filter with a ParamsContributor, which
 * SimplifiedProductsListRequest.create asks to add its own parameters to the request.
 */
package eu.pelravex.vas.product.list.model;

import eu.pelravex.vas.app.context.ParamsContributor;

public class ContextFilterParameters extends FilterParameters
{
	private ParamsContributor context;

	public ContextFilterParameters(SimplifiedProductsListFilterMode mode, String filter, ParamsContributor context)
	{
		super(mode, filter);
		this.context = context;
	}

	public ParamsContributor getContext()
	{
		return context;
	}
}
