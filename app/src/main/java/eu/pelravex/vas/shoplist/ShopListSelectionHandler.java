/*
 * Product selection mode that adds an add-to-shop-list menu to its action mode. The menu helper is
 * built from this handler, the shop-lists provider and the app context. List changes reported back
 * are forwarded to the outer listener and then end the action mode. Adding stays enabled only
 * while at least one item is selected.
 */
package eu.pelravex.vas.shoplist;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;

import eu.pelravex.android.Converter;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.product.list.selection.ProductSelectionMode;
import eu.pelravex.vas.product.list.selection.SelectedProduct;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;

public class ShopListSelectionHandler<E extends SelectedProduct> extends ProductSelectionMode<E> implements
		ShopListActionListener {

	/**
	 * Created in the constructor, filled in onCreateActionMode, and enabled or disabled in
	 * onItemChanged.
	 */
	private AddToShopListMenu menuHelper;
	private ShopListActionListener listener;
	private StyleChildren style;

	public ShopListSelectionHandler(AppContext appContext, StyleChildren style, ShopListsProvider shopListsProvider,
			ShopListActionListener listener, ItemSource<? extends E> itemSource, Converter<? super BaseListItem, ? extends E> dataExtractor) {
		super(itemSource, dataExtractor);
		this.style = style;
		this.listener = listener;
		menuHelper = new AddToShopListMenu(this, shopListsProvider, appContext);
	}

	@Override
	public void onShopListChanged(EmbAppShopList modifiedList) {
		listener.onShopListChanged(modifiedList);
		// The outer listener is told first, and only then does the action mode close.
		finishActionMode();
	}

	@Override
	public void onListsChanged() {
		listener.onListsChanged();
		finishActionMode();
	}

	@Override
	public void onCreateActionMode(ActionMode mode, Menu menu) {
		super.onCreateActionMode(mode, menu);
		// Uses the mode's own inflater and the style passed to the constructor.
		menuHelper.populateMenu(menu, mode.getMenuInflater(), style);
	}

	private boolean hasSelection() {
		// True for one or more selected items, false for none.
		return getSelectedItems().size() >= 1;
	}

	@Override
	public void onItemChanged(BaseListItem item, ActionMode mode) {
		// Only the add item's enabled state is updated here.
		menuHelper.setAddEnabled(hasSelection());
	}
}
