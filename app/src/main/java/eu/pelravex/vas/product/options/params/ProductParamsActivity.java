/*
 * Product parameters activity that shows a ProductParamsFragment; createExtraSetter returns the
 * IntentHandler that puts the product into the launch intent, where the base class reads it.
 */
package eu.pelravex.vas.product.options.params;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ProductParamsActivity extends BaseProductParamsActivity
{
	public static IntentHandler createExtraSetter(ParcelableProductWithOptionsAndQuantity product)
	{
		return new ProductIntentSetter(product);
	}

	@Override
	protected Fragment createFragment(ParcelableProductWithOptionsAndQuantity product)
	{
		return ProductParamsFragment.newInstance(product);
	}
}
