/*
 * Carries a configured product through an activity result. createIntent packs the id, variant id,
 * attributes and quantity into extras, and onResult unpacks them and reports to the options result
 * listener.
 */
package eu.pelravex.vas.product.options;

import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.product.ProductQuantity;
import eu.pelravex.vas.product.ProductQuantityEntry;
import eu.pelravex.vas.quantity.Quantity;

import java.util.Map;

/**
 * Builds result intents with a configured product and passes parsed results to a listener
 */
public class ProductOptionsIntentHandler implements ResultCallback {
	private static final String PRODUCT_ID = "ProductOptionsIntentHandler.PRODUCT_ID";
	private static final String VARIANT_ID = "ProductOptionsIntentHandler.VARIANT_ID";
	private static final String PARAMS = "ProductOptionsIntentHandler.PARAMS";
	private static final String QUANTITY = "ProductOptionsIntentHandler.QUANTITY";
	private ProductOptionsListener.ProductOptionsResultListener callback;

	public ProductOptionsIntentHandler(ProductOptionsListener.ProductOptionsResultListener callback) {
		this.callback=callback;
	}
	public static Intent createIntent(long productId, Long variantId, Map<String, Object> params, Quantity quantity) {
		// The variant id goes in as a Serializable, so a null id still leaves its key present. The
		// params map is converted to a Bundle.
		return new Intent().putExtra(PRODUCT_ID, productId).putExtra(VARIANT_ID, variantId).putExtra(PARAMS, ParcelUtils.toBundle(params))
				.putExtra(QUANTITY, quantity);
	}
	private static ProductQuantity parseIntent(Intent data) {
		// Returns null when the intent lacks the id, variant id or params key; the quantity extra
		// is optional.
		if (data == null || !hasRequiredExtras(data)) {
			return null;
		}
		long productId = data.getLongExtra(PRODUCT_ID, 0);
		Long variantId = (Long) data.getSerializableExtra(VARIANT_ID);
		Map<String, Object> params =  ParcelUtils.fromBundle(data.getBundleExtra(PARAMS)); 
		Quantity quantity = data.getParcelableExtra(QUANTITY);
		// A result with no quantity extra is treated as one unit.
		quantity = quantity == null ? Quantity.ONE : quantity;
		return new ProductQuantityEntry(productId, variantId, params, quantity);
	}
	private static boolean hasRequiredExtras(Intent data) {
		return data.hasExtra(PRODUCT_ID) && data.hasExtra(VARIANT_ID) && data.hasExtra(PARAMS);
	}
	@Override
	public void onResult(int resultCode, Intent data) {
		// Only a missing intent counts as a cancellation. The result code is not consulted, so any
		// returned intent is reported as confirmed.
		if (data==null)
			callback.onCancelled();
		else
			callback.onConfirmed(parseIntent(data));

	}

}
