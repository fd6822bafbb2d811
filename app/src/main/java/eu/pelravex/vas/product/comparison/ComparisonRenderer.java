/*
 * Fills the comparison screen for two products from a comparison result. render clears the
 * property container, adds a price row at the top, then passes each property to the
 * ProductComparisonProperty constant it matches. Those handlers call back into setPrices, setUnits
 * or addRow, or fill the header views in the holder directly. Price and unit text are only stored
 * during that loop and are bound to the price row after it, so the price row reflects every
 * property seen. The left column always shows the first product and the right column the second.
 */
package eu.pelravex.vas.product.comparison;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.product.comparison.model.ProductsComparison;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonResult;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.EnumValueLookup;

import java.math.BigDecimal;

class ComparisonRenderer {
    /**
     * View ids of the left and right value cells and of the clickable header inside each inflated
     * property row.
     */
    private static final int leftContentId = AppResourceIds.IdRes.left_product_property_content;
    private static final int rightContentId = AppResourceIds.IdRes.right_product_property_content;
    private static final int headerId = AppResourceIds.IdRes.products_compare_property_header;
    private ProductUnits units;
    private LinearLayout container;
    private PropertyViewHolder views;
    private ScrollView scrollView;
    /**
     * Price and unit text for the price row. render resets them, then the Price and Unit handlers
     * fill them during its loop, and bindRow reads them afterwards.
     */
    private String leftPrice = "";
    private String rightPrice = "";
    private String leftUnit = "";
    private String rightUnit = "";
    private BaseComponent host;
    private StyleNode styles;
    private final StyleNode productStyle;
    /**
     * Background frames for the two product images, built once here and applied again at the end
     * of each render.
     */
    private Drawable leftFrame;
    private Drawable rightFrame;
    private final ImageLoader staticContent;
    private final TextColorStyle textStyle;

    public ComparisonRenderer(BaseComponent host, StyleNode styles, ImageCacheProvider contentProvider) {
        this.host = host;
        this.styles = styles;
        this.productStyle = styles.child("Product");
        BackgroundStyle frameStyle = productStyle.child("Image").getStyleable(BackgroundStyle.class);
        // When the style supplies a frame drawable, copyDrawable is called once for each side, so
        // each image view gets its own result.
        if (frameStyle.copyDrawable() != null) {
            leftFrame = frameStyle.copyDrawable();
            rightFrame = frameStyle.copyDrawable();
        } else {
            Drawable restFrame = getContext().getResources().getDrawable(R.drawable.picture_frame);
            Drawable selectedFrame = getContext().getResources().getDrawable(R.drawable.picture_frame_selected);
            // Builds two separate state lists from the same rest and selected frames, one for each
            // image view.
            leftFrame = DrawableUtils.makeStateListDrawable(restFrame, restFrame, selectedFrame, selectedFrame, restFrame);
            rightFrame = DrawableUtils.makeStateListDrawable(restFrame, restFrame, selectedFrame, selectedFrame, restFrame);
        }
        staticContent = new ImageLoader(contentProvider);

        // Text colour style shared by plain and status rows.
        this.textStyle = this.styles.child("Text").getStyleable(TextColorStyle.class);
    }

    /**
     * Renders price row
     */
    private View addPriceRow(LinearLayout rootNode) {
        // Inflated and added before any property is handled, so the price row stays above the rows
        // that addRow appends.
        View row = inflateRow();
        TextView header = (TextView) findHeader(row);
        header.setText(getContext().getString(AppResourceIds.StringIds.price));
        rootNode.addView(row);
        return row;
    }

    /**
     * Shows content on v, cut to its first 50 characters plus " ..." when it is longer than 50 and
     * the device is not a tablet. It returns that cut text, or an empty string when nothing was
     * cut, and empty or null content leaves v's text unchanged. Example: a 60-character value on a
     * phone shows 50 characters followed by " ...".
     */
    private String setTextTruncated(TextView v, String content) {
        String truncatedText = "";
        if (StringUtils.isNotEmpty(content)) {
            if (content.length() > 50 && (!DeviceUtils.isTablet(getContext()))) {
                truncatedText = truncate(content);
                v.setText(truncatedText);
            } else {
                v.setText(content);

            }
        }
        return truncatedText;
    }

