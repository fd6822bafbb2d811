/*
 * Gives the renderer and the property handlers paired views for the two compared products: first
 * belongs to the left product and second to the right.
 */
package eu.pelravex.vas.product.comparison;

import android.util.Pair;
import android.widget.RatingBar;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.DynamicImageView;

public interface PropertyViewHolder {
    void setNames(String name1, String name2);

    static class ViewPair<T> extends Pair<T, T> {

        public ViewPair(T first, T second) {
            super(first, second);
        }
    }

    ViewPair<DynamicImageView> promotedViews();

    ViewPair<DynamicImageView> imageViews();

    ViewPair<TextView> textViews();

    ViewPair<RatingBar> ratingBars();
}
