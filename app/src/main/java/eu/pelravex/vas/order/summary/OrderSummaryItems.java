/*
 * Builds the summary screen's product list and decides from the style sheet how each product row
 * is drawn. The style type of the OrderSummary/Products node selects full-price rows or quantity
 * rows. Rows are priced in the currency from the app settings.
 */
package eu.pelravex.vas.order.summary;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.style.StyleTypeStyle;
import eu.pelravex.vas.ui.Receiver;

import java.util.List;

public class OrderSummaryItems {

    private static SectionViewFactory<? super OrderSummary.Product, ?> createItemFactory(StyleNode styleRoot, Money.Currency currency) {
        StyleTypeStyle type = styleRoot.getStyleable(StyleTypeStyle.class);
        String styleType = type.getStyleType();
        // Only the exact value onlyFullPrice picks full-price rows. Any other type, including
        // null, falls back to quantity rows.
        if ("onlyFullPrice".equals(styleType)) {
            return new FullPriceItemFactory(currency);
        } else {
            return new QuantityItemFactory(currency);
        }
    }

    public static Receiver<List<OrderSummary.Product>> createProductList(StyleChildren styleNodes, AppContext context) {
        // The style type is read from the Products child, while the list itself is later styled
        // with the OrderSummary node.
        StyleNode styleRoot = styleNodes.child("OrderSummary").child("Products");
        return new ProductListView(createItemFactory(styleRoot, context.getSettings().getCurrency()));
    }
}
