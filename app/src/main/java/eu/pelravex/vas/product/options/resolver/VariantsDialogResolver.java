/*
 * Lets the user pick a variant in a dialog once the product's variants have loaded, then confirms
 * the product with that variant. onVariantsLoaded shows a VariantsDialogFragment whose arguments
 * also carry the product id. onDialogEvent turns the outcome into either a cancellation or a
 * ProductQuantityEntry with quantity one and no options. The dialog key used to attach the
 * listener and the key used to show the dialog must be the same string.
 */
package eu.pelravex.vas.product.options.resolver;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.EventType;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.product.ProductQuantityEntry;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.ProductOptionsListener.ProductOptionsResultListener;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.ProductVariantsResult;
import eu.pelravex.vas.quantity.Quantity;

import java.util.HashMap;

public class VariantsDialogResolver extends AbstractVariantsResolver implements DialogListener {
	private DialogManager dialogManager;

	public VariantsDialogResolver(ProductOptionsResultListener deletation, ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> model, DialogManager dialogManager) {
		super(deletation, model);
		this.dialogManager = dialogManager;
		dialogManager.attachListener("ProductVariantsResolver.VARIANTS_DIALOG", this);
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
		if (event.getType() == EventType.CANCELLED) {
			onCancelled();
		} else {
			long selectedId = VariantsDialogFragment.getSelectedPosition(event.getArgs());
			long productId = dialog.getArguments().getLong("ProductVariantsResolver.Product");
			onConfirmed(new ProductQuantityEntry(productId, selectedId, new HashMap<String, Object>(), Quantity.ONE));
		}
	}

	@Override
	protected void onVariantsLoaded(ParcelableProductWithOptionsAndQuantity product, ProductVariants variants) {
		final VariantsDialogFragment frag = VariantsDialogFragment.create(variants.getVariants(), product.getName());
		// Stored in the fragment's own arguments so onDialogEvent can recover the product id from
		// the dialog.
		frag.getArguments().putLong("ProductVariantsResolver.Product", product.getId());
		dialogManager.showDialogAsync("ProductVariantsResolver.VARIANTS_DIALOG", frag, this);

	}
}
