/*
 * Binds a Product into a list row. It adds a check-box binder to the inherited binders and builds
 * an ImageSectionItem as the secondary view, which it also exposes as the row's item source.
 * Settings are read as ProductsListFullParams, whose flag is passed to the image section.
 */
package eu.pelravex.vas.product.list;

import android.view.View;

import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.product.CheckBoxFiller;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.list.items.ItemsSource;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.ui.Binder;

import java.util.List;

public class ProductItemViewHolder extends ProductItemContentFiller<Product> implements ItemsSource<Product> {

    /**
     * Assigned by createSecondaryView; getItems returns this same instance.
     */
    private ImageSectionItem<Product> adapter;

    public ProductItemViewHolder(View root, ProductsListFullParams fillerParameters) {
        super(root, fillerParameters);
    }

    @Override
    public ImageSectionItem<?> getItems() {
        // Null until createSecondaryView has run.
        return adapter;
    }

    @Override
    protected void addExtraFillers(List<Binder<? super Product>> outList, View containerView) {
        // Keeps every inherited binder and appends the check-box binder after them.
        super.addExtraFillers(outList, containerView);
        outList.add(new CheckBoxFiller(containerView));
    }


    @Override
    protected CurrencySettings getSettings() {
        // Satisfies CurrencySettings with the full params object, which implements it.
        return getParams();
    }

    @Override
    protected Binder<Product> createSecondaryView(View containerView) {
        adapter = new ImageSectionItem<Product>(containerView, getParams().isFlagged());
        return adapter;
    }

    protected ProductsListFullParams getParams() {
        // The cast relies on the settings being the ProductsListFullParams given to the
        // constructor.
        return (ProductsListFullParams) super.getSettings();
    }
}
