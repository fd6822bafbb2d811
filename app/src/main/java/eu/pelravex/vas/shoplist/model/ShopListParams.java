/*
 * Template for shop list parameter sets: configure writes the list id under "ShopListID" first,
 * then lets each subclass add its own parameters through addExtraParameters.
 */
package eu.pelravex.vas.shoplist.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public abstract class ShopListParams implements Configurer {
	private long shopListId;

	public ShopListParams(long shopListId) {
		this.shopListId = shopListId;
	}

	@Override
	public void configure(Parameters parameters) {
		parameters.addParameter("ShopListID", shopListId);
		addExtraParameters(parameters);
	}

	protected abstract void addExtraParameters(Parameters parameters);
}
