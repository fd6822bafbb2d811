/*
 * Hosts a parameters fragment for the product passed in the launch intent and returns the user's
 * choice as the activity result. ProductIntentSetter writes the product under the same extra key
 * that getProduct reads, and configureTransaction adds the fragment the subclass creates. On
 * submit the fragment calls onParamsSelected, which builds the result intent, sets RESULT_OK and
 * finishes.
 */
package eu.pelravex.vas.product.options.params;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.ProductOptionsIntentHandler;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Map;

public abstract class BaseProductParamsActivity extends BaseActivity implements ParamsCallback
{
	private ParcelableProductWithOptionsAndQuantity getProduct()
	{
		return (ParcelableProductWithOptionsAndQuantity) getIntent().getParcelableExtra("ProductParamsIntentManipulator.PRODUCT");
	}

	protected abstract Fragment createFragment(ParcelableProductWithOptionsAndQuantity product);

	@Override
	protected void configureTransaction(FragmentTransaction transaction)
	{
		transaction.add(getFragmentContainerId(), createFragment(getProduct()), "BaseProductParamsActivity.VARIANT_PARAMS_TAG");
	}

	@Override
	public void onParamsSelected(Map<String, Object> options, Long variant, Quantity quantity)
	{
		final ParcelableProductWithOptionsAndQuantity product = getProduct();
		// A missing product gives id 0 in the result intent; the variant, option values and
		// quantity are passed on as received from the fragment.
		Intent intent = ProductOptionsIntentHandler.createIntent(product != null ? product.getId() : 0L,
				variant, options, quantity);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ViewStyles.applyActionBar(getWindowStyle(), findViewById(getFragmentContainerId()));
	}

	public static class ProductIntentSetter implements IntentHandler
	{
		private ParcelableProductWithOptionsAndQuantity product;

		public ProductIntentSetter(ParcelableProductWithOptionsAndQuantity product)
		{
			this.product = product;
		}

		@Override
		public void handleIntent(Intent intent)
		{
			intent.putExtra("ProductParamsIntentManipulator.PRODUCT", product);
		}
	}
}
