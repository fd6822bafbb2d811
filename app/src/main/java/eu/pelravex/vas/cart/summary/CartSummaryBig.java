/*
 * Full-size cart summary that shows a title, gross price, optional net price, a warning, a
 * delivery price and a buy button. bindSummary refreshes all of them from one summary. Each
 * optional line is hidden with GONE when there is nothing to show. The display flags set by the
 * setters only take effect on the next bindSummary. The buy button is enabled only when both the
 * caller and the latest summary allow ordering.
 */
package eu.pelravex.vas.cart.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.cart.model.CartSummary.Summary;
import eu.pelravex.vas.logic.money.Money;

import java.math.BigDecimal;

public class CartSummaryBig extends AbsCartSummary
{

	private TextView summaryView;
	private TextView warningView;
	private Button buyButton;
	private TextView netPriceView;
	private TextView deliveryView;
	private String grossPrefix;
	private boolean showNetPrices = false;
	/**
	 * Taken from the latest summary's order flag. It is combined with buyButtonEnabled in
	 * applyBuyEnabled.
	 */
	private boolean buyEnabled = true;
	/**
	 * Set by the caller through setBuyButtonEnabled. It is kept so each summary update can reapply
	 * it.
	 */
	private boolean buyButtonEnabled = true;
	private boolean showDeliveryPriceIfFree = true;

	public CartSummaryBig(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CartSummaryBig(Context context)
	{
		super(context);
	}

	@Override
	protected int getPanelViewId()
	{
		return IdRes.cart_summary_info_panel;
	}

	@Override
	public void initialize(StyleNode style)
	{
		super.initialize(style);

		style.child("Title").getStyleable(TextColorStyle.class).applyTextColor(summaryView);
		style.child("NetPrice").getStyleable(TextColorStyle.class).applyTextColor(netPriceView);

		style.child("Warning").getStyleable(TextColorStyle.class).applyTextColor(warningView);
		style.child("Delivery").getStyleable(TextColorStyle.class).applyTextColor(deliveryView);
		style.child("BuyButton").getStyleable(TextColorStyle.class).applyTextColor(buyButton);
	}

	@Override
	protected void bindSummary(Summary summary)
	{
		// Stored before the other updates because updateWarning ends by reapplying the button
		// state with this flag.
		buyEnabled = summary.isOrderEnabled();

		updateNetPrice(summary);
		setPriceText(grossPrefix, summary);
		updateWarning(summary);
		updateDelivery(summary);
	}

	private void updateNetPrice(Summary summary)
	{
		final Money netPrice = summary.getNetPrice(getCurrency());

		// The net price line appears only when the summary has a net price in the current currency
		// and showNetPrices is true.
		if (netPrice != null && showNetPrices)
		{
			showText(netPriceView, getContext().getString(StringIds.cart_summary_net_price) + netPrice.toString());
		}
		else
		{
			netPriceView.setVisibility(View.GONE);
		}
	}

	private void updateWarning(Summary summary)
	{
		final String warningMsg = summary.getWarningMessage();

		if (StringUtils.isNotEmpty(warningMsg))
		{
			showText(warningView, warningMsg);
		}
		else
		{
			warningView.setVisibility(View.GONE);
		}
		applyBuyEnabled(buyButtonEnabled);
	}

	private void applyBuyEnabled(boolean enabled)
	{
		// Enabled only if both flags are true. For example, setBuyButtonEnabled(true) with a
		// summary that disallows ordering still leaves the button disabled.
		buyButton.setEnabled(enabled && buyEnabled);
	}

	private void updateDelivery(Summary summary)
	{
		final Money deliveryFrom = summary.getDeliveryFromPrice(getCurrency());

		if (deliveryFrom != null)
		{
			// compareTo ignores scale, so an amount of 0.00 counts as free just like 0.
			final boolean free = BigDecimal.ZERO.compareTo(deliveryFrom.getAmount()) == 0;

			// A non-zero delivery price is always shown. A free one is shown only if
			// showDeliveryPriceIfFree is true, which is the default.
			if (!free || showDeliveryPriceIfFree)
			{
				showText(deliveryView,
						getResources().getString(StringIds.cart_summary_delivery_from) + deliveryFrom);
			}
			else
			{
				hideDelivery();
			}
		}
		else
		{
			hideDelivery();
		}

	}

	private void hideDelivery()
	{
		deliveryView.setVisibility(View.GONE);
	}

	@Override
	protected void onFinishInflate()
	{
		// The base class binds its own views first. This class then looks up the extra views.
		super.onFinishInflate();
		netPriceView = (TextView) findViewById(IdRes.cart_summary_net_price);
		buyButton = (Button) findViewById(IdRes.buy_button);
		summaryView = (TextView) findViewById(IdRes.cart_summary_summary);
		warningView = (TextView) findViewById(IdRes.warning_message);
		deliveryView = (TextView) findViewById(IdRes.cart_summary_delivery_from);
	}

	private void showText(TextView view, String text)
	{
		view.setVisibility(View.VISIBLE);
		view.setText(text);
	}

	@Override
	public boolean isInEditMode()
	{
		// Always reports that the view is not in edit mode.
		return false;
	}

	public void setButtonText(String string)
	{
		buyButton.setText(string);
	}

	public void setBuyButtonClickListener(OnClickListener listener)
	{
		buyButton.setOnClickListener(listener);
	}

	public void setBuyButtonEnabled(boolean enabled)
	{
		buyButtonEnabled = enabled;
		// Applies at once, combined with the order flag from the last bound summary.
		applyBuyEnabled(enabled);
	}

	public void setGrossPrefix(String grossPrefix)
	{
		this.grossPrefix = grossPrefix;
	}

	public void setShowNetPrices(boolean showNetPrices)
	{
		this.showNetPrices = showNetPrices;
	}

	public void setShowDeliveryPriceIfFree(boolean showDeliveryPriceIfFree)
	{
		this.showDeliveryPriceIfFree = showDeliveryPriceIfFree;
	}
}