    private String truncate(String content) {
        return content.substring(0, 50) + " ...";
    }

    private String formatUnit(String id, ProductUnits units) {
        // Parses id as a long unit id and returns that unit's name after " / ". For example, a
        // unit named kg gives " / kg", which bindRow appends to the price.
        return " / " + units.getUnit((Long) XmlDataType.LONG.getValue(id)).getName();
    }

    private void bindHeader(View row) {
        View header = findHeader(row);
        // Tapping the header expands or collapses this row's details view.
        header.setOnClickListener(new PropertyDetailsToggle(row, container, scrollView));
        StyleNode headerStyle = styles.child("Header");
        TextColorStyle headerTextStyle = headerStyle.getStyleable(TextColorStyle.class);
        headerTextStyle.apply(header);
    }

    private void bindRow(View row, TextView head, TextView tail) {
        // Each side's text is its stored price followed by its unit suffix, and either part can be
        // empty.
        String headShort = leftPrice.concat(leftUnit);
        String tailShort = rightPrice.concat(rightUnit);
        bindTexts(row, head, tail, headShort, tailShort);
        // The row stays visible when at least one side has text. Only when both are empty is it
        // set to GONE, which also removes its space.
        if (!(TextUtils.isEmpty(headShort) && TextUtils.isEmpty(tailShort))) {
            bindPriceRow(row, head, tail);
        } else {
            row.setVisibility(View.GONE);
        }
    }

    private void bindTexts(View row, TextView head, TextView tail, String headShort, String tailShort) {
        // Each cell's click listener gets the full text and the cut text returned here, so a tap
        // can switch between the two.
        String headLong = setTextTruncated(head, headShort);
        String tailLong = setTextTruncated(tail, tailShort);
        head.setOnClickListener(new PropertyTextClickListener(row, headShort, headLong, this.container, this.scrollView));
        tail.setOnClickListener(new PropertyTextClickListener(row, tailShort, tailLong, this.container, this.scrollView));
    }

    private void renderProperty(ProductsComparison.Property prop) {
        String propertyName = prop.getPropertyName();
        // Looks up the constant whose value equals the property name and falls back to Default for
        // any unmatched name. An unknown property therefore becomes a plain row that uses its own
        // name as the header.
        EnumValueLookup.searchEnumByValue(propertyName, ProductComparisonProperty.values(), ProductComparisonProperty.Default)
                .handleProperty(propertyName, prop.getFirstProductValue(), prop.getSecondProductValue(), views, this);
    }

    private void bindBoldRow(String headVal, String tailVal, TextView head, TextView tail, View row) {
        bindTexts(row, head, tail, headVal, tailVal);

        // A null typeface with BOLD keeps the default font family and makes it bold.
        head.setTypeface(null, Typeface.BOLD);
        tail.setTypeface(null, Typeface.BOLD);

        textStyle.apply(head);
        textStyle.apply(tail);
    }

    private View findHeader(View row) {
        return row.findViewById(headerId);
    }

    private void bindPriceRow(View row, TextView head, TextView tail) {
        // Styles the price row: the text is made bold, the header becomes clickable, and then the
        // product price colour is applied.
        head.setTypeface(null, Typeface.BOLD);
        tail.setTypeface(null, Typeface.BOLD);
        bindHeader(row);
        StyleNode priceStyle = productStyle.child("Price");
        Styleable priceNodeTextStyle = priceStyle.getStyleable(TextColorStyle.class);
        priceNodeTextStyle.apply(head);
        priceNodeTextStyle.apply(tail);
    }

    private void bindPlainRow(String headVal, String tailVal, TextView head, TextView tail, View row) {
        bindTexts(row, head, tail, headVal, tailVal);
        textStyle.apply(head);
        textStyle.apply(tail);
    }

