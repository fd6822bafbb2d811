/*
 * Shows the promotion indicator view only for promoted items and removes it from the layout
 * otherwise. Its background is styled from the Promotion node.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.StyledViewBinder;

public class PromotionItemView<PI extends Promotable> extends StyledViewBinder<PI, View> {

	private static final int PROMOTION_RES = R.id.item_promotion_indication;

	public PromotionItemView(View view) {
		super(view, PROMOTION_RES);
	}

	@Override
	protected void bindValue(View view, PI item) {
		// When the view is null, binding is skipped.
		if (view != null) {
			view.setVisibility(item.isPromoted() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected Styleable createStyleable(StyleNode rootStyle) {
		return rootStyle.child("Promotion").getStyleable(BackgroundStyle.class);
	}

}
