/*
 * Routes a click on the bound Button to its owner's onPerform and ignores the clicked view.
 */
package eu.pelravex.vas.product.buttons.impl;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	final AbstractProductButton owner;

	ButtonClickListener(AbstractProductButton owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onPerform();
	}
}
