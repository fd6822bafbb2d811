/*
 * Maps each comparison property name to the way it is shown. Each constant's value is the property
 * name it matches, and ComparisonRenderer looks a constant up by that value and calls
 * handleProperty with both products' raw string values. Name, Icon, AvgMark and Promoted fill the
 * fixed header views. Price and Unit only store values on the renderer for the price row, and
 * Status and Default add a row to the property list. Default matches the empty name and is the
 * fallback for any unmatched name.
 */
package eu.pelravex.vas.product.comparison;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageTarget;
import eu.pelravex.vas.style.IconStyle;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.EnumValueLookup;
import eu.pelravex.vas.utils.ResourceUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

enum ProductComparisonProperty implements EnumValueLookup.ValueProvider<String> {
    /**
     * Recognised so that the id does not fall through to Default and appear as a row. It shows
     * nothing.
     */
    ID("_ID") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // do nothing
        }
    },
    Name("_Name") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            views.setNames(value1, value2);
        }
    },
    Icon("_Icon") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // The icon size is the product icon width dimension converted from pixels to dp, and
            // both images load at that size.
            ImageSize size = new ImageSize(DeviceUtils.pixelsToDp(host.getContext().getResources()
                    .getDimension(R.dimen.product_icon_width)));

            // Casts the holder's image views to ImageTarget so the loader can fill them.
            host.getStaticContent().load((ImageTarget) views.imageViews().first, value1, size);

            host.getStaticContent().load((ImageTarget) views.imageViews().second, value2, size);
        }
    },

    AvgMark("_AvgMark") {
        private void setRating(BigDecimal averageRating, RatingBar target, TextView ratingTextView, AppContext appContext) {
            // A null rating makes the bar INVISIBLE, which keeps its space, and shows the
            // empty-comments phrase instead of a score. Example: 4.5 sets the bar to 4.5 and the
            // text to "(4.5/5)", using the default locale's number format.
            if (averageRating != null) {
                float rating = averageRating.floatValue();
                target.setVisibility(View.VISIBLE);
                target.setRating(rating);
                ratingTextView.setText("(" + DecimalFormat.getInstance().format(rating) + "/5)");
            } else {
                target.setVisibility(View.INVISIBLE);
                ratingTextView.setText(ResourceUtils.getPhrase(AppResourceIds.StringIds.comments_empty_list, appContext));
            }
        }

        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            BigDecimal avgRating1 = (BigDecimal) XmlDataType.DEC.getValue(value1);
            setRating(avgRating1, views.ratingBars().first, views.textViews().first, host.getAppContext());

            BigDecimal avgRating2 = (BigDecimal) XmlDataType.DEC.getValue(value2);
            setRating(avgRating2, views.ratingBars().second, views.textViews().second, host.getAppContext());
        }
    },

    Price("_Price") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // Only stored here. The renderer binds the price to the price row after every property
            // is handled, together with the unit.
            host.setPrices(value1, value2);

        }
    },

    Promoted("_Promoted") {

        private void showOrHidePromotedIndication(DynamicImageView promotedImageView, Boolean isPromoted, Styleable promotedIconStyleable) {
            // INVISIBLE hides the mark but keeps its layout space, so both columns stay aligned.
            if (isPromoted) {
                promotedImageView.setVisibility(View.VISIBLE);
                promotedIconStyleable.apply(promotedImageView);
            } else {
                promotedImageView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            Boolean promoted1 = (Boolean) XmlDataType.BOOL.getValue(value1);
            // A null value counts as not promoted, so the Boolean can be unboxed safely in
            // showOrHidePromotedIndication.
            promoted1 = promoted1 == null ? false : promoted1;

            Boolean promoted2 = (Boolean) XmlDataType.BOOL.getValue(value2);
            promoted2 = promoted2 == null ? false : promoted2;

            Styleable promotedIconStyleable = host.getProductStyle().child("Promotion")
                    .getStyleable(IconStyle.class);

            showOrHidePromotedIndication(views.promotedViews().first, promoted1, promotedIconStyleable);
            showOrHidePromotedIndication(views.promotedViews().second, promoted2, promotedIconStyleable);
        }
    },

    Status("_Status") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // Replaces the incoming name with the localised availability label and uses the bold
            // Status mode.
            host.addRow(host.getContext().getString(AppResourceIds.StringIds.availability), value1, value2, Status);
        }
    },
    Unit("_UnitID") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // The values are unit ids, which setUnits turns into " / name" suffixes for the price
            // row.
            host.setUnits(value1, value2);
        }
    },
    Default("") {
        @Override
        void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host) {
            // Uses the raw property name as the row header.
            host.addRow(propertyName, value1, value2, ProductComparisonProperty.Default);
        }
    };

    /**
     * The property name this constant matches, returned by getValue for the lookup.
     */
    private String property;

    private ProductComparisonProperty(String propName) {
        this.property = propName;
    }

    @Override
    public String getValue() {
        return property;
    }

    /**
     * Called once for each property during a render, with the first product's value and then the
     * second's.
     */
    abstract void handleProperty(String propertyName, String value1, String value2, PropertyViewHolder views, ComparisonRenderer host);
}
