/*
 * Base layout for a cart summary widget that switches between an info panel and a progress bar
 * with a sliding animation. After inflation it looks up the panel (whose id each subclass
 * supplies), the progress bar and the gross price text. initialize then styles them, so it must
 * run after inflation has finished. showSummary either shows the busy state or hands the inner
 * summary to the subclass's bindSummary and leaves the busy state. The currency set from outside
 * is the one used for every price lookup.
 */
package eu.pelravex.vas.cart.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.cart.model.CartSummary.Summary;
import eu.pelravex.vas.logic.money.Money.Currency;
import eu.pelravex.vas.model.XmlDataType;

public abstract class AbsCartSummary extends LinearLayout implements CartSummaryView
{

	private TextView grossPriceView;
	private View infoPanel;
	private View progressBar;
	private boolean busy;
	/**
	 * Stays null until setCurrency is called, and price lookups pass it as it stands.
	 */
	private Currency currency = null;

	public AbsCartSummary(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AbsCartSummary(Context context)
	{
		super(context);
	}

	protected abstract int getPanelViewId();

	@Override
	public void initialize(StyleNode style)
	{
		style.getStyleable(BackgroundStyle.class).apply(this);
		style.child("GrossPrice").getStyleable(TextColorStyle.class).applyTextColor(grossPriceView);
	}

	protected abstract void bindSummary(Summary summary);

	@Override
	public void showSummary(CartSummary cartSummary)
	{
		applySummary(cartSummary);
	}

	/**
	 * A null summary means data is still pending and shows the progress bar. A summary whose inner
	 * data is null only logs a warning and keeps the current view state.
	 */
	private void applySummary(CartSummary summary)
	{
		if (summary == null)
		{
			setBusy(true);
		}
		else
		{
			if (summary.getSummary() != null)
			{
				bindSummary(summary.getSummary());
				setBusy(false);
			}
			else
				Log.w("CartSummary", "Got data but nothing inside. Not updating.");
		}
	}

	/**
	 * Appends the gross price in the current currency, formatted as a string, after the given
	 * prefix text.
	 */
	protected void setPriceText(CharSequence text, Summary summary)
	{
		grossPriceView.setText(text + XmlDataType.STR.getValidFormat(summary.getGrossPrice(getCurrency())));
	}

	protected Currency getCurrency()
	{
		return currency;
	}

	protected TextView getGrossPriceView()
	{
		return grossPriceView;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Views are looked up only here, so the view fields stay null until the layout is fully
		// inflated.
		bindViews();
	}

	private void bindViews()
	{
		infoPanel = findViewById(getPanelViewId());
		progressBar = findViewById(IdRes.progress_bar);
		grossPriceView = (TextView) findViewById(IdRes.cart_summary_gross_price);
	}

	@Override
	public void setBusy(boolean busy)
	{
		// Only a real change starts an animation. Because busy starts out false, a first
		// setBusy(false) does nothing.
		if (this.busy != busy)
		{
			// the outgoing view slides up, the incoming one slides in from below
			final TranslateAnimation hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f);
			// Both animations move the view by one and a half of its own height over 500 ms. The
			// hide animation slides up and the show animation comes in from below.
			hideAnim.setDuration(500);
			final TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			showAnim.setDuration(500);

			if (busy)
			{
				infoPanel.startAnimation(hideAnim);
				infoPanel.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.startAnimation(showAnim);
				// Clicks are turned off while busy and turned back on once data is shown.
				setClickable(false);
			}
			else
			{
				progressBar.startAnimation(hideAnim);
				progressBar.setVisibility(View.INVISIBLE);
				infoPanel.startAnimation(showAnim);
				infoPanel.setVisibility(View.VISIBLE);
				setClickable(true);
			}

			this.busy = busy;
		}

	}

	@Override
	public void setCurrency(Currency currency)
	{
		this.currency = currency;
	}

	@Override
	public void setOnCartSummaryClickedListener(CartSummaryClickListener listener)
	{
		setOnClickListener(new SummaryClickListener(this, listener));
	}
}