    private View inflateRow() {
        // Inflated without a parent, so the row is attached only when it is added to the
        // container.
        return View.inflate(getContext(), AppResourceIds.LayoutIds.products_to_compare_property, null);
    }

    Context getContext() {
        return host.getContext();
    }

    /**
     * The scroll view, holder, container and units are stored first, because the property handlers
     * and the click listeners created during the loop read them from these fields.
     */
    void render(ProductsComparisonResult result, ScrollView root, PropertyViewHolder views, ProductUnits units) {
        this.scrollView = root;
        this.views = views;
        this.container = (LinearLayout) root.findViewById(AppResourceIds.IdRes.product_properties_container);
        this.units = units;
        ProductsComparison comparisonModel = result.getResult();
        // A null comparison model leaves the screen as it was.
        if (comparisonModel != null) {
            // Removes the rows of an earlier render so that repeated calls do not stack duplicate
            // rows.
            if (this.container.getChildCount() > 0) {
                this.container.removeAllViews();
            }

            View priceRow = addPriceRow(this.container);

            TextView head = (TextView) priceRow.findViewById(leftContentId);
            TextView tail = (TextView) priceRow.findViewById(rightContentId);

            // Resets the stored text so that a result without price or unit properties shows no
            // values left over from a previous render.
            leftPrice = "";
            rightPrice = "";
            leftUnit = "";
            rightUnit = "";

            for (ProductsComparison.Property property : comparisonModel.getProperties()) {
                renderProperty(property);
            }

            // Bound only after the loop, because price and unit arrive as separate properties that
            // can come in any order.
            bindRow(priceRow, head, tail);

            // Applies the frames to the two product image views from the holder.
            CompatUtils.setBackgroundCompat(views.imageViews().first, leftFrame);
            CompatUtils.setBackgroundCompat(views.imageViews().second, rightFrame);
        }
    }

    void setUnits(String value1, String value2) {
        // Without units the suffixes stay empty and prices are shown without a unit.
        if (units != null) {
            leftUnit = StringUtils.nullToEmpty(formatUnit(value1, units));
            rightUnit = StringUtils.nullToEmpty(formatUnit(value2, units));
        }
    }

    /**
     * Appends one property row to the container. Only Default and Status bind the value cells, so
     * any other mode adds a row that has just its header.
     */
    void addRow(String propName, String headVal, String tailVal, ProductComparisonProperty mode) {
        View row = inflateRow();
        TextView head = (TextView) row.findViewById(leftContentId);

        TextView tail = (TextView) row.findViewById(rightContentId);

        // When propName is empty, the header keeps the text it has in the layout.
        if (StringUtils.isNotEmpty(propName)) {
            TextView header = (TextView) findHeader(row);
            header.setText(propName);
        }
        bindHeader(row);

        switch (mode) {
        case Default:
            bindPlainRow(headVal, tailVal, head, tail, row);
            break;
        case Status:
            bindBoldRow(headVal, tailVal, head, tail, row);
            break;

        }

        this.container.addView(row);
    }

    AppContext getAppContext() {
        return host.getAppContext();
    }

    void setPrices(String value1, String value2) {
        // Both values are parsed as decimals and formatted in the currency chosen in the user's
        // settings.
        Money.Currency userCurrency = host.getAppContext().getSettings().getCurrency();
        BigDecimal price1 = (BigDecimal) XmlDataType.DEC.getValue(value1);
        leftPrice = StringUtils.nullToEmpty(DecimalMoney.of(price1, userCurrency).toString());
        BigDecimal price2 = (BigDecimal) XmlDataType.DEC.getValue(value2);
        rightPrice = StringUtils.nullToEmpty(DecimalMoney.of(price2, userCurrency).toString());
    }

    /**
     * Accessors used by the ProductComparisonProperty handlers.
     */
    ImageLoader getStaticContent() {
        return staticContent;
    }

    StyleNode getProductStyle() {
        return productStyle;
    }
}
