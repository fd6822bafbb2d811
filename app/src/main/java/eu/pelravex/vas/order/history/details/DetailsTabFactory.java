/*
 * Builds the three rows of the Details tab: a products summary, delivery and payment, in that
 * order. The label resources default to the cart item plural and the products string. The fragment
 * replaces them through the setters before the tab content is created, since createItems reads
 * them only then.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.vas.R;
import android.content.Context;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.order.history.details.model.OrderDetails;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Arrays;
import java.util.List;

class DetailsTabFactory extends OrderDetailsTabFactory {
	/**
	 * Plural resource chosen by product count; replaced by setAmountLabelRes before use.
	 */
	private int amountLabelRes = R.plurals.cart_item_amount;
	private int productsLabelRes = StringIds.products;
	private AppContext appContext;

	DetailsTabFactory(OrderDetails data, Context context, StyleNode styleScope, AppContext appContext) {
		super(data, context, styleScope);
		this.appContext = appContext;
	}

	private TabRow createProductsRow(Context context, int amountLabelRes) {
		int amount = getDetails().getProducts().size();
		String price = getDetails().getOrder().getProductsPriceGross();
		// The count both picks the plural form and fills its argument, so 3 products give the
		// plural text for 3 with 3 inserted; the note is the products' gross price.
		String itemCountText = ResourceUtils.getQuantityString(appContext, amountLabelRes, amount, amount);
		return new TabRow(ResourceUtils.getPhrase(productsLabelRes, appContext, context), itemCountText, price);
	}

	private TabRow createPaymentRow(Context context) {
		String paymentMethodName = getDetails().getOrder().getPaymentMethodName();
		// The payment price appears only when the show_payment_method_price flag is true;
		// otherwise the note is an empty string.
		String paymentPrice = context.getResources().getBoolean(R.bool.show_payment_method_price)?getDetails().getOrder().getPaymentPriceGross():"";
		return new TabRow(context.getString(StringIds.order_confirmation_payment), paymentMethodName, paymentPrice);
	}

	private TabRow createOrderRow(Context context) {
		String deliveryMethodName = getDetails().getOrder().getDeliveryMethodName();
		String deliveryPrice = getDetails().getOrder().getDeliveryPriceGross();

		// The title and the value both come from the delivery method name; getDeliveryTitle
		// supplies a generic title when that name is empty.
		return new TabRow(getDeliveryTitle(context), deliveryMethodName, deliveryPrice);
	}

	private String getDeliveryTitle(Context context) {
		String result = getDetails().getOrder().getDeliveryMethodName();
		// Falls back to the order_delivery_title string when the method name is empty.
		if (!StringUtils.isNotEmpty(result)) {
			result = context.getString(StringIds.order_delivery_title);
		}
		return result;
	}

	@Override
	protected List<TabRow> createItems(Context context) {
		// Arrays.asList returns a fixed-size list; the row order fixes the display order.
		List<TabRow> result = Arrays.asList(createProductsRow(context, amountLabelRes), createOrderRow(context), createPaymentRow(context));
		return result;
	}

	/**
	 * Must be called before createTabContent runs, because the rows are built only at that point.
	 */
	void setAmountLabelRes(int amountLabelRes) {
		this.amountLabelRes = amountLabelRes;
	}

	void setProductsLabelRes(int productsLabelRes) {
		this.productsLabelRes = productsLabelRes;
	}
}
