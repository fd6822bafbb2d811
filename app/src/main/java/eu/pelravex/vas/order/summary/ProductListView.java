/*
 * Builds one vertical container and fills it with one row per product using the item factory.
 * Style and data may arrive in either order. initialize keeps the style and restyles existing
 * rows, while accept rebuilds every row and styles them if a style is already known. createView
 * must run first, since both use the container and context it sets.
 */
package eu.pelravex.vas.order.summary;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.Receiver;

import java.util.List;

/**
 * a view that displays a list of products as defined in accept
 */
public class ProductListView implements Receiver<List<OrderSummary.Product>> {
    /**
     * Rows of the latest accept, indexed by product position. It stays null until accept first
     * runs.
     */
    private StyleInitializer[] items;
    private LinearLayout container;
    /**
     * Null until initialize runs; accept checks it before styling the rows.
     */
    private StyleNode style;
    private Context context;
    private SectionViewFactory<? super OrderSummary.Product, ?> itemFactory;

    public ProductListView(SectionViewFactory<? super OrderSummary.Product, ?> itemFactory) {
        this.itemFactory = itemFactory;
    }

    private void applyStyle() {
        for (StyleInitializer item : items) {
            // Each row gets the LabeledText child of the list style, not the list style itself.
            item.initialize(style.child("LabeledText"));
        }
    }

    private void addItem(OrderSummary.Product product, int index) {
        // The factory ignores its argument, so null is passed. Each product gets a new binder.
        Receiver<? super OrderSummary.Product> item = itemFactory.createBinder(null);
        View itemView = item.createView(context);
        container.addView(itemView);
        items[index] = item;
        item.accept(product);
    }

    @Override
    public View createView(Context creationContext) {
        this.context = creationContext;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        return container;
    }

    @Override
    public void initialize(StyleNode newStyle) {
        style = newStyle;
        // Only the background comes from the list style itself; the rows are styled separately
        // below.
        style.getStyleable(BackgroundStyle.class).apply(container);
        if (items != null) {
            applyStyle();
        }
    }

    @Override
    public void accept(List<OrderSummary.Product> billingPositions) {
        container.removeAllViews();
        // The array is replaced on every call, so rows from an earlier list leave both the view
        // and restyling. An empty list yields an empty array and no rows.
        items = new StyleInitializer[billingPositions.size()];
        int i = 0;
        for (OrderSummary.Product pos : billingPositions) {
            addItem(pos, i++);
        }
        // Style is null only before initialize. Until then the rows stay unstyled, and initialize
        // styles them when it runs.
        if (style != null) {
            applyStyle();
        }
    }

}
