/*
 * Click listener that flips its owning repeat order row's checked state through toggle2.
 */
package eu.pelravex.vas.order.history;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final RepeatOrderItem owner;

	ToggleClickListener(RepeatOrderItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.toggle2();
	}
}
