/*
 * Builds the binders for one cart row from the currency params passed at construction, and
 * CompositeViewBinder then applies them to the row view. The unit price is formatted by a
 * MoneyFormatter built from those params, while TotalPriceHolder multiplies price by quantity
 * itself. The image section binder is also kept in a field so getItems can return it.
 */
package eu.pelravex.vas.cart;

import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.items.DescriptionItemView;
import eu.pelravex.vas.items.NameItemView;
import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.product.CheckBoxFiller;
import eu.pelravex.vas.product.CurrentPriceFiller;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.product.list.items.ItemsSource;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;
import eu.pelravex.vas.ui.TextViewBinder;

import java.math.BigDecimal;
import java.util.List;

/**
 * Binds one cart row: unit price, line total, name, description, checkbox and image section.
 */
public class CartEntryViewHolder extends CompositeViewBinder<Cart.CartEntry> implements ItemsSource<Cart.CartEntry> {

    private ImageSectionItem<Cart.CartEntry> itemsList;
    private ProductsListCurrencyParams itemsConfig;

    public CartEntryViewHolder(View view, ProductsListCurrencyParams itemsConfig) {
        super(view);
        this.itemsConfig = itemsConfig;
    }

    @Override
    public ImageSectionItem<?> getItems() {
        return itemsList;
    }

    /**
     * Binders run in the order they are added. itemsList is set here, so getItems returns null
     * until this has run.
     */
    @Override
    protected void collectBinders(List<Binder<? super Cart.CartEntry>> viewHolders, View view) {
        // A new formatter is made on each call, and it serves only the unit price, since the line
        // total is rendered by Money's toString without it.
        MoneyFormatter formatter = new MoneyFormatter(itemsConfig.getCurrency(), itemsConfig.isEnabled());
        viewHolders.add(new CurrentPriceFiller(view, formatter));
        viewHolders.add(new TotalPriceHolder<Cart.CartEntry>(view, itemsConfig.getCurrency()));
        viewHolders.add(new NameItemView(view));
        viewHolders.add(new DescriptionItemView(view));
        viewHolders.add(new CheckBoxFiller(view));
        // Assigned before it is added, so getItems returns the same instance that binds the row.
        itemsList = new ImageSectionItem<Cart.CartEntry>(view, itemsConfig.isFlagged());
        viewHolders.add(itemsList);
    }

    /**
     * The line total is unit price times quantity in the configured currency. For example, 2.50
     * with quantity 3 shows 7.50.
     */
    private static class TotalPriceHolder<T extends Cart.CartEntry> extends TextViewBinder {
        private static final int totalPriceViewId = R.id.total_price;
        private Money.Currency currency;

        public TotalPriceHolder(View view, Money.Currency currency) {
            super(view, totalPriceViewId, "TotalPrice");
            this.currency = currency;
        }

        private Money formatTotal(BigDecimal price, Money.Currency currency, BigDecimal count) {
            return DecimalMoney.of(price, currency).multiply(count);
        }

        @Override
        protected CharSequence formatText(Object model) {
            // The unchecked cast to T erases to Cart.CartEntry, so a model of another type fails
            // here with ClassCastException.
            return formatEntryTotal((T) model);
        }

        protected CharSequence formatEntryTotal(T model) {
            // getPriceValue gives the unit price and getQuantity the multiplier, while the
            // currency comes from the constructor, not from the entry.
            return formatTotal(model.getPriceValue(), currency, model.getQuantity()).toString();
        }
    }
}
