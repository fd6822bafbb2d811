/*
 * Builds the binders that fill a product row. It takes the parent's binders, then the extra
 * fillers (the current price by default), then the old price and the status. One MoneyFormatter,
 * made from the settings' currency and enabled flag, is shared by both price fillers. The
 * settings' compact flag is passed to StatusFiller as whether to show the status. The rating view
 * is stars or a progress view, chosen by getRatingMode.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.vas.items.AbstractItemViewBuilder;
import eu.pelravex.vas.items.Progressable;
import eu.pelravex.vas.items.RatingItemView;
import eu.pelravex.vas.items.StyledProgressItemView;
import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.model.objects.AbsItem;
import eu.pelravex.vas.ui.Binder;

import java.util.List;

public abstract class ProductItemContentFiller<T extends AbsItem & HasCurrentPrice & HasQuantityUnit & HasOldPrice & HasStatus & Progressable> extends AbstractItemViewBuilder<T> {

    private MoneyFormatter moneyFormatter;
    private CurrencySettings settings;

    public ProductItemContentFiller(View view, CurrencySettings settings) {
        super(view);
        initSettings(settings);
    }

    /**
     * settings must be non-null; the formatter is built once here, so later changes to the
     * settings do not reach it.
     */
    private void initSettings(CurrencySettings settings) {
        this.settings = settings;
        this.moneyFormatter = new MoneyFormatter(settings.getCurrency(), settings.isEnabled());
    }

    @Override
    protected void collectBinders(List<Binder<? super T>> binders, View view) {
        super.collectBinders(binders, view);
        
        // Subclasses override addExtraFillers to replace or add to the current price filler; it
        // runs before the old price and status binders are added.
        addExtraFillers(binders, view);
        binders.add(new OldPriceFiller(view, moneyFormatter));
        binders.add(new StatusFiller(view, settings.isCompact()));
    }

    protected CurrencySettings getSettings() {
        return settings;
    }

    protected void addExtraFillers(List<Binder<? super T>> binders, View view) {
        binders.add(new CurrentPriceFiller(view, moneyFormatter));
    }

    protected MoneyFormatter getMoneyFormatter() {
        return moneyFormatter;
    }

    @Override
    protected final Binder<T> createValueView(View view) {
        // STARS is also the fallback for any other mode; subclasses switch modes by overriding
        // getRatingMode.
        switch (getRatingMode()) {
            case PROGRESS:
                return createProgressFiller(view);
            case STARS:
            default:
                return createStarsFiller(view);
        }
    }

    protected RatingMode getRatingMode() {
        return RatingMode.STARS;
    }

    protected StyledProgressItemView<T> createProgressFiller(View view) {
        return new StyledProgressItemView<T>(view, 4);
    }

    protected RatingItemView<T> createStarsFiller(View view) {
        return new RatingItemView<T>(view, 4);
    }

    public enum RatingMode {
        PROGRESS, // show progress

        STARS // show stars
    }

}
