/*
 * Abstract activity that adds a product details fragment to the fragment container while the host
 * configures its fragment transaction. The product comes from the intent's parcelable extra under
 * the fragment's PRODUCT_REPRESENTATION key and is passed to the subclass's createFragment. An
 * intent without that key makes the transaction throw. Text listener requests get a no-op
 * listener.
 */
package eu.pelravex.vas.product.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.h.NoOpTextListener;
import eu.pelravex.vas.h.TextListener;
import eu.pelravex.vas.h.TextListenerProvider;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;

/**
 * Base class for activities whose root fragment is a product details fragment.
 */
public abstract class BaseProductDetailsActivity extends HomeAsUpEnabledActivity implements TextListenerProvider {
	/**
	 * Subclasses build the fragment for the given product; it is added under the shared fragment
	 * tag.
	 */
	protected abstract Fragment createFragment(ProductWithTypeRepresentation productWithTypeRepresentation);

	@Override
	protected final void configureTransaction(FragmentTransaction transaction) {
		super.configureTransaction(transaction);
		Bundle args = getIntent().getExtras();
		if (args != null && args.containsKey(BaseProductDetailsFragment.PRODUCT_REPRESENTATION)) {
			Fragment fragment = createFragment((ProductWithTypeRepresentation) getIntent().getParcelableExtra(BaseProductDetailsFragment.PRODUCT_REPRESENTATION));

			transaction.add(AppResourceIds.IdRes.fragment_container, fragment, BaseProductDetailsFragment.FRAGMENT_TAG);
		} else {
			// Reached when the intent has no extras or lacks the representation key.
			throw new IllegalArgumentException("Intent bundle must contain product id and type id!");
		}
	}
	@Override
	public TextListener getListener() {
		// A new no-op instance is returned on every call.
		return new NoOpTextListener();
	}
}
