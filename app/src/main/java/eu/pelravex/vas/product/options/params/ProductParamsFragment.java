/*
 * Parameter fragment for a plain product with no variant, built through newInstance.
 */
package eu.pelravex.vas.product.options.params;

import android.os.Bundle;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.model.ProductVariants;

public class ProductParamsFragment extends BaseParamsFragment
{
	public static ProductParamsFragment newInstance(ParcelableProductWithOptionsAndQuantity product)
	{
		// A capacity of two fits the product and its attributes, which putProductArguments writes.
		Bundle arguments = new Bundle(2);
		putProductArguments(product, arguments);
		ProductParamsFragment productParamsFragment = new ProductParamsFragment();
		productParamsFragment.setArguments(arguments);
		return productParamsFragment;
	}

	@Override
	protected int getLayoutId()
	{
		return AppResourceIds.LayoutIds.product_params_fragment;
	}

	@Override
	protected ProductVariants.Variant getVariant()
	{
		// No variant, so parameter requests and the submit callback carry a null variant id.
		return null;
	}
}
