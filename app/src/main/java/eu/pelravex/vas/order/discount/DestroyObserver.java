/*
 * Saves the discounts form's values when a destroy lifecycle event reaches it, by calling the
 * view's form controller.
 */
package eu.pelravex.vas.order.discount;

import eu.pelravex.android.lifecycle.LifecycleAdapter;

@SuppressWarnings({"rawtypes", "unchecked"})
class DestroyObserver extends LifecycleAdapter {
	final OrderDiscountsView view;

	DestroyObserver(OrderDiscountsView view) {
		this.view = view;
	}

	@Override
	public void onDestroy() {
		view.formHelper.saveValues();
	}
}
