package eu.pelravex.vas.events.repertory;

import eu.pelravex.vas.h.TextListenerProvider;

public interface ProductSelectionListener extends EventSelectionListener, TextListenerProvider{

	/**
	 * RepertoryActivity shows the product's details in its pane.
	 */
	void showProductDetails(long productId);
}
