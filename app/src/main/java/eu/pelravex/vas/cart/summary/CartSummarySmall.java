/*
 * Compact cart summary meant for the action bar. Its panel id is the gross price text itself, so
 * that text is what hides while busy. initialize copies an optional icon drawable from the style
 * and draws it to the left of the price. bindSummary then either shows the price with no prefix
 * or, for an empty cart with an icon, clears the text so only the icon remains.
 */
package eu.pelravex.vas.cart.summary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.cart.model.CartSummary.Summary;

public class CartSummarySmall extends AbsCartSummary
{
	private Drawable icon;

	public CartSummarySmall(Context context)
	{
		super(context);
	}

	public CartSummarySmall(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static CartSummarySmall inflate(LayoutInflater inflater)
	{
		// Inflated with no parent, so the layout root's size attributes are not applied.
		// inflateIntoActionBar supplies its own layout params for that reason.
		return (CartSummarySmall) inflater.inflate(LayoutIds.cart_summary_small, null, false);
	}

	public static CartSummarySmall inflateIntoActionBar(LayoutInflater inflater, ActionBar actionBar)
	{
		final CartSummarySmall bar = inflate(inflater);

		bar.setFocusable(false);
		// Wraps its content in width, fills the action bar's height and sits at the right edge.
		final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
		actionBar.setCustomView(bar, params);
		actionBar.setDisplayShowCustomEnabled(true);

		return bar;
	}

	@Override
	protected int getPanelViewId()
	{
		// Reuses the gross price view as the panel that setBusy hides and shows.
		return IdRes.cart_summary_gross_price;
	}

	@Override
	public void initialize(StyleNode style)
	{
		super.initialize(style);
		// The drawable is copied from the style. It stays null when the style gives no drawable,
		// and then the price has no icon.
		icon = style.child("Icon").getStyleable(BackgroundStyle.class).copyDrawable();
		if (icon != null)
		{
			getGrossPriceView().setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		}
	}

	@Override
	protected void bindSummary(Summary summary)
	{
		// with an icon set, an empty cart shows the icon alone
		if ((int) summary.getItemsCount() == 0 && icon != null)
			clearPriceText();
		else
			showPrice(summary);
	}

	private void showPrice(Summary summary)
	{
		setPriceText("", summary);
	}

	private void clearPriceText()
	{
		getGrossPriceView().setText(null);
	}
}
