/*
 * Renders an item's rating as text: a localized average-rating label followed by the rating. The
 * text is styled with a compound drawable style under the RatingText node.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.CompoundDrawableStyle;
import eu.pelravex.vas.ui.TextViewBinder;
import eu.pelravex.vas.utils.ResourceUtils;

import java.math.BigDecimal;

public class RatingTextItemView<T extends Ratable> extends TextViewBinder<T> {

	private String ratingLabel;

	public RatingTextItemView(View view) {
		super(view, R.id.item_rating_text, "RatingText");
		initLabel();
	}

	public RatingTextItemView(View view, int relativeViewId) {
		super(view, relativeViewId, "RatingText");
		initLabel();
	}

	private void initLabel() {
		// The label string is fetched once, at construction, and reused for every bind.
		ratingLabel = ResourceUtils.getString(R.string.comment_average_rating) + " : ";
	}

	@Override
	protected CharSequence formatText(T content) {
		CharSequence r = null;
		BigDecimal aggregateRating = content.getRating();
		if (aggregateRating != null) {
			// For example, a rating of 4.50 gives the label, " : " and then 4.5, because the float
			// conversion drops trailing zeros.
			r = ratingLabel + aggregateRating.floatValue();
		}
		// An item without a rating yields null text, and TextViewBinder decides how null is shown.
		return r;

	}

	@Override
	protected Class<? extends TextColorStyle> styleableClass() {
		return CompoundDrawableStyle.class;
	}

}
