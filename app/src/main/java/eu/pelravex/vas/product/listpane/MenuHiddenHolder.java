/*
 * Saves and restores the pane's menuHidden flag as a Boolean by writing straight into the pane's
 * package-visible field. A restore therefore brings back whether the menu was hidden.
 */
package eu.pelravex.vas.product.listpane;

import eu.pelravex.android.lifecycle.Restorable;

class MenuHiddenHolder implements Restorable {
	final ProductsListPane pane;

	MenuHiddenHolder(ProductsListPane pane) {
		this.pane = pane;
	}

	public Boolean getMenuHidden() {
		return pane.menuHidden;
	}

	public void setMenuHidden(Boolean menuHidden) {
		pane.menuHidden = menuHidden;
	}

	@Override
	public void restore(Object object) {
		setMenuHidden((Boolean) object);
	}

	@Override
	public Object save() {
		return getMenuHidden();
	}
}
