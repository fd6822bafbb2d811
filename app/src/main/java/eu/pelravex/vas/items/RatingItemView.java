/*
 * Shows an item's rating in a FixedRatingBar. When the item or its rating is null, the view gets
 * the configured empty visibility instead.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.RatingBarStyle;
import eu.pelravex.vas.ui.widget.FixedRatingBar;

public class RatingItemView<RI extends Ratable> extends AbstractValueItemView<RI, FixedRatingBar> {

	public static final int RATING_RES = R.id.item_rating;

	public RatingItemView(View view, int visibilityWhenEmpty) {
		super(view, RATING_RES, visibilityWhenEmpty);
	}

	@Override
	protected void showValue(FixedRatingBar fixedRatingBar, RI item) {
		// The BigDecimal is converted to float, so any precision beyond what a float holds is
		// lost.
		fixedRatingBar.setRating(item.getRating().floatValue());
	}

	@Override
	protected boolean hasValue(RI item) {
		// Both checks are needed, since showValue dereferences the rating without its own null
		// check.
		return super.hasValue(item) && item.getRating() != null;
	}

	@Override
	protected Styleable createStyleable(StyleNode rootStyle) {
		return rootStyle.child("RatingBar").getStyleable(RatingBarStyle.class);
	}

}
