/*
 * Concrete order row that uses the list_item_order_history layout and the plain OrderViewHolder,
 * with no extra views.
 */
package eu.pelravex.vas.order.history.list;

import android.view.View;

import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.order.history.list.model.OrdersListContent.Order;

public class OrderHistoryItemImpl extends OrderHistoryItem<OrderHistoryItem.OrderViewHolder> {

	public OrderHistoryItemImpl(Order order, boolean showMonth) {
		super(order, showMonth);
	}

	@Override
	protected BaseItemHolder createViewHolder(int layoutId, View rowView) {
		// layoutId comes from getLayoutId through createHolder.
		return new OrderViewHolder(layoutId, rowView);
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.list_item_order_history;
	}

}
