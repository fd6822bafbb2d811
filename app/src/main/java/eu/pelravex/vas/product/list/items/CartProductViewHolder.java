/*
 * A list row holder that pairs a product view with a cart container and a check box. Styling and
 * data binding are forwarded to an ItemsSource. The ProductButton class recorded here lets callers
 * see which button type the row was created for.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.CheckableItem;
import eu.pelravex.vas.product.ProductDisplayable;
import eu.pelravex.vas.product.buttons.ProductButton;

public class CartProductViewHolder<IP extends ProductDisplayable> extends BaseListItem.BaseItemHolder implements CheckableItem.CheckBoxHolder {
	private final ViewGroup cartContainer;
	private final CheckBox checkBox;
	private ItemsSource<IP> item;
	private Class<? extends ProductButton> strategyClass;

	public CartProductViewHolder(int layoutId, View view, ItemsSource<IP> item, Class<? extends ProductButton> strategyClass) {
		super(layoutId, view);
		this.item = item;
		this.strategyClass = strategyClass;
		// Both views are looked up once at construction; findViewById gives null when the layout
		// lacks the id, and the getters then return null.
		this.cartContainer = (ViewGroup) view.findViewById(AppResourceIds.IdRes.cart_manipulator_container);
		this.checkBox = (CheckBox) view.findViewById(CheckableItem.checkBoxId);
	}

	@Override
	public CheckBox getCheckBox() {
		return checkBox;
	}

	@Override
	public void initialize(StyleNode style) {
		// The base holder is styled before the ItemsSource so that the item's own styling is
		// applied on top.
		super.initialize(style);
		item.initialize(style);
	}

	public void bind(IP product) {
		// Binding only forwards the product to the ItemsSource; this holder keeps no product
		// reference itself.
		item.accept(product);
	}

	public ItemsSource<IP> getItem() {
		return item;
	}

	public ViewGroup getCartContainer() {
		return cartContainer;
	}

	public Class<? extends ProductButton> getStrategyClass() {
		return strategyClass;
	}
}
