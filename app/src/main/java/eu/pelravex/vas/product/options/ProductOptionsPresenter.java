package eu.pelravex.vas.product.options;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.product.options.model.ProductVariantsResult;
import eu.pelravex.vas.product.options.params.ProductParamsResolver;
import eu.pelravex.vas.product.options.resolver.NoVariantsResolver;
import eu.pelravex.vas.product.options.resolver.VariantsDialogResolver;
import eu.pelravex.vas.product.options.varpars.ProductVariantsParamsPresenter;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * A master class of product options. Delegates itself to appropriate mechanism
 */
public class ProductOptionsPresenter implements ProductOptionsListener {
	/**
	 * Maps the product's (quantityFixed, optionsFixed) flags to a handler. It stays empty until
	 * bind is called.
	 */
	private KeyedRegistry<ExecutorKey, ProductOptionsListener> executors;
	private static final ExecutorKey flagsTrueTrue = new ExecutorKey(true, true);
	private static final ExecutorKey flagsFalseTrue = new ExecutorKey(false, true);
	private static final ExecutorKey flagsTrueFalse = new ExecutorKey(true, false);

	public ProductOptionsPresenter() {
		executors = new KeyedRegistry<ExecutorKey, ProductOptionsListener>();
	}
	@Override
	public void onProductSelected(PricedProduct product) {
		// A new key is built for every call. The (false, false) combination has no entry of its
		// own and uses the default NoVariantsResolver.
		executors.getWithDefault(new ExecutorKey(product.isQuantityFixed(), product.isOptionsFixed())).onProductSelected(product);
	}

	/**
	 * When called, a result from selected option will be send to callback. The callback should perform cart functions.
	 * @param callback - listener for result of selection
	 * @param parent - parent window provider for proper window hierarchy
	 * @param dialogHost - a dialogHost to show variants and their params dialogs
	 * @param variantsExecutor - variants executor, which will be used to get variants, when they are previously unknown
	 * @param variantsParamsExecutor - variants params executor, which will be used to get product and variant along with options, when they are
	 *            previously unknown
	 */
	public void bind(ProductOptionsResultListener callback, WindowStarter parent, DialogManager dialogHost,
			ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> variantsExecutor,
			ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> variantsParamsExecutor) {
		// Both flags true loads variants with params. Only optionsFixed shows a variants dialog.
		// Only quantityFixed resolves params in a window. Every handler reports to the same
		// callback.
		executors.setDefault(new NoVariantsResolver(callback));
		executors.put(flagsTrueTrue, new ProductVariantsParamsPresenter(callback, variantsParamsExecutor, parent));
		executors.put(flagsFalseTrue, new VariantsDialogResolver(callback, variantsExecutor, dialogHost));
		executors.put(flagsTrueFalse, new ProductParamsResolver(callback, parent));
	}

	/**
	 * A value key: equals and hashCode compare both flags, so a key built per call matches the
	 * static keys.
	 */
	private static class ExecutorKey {
		private boolean quantityFixed;
		private boolean optionsFixed;

		public ExecutorKey(boolean quantityFixed, boolean optionsFixed) {
			this.quantityFixed = quantityFixed;
			this.optionsFixed = optionsFixed;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			ExecutorKey that = (ExecutorKey) o;
			return quantityFixed == that.quantityFixed && optionsFixed == that.optionsFixed;
		}

		@Override
		public int hashCode() {
			// Hashes are (false,false)=0, (false,true)=1, (true,false)=31 and (true,true)=32. All
			// four are distinct.
			int result = quantityFixed ? 1 : 0;
			result = 31 * result + (optionsFixed ? 1 : 0);
			return result;
		}
	}
}
