/*
 * Check box binder for repeat order rows. After the base filling, it sets the box's checked state
 * from the product's checked flag.
 */
package eu.pelravex.vas.order.history;

import android.view.View;
import android.widget.CheckBox;

import eu.pelravex.vas.product.CheckBoxFiller;

/**
 * Sets the selection check box state from the product.
 */
class ProductCheckBoxBinder extends CheckBoxFiller<RepeatOrderProduct> {

	final RepeatOrderItem.ProductViewHolder holder;

	ProductCheckBoxBinder(RepeatOrderItem.ProductViewHolder holder, View anchor) {
		super(anchor);
		this.holder = holder;
	}

	@Override
	protected void bindValue(CheckBox view, RepeatOrderProduct product) {
		super.bindValue(view, product);
		// Runs after the base binding, so the product's flag decides the final checked state.
		view.setChecked(product.isChecked());
	}
}
