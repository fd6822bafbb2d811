/*
 * Configures a rename: after the base class writes "ShopListID", this class adds the new name
 * under the "Name" key.
 */
package eu.pelravex.vas.shoplist.model;

import eu.pelravex.vas.parameters.Parameters;

public class RenameShopListParams extends ShopListParams {
	private String name;

	public RenameShopListParams(long shopListId, String name) {
		super(shopListId);
		this.name = name;
	}

	@Override
	protected void addExtraParameters(Parameters parameters) {
		parameters.addParameter("Name", name);
	}
}
