/*
 * Shows product details in a side pane on tablets and uses the standard details launcher
 * elsewhere. A single ProductsListPane serves as both the contained list controller and the
 * details host.
 */
package eu.pelravex.vas.product.list.activities;

import android.os.Bundle;

import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.details.SimpleProductDetailsFragment;
import eu.pelravex.vas.product.listpane.ProductsListPane;
import eu.pelravex.vas.utils.DeviceUtils;

/**
 * A version of {@link AbsDefaultProductsListActivity} supporting multi-pane product details layout
 * for tablets.
 */
public class MultiPaneDefaultProductsListActivity extends AbsDefaultProductsListActivity
{

	private ProductsListPane<BaseProductDetailsFragment> detailsPane;

	/**
	 * Use splitter pane.
	 */
	@Override
	public void onProductSelected(ProductWithTypeRepresentation product)
	{
		// Other devices take the base path, which opens details through the launcher instead of
		// the pane.
		if (DeviceUtils.isTablet(this))
		{
			detailsPane.showDetails(SimpleProductDetailsFragment.newInstance(product), "BaseProductDetailsFragment$FRAGMENT_TAG",
					new PaneDispatcher(product));
		}
		else
		{
			super.onProductSelected(product);
		}
	}

	/**
	 * Use splitter pane for product details.
	 */
	@Override
	protected ProductsListController popBackStack()
	{
		// Kept in a field because the same pane object is attached in onCreate after the base
		// setup has run.
		this.detailsPane = new ProductsListPane<BaseProductDetailsFragment>(this);
		return detailsPane;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Attached only after the base onCreate, once the controller and list have been set up.
		this.detailsPane.attach();
	}

}
