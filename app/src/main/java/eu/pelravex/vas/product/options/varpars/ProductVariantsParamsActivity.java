/*
 * Hosts the product variants parameter screen. The presenter gets an IntentHandler from
 * createManipulator, which writes the product and the variants into the launch intent. When the
 * activity builds its fragment, createFragment reads the variants back from that intent and passes
 * them on with the product.
 */
package eu.pelravex.vas.product.options.varpars;

import android.content.Intent;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.params.BaseProductParamsActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ProductVariantsParamsActivity extends BaseProductParamsActivity {
	/**
	 * The returned handler only fills an intent; the caller starts the window with it.
	 */
	public static IntentHandler createManipulator(ParcelableProductWithOptionsAndQuantity input, ProductVariants variants) {
		return new IntentManipulator(input, variants);
	}

	@Override
	protected Fragment createFragment(ParcelableProductWithOptionsAndQuantity pqq) {
		// Reads the variants that IntentManipulator.handleIntent wrote under the same key.
		return ProductVariantsParamsFragment.newInstance(pqq, (ProductVariants) getIntent().getParcelableExtra(IntentManipulator.PRODUCT_VARIANTS));
	}

	private static class IntentManipulator extends ProductIntentSetter {
		/**
		 * Shared by handleIntent and createFragment; both must use this same string.
		 */
		private static final java.lang.String PRODUCT_VARIANTS = "ProductVariantsParamsIntentManipulator.PRODUCT_VARIANTS";

		private final ProductVariants variants;

		public IntentManipulator(ParcelableProductWithOptionsAndQuantity pqq, ProductVariants variants) {
			super(pqq);
			this.variants = variants;
		}

		@Override
		public void handleIntent(Intent intent) {
			// The parent setter writes its product data first, then the variants go in under the
			// shared key.
			super.handleIntent(intent);
			intent.putExtra(PRODUCT_VARIANTS, variants);
		}
	}
}
