/*
 * List row for one order, showing the products, a note for extra products, the price, the status
 * and a CalendarDay for the order date. The holder finds the row's views when it is built and
 * applies text colors and backgrounds from the style tree in initialize. applyStyle refills the
 * texts and the date for the current order each time a row is bound. Subclasses choose the layout
 * and build the holder through createViewHolder.
 */
package eu.pelravex.vas.order.history.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.ui.widget.CalendarDay;

public abstract class OrderHistoryItem<VR extends OrderHistoryItem.OrderViewHolder> extends BaseListItem<VR> {

	/**
	 * Passed to CalendarDay.setShowMonth. OrderHistoryListFragment sets it to true only for the
	 * current-orders list.
	 */
	private boolean showMonth;

	public OrderHistoryItem(OrdersListContent.Order order, boolean showMonth) {
		super(order);
		this.showMonth = showMonth;
	}

	public OrdersListContent.Order getOrder() {
		return (OrdersListContent.Order) super.getData();
	}

	/**
	 * The style argument is not used here; styling of the views happens in
	 * OrderViewHolder.initialize.
	 */
	@Override
	public void applyStyle(VR holder, StyleNode style) {
		bindContent(holder);
		bindDate(holder);
	}

	@Override
	public BaseItemHolder createHolder(View rowView) {
		// Delegates to the subclass hook with this item's own layout id.
		return createViewHolder(getLayoutId(), rowView);
	}

	@Override
	public String getTypeName() {
		return "ListItemOrderHistory";
	}

	private void bindContent(OrderViewHolder holder) {
		holder.getProductsView().setText(getOrder().getProducts());
		String moreProductsText = formatMoreProductsText(holder.getView().getContext());
		// Empty or null values clear the view, so a recycled row does not keep the previous text.
		if (StringUtils.isNotEmpty(moreProductsText)) {
			holder.moreProductsView.setText(moreProductsText);
		} else {
			holder.moreProductsView.setText("");
		}
		String price = getOrder().getPrice();
		if (StringUtils.isNotEmpty(price)) {
			holder.priceTagView.setText(price);
		} else {
			holder.priceTagView.setText("");
		}
		String status = getOrder().getStatus();
		if (StringUtils.isNotEmpty(status)) {
			holder.statusView.setText(status);
		} else {
			holder.statusView.setText("");
		}
	}

	private String formatMoreProductsText(Context ctx) {
		// Returns null when the count is 0 or less, so the view is cleared. A count of 3 is
		// passed as the format argument of order_history_more_products.
		return getOrder().getMore() > 0 ? String.format(ctx.getString(StringIds.order_history_more_products), this.getOrder().getMore()) : null;
	}

	private void bindDate(OrderViewHolder holder) {
		CalendarDay calendarDayView = holder.calendarDayView;
		calendarDayView.setShowMonth(showMonth);
		calendarDayView.setDate(getOrder().getDate());
	}

	protected abstract BaseItemHolder createViewHolder(int layoutId, View rowView);

	@Override
	public Object getData() {
		return getOrder();
	}

	/**
	 * Keeps references to the row's views so that binding an order does not search the view tree
	 * again.
	 */
	public static class OrderViewHolder extends BaseItemHolder {

		private TextView productsView;
		private TextView moreProductsView;
		private TextView priceTagView;
		private TextView statusView;
		private CalendarDay calendarDayView;
		private View orderInfoView;

		public OrderViewHolder(int layoutId, View rowView) {
			super(layoutId, rowView);
			bindViews(rowView);
		}

		/**
		 * Static and protected, so subclass holders can look up the products view by the same id.
		 */
		protected static TextView findProductsView(View rowView) {
			return (TextView) rowView.findViewById(IdRes.products);
		}

		private void bindViews(View rowView) {
			productsView = findProductsView(rowView);
			moreProductsView = (TextView) rowView.findViewById(IdRes.more_products);
			priceTagView = (TextView) rowView.findViewById(IdRes.price_tag);
			statusView = (TextView) rowView.findViewById(IdRes.order_history_status);
			calendarDayView = (CalendarDay) rowView.findViewById(IdRes.calendar_day);
			// orderInfoView is only styled in initialize and never gets text.
			orderInfoView = rowView.findViewById(IdRes.order_info);
		}

		protected TextView getProductsView() {
			return productsView;
		}

		@Override
		public void initialize(StyleNode styles) {
			super.initialize(styles);
			styles.child("Products").getStyleable(TextColorStyle.class).apply(productsView);
			styles.child("MoreProducts").getStyleable(TextColorStyle.class).apply(moreProductsView);
			styles.child("PriceTag").getStyleable(TextColorStyle.class).apply(priceTagView);
			styles.child("Status").getStyleable(TextColorStyle.class).apply(statusView);
			styles.child("Calendar").getStyleable(BackgroundStyle.class).apply(calendarDayView);
			styles.child("OrderInfo").getStyleable(BackgroundStyle.class).apply(orderInfoView);
		}
	}
}
